/*
 * Two ARGB colour ints the home toolbar switches between; they are public, static and not final,
 * so any code can read or replace them.
 */
package app.auction.client;

/**
 * Colours of the home toolbar: colorPrimary is the normal bar, colorAuctionBar the bar over a
 * first banner section (type 25). They match the colors colorPrimary and color_auction_bar.
 */
public final class AppTheme {

    public static int colorPrimary = 0xFFD2413A;

    public static int colorAuctionBar = 0xFF3A2A23;

    private AppTheme() {
    }
}
