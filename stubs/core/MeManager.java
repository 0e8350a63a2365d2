// Stand-in for the host's account holder: the registered user's jid.
package core;

import com.lanvedor.jid.UserJid;

public class MeManager {
    static final MeManager instance = new MeManager();
    public UserJid me;

    public static MeManager getInstance() { return instance; }
}
