/*
 * Declares the bottom-button page data-access type, with no members of its own.
 */
package app.data.dao;

public interface BottomBtnDao {
}
