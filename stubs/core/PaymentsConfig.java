// Stand-in for the host's PaymentsConfig: the screen only hands it on to its actions.
package core;

public class PaymentsConfig {
}
