// Stand-in for the host's crypto helpers: secure random bytes.
package core;

import java.security.SecureRandom;

public class CryptoUtils {
    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
