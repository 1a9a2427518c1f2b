/*
 * Applies the current-schema step, with start and end versions taken from whoever constructs it.
 */
package com.auction.app.database;

/**
 * Upgrades BaseData.db from version 4 to 5; see CurrentSchemaMigration.
 */
public class Migration4To5 extends CurrentSchemaMigration {

    public Migration4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
