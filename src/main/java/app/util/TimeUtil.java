/*
 * Derives a clock aligned with the server from the times kept in AuctionApp. Every status,
 * countdown and room-time helper here reads that clock through getCurrentTime. The status checks
 * compare now with the three phase times, and the text helpers pass formatted times into string
 * resources.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.touchv.auction.R;

import app.base.AuctionApp;

/**
 * Auction time on the server's clock, and the auction phase a time falls in.
 * <p>
 * Phases (getTimeStatus / getAuctionStatus): 3 preview (before the pre-start time), 2 about to
 * start (between pre-start and start), 1 bidding (between start and end), 4 ended.
 */
public final class TimeUtil {
    /**
     * The numbers are not in phase order: preview is 3, about to start is 2, bidding is 1 and
     * ended is 4.
     */
    public static final int STATUS_BIDDING = 1;
    public static final int STATUS_STARTING = 2;
    public static final int STATUS_PREVIEW = 3;
    public static final int STATUS_ENDED = 4;

    private TimeUtil() {
    }

    /**
     * Now on the server's clock: the last server time plus the local time passed since it was
     * taken; the local clock while no server time is known.
     */
    public static long getCurrentTime() {
        AuctionApp app = AuctionApp.getInstance();
        // A server time of 0 or less counts as never received.
        if (app != null && app.getServerTime() > 0) {
            long local = app.getLocalTime() > 0 ? app.getLocalTime() : System.currentTimeMillis();
            // Example: a server time of 1,000,000 taken at local 990,000, with local now at
            // 995,000, gives 1,005,000. With no local time stored, the elapsed part is 0.
            return app.getServerTime() + (System.currentTimeMillis() - local);
        }
        return System.currentTimeMillis();
    }

    public static int getTimeStatus(long preStartTime, long startTime, long endTime) {
        long now = getCurrentTime();
        // The checks run from the latest phase back, and the bounds are inclusive: now equal to
        // startTime is bidding, and now equal to endTime is ended.
        if (now >= endTime) {
            return STATUS_ENDED;
        }
        if (now >= startTime) {
            return STATUS_BIDDING;
        }
        if (now >= preStartTime) {
            return STATUS_STARTING;
        }
        return STATUS_PREVIEW;
    }

    public static int getAuctionStatus(long preStartTime, long startTime, long endTime) {
        return getTimeStatus(preStartTime, startTime, endTime);
    }

    /** Milliseconds from now until the given time, 0 when it has passed. */
    public static long getTimeRemaining(long time) {
        // Example: a time 5,000 ms ahead gives 5,000, and one 5,000 ms behind gives 0 rather than
        // -5,000.
        return Math.max(0L, time - getCurrentTime());
    }

    public static long getMillisUntil(long time) {
        return getTimeRemaining(time);
    }

    /** A countdown runs while the auction has not ended (about to start or bidding). */
    public static boolean needsTimer(int status) {
        return status == STATUS_BIDDING || status == STATUS_STARTING;
    }

    /** The end countdown shows while bidding, once the given start time has passed. */
    public static boolean isCountingDown(int status, long startTime) {
        // This reads the clock again, so the answer can differ from the status passed in if that
        // status was computed earlier.
        return status == STATUS_BIDDING && getCurrentTime() >= startTime;
    }

    /**
     * The remaining time as "HH:mm:ss", with a leading day count ("2d 03:04:05") when it is a day
     * or more, put into the string resource's %s.
     */
    public static String formatCountdown(long millis, int formatRes) {
        // Example: 183,845,000 ms is 183,845 s, which is 2 days (172,800 s), 3 h, 4 min and 5 s,
        // giving "2d 03:04:05". A negative input shows 00:00:00.
        long totalSeconds = Math.max(0L, millis) / 1000L;
        long days = totalSeconds / 86400L;
        long hours = (totalSeconds % 86400L) / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        // Locale.US keeps the digits ASCII whatever the device language is.
        String text = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        if (days > 0) {
            text = days + "d " + text;
        }
        return AppContext.getFormattedString(formatRes, text);
    }

    /**
     * The line under a room: its start time while it is in preview or about to start, else the
     * given time as its end ("Ended ..." once passed). Style 1 shows month, day and time; other
     * styles the full date.
     */
    public static String formatRoomTime(long preStartTime, long startTime, long time, int style) {
        // SimpleDateFormat keeps mutable state, so a new one is made on each call. It formats in
        // the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat(style == 1 ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm", Locale.US);
        long now = getCurrentTime();
        if (now < startTime) {
            return AppContext.getFormattedString(R.string.room_detail_time_pre, format.format(new Date(startTime)));
        }
        // The comparison is strict, so at exactly time the ended text is chosen.
        if (now < time) {
            return AppContext.getFormattedString(R.string.room_time_end_at, format.format(new Date(time)));
        }
        return AppContext.getFormattedString(R.string.room_detail_time_end, format.format(new Date(time)));
    }

    /** The small flag of a room's phase. */
    public static int getAuctionFlagResId(int status) {
        // About to start shares the preview flag. Ended and any unknown value fall through to the
        // ended flag.
        switch (status) {
            case STATUS_BIDDING:
                return R.drawable.auction_flag_bidding;
            case STATUS_STARTING:
            case STATUS_PREVIEW:
                return R.drawable.auction_flag_preview;
            default:
                return R.drawable.auction_flag_ended;
        }
    }
}
