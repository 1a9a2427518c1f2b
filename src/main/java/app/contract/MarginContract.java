/*
 * Asks for the user's margin list; it takes nothing and returns nothing itself.
 */
package app.contract;

/**
 * Loading the margin records of the user.
 */
public interface MarginContract {

    void loadMarginList();
}
