// Stand-in for the host's protocol attribute: a key and value on a protocol node.
package core;

import com.lanvedor.jid.Jid;

public class ProtocolAttribute {
    public final String key;
    public final String value;

    public ProtocolAttribute(String key, String value, Jid jid, byte flags) {
        this.key = key;
        this.value = jid != null ? jid.getRawString() : value;
    }
}
