package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.duowan.monitor.cache.ICacheManager;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Metric cache over the metric_data table of {@link MetricDbHelper}: a record's key is its uuid,
 * its bytes the content. While disabled nothing is written to the database.
 */
public class MetricDbCacheManager implements ICacheManager {
    private static final String TAG = "MetricDbCacheManager";
    private static final String TABLE = "metric_data";

    private final MetricDbHelper helper;
    private volatile boolean enabled = true;

    public MetricDbCacheManager(Context context, String dbName) {
        helper = new MetricDbHelper(context, dbName);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Updates the send state of the records named by key (or given as records): send time and send
     * count.
     */
    @Override
    public synchronized boolean saveMetrics(Object[] a, boolean isRouteLast) {
        if (!enabled || a == null) {
            return false;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            long now = System.currentTimeMillis();
            for (Object o : a) {
                if (o == null) {
                    continue;
                }
                String key = o instanceof MetricRecord ? ((MetricRecord) o).getKey() : o.toString();
                db.execSQL("UPDATE " + TABLE + " SET lastSendTime = ?, sendCount = sendCount + 1 WHERE uuid = ?",
                        new Object[]{now, key});
            }
            return true;
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "saveMetrics: " + e);
            return false;
        }
    }

    @Override
    public synchronized boolean saveMetricList(List<MetricRecord> data) {
        if (data == null) {
            return false;
        }
        if (!enabled) {
            return false;
        }
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            for (MetricRecord record : data) {
                ContentValues values = new ContentValues();
                values.put("uuid", record.getKey());
                values.put("content", record.getData());
                values.put("createTime", record.getTimestamp());
                values.put("lastSendTime", 0);
                values.put("sendCount", 0);
                values.put("isSuccess", 0);
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "saveMetricList: " + e);
            return false;
        } finally {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
    }

    @Override
    public synchronized boolean removeMemMetric(ArrayList<MetricRecord> commited) {
        return commited != null;
    }

    @Override
    public synchronized boolean deleteMetrics(Object[] a) {
        if (!enabled || a == null) {
            return false;
        }
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            for (Object key : a) {
                if (key != null) {
                    db.delete(TABLE, "uuid = ?", new String[]{key.toString()});
                }
            }
            return true;
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "deleteMetrics: " + e);
            return false;
        }
    }

    /**
     * Keeps the newest maxDBSize records; a size of 0 or below keeps all.
     */
    @Override
    public synchronized void trimToSize(long maxDBSize) {
        if (!enabled || maxDBSize <= 0) {
            return;
        }
        try {
            helper.getWritableDatabase().execSQL("DELETE FROM " + TABLE + " WHERE id NOT IN (SELECT id FROM " + TABLE
                    + " ORDER BY createTime DESC LIMIT ?)", new Object[]{maxDBSize});
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "trimToSize: " + e);
        }
    }

    /**
     * Records are written as they are saved; nothing waits to be written.
     */
    @Override
    public void flush() {
    }

    @Override
    public synchronized void close() {
        helper.close();
    }

    @Override
    public synchronized long getCount() {
        try {
            return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE);
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "getCount: " + e);
            return 0;
        }
    }

    /**
     * Up to maxItems records not yet sent that were created after startTime, oldest first.
     */
    @Override
    public synchronized Collection<MetricRecord> getDdCacheTasks(int maxItems, long startTime) {
        ArrayList<MetricRecord> records = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().rawQuery("SELECT uuid, content, createTime FROM " + TABLE
                    + " WHERE isSuccess = 0 AND createTime > ? ORDER BY createTime ASC LIMIT ?",
                    new String[]{String.valueOf(startTime), String.valueOf(maxItems)});
            while (cursor.moveToNext()) {
                MetricRecord record = new MetricRecord();
                record.setKey(cursor.getString(0));
                record.setData(cursor.getBlob(1));
                record.setTimestamp(cursor.getLong(2));
                records.add(record);
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error(TAG, "getDdCacheTasks: " + e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }
}
