/*
 * Declares the AppInfo data-access type; it carries no methods of its own.
 */
package app.data.dao;

public interface AppInfoDao {
}
