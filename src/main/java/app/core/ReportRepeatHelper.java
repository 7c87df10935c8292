/*
 * Keeps a process-wide record of report keys so callers can tell a first report from a repeat.
 * checkAndRecord builds a key from the report's JSON through buildKeyFromJson and generateKey,
 * answers whether it is new and records it, and clearCache drops every key under one
 * recId_actionId prefix.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ReportRepeatHelper {

    // 已记录的上报key
    public List<String> keys = new CopyOnWriteArrayList<String>();

    public static volatile ReportRepeatHelper instance;

    public static ReportRepeatHelper getInstance() {
        // Double-checked locking: instance is volatile, so a thread that skips the lock still sees
        // a fully built object.
        if (instance == null) {
            synchronized (ReportRepeatHelper.class) {
                if (instance == null) {
                    instance = new ReportRepeatHelper();
                }
            }
        }
        return instance;
    }

    /*
    * 删除一个recid_actionId的所有item
    * */
    public void clearCache(String recId, String actionId) {
        new StringBuilder().append("clearCache ").append(recId).append("_").append(actionId);
        CopyOnWriteArrayList<String> tempKeys = new CopyOnWriteArrayList<>();
        // With recId "r1" and actionId "a2", the keys "r1_a2" and "r1_a2_x" are dropped, while
        // "r1_a20" is kept.
        for (String s : keys) {
            // Matches the whole recId_actionId pair, followed by "_" or the end of the key.
            if (!s.equals(recId + "_" + actionId) && !s.startsWith(recId + "_" + actionId + "_")) {
                //要留下的
                ListUtils.add(tempKeys, s);
            }
        }

        ListUtils.clear(keys);
        ListUtils.addAll(tempKeys, keys, false);
    }

    public final String generateKey(String... args) {
        // Missing fields stay as empty segments, so ("a", "", "c") gives "a__c".
        String key = TextUtils.join("_", args);
        new StringBuilder().append("generateKey: ").append(key);
        return key;
    }

    public final String buildKeyFromJson(String json) {
        String key = "";
        try {
            // nextValue only decides between an array and an object. An array contributes its
            // first element; an empty array or a non-object first element throws JSONException,
            // and the method returns "". Any other top-level value also returns "".
            Object jsonObj = new JSONTokener(json).nextValue();
            JSONObject object;
            if (jsonObj instanceof JSONArray) {
                JSONArray array = new JSONArray(json);
                array.toString();
                object = array.getJSONObject(0);
            } else if (jsonObj instanceof JSONObject) {
                object = new JSONObject(json);
            } else {
                return key;
            }
            String entrance = getJsonString(object, "entrance");
            String navi = getJsonString(object, "navi");
            String position = getJsonString(object, "position");
            String uid = getJsonString(object, "uid");
            String traceid = getJsonString(object, "traceid");
            String pos3 = getJsonString(object, "ipos3");
            String pos4 = getJsonString(object, "ipos4");
            String contentdetailid = getJsonString(object, "contentdetailid");
            String vid = getJsonString(object, "vid");
            String indexpos = getJsonString(object, "indexpos");
            // Ten fields are joined in a fixed order, so even when all of them are missing the key
            // is nine underscores and not empty. Only a failed parse gives "".
            key = generateKey(entrance, navi, position, uid, traceid, pos3, pos4, contentdetailid, vid, indexpos);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("ReportRepeatHelper", "error: " + e.getMessage());
        }
        return key;
    }

    public final String getJsonString(JSONObject json, String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean checkAndRecord(String s) {
        String key = buildKeyFromJson(s);
        // Returns false only for a non-empty key that is already recorded; otherwise the key is
        // added. The same report JSON therefore gives true once and false afterwards, while an
        // empty key is appended again on each call.
        if (ListUtils.contains(keys, key) && !TextUtils.isEmpty(key)) {
            return false;
        } else {
            ListUtils.add(keys, key);
            return true;
        }
    }
}
