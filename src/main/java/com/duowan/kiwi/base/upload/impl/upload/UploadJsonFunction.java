/*
 * Builds the parameter-map HTTP requests of the upload flow: fetching upload domains, initialising
 * and cancelling an upload on a given host, preparing a video before save, and saving video info.
 * The generic base sets the shared defaults: no cache key, channel or path, a fixed method value,
 * the transporter TransporterHolder returns for 2, and empty response and error handlers. It also
 * logs each request's parameters. Each nested class builds its map in a static helper called
 * inside super(...) and overrides only the URL and response type. UploadInitApi and
 * CancelUploadApi take their host from the caller. The domain, pre-save and save requests pick a
 * fixed host from the static UploadConfig2.isTestEnv flag, which UploadManager's constructor
 * assigns.
 */
package com.duowan.kiwi.base.upload.impl.upload;

import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.ark.http.v2.json.JsonFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.TransporterHolder;
import com.duowan.kiwi.base.upload.data.UploadTag;
import com.duowan.kiwi.base.upload.impl.upload.model.CancelUploadModel;
import com.duowan.kiwi.base.upload.impl.upload.model.DomainModel;
import com.duowan.kiwi.base.upload.impl.upload.model.SaveVideoModel;
import com.duowan.kiwi.base.upload.impl.upload.model.UploadInitModel;
import com.duowan.kiwi.base.upload.impl.upload.model.VideoInitModel;
import com.dallevex.mtp.data.exception.DataException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.core.MapUtils;
import app.core.UploadConfig2;

public class UploadJsonFunction<T> extends JsonFunction<T> {

    /**
     * A null map is swapped for an empty HashMap before it reaches the base class, and then
     * nothing is logged. The nested classes build their maps in static helpers because the map
     * must exist before super(...) runs.
     */
    public UploadJsonFunction(Map<String, String> params) {
        super(params == null ? new HashMap<>() : params);
        if (params == null) {
            return;
        }
        // The parameter map, with ticket and token values masked, is written to the info log as
        // key:value pairs, each followed by a comma, so the last entry also ends with a comma
        // before the closing bracket.
        Set<Map.Entry<String, String>> hashSet = MapUtils.entrySet(params);
        if (hashSet != null) {
            StringBuilder logBuilder = new StringBuilder(UploadJsonFunction.class.getSimpleName() + " params:[");
            for (Map.Entry<String, String> entry : hashSet) {
                logBuilder.append(entry.getKey());
                logBuilder.append(":");
                // Only keys exactly equal to ticket or token are masked, so ticketType and fmd5
                // still appear in clear. For example, ticket=abc and ticketType=2 log as
                // ticket:***,ticketType:2, in HashMap iteration order.
                logBuilder.append("ticket".equals(entry.getKey()) || "token".equals(entry.getKey()) ? "***" : entry.getValue());
                logBuilder.append(",");
            }
            KLog.info(kSubTag, logBuilder.append("]").toString());
        }
    }

    private static final String kSubTag = "UploadJsonFunction";

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public Integer getChannel() {
        return null;
    }

    @Override
    public String getFuncPath() {
        return null;
    }

    /**
     * No nested class overrides this, so every request here uses method value 1.
     */
    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public void onError(DataException dataException) {

    }

    @Override
    public String getServerUrl() {
        return null;
    }

    @Override
    public void onResponse(T response, boolean fromCache) {

    }

    @Override
    public Class<T> getResponseType() {
        // The type argument is resolved from the runtime class against UploadJsonFunction. All
        // five nested APIs override this with a class literal, so this path serves only other
        // subclasses.
        Class<T> clazz = (Class<T>) JsonFunction.getSuperclassTypeParameter(getClass(), UploadJsonFunction.class);
        return clazz;
    }

    @Override
    public HttpTransporter initDefaultTransporter() {
        return TransporterHolder.getInstance().getTransporter(2);
    }

    /**
     * get 获取上传域名
     */
    public static class GetDomainApi extends UploadJsonFunction<DomainModel> {

        public GetDomainApi(String fuid) {
            super(getMap(fuid));
        }

        @NotNull
        public static HashMap<String, String> getMap(String fuid) {
            HashMap<String, String> map = new HashMap<>();
            MapUtils.put(map,"fuid", fuid);
            return map;
        }

        @Override
        public String getServerUrl() {
            // A true isTestEnv selects the host without the -test suffix, and false selects the
            // -test host. The flag is static and is assigned by each UploadManager constructor, so
            // the URL follows whichever manager was built last.
            return UploadConfig2.isTestEnv ? "https://upload.example/index.php?r=upload/getdomains" :
                    "https://upload-test.example/index.php?r=upload/getdomains";
        }

        @Override
        public Class<DomainModel> getResponseType() {
            return DomainModel.class;
        }

        @Override
        public String getFuncPath() {
            return null;
        }
    }

    /**
     * 初始化上传
     */
    public static class UploadInitApi extends UploadJsonFunction<UploadInitModel> {


        public String mUploadDomain;

        public UploadInitApi(int tag, String fuid, String fname, long fsize, String fmd5, String yyuid, String ticket, int ticketType, String uploadDomain) {
            super(getMap(tag, fuid, fname, fsize, fmd5, yyuid, ticket, ticketType));
            this.mUploadDomain = uploadDomain;
        }

