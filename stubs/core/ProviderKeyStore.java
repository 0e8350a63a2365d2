// Stand-in for the host's provider key store: the keys fetched from the payments server.
package core;

import java.util.HashMap;
import java.util.Map;

public class ProviderKeyStore {
    static final ProviderKeyStore instance = new ProviderKeyStore();
    final Map<String, ProviderKey> keys = new HashMap<>();

    public static ProviderKeyStore getInstance() { return instance; }

    public synchronized ProviderKey getKey(String provider, String keyType, boolean current) {
        return keys.get(provider + "/" + keyType);
    }

    public synchronized void storeKey(ProviderKey key) {
        keys.put(key.provider + "/" + key.keyType, key);
    }
}
