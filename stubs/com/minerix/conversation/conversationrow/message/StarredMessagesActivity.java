// Stand-in for the host app's starred messages screen: it shows its own name.
package com.minerix.conversation.conversationrow.message;

import com.minerix.HostScreen;

public class StarredMessagesActivity extends HostScreen {
}
