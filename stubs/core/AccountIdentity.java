// Stand-in for the host's account identity: the registered user's id (the user part of the jid).
package core;

public class AccountIdentity {
    public String getUserId() {
        return MeManager.getInstance().me.getRawString().split("@")[0];
    }
}
