/*
 * Keeps one shared AES_BC, created lazily, whose SecureRandom supplies a fresh IV for each
 * encryption. encryptEncode and decryptDecode undo each other for the same key string, and both
 * derive the AES key from that string again on every call.
 */
package com.ralvario.finosdk.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES text encryption with string keys, as the SDK and its back end exchange it: the AES-128 key
 * is the first 16 bytes of SHA-256(key), the mode CBC with PKCS#5 padding, a random IV in front of
 * the ciphertext, all Base64 (with line breaks). Failures return null rather than throwing.
 */
public class AES_BC {
    private static AES_BC instance;
    private final SecureRandom random = new SecureRandom();

    public static synchronized AES_BC getInstance() {
        if (instance == null) {
            instance = new AES_BC();
        }
        return instance;
    }

    /**
     * The same key text always gives the same 16 bytes, so both sides only need to share the text
     * and never exchange raw key bytes.
     */
    private static SecretKeySpec key(String key) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] aes = new byte[16];
        System.arraycopy(digest, 0, aes, 0, 16);
        return new SecretKeySpec(aes, "AES");
    }

    public String encryptEncode(String plain, String key) {
        if (plain == null || key == null) {
            return null;
        }
        try {
            // A new random IV per call makes two encryptions of the same text differ, so
            // ciphertexts cannot be compared to test for equal plaintext.
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(key), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.DEFAULT);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public String decryptDecode(String cipherText, String key) {
        if (cipherText == null || key == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(cipherText, Base64.DEFAULT);
            // A valid input needs the 16-byte IV plus at least one 16-byte block; with PKCS#5
            // padding even empty text encrypts to one full block, so anything under 32 bytes is
            // rejected.
            if (in.length < 32) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(key), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
