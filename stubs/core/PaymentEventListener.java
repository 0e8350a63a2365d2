// Stand-in for the host's payment event listener: told when the payment methods change.
package core;

public interface PaymentEventListener {
    void onPaymentsUpdated();
}
