// Stand-in for the maker's native signing/cipher library com.android.awsomedemo.DemoTool (a private
// native library, not served anywhere). Written from its callers (RequestParams, ResponseParser,
// BaseDatabase, AccountRepository); every constant here is this stand-in's own value. The
// replacement server in stubs/server uses this same class, so both ends of the wire agree:
//  - socialESona: SHA-256 hex digest (lowercase) over the parts joined with '|' (null counts as "").
//  - socialECaitlyn / socialEJinx: AES-256/CBC/PKCS5Padding, key = SHA-256 of the key string,
//    a random 16-byte IV in front of the cipher text, the whole as standard Base64 (no line breaks).
//  - the four device-report members only read and summarise what they are given.
// It uses java.util.Base64 (Android API 26+), so the same class runs in the app and on the host JVM.
package com.android.awsomedemo;

import android.content.Context;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DemoTool {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private DemoTool() {
    }

    /** Client protocol version, sent as X-VER and as "v" in the JSON bodies. */
    public static String socialETeemo() {
        return "1.2.17";
    }

    /** Salt of the body signature (X-AS). */
    public static String socialEVayne() {
        return "as-salt-2f7c";
    }

    /** Salt of the payload key and of the database key. */
    public static String socialEQuinn() {
        return "dt-salt-9b41";
    }

    /** Content type (X-AT) of plain requests. */
    public static String socialESivir() {
        return "json";
    }

    /** Encryption type (X-CT) of plain requests: data travels as it is. */
    public static String socialELux() {
        return "none";
    }

    /** Content type (X-AT) of signed requests. */
    public static String socialEMissFortune() {
        return "json-signed";
    }

    /** Encryption type (X-CT) of signed requests: data and reply are enciphered. */
    public static String socialEAshe() {
        return "aes";
    }

    /** Digest of the parts in the given order. */
    public static String socialESona(String[] parts) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                joined.append('|');
            }
            if (parts[i] != null) {
                joined.append(parts[i]);
            }
        }
        byte[] digest = sha256(joined.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    /** Enciphers data (UTF-8) with the given key string; see the file comment for the format. */
    public static String socialECaitlyn(String key, String data) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cipher unavailable", e);
        }
    }

    /**
     * Reverses socialECaitlyn. A wrong key, or text that was not made by socialECaitlyn, gives an
     * IOException.
     */
    public static String socialEJinx(String key, String data) throws IOException {
        byte[] in;
        try {
            in = Base64.getDecoder().decode(data.trim());
        } catch (IllegalArgumentException e) {
            throw new IOException("not cipher text", e);
        }
        if (in.length <= IV_LENGTH || (in.length - IV_LENGTH) % IV_LENGTH != 0) {
            throw new IOException("not cipher text");
        }
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(in, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot decipher", e);
        }
    }

    /** Device report: the application's package name. */
    public static String socialEJanna(Context context) {
        return context.getPackageName();
    }

    /** Device report: processors and memory limit of the runtime. */
    public static String socialEKatarina(Runtime runtime) {
        return "cpu=" + runtime.availableProcessors() + ";maxMemory=" + runtime.maxMemory();
    }

    /** Device report: the screen size in pixels and its density. */
    public static String socialEAkali(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
    }

    /** Device report: the installed version of the application. */
    public static String socialEAnnie(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private static SecretKeySpec secretKey(String key) {
        return new SecretKeySpec(sha256(String.valueOf(key).getBytes(StandardCharsets.UTF_8)), "AES");
    }

    private static byte[] sha256(byte[] input) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(input);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 unavailable", e);
        }
    }
}
