/*
 * Builds a jump action string that carries corner-mark and stream data as appended query
 * parameters, and parses the stream parameter back into a list. encodeStreamInfo serializes both
 * lists with Gson and URI-encodes them. getSimpleStreamInfo decodes once and deserializes,
 * returning an empty list for empty or unparseable input.
 */
package com.duowan.kiwi.common.util;

import android.net.Uri;

import com.duowan.HUYA.SimpleStreamInfo;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.util.KLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.core.UriHelper;

public class StreamInfoParser {

    /**
     * 拼接跳转action，附带stream_info和cornermark参数
     *
     * @param userRecItem
     * @return
     */
    public static String encodeStreamInfo(UserRecItem userRecItem) {
        // A null item yields an empty action.
        if (userRecItem == null)
            return "";
        String cornerMarkStr = "";
        Gson gsonCornerMark = new Gson();
        try {
            cornerMarkStr = Uri.encode(gsonCornerMark.toJson(userRecItem.vCornerMarks));
        } catch (Exception e) {
            // On failure the cornermark value is sent empty.
            KLog.error("StreamInfoParser", "encode cornerMarkData error, %s", e);
        }

        String streamInfoStr = "";
        if (FP.empty(userRecItem.vStreamInfo)) {
            // Without stream data, cornermark is encoded only once, unlike the branch below where
            // it is encoded a second time.
            return userRecItem.sAction + "&cornermark=" + cornerMarkStr;
        }

        try {
            streamInfoStr = gsonCornerMark.toJson(userRecItem.vStreamInfo);
        } catch (Exception e) {
            KLog.error("StreamInfoParser", "encode SimpleStreamInfo error, %s", e);
        }

        if (!FP.empty(streamInfoStr)) {
            // stream_info JSON is encoded twice, like cornermark; getSimpleStreamInfo decodes before parsing.
            return userRecItem.sAction + "&stream_info=" + Uri.encode(Uri.encode(streamInfoStr)) + "&cornermark=" + Uri.encode(cornerMarkStr);
        } else {
            // If serialization failed, both parameters are dropped and the bare action is
            // returned.
            return userRecItem.sAction;
        }
    }

    public static ArrayList<SimpleStreamInfo> getSimpleStreamInfo(String streamInfoStr) {
        streamInfoStr = UriHelper.decodeUrl(streamInfoStr);
        if (FP.empty(streamInfoStr))
            return new ArrayList<>();

        // The TypeToken keeps the element type at runtime, so Gson builds SimpleStreamInfo objects
        // rather than maps.
        Type listType = new TypeToken<ArrayList<SimpleStreamInfo>>() {}.getType();
        Gson gson = new Gson();
        try {
            return gson.fromJson(streamInfoStr, listType);
        } catch (Exception e) {
            KLog.error("StreamInfoParser", "decode SimpleStreamInfo error, %s", e);
            return new ArrayList<>();
        }
    }
}
