/*
 * Exposes the shopping list through a read-only content provider returning one single-column
 * cursor. A query on the cte path builds rows from a last-edit timestamp in shared preferences and
 * the non-blank lines of shoppingList.csv, then appends fridgeItems.csv after a marker row when an
 * installed companion package is new enough. Insert, update and delete always throw, and getType
 * answers only for matched URIs.
 */
package com.pellato.weeklymealplanner;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ShoppingProvider extends ContentProvider {
    /**
     * Maps both the cte path and any single segment below it to code CTE; everything else is
     * rejected by getType and query.
     */
    public static final UriMatcher URI_MATCHER;

    private static final String AUTHORITY = "com.pellato.weeklymealplanner.ShoppingProvider";
    private static final String CTE_PATH = "cte";
    /**
     * Match code for the cte paths; query also uses it as the column count and initial row
     * capacity, both 1.
     */
    private static final int CTE = 1;

    @Override
    public final int delete(Uri _uri, String _selection, String[] _selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public final String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case CTE:
                // Directory MIME type, since the cursor carries many rows.
                return "vnd.android.cursor.dir/cte";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    @Override
    public final Uri insert(Uri _uri, ContentValues _values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public final boolean onCreate() {
        // Nothing to set up; query creates the files it needs.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String _selection, String[] _selectionArgs, String _sortOrder) {
        switch (URI_MATCHER.match(uri)) {
            case CTE:
                // One column named shoppingItem carries all rows, whatever their type.
                String[] strArr = new String[CTE];
                strArr[0] = "shoppingItem";
                // Companion version code; stays 1 when that package is absent, which keeps the
                // fridge section out.
                int i = 1;
                MatrixCursor matrixCursor = new MatrixCursor(strArr, CTE);
                // Both files are created if missing so the readers below open an empty file; a
                // failed create is ignored and the read error is caught later.
                File file = new File(getContext().getFilesDir().getPath() + "/shoppingList.csv");
                try {
                    file.createNewFile();
                } catch (IOException unused) {
                }
                File file2 = new File(getContext().getFilesDir().getPath() + "/fridgeItems.csv");
                try {
                    file2.createNewFile();
                } catch (IOException unused) {
                }
                // The first row is always the lastShoppingEdit long, 0 if never saved, ahead of
                // any item strings.
                matrixCursor.addRow(new Object[]{getContext().getSharedPreferences(
                        MainActivity.sharedPrefFile, Context.MODE_PRIVATE).getLong("lastShoppingEdit", 0L)});
                try {
                    // Lines are trimmed and blank ones skipped; an IOException ends this section
                    // silently, keeping rows already added.
                    try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            try {
                                if (readLine.trim().length() > 0) {
                                    matrixCursor.addRow(new Object[]{
                                            readLine.trim()
                                    });
                                }
                            } catch (Exception unused2) {
                            }
                        }
                    }
                } catch (IOException unused2) {
                }
                // NameNotFoundException leaves i at 1. Version 42 passes the check below, 41 does
                // not.
                try {
                    i = getContext().getPackageManager().getPackageInfo("com.pellato.sharedfamilyshoppinglist", 0).versionCode;
                } catch (PackageManager.NameNotFoundException unused3) {
                }
                // Newer versions of the companion app also read fridge items after a marker row
                if (i > 41) {
                    // The marker row tells a reader where shopping items end and fridge items
                    // begin.
                    matrixCursor.addRow(new Object[]{
                            "###FRIDGE###"
                    });
                    try {
                        // Same trimming and blank-line filtering as for shopping items.
                        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file2))) {
                            while (true) {
                                String readLine = bufferedReader.readLine();
                                if (readLine == null) {
                                    break;
                                }
                                try {
                                    if (readLine.trim().length() > 0) {
                                        matrixCursor.addRow(new Object[]{
                                                readLine.trim()
                                        });
                                    }
                                } catch (Exception ignored2) {
                                }
                            }
                        }
                    } catch (IOException ignored3) {
                    }
                }
                // Holds at least the timestamp row, even when both files are empty or unreadable.
                return matrixCursor;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public final int update(Uri _uri, ContentValues _values, String _selection, String[] _selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    static {
        Uri.parse("content://com.pellato.weeklymealplanner.ShoppingProvider/cte");
        // -1 is the code returned for URIs that match nothing.
        URI_MATCHER = new UriMatcher(-1);
        URI_MATCHER.addURI(AUTHORITY, CTE_PATH, CTE);
        URI_MATCHER.addURI(AUTHORITY, "cte/*", CTE);
    }
}
