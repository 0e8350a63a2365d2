// Stand-in for the host's PaymentsHelper: the screen only hands it on to its actions.
package core;

public class PaymentsHelper {
}
