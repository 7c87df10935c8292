/*
 * Defines shared constants and payload types for loading home-page lists: int codes for list
 * operations, request sources and priorities, an enum of item content kinds, immutable result
 * events for recommendation and like-list responses, and a request-parameter pair. Callers fill a
 * RecReqParamBuilder through chained setters, then call createRecReqParam to copy the collected
 * values into a new RecReqParam. PreInterfaceStatus holds separate state: for each interface name
 * it keeps when a network failure was last reported, and it answers whether any interface, or one
 * given interface, failed within the last two minutes.
 */
package com.duowan.kiwi.base.homepage.api.list;

import android.annotation.SuppressLint;

import com.duowan.HUYA.MGetHomePageDataRsp;
import com.duowan.HUYA.MGetHomePageLikeListRsp;
import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import app.core.MapUtils;

public interface IListModel extends NoProguard {

    /**
     * 操作列表的类型
     */
    int replaceAll = 0;
    int add2Header = 1;

    /**
     * 来源
     */
    int SOURCE_PRE_LOAD = 0; //预加载
    int SOURCE_INITIAL = 1; //初始化
    int SOURCE_UPDATE = 2; //正常刷新

    /**
     * PRIORITY_HIGH (0) is the default priority in both the builder and the built RecReqParam.
     */
    int PRIORITY_HIGH = 0;
    int PRIORITY_NORMAL = 1;
    int PRIORITY_LOW = 2;


    /**
     * Each constant carries a fixed int code from 1 to 5 in declaration order, held in the public
     * mContentType field.
     */
    enum ListListItemContentType {
        LIVE(1),
        NORMAL_VIDEO(2),
        FANS_VIDEO(3),
        BANNER(4),
        ACTIVITY(5),
        ;
        public int mContentType;

        ListListItemContentType(int contentType) {
            mContentType = contentType;
        }
    }

    public static final int TYPE_GAME_RECOMMEND = 1;
    public static final int TYPE_ENTERTAINMENT_RECOMMEND = 2;
    public static final int TYPE_SUBSCRIBE_RECOMMEND = 3;


    /**
     * Immutable result of a home-page data request; success is a separate flag chosen by the
     * sender and does not depend on what rsp contains.
     */
    public static class OnGetRecommendResponse {

        public final MGetHomePageDataRsp rsp;
        public final int type;
        public final int source;

        public final int refreshType;

        public final boolean success;

        public OnGetRecommendResponse(@NotNull MGetHomePageDataRsp rsp, int type, int source, boolean success) {
            this(rsp, type, source, 0, success);
        }

        public OnGetRecommendResponse(@NotNull MGetHomePageDataRsp rsp, int type, int source, @RefreshType int refreshType , boolean success) {
            this.rsp = rsp;
            this.type = type;
            this.source = source;
            this.refreshType = refreshType;
            this.success = success;
        }
    }

    public static class OnGetLikeListResponse {
        public final int type;
        public final boolean success;
        public final MGetHomePageLikeListRsp rsp;

        public OnGetLikeListResponse(int type, MGetHomePageLikeListRsp rsp, boolean success) {
            this.type = type;
            this.rsp = rsp;
            this.success = success;
        }
    }

    /**
     * Mutable, chainable collector of request fields in which every setter assigns one field and
     * returns this. Fields never set keep their defaults, so gameName and desc stay null, while
     * filterTagId and mProviderName start as non-null strings.
     */
    public static class RecReqParamBuilder {
        public byte[] context = null;
        public int gameId;
        public String gameName;
        public long likeLastExposeUid;
        public String filterTagId = "";
        public double lat = -1;
        public double lng = -1;
        public int contentType = 0;
        public String desc;
        @IPriority
        public int priority = PRIORITY_HIGH;
        public int mReportType;
        public boolean mCorrectFilterIdRequest;
        public String mProviderName = "";

        public RecReqParamBuilder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public RecReqParamBuilder setContext(byte[] context) {
            this.context = context;
            return this;
        }

        /**
         * The argument isFromUserClick is stored as mCorrectFilterIdRequest and reaches
         * RecReqParam through its constructor parameter of the same isFromUserClick name.
         */
        public RecReqParamBuilder setCorrectFilterIdRequest(boolean isFromUserClick) {
            mCorrectFilterIdRequest = isFromUserClick;
            return this;
        }


        public RecReqParamBuilder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public RecReqParamBuilder setFilterTagId(String filterTagId) {
            this.filterTagId = filterTagId;
            return this;
        }

        public RecReqParamBuilder setGameId(int gameId) {
            this.gameId = gameId;
            return this;
        }

        public RecReqParamBuilder setGameName(String gameName) {
            this.gameName = gameName;
            return this;
        }

        public RecReqParamBuilder setLat(double lat) {
            this.lat = lat;
            return this;
        }

        public RecReqParamBuilder setLikeLastExposeUid(long likeLastExposeUid) {
            this.likeLastExposeUid = likeLastExposeUid;
            return this;
        }

        public RecReqParamBuilder setLng(double lng) {
            this.lng = lng;
            return this;
        }

        public RecReqParamBuilder setPriority(@IPriority int priority) {
            this.priority = priority;
            return this;
        }

        public RecReqParamBuilder setProviderName(String providerName) {
            mProviderName = providerName;
            return this;
        }

        public RecReqParamBuilder setReportType(int reportType) {
            mReportType = reportType;
            return this;
        }

        /**
         * Builds a new RecReqParam on each call by passing all thirteen fields by position, so
         * this argument order must match the constructor's. Some arguments share a type, such as
         * lat and lng or the String fields, so a swap would still compile. Only the reference to
         * the context array is passed, so the builder and every param it built share one array.
         */
        public RecReqParam createRecReqParam() {
            return new RecReqParam(context, gameId, filterTagId, lat, lng, contentType, gameName, priority, mReportType, mCorrectFilterIdRequest, desc, likeLastExposeUid, mProviderName);
        }
    }

