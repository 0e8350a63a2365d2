// Stand-in for the host app's jid helpers.
package common;

import com.lanvedor.jid.Jid;

public class JidUtils {
    public static boolean isStatusJid(Jid jid) { return StatusJid.INSTANCE.equals(jid); }
}
