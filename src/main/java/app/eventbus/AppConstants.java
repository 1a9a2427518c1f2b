/*
 * Holds static values read by request building, formatting and drawing code. The request identity
 * fields are mutable statics, the sequence is an atomic counter, and the formats and colours are
 * fixed instances shared across the app.
 */
package app.eventbus;

import android.os.Build;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * App-wide constants: the request identity (market, OS edition, request sequence), number and
 * date formats, and the theme colours used from code.
 * <p>
 * The formats are shared instances and not thread-safe; they are used on the main thread.
 */
public final class AppConstants {

    /** Distribution channel sent with every request (X-MK, market, marketId). */
    public static String market = "official";

    /** Android version of the device, sent as osEdition. */
    public static String osEdition = Build.VERSION.RELEASE;

    /**
     * Atomic so numbers stay unique when requests are built on several threads at once; it starts
     * at 0, so the first call returns 1, and counting restarts with each process.
     */
    private static final AtomicLong SEQ = new AtomicLong();

    /** Sequence number of the next request (X-SEQ), from 1 upward. */
    public static long nextSeq() {
        return SEQ.incrementAndGet();
    }

    /** Prices: thousands separated, decimals only when there are any (1,234 / 1,234.5). */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#,##0.##");

    /** Full date and time, e.g. of a bid or a change. */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /** Date and time to the minute. */
    public static final SimpleDateFormat DateFormats = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    /** Short date and time of a room's start or end. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);

    /** The theme colour (R.color.colorPrimary). */
    public static final int PRIMARY_COLOR = 0xFFD2413A;
    /**
     * themeColor and HIGHLIGHT_COLOR hold the same value as PRIMARY_COLOR, and
     * TITLE_BAR_START_COLOR is that colour with alpha 0, so fading towards it changes only
     * opacity.
     */
    public static final int themeColor = PRIMARY_COLOR;
    /** Highlighted search text. */
    public static final int HIGHLIGHT_COLOR = PRIMARY_COLOR;
    /** The detail title bar fades from transparent to the theme colour while scrolling. */
    public static final int TITLE_BAR_START_COLOR = 0x00D2413A;
    /** The home bar over a banner fades from transparent to the auction bar colour. */
    public static final int APP_BAR_START_COLOR = 0x003A2A23;
    /**
     * Same colour as the start value but with full alpha, so the fade changes only opacity.
     */
    public static final int APP_BAR_END_COLOR = 0xFF3A2A23;
    /** Banner indicator dots: normal and selected. */
    public static final int indicatorColor = 0x80FFFFFF;
    /**
     * Selected dots are fully opaque; normal ones use the same colour at alpha 0x80, about half.
     */
    public static final int indicatorSelectorColor = 0xFFFFFFFF;

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private AppConstants() {
    }
}
