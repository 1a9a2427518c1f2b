package com.auction.app.database;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.base.BaseDatabaseCallback;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One upgrade step of BaseData.db. The older schemas are not known from the code, so every step
 * brings the stored file to the current schema (the one BaseDatabaseCallback creates): tables the
 * file lacks are created, columns a table lacks are added, missing indexes are created. Rows that
 * are already stored stay.
 */
abstract class CurrentSchemaMigration extends Migration {

    /**
     * Captures the table name, plus the text between the outer parentheses: the comma-separated
     * column and key definitions.
     */
    private static final Pattern TABLE = Pattern.compile("^CREATE TABLE IF NOT EXISTS `(\\w+)` \\((.*)\\)$");
    /**
     * Captures a backticked column name, its type, and the rest of the definition, such as NOT
     * NULL or PRIMARY KEY.
     */
    private static final Pattern COLUMN = Pattern.compile("^`(\\w+)` (INTEGER|TEXT|REAL)(.*)$");

    CurrentSchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        for (String sql : currentSchemaStatements()) {
            if (sql.contains("room_master_table")) {
                // Room writes the identity hash itself once the migrations have run.
                continue;
            }
            database.execSQL(sql);
            Matcher table = TABLE.matcher(sql);
            if (table.matches()) {
                // Columns are added right after their table statement and before the following
                // index statements, so an index on a new column finds that column. A table just
                // created here already has every column and gets no ALTER.
                addMissingColumns(database, table.group(1), table.group(2));
            }
        }
    }

    /**
     * The statements the open delegate runs on a new file, in their order (each table before its
     * indexes).
     */
    private List<String> currentSchemaStatements() {
        final List<String> statements = new ArrayList<>();
        // Only single-argument execSQL calls are recorded, and any other call throws. Nothing has
        // run on the real file yet at that point, so the migration fails before changing the file.
        SupportSQLiteDatabase recorder = (SupportSQLiteDatabase) Proxy.newProxyInstance(
                SupportSQLiteDatabase.class.getClassLoader(),
                new Class<?>[]{SupportSQLiteDatabase.class},
                (proxy, method, args) -> {
                    if ("execSQL".equals(method.getName()) && args != null && args.length == 1) {
                        statements.add((String) args[0]);
                        return null;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        new BaseDatabaseCallback(null, endVersion).createAllTables(recorder);
        return statements;
    }

    private static void addMissingColumns(SupportSQLiteDatabase database, String table, String definitions) {
        Set<String> present = new HashSet<>();
        Cursor cursor = database.query("PRAGMA table_info(`" + table + "`)");
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                present.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        // Splitting on ", " yields pieces like "`id` INTEGER NOT NULL". Pieces that do not match
        // COLUMN, such as "PRIMARY KEY(`id`)", are skipped.
        for (String definition : definitions.split(", ")) {
            Matcher column = COLUMN.matcher(definition.trim());
            if (!column.matches() || present.contains(column.group(1))) {
                continue;
            }
            String rest = column.group(3);
            if (rest.contains("PRIMARY KEY")) {
                // A key column cannot be added to an existing table.
                continue;
            }
            String type = column.group(2);
            StringBuilder alter = new StringBuilder("ALTER TABLE `").append(table)
                    .append("` ADD COLUMN `").append(column.group(1)).append("` ").append(type);
            // SQLite refuses to add a NOT NULL column without a default. Existing rows get '' for
            // TEXT and 0 for INTEGER or REAL.
            if (rest.contains("NOT NULL")) {
                alter.append(" NOT NULL DEFAULT ").append("TEXT".equals(type) ? "''" : "0");
            }
            database.execSQL(alter.toString());
        }
    }
}
