/*
 * Applies the current-schema step, with start and end versions taken from whoever constructs it.
 */
package com.auction.app.database;

/**
 * Upgrades BaseData.db from version 1 to 2; see CurrentSchemaMigration.
 */
public class Migration1To2 extends CurrentSchemaMigration {

    public Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
