// Stand-in for the host's PaymentsUtils: the screen only hands it on to its actions.
package core;

public class PaymentsUtils {
    static final PaymentsUtils instance = new PaymentsUtils();

    public static PaymentsUtils getInstance() { return instance; }
}
