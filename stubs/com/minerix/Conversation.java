// Stand-in for the host app's chat screen: it opens the chat of its "jid" extra.
package com.minerix;

import android.os.Bundle;

import com.minerix.yo.yo;

public class Conversation extends HostScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        yo.curr_sJid = getIntent().getStringExtra("jid");
    }
}
