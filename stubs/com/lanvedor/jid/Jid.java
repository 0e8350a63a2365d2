// Stand-in for the host app's jid: the raw "user@server" string of a chat or contact.
package com.lanvedor.jid;

public class Jid {
    private final String rawString;

    public Jid(String rawString) { this.rawString = rawString; }

    public String getRawString() { return rawString; }

    @Override
    public boolean equals(Object o) { return o instanceof Jid && rawString.equals(((Jid) o).rawString); }

    @Override
    public int hashCode() { return rawString.hashCode(); }

    @Override
    public String toString() { return rawString; }
}
