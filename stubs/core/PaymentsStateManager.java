// Stand-in for the host's PaymentsStateManager: the screen only hands it on to its actions.
package core;

public class PaymentsStateManager {
}
