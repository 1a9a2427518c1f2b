/*
 * Turns a byte array into a string twice its length; an empty array gives an empty string.
 */
package app.util;

/**
 * Bytes as lower-case hexadecimal text, two digits per byte.
 */
public final class ByteEncoder {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ByteEncoder() {
    }

    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF makes a negative byte such as -1 read as 255, which gives ff
            // instead of a negative index.
            int v = data[i] & 0xFF;
            out[i * 2] = HEX[v >>> 4];
            out[i * 2 + 1] = HEX[v & 0x0F];
        }
        return new String(out);
    }
}
