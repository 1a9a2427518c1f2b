/*
 * Declares the device-info data-access type; it defines no members itself.
 */
package app.data.dao;

public interface DeviceInfoDao {
}
