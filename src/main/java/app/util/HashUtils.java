/*
 * Hashes UTF-8 text with a MessageDigest algorithm chosen by name and turns the digest bytes into
 * a string through ByteEncoder; md5 is the MD5 shortcut.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class HashUtils {

    /**
     * 根据不同的hash算法计算hash值。
     *
     * @param source           输入字符串
     * @param algorithm        hash算法：MD5、SHA-1、SHA-256等...
     * @return hash值字符串。
     */
    public static String hash(String source, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] data = source.getBytes(StandardCharsets.UTF_8);
            data = digest.digest(data);
            return ByteEncoder.encode(data);
        } catch (Exception e) {
            return UUID.randomUUID().toString();
        }
    }

    /**
     * 计算一个字符串的md5值
     *
     * @param source 输入字符串
     * @return md5值字符串。
     */
    public static String md5(String source) {
        return HashUtils.hash(source, "MD5");
    }
}
