// Stand-in for the host app's keeper of the own user: A01 is the own user.
package X;

public class MeManager {
    public MeInfo A01 = new MeInfo();
}
