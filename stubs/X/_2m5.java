// Stand-in for the host app's contact entry: A03 is the contact's jid.
package X;

import com.lanvedor.jid.UserJid;

public class _2m5 {
    public UserJid A03;
}
