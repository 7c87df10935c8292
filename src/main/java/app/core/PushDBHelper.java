/*
 * Keeps the push service's local state in one SQLite database: stored tokens, received push
 * messages, notification statistics, restart counters, time spans and a string key/value table.
 * SQLiteOpenHelper opens the database lazily through getReadableDatabase and getWritableDatabase;
 * onCreate and rebuildDB build the same table set, and onUpgrade finds per-version step methods by
 * reflection, falling back to rebuildDB. Most public methods open the database themselves, catch
 * SQL errors, log them through PushLogger and report them to PushInfoCollector.onDbError, so
 * callers get null, false, a default value or no write instead of an exception. The newer
 * accessors share the private helpers firstLong, replaceRow, updateLastEnd and write.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Method;

/**
 * One instance wraps a single database file; every query method calls getReadableDatabase or
 * getWritableDatabase itself, so no open or close call is needed before use.
 */
public class PushDBHelper extends SQLiteOpenHelper {

	/**
	 * The static name and version are read when the constructor runs, so changing them afterwards
	 * affects only helpers built later.
	 */
	public PushDBHelper(Context context) {
        super(context, databaseName, null, version);
        this.context = context;
    }

    /**
     * Public and non-final, so any code can reassign it; a new value applies only to helpers
     * constructed after the change.
     */
    public static String databaseName = "com.dallevex.mtp.pushsvc.db";
	/**
	 * Passed to SQLiteOpenHelper; raising it to N makes onUpgrade look for public step methods up
	 * to onUpgrade(N-1)to(N), and rebuild the whole schema if any step is absent.
	 */
	public static int version = 12;

	/**
	 * Only recordMsg reads it, to look up the app key of the running package.
	 */
	public Context context = null;

