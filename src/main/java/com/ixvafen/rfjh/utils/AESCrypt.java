package com.ixvafen.rfjh.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the request arguments (the "args" value) with AES/CBC/PKCS5Padding. The server shares
 * KEY and IV. The output is Base64 text that may contain line breaks; callers strip them with
 * StringUtil.replaceBlank.
 */
public class AESCrypt {
    public static final String KEY = "Ixv4fenRfjhKey16";
    public static final String IV = "Ixv4fenRfjhIv16!";

    private static AESCrypt instance;

    private AESCrypt() {
    }

    public static synchronized AESCrypt getInstance() {
        if (instance == null) {
            instance = new AESCrypt();
        }
        return instance;
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
