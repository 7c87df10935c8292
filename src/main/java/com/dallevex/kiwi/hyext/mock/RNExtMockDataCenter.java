/*
 * Holds mock data for the extension layer in a lazily created shared instance. Static flags switch
 * mock modes on and off, and instance fields keep canned live info, VIP and week rank lists, a
 * fans rank map, token JSON and raw data strings. Values live only in memory, and setters store
 * the given reference as is. The instance also owns an OkHttpClient that request uses to send
 * calls asynchronously, with results delivered to the given callback.
 */
package com.dallevex.kiwi.hyext.mock;

import androidx.annotation.NonNull;

import com.dallevex.kiwi.hyext.data.ExtFansRankData;
import com.dallevex.kiwi.hyext.data.ExtLiveInfoData;
import com.dallevex.kiwi.hyext.data.ExtVipData;
import com.dallevex.kiwi.hyext.data.ExtWeekRankData;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.core.HttpCallback;
import okhttp3.Request;

@Deprecated
public class RNExtMockDataCenter {

    /**
     * Monitor for the double-checked creation in getInstance. mInstance is volatile, so a thread
     * that reads it as non-null also sees the fully built client.
     */
    public static final Object LOCK = new Object();
    public static volatile RNExtMockDataCenter mInstance;
    /**
     * Mode switches shared across the process, all false until a setter changes them. Being
     * static, they do not depend on getInstance having run.
     */
    public static boolean isEbsMock = false, isEbsTokenMock = false, isOpen = false, isEbsV2Mock = false;
    public static boolean isHttps = false;
    public ExtLiveInfoData extLiveInfoData;
    public List<ExtVipData> extVipDataList;
    public List<ExtWeekRankData> extWeekRankDataList;
    public HashMap<String, ExtFansRankData> stringExtFansRankDataHashMap;
    /**
     * Default token JSON returned by getEbsToken until setEbsToken replaces it.
     */
    public String ebsTokenJson = "{\n" +
            "    \"token\":\"123456\"\n" +
            "}";
    public String ebsV2Data;
    /**
     * Starts as "json"; the setter is annotated to require a non-null value.
     */
    public String ebsV2DataType = "json";
    public String userInfo;
    public String ebsData;
    public OkHttpClient mOkHttpClient;

    /**
     * Each instance builds its own client with a 15 second connect timeout and 20 seconds each for
     * reads and writes.
     */
    public RNExtMockDataCenter() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        mOkHttpClient = builder.build(); //构造OkHttpClient
    }

    /**
     * The first check avoids locking once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static RNExtMockDataCenter getInstance() {
        if (mInstance == null) {
            synchronized (LOCK) {
                if (mInstance == null) {
                    mInstance = new RNExtMockDataCenter();
                }
                return mInstance;
            }
        } else {
            return mInstance;
        }
    }

    public static boolean isEbsMock() {
        return isEbsMock;
    }

    public static void setEbsMock(boolean ebsMock) {
        isEbsMock = ebsMock;
    }

    public static boolean isOpen() {
        return isOpen;
    }

    public static void setOpen(boolean open) {
        isOpen = open;
    }

    public static boolean isEbsTokenMock() {
        return isEbsTokenMock;
    }

    public static void setEbsTokenMock(boolean ebsTokenMock) {
        isEbsTokenMock = ebsTokenMock;
    }

    public static boolean isIsHttps() {
        return isHttps;
    }

    public static void setIsHttps(boolean isHttps) {
        RNExtMockDataCenter.isHttps = isHttps;
    }

    public static boolean isEbsV2Mock() {
        return isEbsV2Mock;
    }

    public static void setEbsV2Mock(boolean ebsV2Mock) {
        isEbsV2Mock = ebsV2Mock;
    }

    public ExtLiveInfoData getExtLiveInfoData() {
        return extLiveInfoData;
    }

    public void setExtLiveInfoData(ExtLiveInfoData extLiveInfoData) {
        this.extLiveInfoData = extLiveInfoData;
    }

    public List<ExtVipData> getExtVipDataList() {
        return extVipDataList;
    }

    public void setExtVipDataList(List<ExtVipData> extVipDataList) {
        this.extVipDataList = extVipDataList;
    }

    public List<ExtWeekRankData> getExtWeekRankDataList() {
        return extWeekRankDataList;
    }

    public void setExtWeekRankDataList(List<ExtWeekRankData> extWeekRankDataList) {
        this.extWeekRankDataList = extWeekRankDataList;
    }

    public HashMap<String, ExtFansRankData> getStringExtFansRankDataHashMap() {
        return stringExtFansRankDataHashMap;
    }

    public void setStringExtFansRankDataHashMap(HashMap<String, ExtFansRankData> stringExtFansRankDataHashMap) {
        this.stringExtFansRankDataHashMap = stringExtFansRankDataHashMap;
    }


    /**
     * Returns the whole JSON text, not just the token value inside it.
     */
    public String getEbsToken() {
        return ebsTokenJson;
    }

    public void setEbsToken(String ebsTokenJson) {
        this.ebsTokenJson = ebsTokenJson;
    }

    /**
     * enqueue returns at once and runs the call on OkHttp's dispatcher threads, so httpCallback
     * runs off the calling thread. All requests share this instance's client and its timeouts.
     */
    public void request(Request httpRequest, HttpCallback httpCallback) {
        mOkHttpClient.newCall(httpRequest).enqueue(httpCallback);
    }

    public String getEbsV2Data() {
        return ebsV2Data;
    }

    public void setEbsV2Data(String ebsV2Data) {
        this.ebsV2Data = ebsV2Data;
    }

    public String getEbsV2DataType() {
        return ebsV2DataType;
    }

    public void setEbsV2DataType(@NonNull String ebsV2DataType) {
        this.ebsV2DataType = ebsV2DataType;
    }

    public String getEbsData() {
        return ebsData;
    }

    public void setEbsData(final String ebsData) {
        this.ebsData = ebsData;
    }
}