    /**
     * Runs only when the database file does not exist yet; existing files go through onUpgrade or
     * onDowngrade instead, so a new table must be added here, in rebuildDB and in an upgrade step.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        PushLogger.getInstance().log("PushDBHelper.onCreate ver=" + version);

        try {
            // 普通信息，包含push服务与ticket服务的通信参数
            db.execSQL("create table push_info(token varchar(256), deviceid varchar(64), mac varchar(64));");
            // The statements run one after another inside one try, so if one fails, the tables
            // created before it stay and the ones after it are not created.
            db.execSQL("create table push_ctl_info(test integer);");
            db.execSQL("create table push_jni_watcher(pid integer);");
            // creade table which is stored global properties
            db.execSQL("create table push_account_info(appid integer primary key, account varchar(64), ticket varchar(64), multi bit, appver varchar(64), thirdpartytoken varchar(256), umengtoken varchar(256));");
            // create table saving recently received push messages for
            // distinguishing same message.
            db.execSQL("create table push_msg(id integer primary key autoincrement, msg_id long, msg_body varchar(4096), state long, msgflag bit);");
            // create table saving push start information.
            db.execSQL("create table push_start_info(start_time long, times integer);");
            // create table saving delivering broadcast receivers.
            db.execSQL("create table push_receivers(id integer primary key autoincrement, pkg_name varchar(128), class_name varchar(128));");
            // create table saving control info from the server.
            db.execSQL("create table push_ctl_info_from_server(version integer, stop integer, not_restart integer, no_crash_report integer);");
            // create table recording push service alive time quotient.
            db.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, start long, end long);");
            // create table recording push service running with/without network
            db.execSQL("create table push_svc_net_time_table(id integer primary key autoincrement, type integer, start long, end long);");
            // create table recording push service running with/without tcp established.
            db.execSQL("create table push_svc_tcp_time_table(id integer primary key autoincrement, tcp_connected integer, start long, end long);");
            // create table recording app running status.
            db.execSQL("create table app_running_status_table(id integer primary key autoincrement, status integer, start long, end long);");
            // create table recording app network access.
            db.execSQL("create table app_net_access_table(id integer primary key autoincrement, status integer, time long);");
            // create table recording push command time stamps.
            db.execSQL("create table push_cmd_time_table(cmd varchar(64) primary key, cmd_key long, time long);");
            // create table(key string <--> value string).
            db.execSQL("create table str_2_str_table(id integer primary key autoincrement, key_str varchar(256), val_str varchar(256));");
            // create table recording bound account by users.
            db.execSQL("create table push_account_bind_token(account varchar(64));");

            // add table recording push notification state statistics. 
            db.execSQL("create table push_notification_state_statistics(id integer primary key autoincrement, pushchannel varchar(64), state long, pushid long, msgid long);");

        } catch (SQLException e) {
            // The error is swallowed, so the helper still reports the database as created and
            // later queries against absent tables fail in their own catch blocks.
            PushLogger.getInstance().log("PushDBHelper.onCreate can not create db error: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        }
    }

    /**
     * Applies one version step at a time by calling a method named from the old version, for
     * example 10 to 12 calls onUpgrade10to11 and then onUpgrade11to12.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        PushLogger.getInstance().log("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion);

        int old = oldVersion;
        while (old < newVersion) {
            // For old = 11 this builds the name onUpgrade11to12.
            String functionNeeded = "onUpgrade" + old + "to" + (old + 1);
            try {
                // getMethod finds only public methods, so a step declared private or with another
                // parameter list throws NoSuchMethodException here and the catch rebuilds the
                // schema.
                Method func = this.getClass().getMethod(functionNeeded, SQLiteDatabase.class);
                Boolean ret = (Boolean) func.invoke(this, db);
                // A step that returns false stops the loop, and rebuildDB replaces every table, so
                // later steps never run; a null return fails to unbox, throws, and also lands in
                // the catch.
                if (!ret) {
                    rebuildDB(db);
                    break;
                }
            } catch (Exception e) {
                PushLogger.getInstance().log("PushDBHelper.onUpgrade oldVer=" + oldVersion + ", newVer=" + newVersion
                        + "err=" + e.toString());
                // Any failure, including reflection errors or an exception thrown inside the step,
                // drops and recreates all tables, so all stored data is lost rather than left in a
                // half-upgraded schema.
                rebuildDB(db);
                break;
            }
            // Only reached after a step returns true, so each version boundary is passed exactly
            // once.
            old++;
        }
    }

    /**
     * Overriding this replaces SQLiteOpenHelper's default behaviour of throwing on a downgrade;
     * the schema and data from the newer version stay untouched and only the version number
     * changes.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            PushLogger.getInstance().log("PushDBHelper.onDowngrade oldVer=" + oldVersion + ", newVer=" + newVersion);
        } catch (SQLException e) {
            PushLogger.getInstance().log("can not drop db, error=" + e.toString());
            PushInfoCollector.getInstance().onDbError();
        }
    }

    /**
     * Drops each of the seventeen tables that exists and then recreates them with the same
     * statements as onCreate, so the two lists must stay identical or a rebuilt database will
     * differ from a fresh one.
     */
    public final void rebuildDB(SQLiteDatabase db) {

        PushLogger.getInstance().log("PushDBHelper.rebuildDB");

        // Checking first keeps a drop of an absent table from throwing, which matters when
        // onCreate stopped partway and left only some tables.
        if (isTableExist(db, "push_info")) {
            db.execSQL("drop table push_info;");
        }
        if (isTableExist(db, "push_ctl_info")) {
            db.execSQL("drop table push_ctl_info;");
        }
        if (isTableExist(db, "push_jni_watcher")) {
            db.execSQL("drop table push_jni_watcher;");
        }
        if (isTableExist(db, "push_account_info")) {
            db.execSQL("drop table push_account_info;");
        }
        if (isTableExist(db, "push_msg")) {
            db.execSQL("drop table push_msg;");
        }
        if (isTableExist(db, "push_start_info")) {
            db.execSQL("drop table push_start_info;");
        }
        if (isTableExist(db, "push_receivers")) {
            db.execSQL("drop table push_receivers;");
        }
        if (isTableExist(db, "push_ctl_info_from_server")) {
            db.execSQL("drop table push_ctl_info_from_server;");
        }
        if (isTableExist(db, "push_svc_alive_time_table")) {
            db.execSQL("drop table push_svc_alive_time_table;");
        }
        if (isTableExist(db, "push_svc_net_time_table")) {
            db.execSQL("drop table push_svc_net_time_table;");
        }
        if (isTableExist(db, "push_svc_tcp_time_table")) {
            db.execSQL("drop table push_svc_tcp_time_table;");
        }
        if (isTableExist(db, "app_running_status_table")) {
            db.execSQL("drop table app_running_status_table;");
        }
        if (isTableExist(db, "app_net_access_table")) {
            db.execSQL("drop table app_net_access_table;");
        }
        if (isTableExist(db, "push_cmd_time_table")) {
            db.execSQL("drop table push_cmd_time_table;");
        }
        if (isTableExist(db, "str_2_str_table")) {
            db.execSQL("drop table str_2_str_table;");
        }
        if (isTableExist(db, "push_account_bind_token")) {
            db.execSQL("drop table push_account_bind_token;");
        }

        // After this last drop the schema is empty, so the create statements below cannot collide
        // with leftover tables.
        if (isTableExist(db, "push_notification_state_statistics")) {
            db.execSQL("drop table push_notification_state_statistics;");
        }

        // 普通信息，包含push服务与ticket服务的通信参数
        db.execSQL("create table push_info(token varchar(256), deviceid varchar(64), mac varchar(64));");
        db.execSQL("create table push_ctl_info(test integer);");
        db.execSQL("create table push_jni_watcher(pid integer);");
        // creade table which is stored global properties
        db.execSQL("create table push_account_info(appid integer primary key, account varchar(64), ticket varchar(64), multi bit, appver varchar(64), thirdpartytoken varchar(256), umengtoken varchar(256));");
        // create table saving recently received push messages for
        // distinguishing same message.
        db.execSQL("create table push_msg(id integer primary key autoincrement, msg_id long, msg_body varchar(4096), state long, msgflag bit);");
        // create table saving push start information.
        db.execSQL("create table push_start_info(start_time long, times integer);");
        // create table saving delivering broadcast receivers.
        db.execSQL("create table push_receivers(id integer primary key autoincrement, pkg_name varchar(128), class_name varchar(128));");
        // create table saving control info from the server.
        db.execSQL("create table push_ctl_info_from_server(version integer, stop integer, not_restart integer, no_crash_report integer);");
        // create table recording push service alive time quotient.
        db.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, start long, end long);");
        // create table recording push service running with/without network
        db.execSQL("create table push_svc_net_time_table(id integer primary key autoincrement, type integer, start long, end long);");
        // create table recording push service running with/without tcp established.
        db.execSQL("create table push_svc_tcp_time_table(id integer primary key autoincrement, tcp_connected integer, start long, end long);");
        // create table recording app running status.
        db.execSQL("create table app_running_status_table(id integer primary key autoincrement, status integer, start long, end long);");
        // create table recording app network access.
        db.execSQL("create table app_net_access_table(id integer primary key autoincrement, status integer, time long);");
        // create table recording push command time stamps.
        db.execSQL("create table push_cmd_time_table(cmd varchar(64) primary key, cmd_key long, time long);");
        // create table(key string <--> value string).
        db.execSQL("create table str_2_str_table(id integer primary key autoincrement, key_str varchar(256), val_str varchar(256));");
        // create table recording bound account by users.
        db.execSQL("create table push_account_bind_token(account varchar(64));");

