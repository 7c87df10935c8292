/*
 * Keeps every user's reminder records as one JSON list in a Config store opened under a fixed
 * name, and supplies the record for whoever is logged in. The constructor opens the store and
 * decodes the list into memory once. getCurrentRecord finds or appends a record there, and nothing
 * reaches storage until saveRecords writes the whole list back.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.reminder;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.UidCycleTracker;

public class RecordStore {
    private static final String TAG = "RecordStore";
    private static final String KEY_REMIND_RECORD = "UserRemindRecordList.configuration";

    /**
     * Created on the first getInstance call, which is also when the stored list gets read.
     */
    public static RecordStore instance;

    public Config config;
    public Gson gson = new Gson();
    public List<UidCycleTracker> records = new ArrayList<>();


    public RecordStore() {
        config = Config.getInstance(BaseApp.gContext, KEY_REMIND_RECORD);
        loadRecords();
    }

    public static RecordStore getInstance() {
        if (instance == null) {
            instance = new RecordStore();
        }
        return instance;
    }

    public final void loadRecords() {
        // An empty string means nothing was saved yet, and the list stays empty; malformed JSON is
        // logged and also leaves the list unchanged.
        String recordString = config.getString(KEY_REMIND_RECORD, "");
        if (!TextUtils.isEmpty(recordString)) {
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // UidCycleTracker objects rather than plain maps.
                Type type = new TypeToken<ArrayList<UidCycleTracker>>(){}.getType();
                ListUtils.addAll(records, gson.<List<UidCycleTracker>>fromJson(recordString, type), false);
            } catch (Exception e) {
                KLog.error(TAG, "decode RemindRecord error, %s", e);
            }
        }
    }

    public void saveRecords() {
        Gson gson = new Gson();
        // The whole list is serialized and replaces the previous string, so records appended by
        // getCurrentRecord persist only once this runs.
        String string = gson.toJson(records);

        config.setString(KEY_REMIND_RECORD, string);
    }

    @Nullable
    public UidCycleTracker getCurrentRecord() {
        // A uid of 0 is treated as nobody logged in, so no record is returned or created.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == 0) {
            return null;
        } 

        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // Linear search; the first record with a matching uid wins.
        for (UidCycleTracker record : records) {
            if (record.uid == uid) {
                return record;
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[getCurrentRecord] can't find record that uid=%d", uid);
        }
        // The new record is only appended in memory and is persisted by the next saveRecords call.
        UidCycleTracker newRecord = new UidCycleTracker(uid);
        ListUtils.add(records, newRecord);

        return newRecord;
    }
}
