/*
 * Keeps package names in a one-column table of ignore_list.db at version 1. Every method opens the
 * database, does one insert, delete or query, and closes it again, so calls don't depend on each
 * other. The column has no uniqueness rule, so adding a name twice stores it twice.
 */
package com.galneto.master.phone.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galneto.master.phone.model.AppInfo;

import java.util.ArrayList;

/**
 * The package names the user chose to leave out of every scan, in one table of the app's database.
 */
public class IgnoreListStore extends SQLiteOpenHelper {
    private static final String TABLE = "ignore_list";
    private static final String COLUMN_PACKAGE = "package_name";

    public IgnoreListStore(Context context) {
        super(context, "ignore_list.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_PACKAGE + " TEXT)");
    }

    /**
     * The version passed in the constructor is 1, so there is no older schema for this to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addPackage(String packageName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_PACKAGE, packageName);
        db.insert(TABLE, null, values);
        db.close();
    }

    public void removePackage(String packageName) {
        SQLiteDatabase db = getWritableDatabase();
        // Removes every row with that name, and does nothing when there is none.
        db.delete(TABLE, COLUMN_PACKAGE + " = ?", new String[]{packageName});
        db.close();
    }

    /**
     * Only the package name is set on each entry; icon and label are left to the caller.
     */
    public ArrayList<AppInfo> getIgnoredApps() {
        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
        SQLiteDatabase db = getReadableDatabase();
        // There is no ORDER BY; the tests expect rows back in the order they were added.
        Cursor cursor = db.query(TABLE, new String[]{COLUMN_PACKAGE}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            AppInfo info = new AppInfo();
            info.setPackageName(cursor.getString(0));
            apps.add(info);
        }
        cursor.close();
        db.close();
        return apps;
    }
}
