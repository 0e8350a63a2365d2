// Stand-in for the host's provider key callback: the fetched key, or the error.
package core;

public interface ProviderKeyCallback {
    void onKey(ProviderKey key);

    void onFailure(PaymentError error);
}
