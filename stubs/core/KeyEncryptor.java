// Stand-in for the host's encryptor of a secret with a provider key.
package core;

import java.nio.charset.StandardCharsets;

public class KeyEncryptor {
    public final ProviderKey key;

    public KeyEncryptor(ProviderKey key) {
        this.key = key;
    }

    public byte[] encrypt(String text) {
        return key.encrypt(text.getBytes(StandardCharsets.UTF_8), CryptoUtils.randomBytes(16));
    }
}
