/*
 * Keeps the latest per-item-type tally records in a singleton. updateInfo moves the current map
 * into previousRecords and refills the current map from the new list. getItemCount reads the
 * current map, and both methods run under the instance lock.
 */
package app.core;

import com.duowan.auk.util.L;
import com.duowan.live.HUYA.ItemTallyRecord;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des : 用户维护打赏礼物数量
 */

public class GiftCountManager {

    public static class GiftCountManagerHolder {
        public static final GiftCountManager INSTANCE = new GiftCountManager();

        public static GiftCountManager getInstance() {
            return INSTANCE;
        }
    }

    public static GiftCountManager getInstance() {
        return GiftCountManagerHolder.getInstance();
    }

    public synchronized int getItemCount(int itemType) {
        ItemTallyRecord itemTallyRecord = currentRecords.get(itemType);
        return itemTallyRecord == null ? 0 : itemTallyRecord.iItemCount;
    }

    /**
     * The old current map is saved and cleared before any check, so an empty list, or an exeTime
     * older than the last accepted one, leaves the current map empty and getItemCount returns 0.
     * After an update at 8, an update at 5 is logged and dropped, yet counts read 0 until an
     * update at 8 or later arrives. Records with the same type overwrite earlier ones.
     */
    public synchronized void updateInfo(List<ItemTallyRecord> itemTallyRecord, long exeTime) {
        previousRecords.clear();
        previousRecords.putAll(currentRecords);
        currentRecords.clear();
        if (FP.empty(itemTallyRecord)) {
            return;
        }
        if (exeTime < lastExeTime) {
            L.error("GiftCountManager", "exeTime < mExeTime return");
            return;
        }
        lastExeTime = exeTime;

        for (ItemTallyRecord record : itemTallyRecord) {
            currentRecords.put(record.iItemType, record);
        }
    }

    public Map<Integer, ItemTallyRecord> currentRecords = new HashMap<>();
    public Map<Integer, ItemTallyRecord> previousRecords = new HashMap<>();
    public long lastExeTime = 0;


}
