/*
 * Turns text into Base64 and back, and encrypts text with AES under a given secret, returning
 * Base64.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes the remembered password: a Base64 pair, and AES with a secret, Base64 out.
 */
public class Encryption {

    public String encode(Object[] args) {
        String text = (String) args[0];
        long key = (Long) args[1];
        // Plain Base64 of the UTF-8 bytes, for example "ab" becomes "YWI=".
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public String decode(Object[] args) {
        int keyHigh = (Integer) args[0];
        String text = (String) args[1];
        int keyMid = (Integer) args[2];
        int keyLow = (Integer) args[3];
        // The inverse of encode; text that is not valid Base64 throws IllegalArgumentException.
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    /**
     * The inverse of the AES step of LauncherSettings.decryptPassword.
     */
    public String encrypt(Object[] args) {
        long key = (Long) args[0];
        String secret = (String) args[1];
        String text = (String) args[2];
        try {
            Cipher cipher = Cipher.getInstance("AES");
            // The secret's bytes are the key as they stand, so there must be 16, 24 or 32 of them,
            // or init fails and the failure is rethrown as IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret.getBytes(), "AES"));
            // getBytes without a charset uses the platform default.
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
