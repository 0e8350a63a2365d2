// Stand-in for the host's protocol node: a tag with attributes, child nodes and data.
package core;

public class ProtocolNode {
    public final String tag;
    public final ProtocolAttribute[] attributes;
    public final ProtocolNode[] children;
    public final byte[] data;

    public ProtocolNode(String tag, ProtocolAttribute[] attributes, ProtocolNode[] children, byte[] data) {
        this.tag = tag;
        this.attributes = attributes;
        this.children = children;
        this.data = data;
    }

    public ProtocolNode(String tag, ProtocolAttribute[] attributes, ProtocolNode child) {
        this(tag, attributes, new ProtocolNode[]{child}, null);
    }

    /** An "account" node: its action first, then the given key/value pairs. */
    public static ProtocolNode account(String action, ProtocolNode[] children, String... keyValues) {
        ProtocolAttribute[] attributes = new ProtocolAttribute[keyValues.length / 2 + 1];
        attributes[0] = new ProtocolAttribute("action", action, null, (byte) 0);
        for (int i = 0; i < keyValues.length; i += 2) {
            attributes[i / 2 + 1] = new ProtocolAttribute(keyValues[i], keyValues[i + 1], null, (byte) 0);
        }
        return new ProtocolNode("account", attributes, children, null);
    }

    public String getAttributeValue(String key) {
        for (ProtocolAttribute attribute : attributes) {
            if (attribute.key.equals(key)) {
                return attribute.value;
            }
        }
        return null;
    }
}
