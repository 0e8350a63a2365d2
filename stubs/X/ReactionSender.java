// Stand-in for the host app's reaction sender: it sends nothing.
package X;

public class ReactionSender {
    private static final ReactionSender INSTANCE = new ReactionSender();

    public static ReactionSender getInstance() { return INSTANCE; }

    public void send(ChatMessage message, String reaction) { }
}
