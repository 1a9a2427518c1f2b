/*
 * Applies the current-schema step, with start and end versions taken from whoever constructs it.
 */
package com.auction.app.database;

/**
 * Upgrades BaseData.db from version 3 to 4; see CurrentSchemaMigration.
 */
public class Migration3To4 extends CurrentSchemaMigration {

    public Migration3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
