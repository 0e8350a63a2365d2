// Stand-in for the host's PaymentStore: the screen only hands it on to its actions.
package core;

public class PaymentStore {
}
