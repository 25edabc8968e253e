/*
 * Encrypts text to Base64 and back with AES under a key derived from the passphrase. encrypt turns
 * UTF-8 bytes into cipher bytes and then into Base64, and decrypt reverses both steps. The key is
 * rebuilt on every call, and any cipher failure makes cipher return null.
 */
package com.telvozo.pos.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AltEncrypter {

    private final String m_passphrase;

    public AltEncrypter(String passphrase) {
        m_passphrase = passphrase;
    }

    public String encrypt(String str) {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, str.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * With another passphrase: null, or rarely some other text.
     */
    public String decrypt(String str) {
        byte[] plain = cipher(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(str));
        return plain == null ? null : new String(plain, StandardCharsets.UTF_8);
    }

    private byte[] cipher(int mode, byte[] data) {
        try {
            // Only the first 16 of the 32 SHA-256 bytes are used, giving a 128-bit AES key.
            byte[] key = MessageDigest.getInstance("SHA-256").digest(m_passphrase.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES");
            c.init(mode, new SecretKeySpec(key, 0, 16, "AES"));
            return c.doFinal(data);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
