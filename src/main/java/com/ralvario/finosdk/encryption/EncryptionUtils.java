/*
 * Two helpers built on SHA-256 and AES_BC: hash gives a Base64 digest of a text, and encodeSession
 * encrypts a session uuid with the shared AES_BC instance.
 */
package com.ralvario.finosdk.encryption;

import android.content.Context;
import android.util.Base64;

import com.ralvario.finosdk.helpers.BluetoothState;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hashes of the request envelope, and the session key sealed for the bank's back end. */
public class EncryptionUtils {

    /** SHA-256 of the text, Base64. */
    public static String hash(String text) {
        // Base64.DEFAULT puts a line break at the end of the output, so callers comparing hashes
        // must strip it (Utils.replaceNewLine does) or produce it the same way; a null text throws
        // NullPointerException.
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The session key (uuid) sealed under the SDK's access key, which the back end shares. */
    public static String encodeSession(Context context, String uuid) {
        return AES_BC.getInstance().encryptEncode(uuid, BluetoothState.ACCESS_KEY);
    }
}
