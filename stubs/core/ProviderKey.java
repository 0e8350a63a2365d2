// Stand-in for the host's payments provider key: AES key bytes that seal data as IV + ciphertext.
package core;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ProviderKey {
    public final String provider;
    public final String keyType;
    public final String keyVersion;
    final byte[] keyData;

    public ProviderKey(String provider, String keyType, String keyVersion, byte[] keyData) {
        this.provider = provider;
        this.keyType = keyType;
        this.keyVersion = keyVersion;
        this.keyData = keyData;
    }

    public byte[] encrypt(byte[] data, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyData, "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(data);
            byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
