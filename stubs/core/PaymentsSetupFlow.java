// Stand-in for the host's payments setup flow: names the Bloks screen of the step it is at.
package core;

public class PaymentsSetupFlow {
    static final PaymentsSetupFlow instance = new PaymentsSetupFlow();
    static final String[] SCREENS = {"mx_setup_tos", "mx_setup_add_card", "mx_setup_verify_card"};
    public int step;

    public static PaymentsSetupFlow getInstance() { return instance; }

    public String getScreenName() {
        return SCREENS[step];
    }
}
