// Stand-in for the host app's message details screen: it shows its own name.
package com.minerix.conversation.conversationrow.message;

import com.minerix.HostScreen;

public class MessageDetailsActivity extends HostScreen {
}
