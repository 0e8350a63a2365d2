// Stand-in for the host app's reaction sender: keeps each reaction it is asked to send.
package X;

import java.util.ArrayList;
import java.util.List;

public class ReactionSender {
    private static final ReactionSender INSTANCE = new ReactionSender();
    public final List<String> sent = new ArrayList<>();

    public static ReactionSender getInstance() { return INSTANCE; }

    public void send(ChatMessage message, String reaction) { sent.add(message.key.id + " " + reaction); }
}
