// Stand-in for the host's payments result callback: the answer of one payments request.
package core;

public interface PaymentResultCallback {
    void onSuccess(ProtocolNode response);

    void onFailure(PaymentError error);
}
