// Stand-in for the host app's contact: its jid, the name in the phone's contacts and its push name.
package X;

import com.lanvedor.jid.Jid;

public class ContactInfo {
    public final Jid jid;
    public String displayName;
    public String pushName;

    public ContactInfo(Jid jid, String displayName, String pushName) {
        this.jid = jid;
        this.displayName = displayName;
        this.pushName = pushName;
    }
}
