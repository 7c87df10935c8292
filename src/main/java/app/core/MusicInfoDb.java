/*
 * Keeps local music records in a SQLite table whose key is the file path. Each record holds the
 * song's metadata and an upload flag. A debug build uses a different database file than a release
 * build. Each public operation opens the database, does its work, logs and swallows any exception,
 * and closes the database before returning. Failures therefore give empty or false results instead
 * of exceptions. The status is saved as a 0/1 flag. Only WaitPlayList is saved as 1, and on
 * reading 1 becomes WaitPlayList and any other value becomes WaitUpload.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.music.localmusic.LocalMusicInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicInfoDb extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade run, and that drops every stored record.
     */
    private static final int VERSION = 4;

    private static final String DATABASE_NAME_DEBUG = "music_db_debug";
    private static final String DATABASE_NAME_RELEASE = "music_db.db";

    private static final String MUSIC_INFO_TBL = "musicInfoTbl";

    public static MusicInfoDb instance;

    public MusicInfoDb() {
        super(ArkValue.gContext,
                ArkValue.debuggable() ? DATABASE_NAME_DEBUG : DATABASE_NAME_RELEASE,
                null, VERSION);
    }

    /**
     * Creates the helper lazily on the first call, without locking, and returns the same instance
     * after that.
     */
    public static MusicInfoDb getInstance() {
        if (instance == null) {
            instance = new MusicInfoDb();
        }
        return instance;
    }

    /**
     * replace works as insert-or-overwrite on the filePath primary key, so saving the same path
     * twice keeps a single row. For example, a music with status WaitUpload is stored with
     * isUpload 0 and reads back as WaitUpload.
     */
    public void insert(LocalMusicInfo music) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();

            values.put("filePath", music.path);
            values.put("songName", music.musicName);
            values.put("singerName", music.authorName);
            values.put("hash", music.hash);
            values.put("fileSize", music.size);
            // Any status other than WaitPlayList, including WaitUpload, is stored as 0. On
            // reading, 0 becomes WaitUpload.
            values.put("isUpload", music.status == LocalMusicInfo.Status.WaitPlayList ? 1 : 0);
            values.put("duration", music.duration);
            values.put("lastModified", music.lastModified);

            db.replace(MUSIC_INFO_TBL, null, values);
        } catch (Exception e) {
            L.error("MusicInfoDB", e);
        } finally {
            db.close();
        }
    }

    /**
     * Does the same as insert, except that isUpload is always 1, so on reading the record comes
     * back as WaitPlayList whatever the music's status was.
     */
    public void insertUploaded(LocalMusicInfo music) {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();

            values.put("filePath", music.path);
            values.put("songName", music.musicName);
            values.put("singerName", music.authorName);
            values.put("hash", music.hash);
            values.put("fileSize", music.size);
            values.put("isUpload", 1);
            values.put("duration", music.duration);
            values.put("lastModified", music.lastModified);

            db.replace(MUSIC_INFO_TBL, null, values);
        } catch (Exception e) {
            L.error("MusicInfoDB", e);
        } finally {
            db.close();
        }
    }

    /**
     * True when at least one row has this hash and isUpload 1, whatever its path. No columns are
     * read, because only whether a row exists matters.
     */
    public boolean isUploaded(String hash) {
        SQLiteDatabase db = this.getReadableDatabase();


        try {
            Cursor cursor = db.query(MUSIC_INFO_TBL, new String[]{},
                    " hash=? and isUpload=1",
                    new String[]{hash}, null, null, null);

            // moveToNext on a new cursor moves to the first row, so it returns false when nothing
            // matched.
            boolean ret = cursor.moveToNext();
            cursor.close();
            return ret;
        } catch (Exception e) {
            L.error("MusicInfoDB", e);
            // A query error counts as not uploaded, so the caller may upload again.
            return false;
        } finally {
            db.close();
        }
    }

    /**
     * Reads every row into a new LocalMusicInfo, in the order the query returns them. On an error
     * the rows read so far are still returned, and with no rows the list is empty.
     */
    public List<LocalMusicInfo> getMusicList() {
        List<LocalMusicInfo> musicList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        try {
            cursor = db.query(MUSIC_INFO_TBL, null, null, null, null, null, null, null);


            // The loop runs once per row counted and moves the cursor forward at the end of each
            // pass.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                for (int i = 0; i < cursor.getCount(); ++i) {
                    LocalMusicInfo music = new LocalMusicInfo();
                    music.path = cursor.getString(cursor.getColumnIndex("filePath"));
                    music.musicName = cursor.getString(cursor.getColumnIndex("songName"));
                    music.authorName = cursor.getString(cursor.getColumnIndex("singerName"));
                    music.hash = cursor.getString(cursor.getColumnIndex("hash"));
                    music.size = cursor.getInt(cursor.getColumnIndex("fileSize"));
                    // Only 1 maps to WaitPlayList. 0, or any other number, maps to WaitUpload.
                    music.status = cursor.getInt(cursor.getColumnIndex("isUpload")) == 1 ?
                            LocalMusicInfo.Status.WaitPlayList : LocalMusicInfo.Status.WaitUpload;
                    music.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    music.lastModified = cursor.getLong(cursor.getColumnIndex("lastModified"));

                    CrashSafeListUtil.add(musicList, music);

                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            L.error("MusicInfoDB", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return musicList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            String musicTbl = "CREATE TABLE IF NOT EXISTS "
                    + MUSIC_INFO_TBL + "(filePath text primary key,songName text,"
                    + "singerName text,hash text,fileSize long,"
                    + "isUpload integer,duration integer,lastModified long)";

            db.execSQL(musicTbl);
        } catch (SQLException e) {
            L.error("MusicInfoDB", "create table failed " + e);
        }
    }

    /**
     * Whatever the old and new versions, the table is dropped and then created again empty, so
     * every saved record is lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // just delete tables
        try {
            String dropMusicTbl = "drop table if exists " + MUSIC_INFO_TBL;

            db.execSQL(dropMusicTbl);
        } catch (SQLException e) {
            L.error("MusicInfoDB", "drop table failed " + e);
        }
        onCreate(db);
    }
}
