// Stand-in for the host's PaymentsManager: the screen only hands it on to its actions.
package core;

public class PaymentsManager {
    static final PaymentsManager instance = new PaymentsManager();

    public static PaymentsManager getInstance() { return instance; }
}
