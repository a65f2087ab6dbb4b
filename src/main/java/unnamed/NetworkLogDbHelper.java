/*
 * Stores network request logs in the network_logs table of the shared database and reads them back
 * as a JSON array string. Every method is static synchronized, so inserts, trims and reads through
 * this class never overlap. Each one opens the database on entry and closes it in a finally block.
 * Trimming keeps the rows with the 100 latest dates, and retrieval returns at most the 100 rows
 * with the highest _id.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteFullException;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.model.NetworkLog;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONArray;

public class NetworkLogDbHelper {

    private static final String TABLE_NAME = "network_logs";

    private static final String URL = "url";

    private static final String REQUEST = "request";

    private static final String METHOD = "method";

    private static final String RESPONSE = "response";

    private static final String STATUS = "status";

    private static final String DATE = "date";

    private static final String HEADERS = "headers";

    private static final String RESPONSE_HEADERS = "response_headers";

    private static final String RESPONSE_TIME = "response_time";


    /**
     * Returns whatever the database insert returns, or -1 if an exception is thrown while building
     * or inserting the row.
     */
    public  synchronized static long insertNetworkLog(NetworkLog log) {
        InstabugSDKLogger.d("InstabugNetworkLogDbHelper", "insert");
        long status = -1;
        SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            //noinspection ConstantConditions
            contentValues.put(URL, log.getUrl());
            contentValues.put(REQUEST, log.getRequest());
            contentValues.put(METHOD, log.getMethod());
            contentValues.put(RESPONSE, log.getResponse());
            // The response code is stored as text by appending an empty string.
            contentValues.put(STATUS, log.getResponseCode() + "");
            // Stored as given in a TEXT column. Trimming orders by it as text, so its format
            // decides which rows count as newest.
            contentValues.put(DATE, log.getDate());
            contentValues.put(HEADERS, log.getRequestHeaders());
            contentValues.put(RESPONSE_HEADERS, log.getResponseHeaders());
            contentValues.put(RESPONSE_TIME, log.getTotalDuration());
            status = database.insert(TABLE_NAME, null, contentValues);
        } catch (Exception e) {
            InstabugSDKLogger.e("InstabugNetworkLogDbHelper", e.getMessage(), e);
        } finally {
            database.close();
        }
        return status;
    }

    public static synchronized void trimNetworkLogs() {
        InstabugSDKLogger.d("InstabugNetworkLogDbHelper", "trim");
        SQLiteDatabaseWrapper sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        // Example: with 130 rows, the subquery skips the 100 latest dates and returns the other 30
        // dates. Rows are matched by date, so any row sharing one of those dates is deleted.
        int maxLogsCount = 100;
        try {
            if (sqLiteDatabase.queryNumEntries(TABLE_NAME) > maxLogsCount)
                sqLiteDatabase.execSQL("DELETE FROM " + TABLE_NAME + " WHERE date IN (SELECT date FROM "
                        + TABLE_NAME + " ORDER BY date DESC LIMIT -1 OFFSET " + maxLogsCount + ")");
        } catch (SQLiteFullException e) {
            // When the disk is full, the table is dropped and recreated empty with the same
            // columns, discarding every stored log.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY," + URL + " TEXT," + REQUEST + " TEXT," + METHOD + " TEXT," + RESPONSE + " TEXT," + STATUS + " INTEGER," + HEADERS + " TEXT," + RESPONSE_HEADERS + " TEXT," + DATE + " TEXT," + RESPONSE_TIME + " INTEGER )");
            InstabugSDKLogger.e(NetworkLogDbHelper.class, e.getMessage(), e);
        } finally {
            sqLiteDatabase.close();
        }
    }

    public synchronized static String retrieveNetworkLogs() {
        InstabugSDKLogger.d("InstabugNetworkLogDbHelper", "retrieveNetworkLogs");
        SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
        JSONArray networkLogsJSONArray = new JSONArray();
        Cursor cursor = null;

        try {
            // Sorted newest first by _id and capped at 100 rows. The null column list selects
            // every column.
            cursor = database.query(TABLE_NAME, null, null, null, null, null, "_id " + "DESC", "100");

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    NetworkLog log;
                    log = new NetworkLog();
                    log.setRequest(cursor.getString(cursor.getColumnIndex(REQUEST)));
                    log.setResponse(cursor.getString(cursor.getColumnIndex(RESPONSE)));
                    log.setMethod(cursor.getString(cursor.getColumnIndex(METHOD)));
                    log.setUrl(cursor.getString(cursor.getColumnIndex(URL)));
                    // Read as an int although it was inserted as text. The create statement
                    // declares this column INTEGER.
                    log.setResponseCode(cursor.getInt(cursor.getColumnIndex(STATUS)));
                    log.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
                    log.setRequestHeaders(cursor.getString(cursor.getColumnIndex(HEADERS)));
                    log.setResponseHeaders(cursor.getString(cursor.getColumnIndex(RESPONSE_HEADERS)));
                    log.setTotalDuration(cursor.getInt(cursor.getColumnIndex(RESPONSE_TIME)));
                    // A row that fails to convert to JSON is logged and skipped, and the remaining
                    // rows are still read.
                    try {
                        networkLogsJSONArray.put(log.toJsonObject());
                    } catch (Exception e) {
                        InstabugSDKLogger.e("InstabugNetworkLogDbHelper", e.getMessage(), e);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            InstabugSDKLogger.e("InstabugNetworkLogDbHelper", e.getMessage(), e);
        } finally {
            if (cursor != null)
                cursor.close();
            database.close();
        }

        // After a failure the array holds only the rows added before it, possibly none, giving
        // "[]".
        return networkLogsJSONArray.toString();
    }

}
