// Stand-in for the host app's text message: a message with the name of the media it came with.
package X;

public class TextMessageItem extends ChatMessage {
    public String mediaName;

    public TextMessageItem(Key key, int messageType, String text, String mediaName) {
        super(key, messageType, text);
        this.mediaName = mediaName;
    }
}
