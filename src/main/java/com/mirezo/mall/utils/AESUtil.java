/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding, under a key and IV held as class
 * constants, and returns the ciphertext as single-line Base64 text.
 */
package com.mirezo.mall.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码加密：AES/CBC/PKCS5Padding，结果为 Base64
 */
public class AESUtil {

    /**
     * Both arrays are 16 bytes of UTF-8, which gives a 128-bit AES key and the 16-byte IV that CBC
     * needs.
     */
    private static final byte[] KEY = "mirezo.mall.2019".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "0102030405060708".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            // For a 5-byte input, padding fills one 16-byte block, which encodes to 24 Base64
            // characters; plain must not be null.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto exceptions are wrapped in an unchecked one, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }
}
