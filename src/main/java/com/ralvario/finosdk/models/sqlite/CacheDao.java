/*
 * Keeps bank-master rows in a single SQLite table and tags each row with a table id, so a whole
 * set can be removed at once. A synchronized getInstance hands out one helper per process.
 * insertAll only appends rows, so replacing a set means calling deleteTable with the same id
 * first.
 */
package com.ralvario.finosdk.models.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** The SDK's SQLite cache of master tables (48: the bank master). */
public class CacheDao extends SQLiteOpenHelper {
    private static CacheDao instance;

    private CacheDao(Context context) {
        // The application context keeps the singleton from holding the Activity it was given. The
        // database file is opened only on the first getWritableDatabase call.
        super(context.getApplicationContext(), "finosdk_cache.db", null, 1);
    }

    public static synchronized CacheDao getInstance(Context context) {
        if (instance == null) {
            instance = new CacheDao(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no primary key or unique index, so inserting the same entry twice stores
        // two rows.
        db.execSQL("CREATE TABLE bank_master (table_id INTEGER, ifsc TEXT, imps_status INTEGER,"
                + " default_ifsc_status INTEGER, bank_name TEXT, is_active INTEGER, verify_status INTEGER,"
                + " default_iifsc_code TEXT, aeps_status INTEGER, nbin INTEGER, nbin_status INTEGER, imps_nbin INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void deleteTable(int tableId) {
        // Removes every row carrying that id; an id with no rows deletes nothing.
        getWritableDatabase().delete("bank_master", "table_id = ?", new String[] {String.valueOf(tableId)});
    }

    public void insertAll(int tableId, ArrayList<BankMasterEntry> entries) {
        SQLiteDatabase db = getWritableDatabase();
        // All inserts share one transaction. If an exception stops the loop before
        // setTransactionSuccessful, endTransaction rolls back every row. A single insert that
        // fails returns -1 without throwing and does not stop the loop.
        db.beginTransaction();
        try {
            for (BankMasterEntry e : entries) {
                ContentValues row = new ContentValues();
                row.put("table_id", tableId);
                row.put("ifsc", e.ifsc);
                row.put("imps_status", e.impsStatus);
                row.put("default_ifsc_status", e.defaultIfscStatus);
                row.put("bank_name", e.bankName);
                row.put("is_active", e.isActive ? 1 : 0);
                row.put("verify_status", e.verifyStatus);
                row.put("default_iifsc_code", e.defaultIifscCode);
                row.put("aeps_status", e.aepsStatus ? 1 : 0);
                row.put("nbin", e.nbin);
                row.put("nbin_status", e.nbinStatus ? 1 : 0);
                row.put("imps_nbin", e.impsNbin);
                db.insert("bank_master", null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
