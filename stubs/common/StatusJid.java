// Stand-in for the host app's jid of the user's status.
package common;

import com.lanvedor.jid.Jid;

public final class StatusJid extends Jid {
    public static final StatusJid INSTANCE = new StatusJid();

    private StatusJid() { super("status@status"); }
}