        @NotNull
        public static HashMap<String, String> getMap(int tag, String fuid, String fname, long fsize, String fmd5, String yyuid, String ticket, int ticketType) {
            HashMap<String, String> map = new HashMap<>();
            MapUtils.put(map, "fuid", fuid);
            MapUtils.put(map, "fname", fname);
            // The long size is sent as its decimal string, so 1048576 becomes "1048576".
            MapUtils.put(map, "fsize", String.valueOf(fsize));
            MapUtils.put(map, "fmd5", fmd5);
            MapUtils.put(map, "channelId", "vhuyafans");
            // client 取值随上传来源而定
            if(UploadTag.AR_RECORD.value == tag){
                MapUtils.put(map, "client", "90");
            }else if(UploadTag.MOMENT_VIDEO.value == tag){
                MapUtils.put(map, "client", "104");
            }else{
                MapUtils.put(map, "client", "31");
            }
            MapUtils.put(map, "yyuid", yyuid);
            MapUtils.put(map, "ticket", ticket);
            // The ticket value is masked in the constructor's log, but this ticketType string is
            // logged as is.
            MapUtils.put(map, "ticketType", String.valueOf(ticketType));
            return map;
        }

        @Override
        public String getServerUrl() {
            return "https://" +
                    mUploadDomain + "/index.php?r=upload/init";
        }

        @Override
        public Class<UploadInitModel> getResponseType() {
            return UploadInitModel.class;
        }
    }

    /**
     * 取消上传
     */
    public static class CancelUploadApi extends UploadJsonFunction<CancelUploadModel> {


        /**
         * 上传域名
         */
        public String mUploadDomain;

        public CancelUploadApi(String fuid, String fmd5, String yyuid, String ticket, int ticketType, String uploadDomain) {
            super(getParams(fuid, fmd5, yyuid, ticket, ticketType));
            mUploadDomain = uploadDomain;
        }

        @NotNull
        public static HashMap<String, String> getParams(String fuid, String fmd5, String yyuid, String ticket, int ticketType) {
            HashMap<String, String> params =  new HashMap<>();
            MapUtils.put(params, "fuid", fuid);
            // The fmd5 argument travels under the key token, so the constructor's log masks it,
            // unlike the fmd5 entry in UploadInitApi.
            MapUtils.put(params, "token", fmd5);
            MapUtils.put(params, "yyuid", yyuid);
            MapUtils.put(params, "ticket", ticket);
            MapUtils.put(params, "ticketType", String.valueOf(ticketType));
            return params;
        }

        @Override
        public Class<CancelUploadModel> getResponseType() {
            return CancelUploadModel.class;
        }

        @Override
        public String getServerUrl() {
            // Uses the same caller-supplied host scheme as UploadInitApi and differs only in the
            // cancel route.
            return "https://" +
                    mUploadDomain + "/index.php?r=upload/cancel";
        }
    }

    /**
     * 保存前预处理
     */
    public static class VideoInitApi extends UploadJsonFunction<VideoInitModel> {

        public VideoInitApi(String fuid, String yyuid, String token, int ticketType) {
            super(getMap(fuid, yyuid, token, ticketType));
        }

        @NotNull
        public static HashMap<String, String> getMap(String fuid, String yyuid, String token, int ticketType) {
            HashMap<String, String> map = new HashMap<>();
            MapUtils.put(map,"fuid", fuid);
            MapUtils.put(map,"yyuid", yyuid);
            MapUtils.put(map,"token", token);
            MapUtils.put(map,"ticketType", String.valueOf(ticketType));
            return map;
        }

        @Override
        public String getServerUrl() {
            // Maps the flag the same way as GetDomainApi: true gives the video.example host, and
            // false gives video-test.example.
            return UploadConfig2.isTestEnv ? "https://video.example/index.php?r=fans/beforesave" :
                    "https://video-test.example/index.php?r=fans/beforesave";
        }

        @Override
        public Class<VideoInitModel> getResponseType() {
            return VideoInitModel.class;
        }
    }

    /**
     * 保存视频信息
     */
    public static class SaveVideoApi extends UploadJsonFunction<SaveVideoModel> {


        public SaveVideoApi(String videoTitle, String vid, String yyuid, String anchorUid, String recordStartTime, String recordEndTime, String token) {
            super(getParams(videoTitle, vid, yyuid, anchorUid, recordStartTime, recordEndTime, token));
        }

        @NotNull
        public static HashMap<String, String> getParams(String videoTitle, String vid, String yyuid, String anchorUid, String recordStartTime, String recordEndTime, String token) {
            HashMap<String, String> params = new HashMap<>();
            // All seven values are passed through as the caller's strings. The record times are
            // not parsed or formatted here, and only token is masked in the log.
            MapUtils.put(params, "videoTitle", videoTitle);
            MapUtils.put(params, "vid", vid);
            MapUtils.put(params, "yyuid", yyuid);
            MapUtils.put(params, "anchorUid", anchorUid);
            MapUtils.put(params, "recordStartTime", recordStartTime);
            MapUtils.put(params, "recordEndTime", recordEndTime);
            MapUtils.put(params, "token", token);

            return params;
        }

        @Override
        public Class<SaveVideoModel> getResponseType() {
            return SaveVideoModel.class;
        }

        @Override
        public String getServerUrl() {
            // The condition is negated and the hosts swapped, so like the other environment checks
            // a true isTestEnv (UploadModule passes the inverse of the test flag) picks production.
            return !UploadConfig2.isTestEnv ? "https://video-test.example/?r=fans/savevideoinfo"
                    : "https://video.example/?r=fans/savevideoinfo";
        }
    }
}
