// Stand-in for the host's provider key fetcher: asks the payments server for a key and stores it.
package core;

public class ProviderKeyFetcher {
    final GlobalUiHandler uiHandler;
    final PaymentNetworkClient networkClient;
    final PaymentRequestHelper requestHelper;
    final ProviderKeyStore keyStore;
    final String keyType;

    public ProviderKeyFetcher(GlobalUiHandler uiHandler, AccountIdentity identity, PaymentNetworkClient networkClient, PaymentRequestHelper requestHelper, ProviderKeyStore keyStore, String keyType) {
        this.uiHandler = uiHandler;
        this.networkClient = networkClient;
        this.requestHelper = requestHelper;
        this.keyStore = keyStore;
        this.keyType = keyType;
    }

    public void fetchKey(String provider, ProviderKeyCallback callback) {
        ProtocolNode request = ProtocolNode.account("get-provider-key", null, "provider", provider, "key-type", keyType);
        networkClient.sendIq(false, request, new IqResponseHandler(uiHandler, requestHelper) {
            @Override
            public void onResponse(ProtocolNode response) {
                ProviderKey key = new ProviderKey(provider, keyType, response.getAttributeValue("key-version"), response.data);
                keyStore.storeKey(key);
                callback.onKey(key);
            }

            @Override
            public void onError(PaymentError error) {
                callback.onFailure(error);
            }
        }, 0L);
    }
}
