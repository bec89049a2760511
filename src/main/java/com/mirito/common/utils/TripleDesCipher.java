/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using a fixed key
 * and IV. encrypt turns UTF-8 text into cipher bytes and then into text through ByteStringCodec,
 * and decrypt runs the same steps in reverse, so the output of one is valid input to the other.
 */
package com.mirito.common.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesCipher {

    private static final String SECRET_KEY = "YOUR_3DES_KEY_AT_LEAST_24_BYTES";
    private static final String IV = "01234567";
    private static final String ENCODING = "utf-8";

    public static String encrypt(String plainText) throws Exception {
        // DESedeKeySpec uses the first 24 key bytes, taken in the default charset, and throws
        // InvalidKeyException if there are fewer. The IV is 8 bytes, one DES block. Padding rounds
        // up to whole blocks: 5 bytes of text give 8 bytes of ciphertext, and 8 bytes give 16.
        DESedeKeySpec dks = new DESedeKeySpec(SECRET_KEY.getBytes());
        SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(IV.getBytes()));
        return ByteStringCodec.encode(cipher.doFinal(plainText.getBytes(ENCODING)));
    }

    public static String decrypt(String cipherText) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(SECRET_KEY.getBytes());
        SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(IV.getBytes()));
        byte[] encrypted = ByteStringCodec.decode(cipherText);
        byte[] decrypted = cipher.doFinal(encrypted);
        return new String(decrypted, ENCODING);
    }
}
