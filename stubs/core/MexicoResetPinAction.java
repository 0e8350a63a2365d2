// Stand-in for the host's Mexico PIN reset: its values, key store and fetcher, and its task.
package core;

import java.util.List;

public class MexicoResetPinAction {
    final GlobalUiHandler uiHandler;
    final PaymentNetworkClient networkClient;
    final PaymentRequestHelper requestHelper;
    final String countryCode;
    final String credentialId;
    final List<FormField> fields;
    public final String pin;
    public final String provider;
    public final ProviderKeyStore keyStore;
    public final ProviderKeyFetcher keyFetcher;

    public MexicoResetPinAction(PaymentsManager manager, GlobalUiHandler uiHandler, MeManager me, PaymentsConfig config, PaymentsStateManager state, AccountIdentity identity, PaymentsHelper paymentsHelper,
            PaymentNetworkClient networkClient, PaymentRequestHelper requestHelper, ProviderKeyStore keyStore, String countryCode, String credentialId, List<FormField> fields, String pin, String provider) {
        this.uiHandler = uiHandler;
        this.networkClient = networkClient;
        this.requestHelper = requestHelper;
        this.countryCode = countryCode;
        this.credentialId = credentialId;
        this.fields = fields;
        this.pin = pin;
        this.provider = provider;
        this.keyStore = keyStore;
        this.keyFetcher = new ProviderKeyFetcher(uiHandler, identity, networkClient, requestHelper, keyStore, "PIN");
    }

    public PaymentIqTask createTask(String newPin, KeyEncryptor encryptor, PaymentResultCallback callback) {
        return new PaymentIqTask(uiHandler, networkClient, requestHelper, callback) {
            @Override
            ProtocolNode request() {
                ProtocolNode[] children = new ProtocolNode[fields.size() + (newPin == null ? 0 : 1)];
                for (int i = 0; i < fields.size(); i++) {
                    FormField field = fields.get(i);
                    children[i] = new ProtocolNode(field.name, new ProtocolAttribute[0], null, String.valueOf(field.value).getBytes());
                }
                if (newPin != null) {
                    ProtocolAttribute[] keyType = {new ProtocolAttribute("key-type", encryptor.key.keyType, null, (byte) 0)};
                    children[fields.size()] = new ProtocolNode("pin", keyType, null, encryptor.encrypt(newPin));
                }
                return ProtocolNode.account("mx-reset-pin", children, "credential-id", credentialId, "country", countryCode, "provider", provider);
            }
        };
    }
}
