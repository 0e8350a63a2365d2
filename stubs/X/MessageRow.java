// Stand-in for the host app's message row: the screen it is shown on and its message.
package X;

import android.content.Context;

public class MessageRow extends TouchableView {
    public final Context host;
    private final ChatMessage message;

    public MessageRow(Context host, ChatMessage message) {
        super(host);
        this.host = host;
        this.message = message;
    }

    public ChatMessage getFMessage() {
        return message;
    }
}
