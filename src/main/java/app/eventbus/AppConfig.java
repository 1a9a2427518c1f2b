/*
 * Two mutable static flags, both false by default; nothing in the class itself changes them.
 */
package app.eventbus;

/**
 * Build-wide switches. isDebug shortens waits meant for people (the 60 s code countdown becomes
 * 5 s); skipReport stops the device report that every request builder starts.
 */
public final class AppConfig {
    public static boolean isDebug = false;
    public static boolean skipReport = false;

    private AppConfig() {
    }
}
