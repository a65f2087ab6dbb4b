/*
 * Creates and versions the SQLite database of logs, reports, sessions, surveys, announcements and
 * user data. The platform calls onCreate for a new file, and onUpgrade or onDowngrade when the
 * stored version differs from DATABASE_VERSION. Both of those go through dropAndRecreate, which
 * first runs migrate on the survey and announcement tables, then drops the log and report tables
 * and reruns onCreate. Every CREATE uses IF NOT EXISTS, so tables that survive keep their rows and
 * only dropped ones are rebuilt empty.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.instabug.library.internal.storage.cache.db.InstabugDbContract;
import com.instabug.library.logging.InstabugLog;

public final class SchemaDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes the platform call onUpgrade on the next open, and migrate's
     * branches compare against it.
     */
    private static final int DATABASE_VERSION = 17;
    private static final String DATABASE_NAME = "instabug.db";

    public SchemaDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, (SQLiteDatabase.CursorFactory) null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets dropAndRecreate call this method over a partly kept schema without
        // failing on tables that still exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS network_logs (" + "_id INTEGER PRIMARY KEY," + "url TEXT," + "request TEXT," + "method TEXT," + "response TEXT," + "status INTEGER," + "headers TEXT," + "response_headers TEXT," + "date TEXT," + "response_time INTEGER )");
        db.execSQL("CREATE TABLE IF NOT EXISTS instabug_logs (" + "log_message TEXT," + "log_level TEXT," + "log_date TEXT )");
        // Once foreign keys are enforced, ON DELETE CASCADE removes rows here, in user_interaction
        // and in user_attributes_table together with their user row.
        db.execSQL("CREATE TABLE IF NOT EXISTS user_events_logs ( " + "uuid TEXT," + "is_anonymous BOOLEAN," + "event_identifier TEXT," + "event_logging_count INTEGER, " + "CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE," + " PRIMARY KEY (uuid,event_identifier))");
        db.execSQL("CREATE TABLE IF NOT EXISTS sdk_event ( " + "event_identifier TEXT," + "time_stamp TEXT," + "extra_attributes TEXT" + " )");
        db.execSQL("CREATE TABLE IF NOT EXISTS sdk_api ( " + "time_stamp TEXT, " + "api_name TEXT, " + "count INTEGER, " + "is_deprecated TEXT, " + "parameters TEXT " + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS attachments ( " + "_id INTEGER PRIMARY KEY, " + "name TEXT, " + "local_path TEXT, " + "url TEXT, " + "type TEXT, " + "attachment_state TEXT, " + "video_encoded INTEGER, " + "duration TEXT, " + "encrypted INTEGER, " + "report_id TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS crashes_table ( " + "crash_id TEXT, " + "temporary_server_token TEXT, " + "crash_message TEXT, " + "crash_state TEXT, " + "state TEXT, " + "handled INTEGER )");
        db.execSQL("CREATE TABLE IF NOT EXISTS bugs_table ( " + "id TEXT," + "temporary_server_token TEXT," + "type TEXT," + "message TEXT," + "state TEXT," + "bug_state TEXT," + "view_hierarchy TEXT," + "categories_list TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS session_table ( " + "session_id INTEGER, " + "started_at INTEGER, " + "duration INTEGER, " + "user_events TEXT, " + "user_attributes TEXT, " + "user_email TEXT, " + "uuid TEXT, " + "user_name TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS surveys_table ( " + "survey_id INTEGER PRIMARY KEY," + "survey_type INTEGER," + "survey_title TEXT," + "survey_token TEXT," + "conditions_operator TEXT," + "answered INTEGER," + "dismissed_at INTEGER," + "shown_at INTEGER," + "isCancelled INTEGER," + "attemptCount INTEGER," + "eventIndex INTEGER," + "shouldShowAgain INTEGER," + "paused INTEGER," + "sessionCounter INTEGER," + "questions TEXT," + "thanks_list TEXT," + "targetAudiences TEXT," + "customAttributes TEXT," + "userEvents TEXT," + "surveyState TEXT," + "surveyTargeting TEXT," + "surveyTriggerEvent TEXT," + "isLocalized BOOLEAN," + "currentLocale TEXT," + "supportedLocales TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user_interaction " + "( " + "survey_id INTEGER," + "uuid TEXT," + "surveyTargeting TEXT," + "action_on_type INTEGER," + "answered INTEGER," + "dismissed_at INTEGER," + "shown_at INTEGER," + "isCancelled INTEGER," + "attemptCount INTEGER," + "eventIndex INTEGER," + "shouldShowAgain INTEGER," + "sessionCounter INTEGER," + "is_already_shown INTEGER," + "CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE, " + " PRIMARY KEY (survey_id,uuid,action_on_type))");

        db.execSQL("CREATE TABLE IF NOT EXISTS announcement_table ( " + "announcement_id INTEGER PRIMARY KEY," + "announcement_title TEXT," + "announcement_type INTEGER," + "conditions_operator TEXT," + "answered INTEGER," + "dismissed_at INTEGER," + "shown_at INTEGER," + "isCancelled INTEGER," + "eventIndex INTEGER," + "shouldShowAgain INTEGER," + "paused INTEGER," + "sessionCounter INTEGER," + "announcement TEXT," + "isAlreadyShown INTEGER," + "targetAudiences TEXT," + "surveyEvents TEXT," + "announceAssetsStatus INTEGER," + "surveyState TEXT," + "isLocalized BOOLEAN," + "supportedLocales TEXT," + "currentLocale TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS user_attributes_table ( " + "uuid TEXT," + "key TEXT," + "value TEXT," + "type INTEGER," + "is_anonymous BOOLEAN," + "CONSTRAINT uuid     FOREIGN KEY (uuid)     REFERENCES user (uuid)     ON DELETE CASCADE," + " PRIMARY KEY (uuid,key ))");
        db.execSQL("CREATE TABLE IF NOT EXISTS feature_requests_table ( " + "_id INTEGER PRIMARY KEY," + "title TEXT," + "description TEXT," + "status TEXT," + "likes_count INTEGER," + "comments_count INTEGER," + "liked INTEGER," + "date INTEGER," + "color_code TEXT," + "creator_name TEXT," + "ib_user_vote_status TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS announcement_assets_table ( " + "asset_id INTEGER PRIMARY KEY," + "announcement_item_id INTEGER," + "asset_path TEXT)");
        // The user table is the parent of the cascading keys above but is created last, since
        // SQLite checks a foreign key's parent only when rows are written.
        db.execSQL("CREATE TABLE IF NOT EXISTS user ( " + "uuid TEXT PRIMARY KEY," + "last_seen INTEGER," + "session_count INTEGER )");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade takes the same path as an upgrade, but migrate does nothing when newVersion
        // is lower, so survey and announcement tables are kept as they are.
        this.dropAndRecreate(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.dropAndRecreate(db, oldVersion, newVersion);
    }

    /**
     * Brings the survey, announcement and user tables forward, since dropAndRecreate does not drop
     * them itself. Each step either alters a table with a statement from the contract class or
     * drops the affected tables so the following onCreate rebuilds them empty. It drops them when
     * the old schema is too old or the alter fails. Example: 14 to 17 runs the v16 alter, then the
     * v14 alter; 13 to 17 runs only the v16 alter; 11 to 17 runs the v16 alter and then drops both
     * groups.
     */
    private static void migrate(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            // This matches any start at or below 16, so versions 12 and 14 also get this alter
            // before their own steps.
            if (newVersion > 16 && oldVersion <= 16) {
                try {
                    db.execSQL(InstabugDbContract.AnnouncementEntry.ALTER_TABLE_UPGRADE_16);
                } catch (SQLException exception) {
                    // Dropping the half-altered tables lets onCreate rebuild them with the current
                    // columns, at the cost of the stored announcements.
                    dropAnnouncementTables(db);

                    InstabugLog.e("Migration of schema v. 16 failed with the error: " + exception.getMessage());
                }
            }

            // Versions 13, 15 and 16 match no branch here, so their survey tables are kept
            // unchanged.
            if (newVersion >= 15) {
                // Schemas older than 12 are not migrated; both table groups are dropped and then
                // recreated by onCreate.
                if (oldVersion < 12) {
                    dropSurveyTables(db);
                    dropAnnouncementTables(db);
                } else if (oldVersion == 12) {
                    // Both alters run in order; if the second fails after the first succeeded, the
                    // tables are still dropped, so no partial migration is kept.
                    try {
                        db.execSQL(InstabugDbContract.UserEntity.ALTER_TABLE_UPGRADE_12);
                        db.execSQL(InstabugDbContract.UserAttributesEntry.ALTER_TABLE_UPGRADE_14);
                    } catch (SQLException exception) {
                        dropSurveyTables(db);

                        dropAnnouncementTables(db);
                        InstabugLog.e("Migration of schema v. 12 failed with the error: " + exception.getMessage());
                    }
                } else if (oldVersion == 14) {
                    try {
                        db.execSQL(InstabugDbContract.UserAttributesEntry.ALTER_TABLE_UPGRADE_14);
                    } catch (SQLException exception) {
                        dropSurveyTables(db);

                        dropAnnouncementTables(db);
                        InstabugLog.e("Migration of schema v. 14 failed with the error: " + exception.getMessage());
                    }
                }
            }
        }

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // The platform calls onConfigure only from API 16, so older devices enable enforcement
        // here, after any create or upgrade has already run.
        if (Build.VERSION.SDK_INT < 16) {
            db.execSQL("PRAGMA foreign_keys=ON;");
        }

    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Enabling enforcement here, before onCreate and onUpgrade, makes cascades apply during
        // those steps as well.
        if (Build.VERSION.SDK_INT >= 16) {
            db.setForeignKeyConstraintsEnabled(true);
        }

    }

    /**
     * Drops user and the tables that reference it by uuid so they are rebuilt together;
     * user_events_logs, which also references user, is dropped separately by dropAndRecreate.
     */
    private static void dropSurveyTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS surveys_table");
        db.execSQL("DROP TABLE IF EXISTS user_interaction");
        db.execSQL("DROP TABLE IF EXISTS user_attributes_table");
        db.execSQL("DROP TABLE IF EXISTS user");
    }

    /**
     * Drops announcements and their assets together so that onCreate rebuilds both.
     */
    private static void dropAnnouncementTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS announcement_table");
        db.execSQL("DROP TABLE IF EXISTS announcement_assets_table");
    }

    /**
     * migrate must run before onCreate, because IF NOT EXISTS would otherwise leave old-schema
     * tables in place. The ten tables dropped below always lose their data, and onCreate then
     * creates whatever is missing.
     */
    private void dropAndRecreate(SQLiteDatabase db, int oldVersion, int newVersion) {
        migrate(db, oldVersion, newVersion);
        db.execSQL("DROP TABLE IF EXISTS network_logs");
        db.execSQL("DROP TABLE IF EXISTS instabug_logs");
        db.execSQL("DROP TABLE IF EXISTS user_events_logs");
        db.execSQL("DROP TABLE IF EXISTS sdk_event");
        db.execSQL("DROP TABLE IF EXISTS sdk_api");
        db.execSQL("DROP TABLE IF EXISTS attachments");
        db.execSQL("DROP TABLE IF EXISTS crashes_table");
        db.execSQL("DROP TABLE IF EXISTS bugs_table");
        db.execSQL("DROP TABLE IF EXISTS session_table");
        db.execSQL("DROP TABLE IF EXISTS feature_requests_table");
        this.onCreate(db);
    }
}
