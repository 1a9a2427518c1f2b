package app.util;

public class LogUtil {
    /**
     * Read once at class load from the line.separator system property.
     */
    private static final String NEWLINE = System.getProperty("line.separator");

    public static void setDebugLogging(boolean isShowLog) {
        // Does nothing; the flag is ignored.
    }
}
