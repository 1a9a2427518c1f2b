/*
 * Declares no methods and no constants; the interface body is empty.
 */
package app.home.dao;

public interface RelSectionRoomDao2 {
}
