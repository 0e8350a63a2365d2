// Stand-in for the host app's text label of a message (text with emoji).
package com.minerix;

import android.content.Context;
import android.widget.TextView;

public class TextEmojiLabel extends TextView {
    public TextEmojiLabel(Context context) {
        super(context);
    }
}
