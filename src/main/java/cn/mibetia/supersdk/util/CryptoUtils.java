/*
 * Encrypts a string with AES under a constant key held in the class and returns single-line Base64
 * text. Any failure reaches the caller as an Exception.
 */
package cn.mibetia.supersdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    /** AES-128 key shared with the pages that read the bridge's answers. */
    private static final String KEY = "SuperSdkBridgeK1";

    private CryptoUtils() {
    }

    /** AES (ECB, PKCS5 padding) of the UTF-8 text, as Base64 without line breaks. */
    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // PKCS5 padding always adds 1 to 16 bytes. A 5-byte text becomes 16 bytes of ciphertext
        // and then 24 Base64 characters, an empty text still gives one block, and a null text
        // throws NullPointerException.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
