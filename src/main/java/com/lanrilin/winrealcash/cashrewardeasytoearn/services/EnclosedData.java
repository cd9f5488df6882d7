/*
 * Turns text into AES-encrypted bytes and bytes into hex, so that encrypted values can travel as
 * text.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.services;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request values for the server: AES/CBC/PKCS5Padding with a fixed 16-byte key and IV,
 * UTF-8 text. The server holds the same key and IV.
 */
public class EnclosedData {
    /**
     * Each string is 16 UTF-8 bytes, which gives an AES-128 key and the 16-byte IV that CBC
     * requires.
     */
    private static final String KEY = "CashRewardKey#16";
    private static final String IV = "CashRewardIV#016";

    public byte[] enclosed(String text) throws Exception {
        // A new Cipher on every call, so calls made at the same time share no cipher state.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"), new IvParameterSpec(IV.getBytes("UTF-8")));
        // PKCS5 padding rounds up to the next 16 bytes: 5 bytes of text give 16, and exactly 16
        // give 32.
        return cipher.doFinal(text.getBytes("UTF-8"));
    }

    // Lowercase hex, two characters per byte
    public static String bytesToHex(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            // The mask turns the byte into 0..255 before formatting, so (byte)0xff gives "ff" and
            // {0x0a, (byte)0xff} gives "0aff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
