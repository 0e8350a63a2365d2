// Stand-in for the host's PaymentRequestHelper: the screen only hands it on to its actions.
package core;

public class PaymentRequestHelper {
}
