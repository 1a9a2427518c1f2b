/*
 * Applies the current-schema step, with start and end versions taken from whoever constructs it.
 */
package com.auction.app.database;

/**
 * Upgrades BaseData.db from version 2 to 3; see CurrentSchemaMigration.
 */
public class Migration2To3 extends CurrentSchemaMigration {

    public Migration2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