    /**
     * Implementing IListModel lets this class use the interface constants without qualification,
     * as PRIORITY_HIGH below, and every field is of a serializable type, including the context
     * array.
     */
    public static class RecReqParam implements IListModel, Serializable {
        public byte[] context = null;
        public int gameId;
        public String gameName;
        public String filterTagId;
        public double lat = -1;
        public double lng = -1;
        public int contentType = 0;
        public String desc;
        public long likeLastExposeUid;
        @IPriority
        public int mPriority = PRIORITY_HIGH;
        public int mReportType;
        public boolean mCorrectFilterIdRequest;
        public String mProviderName;

        /**
         * Parameter order differs from field order. The field initializers above run first and are
         * then overwritten, so the effective defaults, such as lat = -1, come from the builder.
         */
        public RecReqParam(byte[] context, int gameId, String filterTagId, double latitude, double longitude, int contentType, String gameName,
                           @IPriority int priority, int reportType, boolean isFromUserClick,  String desc, long likeLastExposeUid, String providerName ) {
            this.context = context;
            this.gameId = gameId;
            this.gameName = gameName;
            this.filterTagId = filterTagId;
            this.lat = latitude;
            this.lng = longitude;
            this.contentType = contentType;
            mPriority = priority;
            mReportType = reportType;
            mCorrectFilterIdRequest = isFromUserClick;
            this.desc = desc;
            this.likeLastExposeUid = likeLastExposeUid;
            this.mProviderName = providerName;
        }

        public int getContentType() {
            return contentType;
        }

        public byte[] getContext() {
            return context;
        }

        public String getFilterTagId() {
            return filterTagId;
        }

        public int getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setFilterTagId(String filterTagId) {
            this.filterTagId = filterTagId;
        }

        public double getLat() {
            return lat;
        }

        public long getLikeLastExposeUid() {
            return likeLastExposeUid;
        }

        public double getLng() {
            return lng;
        }

        public String getProviderName() {
            return mProviderName;
        }

        public int getReportType() {
            return mReportType;
        }

        public void setReportType(int reportType) {
            mReportType = reportType;
        }

        public int getPriority() {
            return mPriority;
        }

        public boolean isCorrectFilterIdRequest() {
            return mCorrectFilterIdRequest;
        }

        public void setCorrectFilterIdRequest(boolean correctFilterIdRequest) {
            mCorrectFilterIdRequest = correctFilterIdRequest;
        }
    }

    /**
     * For each interface name, keeps the time in milliseconds at which it was last reported
     * broken, in a ConcurrentHashMap so that threads can report and query at the same time.
     * Long.MAX_VALUE marks an interface reported as recovered.
     */
    class PreInterfaceStatus {
        public static final String TAG = "PreInterfaceStatus";
        public Map<String, Long> mPreInterfaceNetBrokenMap;
        /**
         * 2 × 60 × 1000 = 120000 ms, the window in which a recorded failure still counts.
         */
        public static final int VALID_TIME = 2 * 60 * 1000; //预判有效时长

        public PreInterfaceStatus() {
            mPreInterfaceNetBrokenMap = new ConcurrentHashMap<>();
        }

        /**
         * Returns true at the first entry whose timestamp lies within VALID_TIME of now; the
         * absolute value also accepts timestamps ahead of the clock. Example: a failure stored at
         * t counts at t+90000 but not at t+130000. A Long.MAX_VALUE entry lies about 9.2e18 ms
         * from any current time, so it never matches, and a null entry set gives false.
         */
        public boolean isInterfaceNetBroken() {
            Set<Map.Entry<String, Long>> entries = MapUtils.entrySet(mPreInterfaceNetBrokenMap);
            if (entries != null) {
                for (Map.Entry<String, Long> entry : entries) {
                    if (Math.abs(System.currentTimeMillis() - entry.getValue()) < VALID_TIME) {
                        KLog.info("NetReqStrategy", "isInterfaceNetBroken name=[%s],time=[%d]", entry.getKey(), entry.getValue());
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Reporting recovery writes Long.MAX_VALUE instead of removing the key, so the name stays
         * in the map and both queries have to pass over that marker.
         */
        public void setInterfaceNetBroken(boolean preInterfaceNetBroken, String interfaceName) {
            KLog.info("NetReqStrategy", "preInterfaceNetBroken=[%b],interfaceName=[%s]", preInterfaceNetBroken, interfaceName);
            if (preInterfaceNetBroken) {
                MapUtils.put(mPreInterfaceNetBrokenMap, interfaceName, System.currentTimeMillis());
            } else {
                MapUtils.put(mPreInterfaceNetBrokenMap, interfaceName, Long.MAX_VALUE);
            }
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public boolean isInterfaceNetBroken(String interfaceName) {
            // Requires a stored value that is not the recovery marker and lies within VALID_TIME
            // of now, so an unknown name gives false. Comparing the Long with Long.MAX_VALUE
            // unboxes it, so values are compared rather than references.
            if (MapUtils.get(mPreInterfaceNetBrokenMap, interfaceName, null) != null && MapUtils.get(mPreInterfaceNetBrokenMap, interfaceName, null) != Long.MAX_VALUE && (Math.abs(System.currentTimeMillis() - MapUtils.get(mPreInterfaceNetBrokenMap, interfaceName, null)) < VALID_TIME)) {
                KLog.info("NetReqStrategy", "isInterfaceNetBroken name=[%s],time=[%d]", interfaceName, MapUtils.get(mPreInterfaceNetBrokenMap, interfaceName, null));
                return true;
            }
            return false;
        }
    }
}
