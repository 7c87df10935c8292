/*
 * Keeps a queue of Long key/value pairs persisted as JSON in Config under
 * personal_dynamics_uid_time. The constructor loads it on a background thread and replaces the
 * empty default records on success. saveRecordsAsync writes the current records back, also off the
 * calling thread. Until loading finishes, readers see the empty default.
 */
package com.duowan.kiwi.common.util;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;
import com.duowan.ark.util.thread.ThreadUtils;

import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.LinkedList;
import java.util.Queue;

import app.core.RouterTools;

public class PersonalMomentRedManager {
    public UidTimeRecords records = new UidTimeRecords();

    public PersonalMomentRedManager() {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                String json = Config.getInstance(BaseApp.gContext).getString("personal_dynamics_uid_time", null);
                if (json != null && !json.isEmpty()) {
                    try {
                        Type type = new TypeToken<UidTimeRecords>() {
                        }.getType();
                        records = (UidTimeRecords) RouterTools
                                .getInstance().parseObject(json, type);
                        printRecordEntries();
                    } catch (Exception e) {
                        KLog.error("PersonalMomentRedManager", e.getMessage());
                        // A stored value that fails to parse is overwritten with the current
                        // in-memory records.
                        saveRecordsAsync();
                    }
                    KLog.info("PersonalMomentRedManager", "size: %d", records.uidTimeQueue.size());
                }
            }
        });
    }

    public final void printRecordEntries() {
        // Logs entries only in local builds, skipping null entries or entries with null parts.
        if (ArkValue.isLocalBuild()) {
            for (AbstractMap.SimpleEntry<Long, Long> entry : records.uidTimeQueue) {
                if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                    KLog.info("PersonalMomentRedManager", String.format("index:%d, key:%d",
                            entry.getKey(), entry.getValue()));
                }
            }
        }
    }

    public final void saveRecordsAsync() {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    // Serializes whatever records holds when the task runs, not when the save was
                    // requested.
                    String recordsJson = RouterTools.getInstance().toJson(records);
                    Config.getInstance(BaseApp.gContext).setString("personal_dynamics_uid_time", recordsJson);
                } catch (Exception e) {
                    KLog.error("PersonalMomentRedManager", e.getMessage());
                }
            }
        });
    }

    public static class UidTimeRecords {
        public Queue<AbstractMap.SimpleEntry<Long, Long>> uidTimeQueue = new LinkedList<>();
    }
}