        // add table recording push notification state statistics. 
        db.execSQL("create table push_notification_state_statistics(id integer primary key autoincrement, pushchannel varchar(64), state long, pushid long, msgid long);");

    }

    /**
     * Returns false for a null name, an absent table or a failed query, so an error is never
     * reported as the table being there.
     */
    public boolean isTableExist(SQLiteDatabase db, String table) {
        if (table == null) {
            return false;
        }
        boolean exist = false;
        // sqlite_master holds one row per schema object, so the count is 1 for an existing table
        // and 0 otherwise; the name is bound as a parameter rather than concatenated.
        String sql = "select count(*) as c from sqlite_master where type ='table' and name =?";
        int count = 0;
        Cursor cursor = null;
        try {
            // The trim means a name such as "push_msg " still matches the table push_msg.
            cursor = db.rawQuery(sql, new String[]{table.trim()});
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
                if (count > 0) {
                    exist = true;
                }
            }
        } catch (Exception e) {
            PushLogger.getInstance().log("PushDBHelper.isTableExist... error" + e.getMessage());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return exist;
    }

    /**
     * Returns the val_str of the first row whose key_str equals the key, or null when the key is
     * null, absent, or the query fails.
     */
    public String getStrVal(String key) {

        if (null == key) {
            return null;
        }

        String val = null;

        Cursor cursor = null;
        try {
            SQLiteDatabase database = getReadableDatabase();
            if (database == null) {
                return null;
            }
            cursor = database.rawQuery("select * from " + "str_2_str_table" + " where key_str=?;", new String[]{key});
            while (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex("val_str");
                val = cursor.getString(columnIndex);
                // Only the first matching row is read; if addStrKey2StrVal has inserted the same
                // key twice, later rows are ignored.
                break;
            }

        } catch (SQLiteException e) {
            PushLogger.getInstance().log("PushDBHelper.getStrVal " + e.getMessage());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return val;
    }

    /**
     * Upsert for the key/value table: it updates existing rows for the key or inserts a new one,
     * and silently ignores a null key or value.
     */
    public void putStrKey2StrVal(String key, String val) {

        if (null == key || null == val) {
            return;
        }

        try {

            // The check and the write are separate database calls, so two threads writing the same
            // new key at once can both reach the insert branch.
            if (hasStrKey(key)) {
                updateStrKey2StrVal(key, val);
            } else {
                addStrKey2StrVal(key, val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts one row even when the key already exists; the hasStrKey check below only logs, so
     * duplicate keys can appear unless callers go through putStrKey2StrVal.
     */
    public void addStrKey2StrVal(String key, String val) {

        if (null == key || null == val) {
            PushLogger.getInstance().log("PushDBHelper.addStrKey2StrVal invalid args, key=" + key + ", value=" + val);
            return;
        }

        if (hasStrKey(key)) {
            PushLogger.getInstance().log("PushDBHelper.addStrKey2StrVal already have key=" + key);
        }

        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            PushLogger.getInstance().log("PushDBHelper.addStrKey2StrVal key=" + key + ", value=" + val);
            ContentValues values = new ContentValues();
            values.put("key_str", key);
            values.put("val_str", val);
            // insert returns -1 on failure rather than throwing, which is why the result is
            // checked here in addition to the catch.
            long dbResult = db.insert("str_2_str_table", null, values);
            if (dbResult < 0) {
                PushLogger.getInstance().log("PushDBHelper.addStrKey2StrVal failed on saving to db");
            }

        } catch (SQLException e) {
            PushLogger.getInstance().log("PushDBHelper.addStrKey2StrVal can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        }

    }

    /**
     * Rewrites val_str on every row with this key; with no matching row nothing is written, since
     * the check below only logs.
     */
    public void updateStrKey2StrVal(String key, String val) {
        if (null == key || null == val) {
            PushLogger.getInstance().log("PushDBHelper.updateStrKey2StrVal invalid args, key=" + key + ", value=" + val);
            return;
        }

        if (!hasStrKey(key)) {
            PushLogger.getInstance().log("PushDBHelper.updateStrKey2StrVal don't have key=" + key);
        }

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            // The query only decides whether to update and how often: each loop pass runs an
            // update covering all matching rows, so two duplicate rows cause two identical
            // updates.
            cursor = db.query("str_2_str_table", null, "key_str=?", new String[]{key}, null, null, null);

            while (cursor.moveToNext()) {

                ContentValues values = new ContentValues();
                values.put("key_str", key);
                values.put("val_str", val);

                PushLogger.getInstance().log("PushDBHelper.updateStrKey2StrVal, key=" + key + ", value=" + val);
                db.update("str_2_str_table", values, "key_str=?", new String[]{key});

            }

        } catch (SQLException e) {
            PushLogger.getInstance().log("PushDBHelper.updateStrKey2StrVal can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true as soon as one row has the key; false covers an absent key, an unopenable
     * database and a query error alike.
     */
    public boolean hasStrKey(String key) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) {
                return false;
            }

            // a null key is looked up as the text "null"
            cursor = db.query("str_2_str_table", null, "key_str=?", new String[]{String.valueOf(key)}, null, null, null);

            if (cursor.moveToFirst()) {
                return true;
            } else {
                return false;
            }

        } catch (SQLiteException e) {
            PushLogger.getInstance().log("PushDBHelper.hasStrKey " + e.getMessage());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * Merges state flags into the stored message by bitwise OR, so bits are only ever added, never
     * cleared: stored 1 plus newState 4 gives 5, and passing 4 again still leaves 5.
     */
    public void addMsgState(long msgid, long newState) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }
            // msgid is a long concatenated into the SQL, so it cannot carry quotes; no match means
            // no update and no log line.
            cursor = db.query("push_msg", null, "msg_id=" + msgid, null, null, null, null);
            while (cursor.moveToNext()) {
                long oldState = cursor.getLong(cursor.getColumnIndex("state"));
                // newState is overwritten with the merged value, so it is the OR of the old state
                // and the argument from here on.
                newState = oldState | newState;
                ContentValues values = new ContentValues();
                values.put("state", newState);
                PushLogger.getInstance().log(
                        "PushDBHelper.addMsgState, msgid=" + msgid + " updating state to " + values.getAsLong("state"));
                db.update("push_msg", values, "msg_id=" + msgid, null);
                // Only the first matching row is read for its old state, but the update below uses
                // the same condition, so every row with this msg_id receives that merged value.
                break;
            }

        } catch (SQLException e) {

            PushLogger.getInstance().log("PushDBHelper.addMsgState can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * True when push_msg already holds this msg_id; since recordMsg keeps only the newest 500
     * rows, an older id that has been trimmed counts as new again.
     */
    public boolean isReduplicateMsg(long msgid) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) {
                return false;
            }
            cursor = db.query("push_msg", null, "msg_id=" + msgid, null, null, null, null);
            if (cursor.moveToFirst()) {
                return true;
            } else {
                return false;
            }

        } catch (SQLiteException e) {
            PushLogger.getInstance().log("PushDBHelper.isReduplicateMsg " + e.getMessage());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Inverse of isReduplicateMsg that also dumps the whole push_msg table to the log each time a
     * duplicate is seen.
     */
    public boolean isNewMsg(long msgid) {
        if (isReduplicateMsg(msgid)) {
            printReceivedMsgs();
            return false;
        }
        return true;
    }

    /**
     * Stores a received message with state 1 and returns true, or returns false when it is
     * rejected for its app key, the insert fails or a SQL error occurs; it does not check for
     * duplicates, so callers are expected to ask isNewMsg first.
     */
    public boolean recordMsg(PushMessage2 msg, boolean isGroupMsg) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return false;
            }
            // Messages flagged as group messages skip the app key check; they are stored with
            // msgflag true.
            if (!isGroupMsg) {
                int appid = AppInfoUtil.getAppKey(context);
                if (appid != 0) {

                    try {
                        int appkey = msg.appKey;
                        // Rejects only when both keys are known and differ: local 7 with message 0
                        // is accepted, local 7 with message 9 is rejected, and a local key of 0
                        // skips the check entirely.
                        if (appid != appkey && appkey != 0) {
                            PushLogger.getInstance().log("PushDBhelper.recordMsg"
                                    + ", msg.appkey is not same with the appkey from androidmanifest.xml");
                            return false;
                        }
                    } catch (NumberFormatException e) {
                        PushLogger.getInstance().log("PushDBhelper.recordMsg" + e.toString());
                    }
                }
            }
            ContentValues values = new ContentValues();
            values.put("msg_id", msg.msgId);
            values.put("msg_body", msg.body);
            // Every new message starts with state 1; addMsgState later ORs further bits onto it.
            values.put("state", Long.valueOf(1L));
            values.put("msgflag", isGroupMsg);
            long dbResult = db.insert("push_msg", null, values);
            if (dbResult < 0) {
                PushLogger.getInstance().log("PushDBHelper.recordMsg failed on saving msgid to db");
                return false;
            }
            PushLogger.getInstance().log(
                    "PushDBHelper.recordMsg successfully save msgid to db, msg from thirdparty = " + isGroupMsg);
            // Keeps only the newest 500 rows by id: with 503 rows, the subquery skips the 500
            // highest ids and returns the 3 lowest, which are deleted; at 500 rows or fewer the
            // count condition is false and nothing is removed.
            db.execSQL(
                    "delete from push_msg where (select count(id) from push_msg) > 500 and id in (select id from push_msg order by id desc limit (select count(id) from push_msg) offset 500)");
        } catch (SQLException e) {
            PushLogger.getInstance().log("PushDBHelper.recordMsg can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
            return false;
        }
        return true;

    }

    /**
     * Logs every push_msg row as id - msg_id - state; with the 500-row cap this builds one log
     * line of up to 500 entries by string concatenation.
     */
    public void printReceivedMsgs() {
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return;
            }

            cursor = db.query("push_msg", null, null, null, null, null, null);
            String info = "";
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String msgId = cursor.getString(cursor.getColumnIndex("msg_id"));
                long state = cursor.getLong(cursor.getColumnIndex("state"));

                info += id + " - " + msgId + " - " + state + "; ";

            }
            PushLogger.getInstance().log("PushDBHelper.printReceivedMsgs tuple id - msg_id - state: " + info);

        } catch (SQLException e) {
            PushLogger
                    .getInstance().log("PushDBHelper.printReceivedMsgs can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Inserts one notification statistics row using the numeric code of the channel name and trims
     * the table to its newest 500 rows; returns false for an unknown channel, a failed insert or a
     * SQLite error.
     */
    public boolean recordNotification(String pushChannel, long requestState, long pushId, long msgId) {

        PushLogger.getInstance().log("PushDBHelper.recordNotification, pushchannel " + pushChannel + ", state:" + requestState);
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                PushLogger.getInstance().log("PushDBHelper.recordNotification, db is null");
            }

            // An unrecognised channel name returns -1 and nothing is stored, so a new channel
            // needs an entry in getChannelCode first.
            short chlCode = getChannelCode(pushChannel);
            if (chlCode == -1) {
                return false;
            }

            ContentValues values = new ContentValues();
            // The pushchannel column is declared varchar, but the short code is what gets written,
            // so readers of this table see numbers, not channel names.
            values.put("pushchannel", chlCode);
            values.put("state", requestState);
            values.put("pushid", pushId);
            values.put("msgid", msgId);

            long dbResult = db.insert("push_notification_state_statistics", null, values);

            if (dbResult < 0) {
                PushLogger.getInstance().log("PushDBHelper.recordNotification, failed insert notification to db");
                return false;
            } else {
                PushLogger.getInstance().log("PushDBHelper.recordNotification, succeed insert notification to db");
            }

            // Same trimming as in recordMsg: once the table exceeds 500 rows, everything below the
            // 500 highest ids is deleted.
            db.execSQL(
                    "delete from push_notification_state_statistics where (select count(id) from push_notification_state_statistics) > 500 and id in (select id from push_notification_state_statistics order by id desc limit(select count(id) from push_notification_state_statistics) offset 500)");
        } catch (SQLiteException e) {
            PushLogger.getInstance().log("PushDBHelper.recordNotification, exception:" + e.getMessage());
            PushInfoCollector.getInstance().onDbError();
            return false;
        }

        return true;
    }

    /**
     * Maps eight fixed channel names, compared case-sensitively, to fixed short codes and returns
     * -1 for any other name; the codes are what recordNotification stores.
     */
    public final Short getChannelCode(String pushChannel) {

        if (pushChannel.equals("Xiaomi")) {
            return (short) 1;
        } else if (pushChannel.equals("HUAWEI")) {
            return (short) 2;
        } else if (pushChannel.equals("Umeng")) {
            return (short) 4;
        } else if (pushChannel.equals("OPPO")) {
            return (short) 32;
        } else if (pushChannel.equals("Meizu")) {
            return (short) 16;
        } else if (pushChannel.equals("Yypush")) {
            return (short) 0;
        } else if (pushChannel.equals("Vivo")) {
            return (short) 64;
        } else if (pushChannel.equals("HONOR")) {
            return (short) 128;
        }
        // The return type is the boxed Short, so the caller's short variable unboxes it before
        // comparing against -1.
        return (short) -1;
    }

    // push_info表中存放的token
    public static class TokenInfo {
        /**
         * Copied from the token column; it is null when the stored token is SQL NULL, for example
         * after clearToken.
         */
        public String token;
    }

    /**
     * The first push_info row, or null when there is none or the query fails.
     */
    public TokenInfo getTokenInfo() {
        Cursor cursor = null;
        try {
            // The limit "1" with no ordering returns whichever row SQLite yields first; the table
            // is expected to hold a single row.
            cursor = getReadableDatabase().query("push_info", new String[]{"token"}, null, null, null, null, null, "1");
            if (cursor.moveToFirst()) {
                TokenInfo info = new TokenInfo();
                info.token = cursor.getString(0);
                return info;
            }
        } catch (SQLiteException e) {
            PushLogger.getInstance().log("PushDBHelper.getTokenInfo " + e.getMessage());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    // 清空token，保留设备id和mac
    public void clearToken() {
        // Setting only token to NULL keeps deviceid and mac in every push_info row, unlike
        // clearTokenInfo, which removes the rows.
        write("clearToken", db -> {
            ContentValues values = new ContentValues();
            values.putNull("token");
            db.update("push_info", values, null, null);
        });
    }

    // 删除整条token信息
    public void clearTokenInfo() {
        // Deletes every push_info row, so getTokenInfo returns null afterwards.
        write("clearTokenInfo", db -> db.delete("push_info", null, null));
    }

    // 上一次是否登录的测试环境
    public boolean isLastLoginTest() {
        // A missing row or NULL value falls back to 0, so the default answer is false.
        return firstLong("push_ctl_info", "test", null, 0) == 1;
    }

    public void setLastLoginTest(boolean test) {
        ContentValues values = new ContentValues();
        values.put("test", test ? 1 : 0);
        // replaceRow deletes all rows first, so the table never holds more than the one test flag.
        replaceRow("push_ctl_info", values);
    }

    // 上一次启动的时间戳，没有记录时为-1
    public long getLastStartTime() {
        // Reads the first push_start_info row; saveRestartInfo keeps that table at a single row.
        return firstLong("push_start_info", "start_time", null, -1);
    }

    // 连续重启的次数，没有记录时为-1
    public int getRestartTimes() {
        // The long from the table is narrowed to int; the stored value was written from an int, so
        // it fits.
        return (int) firstLong("push_start_info", "times", null, -1);
    }

    /**
     * Start time and count are written together as one row, replacing any earlier record.
     */
    public void saveRestartInfo(long startTime, int times) {
        ContentValues values = new ContentValues();
        values.put("start_time", startTime);
        values.put("times", times);
        replaceRow("push_start_info", values);
    }

    // 清除重启记录，下次启动当作第一次启动
    public void resetRestartInfo() {
        // After this, getLastStartTime and getRestartTimes both return -1.
        write("resetRestartInfo", db -> db.delete("push_start_info", null, null));
    }

    // 最近一条网络状态记录的类型，没有记录时为-1
    public int getLastNetworkStatus() {
        // Ordering by id desc makes the newest inserted row the one read.
        return (int) firstLong("push_svc_net_time_table", "type", "id desc", -1);
    }

    /**
     * Adds a new span row; updateNetworkStatusEndTime later moves the end of the newest row, so
     * the two are meant to be called in that order.
     */
    public void addNetworkStatus(int type, long start, long end) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("start", start);
        values.put("end", end);
        // The lambda captures the values built above; write only runs it if a writable database
        // could be opened.
        write("addNetworkStatus", db -> db.insert("push_svc_net_time_table", null, values));
    }

    /**
     * Changes only the row with the highest id; on an empty table the subquery yields NULL and no
     * row is updated.
     */
    public void updateNetworkStatusEndTime(long end) {
        updateLastEnd("push_svc_net_time_table", end);
    }

    // 记录一段push服务存活时间
    public void addAliveTime(long start, long end) {
        // Same add-then-extend pattern as the network spans: updateAliveEndTime moves the end of
        // this newest row.
        ContentValues values = new ContentValues();
        values.put("start", start);
        values.put("end", end);
        write("addAliveTime", db -> db.insert("push_svc_alive_time_table", null, values));
    }

    public void updateAliveEndTime(long end) {
        updateLastEnd("push_svc_alive_time_table", end);
    }

    /**
     * The table name is concatenated into the SQL, so it must be one of the fixed names used by
     * the callers, never outside input.
     */
    private void updateLastEnd(String table, long end) {
        ContentValues values = new ContentValues();
        values.put("end", end);
        // max(id) picks the most recent insert, because every table passed here has an
        // autoincrement id.
        write("updateLastEnd", db -> db.update(table, values, "id=(select max(id) from " + table + ")", null));
    }

    /**
     * Returns the first value of one column, ordered by orderBy when it is given, or def when the
     * table is empty, the value is NULL or the query fails; for example a fresh push_start_info
     * gives -1.
     */
    private long firstLong(String table, String column, String orderBy, long def) {
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(table, new String[]{column}, null, null, null, null, orderBy, "1");
            // The isNull check keeps a NULL cell from reading as 0, which for push_ctl_info would
            // be indistinguishable from a stored false.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (SQLiteException e) {
            PushLogger.getInstance().log("PushDBHelper.firstLong " + table + " " + e.getMessage());
            PushInfoCollector.getInstance().onDbError();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return def;
    }

    // 单行表：先删除旧记录再写入
    private void replaceRow(String table, ContentValues values) {
        // Delete and insert run as two separate statements, so a failing insert leaves the table
        // empty; readers then see their default values.
        write("replaceRow " + table, db -> {
            db.delete(table, null, null);
            db.insert(table, null, values);
        });
    }

    /**
     * One write step run against an already opened writable database; any SQL error it throws is
     * handled in write.
     */
    private interface DbWrite {
        void run(SQLiteDatabase db);
    }

    /**
     * Opens the writable database, runs the step, and turns a SQLException, including
     * SQLiteException which extends it, into a log line plus onDbError; the label only names the
     * operation in that log.
     */
    private void write(String what, DbWrite op) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                op.run(db);
            }
        } catch (SQLException e) {
            // Callers never see the failure, so a failed write looks the same to them as a
            // successful one.
            PushLogger.getInstance().log("PushDBHelper." + what + " can not open db for writeable: " + e.toString());
            PushInfoCollector.getInstance().onDbError();
        }
    }

}
