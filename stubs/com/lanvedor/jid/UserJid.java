// Stand-in for the host app's jid of a single user.
package com.lanvedor.jid;

public class UserJid extends Jid {
    public UserJid(String rawString) { super(rawString); }
}
