package com.dallevex.mtp.crashreport;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.LogFacade;

/**
 * 未上报完的记录，按 crashId 序列化存在以 name 命名的 SharedPreferences 中。
 */
public class ReportDB<T extends ReportInfo> {
    private static final String TAG = "ReportDB";
    private final SharedPreferences prefs;

    public ReportDB(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 保存（或覆盖）一条记录，返回它的 key
     */
    public synchronized String add(ReportInfo info) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(info);
            out.close();
            // commit: 崩溃进程随时会退出
            prefs.edit().putString(info.crashId, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
        } catch (Exception e) {
            LogFacade.errorWithException(TAG, "add " + info.crashId + " failed", e);
        }
        return info.crashId;
    }

    @SuppressWarnings("unchecked")
    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                byte[] data = Base64.decode(String.valueOf(entry.getValue()), Base64.NO_WRAP);
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
                all.add((T) in.readObject());
                in.close();
            } catch (Exception e) {
                LogFacade.errorWithException(TAG, "read " + entry.getKey() + " failed", e);
                prefs.edit().remove(entry.getKey()).commit();
            }
        }
        return all;
    }

    public synchronized void delete(String crashId) {
        prefs.edit().remove(crashId).commit();
    }

    /**
     * 文件都已上报（不再存在）时删除记录，否则保存剩下的文件列表
     */
    public synchronized void deleteIfNeed(ReportInfo info) {
        if (info.hasFiles()) {
            add(info);
        } else {
            delete(info.crashId);
        }
    }

    public synchronized void clear() {
        prefs.edit().clear().commit();
    }
}
