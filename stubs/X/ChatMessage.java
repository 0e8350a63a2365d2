// Stand-in for the host app's message: its key (chat, id, direction), type and text.
package X;

import com.lanvedor.jid.Jid;

public class ChatMessage {
    public final Key key;
    public int messageType;
    private final String text;

    public ChatMessage(Key key, int messageType, String text) {
        this.key = key;
        this.messageType = messageType;
        this.text = text;
    }

    public String getMessageText() { return text; }

    public static class Key {
        public final Jid remoteJid;
        public final boolean fromMe;
        public final String id;

        public Key(Jid remoteJid, boolean fromMe, String id) {
            this.remoteJid = remoteJid;
            this.fromMe = fromMe;
            this.id = id;
        }
    }
}
