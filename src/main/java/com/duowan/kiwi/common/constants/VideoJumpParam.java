/*
 * Builds and parcels the arguments for opening a video detail screen. Callers set values on
 * VideoJumpParamBuilder, either through its setters or directly on its public fields, and build()
 * passes them all to the main constructor. That constructor makes sure a VideoShowItem exists,
 * copies missing ids into it, falls back to the item's vid when none was given, and may request a
 * CPU/IO boost from HardcoderManager when a dynamic-config flag is on. preStartProcess later hands
 * the ids, definitions and show-item details to the springboard service. The static initializer
 * sets up HardcoderManager once, when the class is loaded.
 */
package com.duowan.kiwi.common.constants;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hardcoder.HardcoderManager;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.dallevex.mtp.utils.FP;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

import app.core.ServiceCenter2;

public class VideoJumpParam implements Parcelable {

    public static final int SCREEN_ORIENTATION_LANDSCAPE = 1;
    public static final int SCREEN_ORIENTATION_PORTRAIT = 2;

    /**
     * The main constructor never leaves this null; an instance read from a Parcel holds whatever
     * was written.
     */
    public final Model.VideoShowItem videoShowContent;
    public final long vid;
    public final long momId;
    public final boolean backToSVideoList;
    public int contentToTop;
    /**
     * enterAnim and exitAnim are not parcelled, so a copy read from a Parcel always has -1 for
     * both.
     */
    public int enterAnim = -1;
    public int exitAnim = -1;
    public int pageFrom;
    public TransitionJumpParam transitionJumpParam;
    public @ScreenOrientation int mScreenOrientation;
    /**
     * Not written to the Parcel, so it is null after unparcelling and getVideoDefinition then
     * falls back to videoShowContent's list.
     */
    public List<VideoDefinition> mVideoDefinitions;
    /**
     * Only set by getVideoDefinition, so it stays false until preStartProcess runs (or a parcelled
     * value is read).
     */
    public boolean mHasPlayList;
    public boolean mForceSoft;
    public long lastSystemTime;
    public long preStartDetailVideoProcessTime;
    public String source;
    public MomentReportInfo mMomentReportInfo;

    public static class VideoJumpParamBuilder {
        public long momId;
        public long vid;
        public int contentToTop = 0;
        public int pageFrom;
        /**
         * backToSVideoList, pageFrom, screenOrientation, forceSoft, momentReportInfo and
         * transitionJumpParam have no setters and are assigned directly on the builder.
         */
        public int screenOrientation = SCREEN_ORIENTATION_PORTRAIT;
        public Model.VideoShowItem videoShowContent;
        /**
         * Defaults to a TRANSITION_NONE_TYPE instance, so the built param has a non-null
         * transition unless a caller sets this field to null.
         */
        public TransitionJumpParam transitionJumpParam = new TransitionJumpParam();
        public boolean backToSVideoList;
        public List<VideoDefinition> videoDefinitions;
        /**
         * Taken when the builder is created, which is the click moment logged below; the
         * constructor keeps it as the param's own value.
         */
        public long lastSystemTime = System.currentTimeMillis();
        public boolean forceSoft;
        public String source;
        public MomentReportInfo momentReportInfo;

        /**
         * The click time is logged only in debuggable builds.
         */
        public VideoJumpParamBuilder() {
            if (ArkValue.debuggable()){
                KLog.debug("VideoDetailReportHelper", "OnClick time = %d", lastSystemTime);
            }
        }

        public VideoJumpParamBuilder setVid(long vid) {
            this.vid = vid;
            return this;
        }

        public VideoJumpParamBuilder setSource(String source) {
            this.source = source;
            return this;
        }
        public VideoJumpParamBuilder setMomId(long momId) {
            this.momId = momId;
            return this;
        }

        public VideoJumpParamBuilder setContentToTop(int contentToTop) {
            this.contentToTop = contentToTop;
            return this;
        }

        public VideoJumpParamBuilder setVideoShowContent(Model.VideoShowItem videoShowItem) {
            this.videoShowContent = videoShowItem;
            return this;
        }

        public VideoJumpParamBuilder setVideoDefinition(List<VideoDefinition> videoDefinitions) {
            this.videoDefinitions = videoDefinitions;
            return this;
        }

        /**
         * Arguments are positional; contentToTop goes into the constructor's from parameter.
         */
        public VideoJumpParam build() {
            return new VideoJumpParam(momId, vid, contentToTop, backToSVideoList, videoShowContent, transitionJumpParam, lastSystemTime, videoDefinitions, forceSoft, source, screenOrientation, momentReportInfo, pageFrom);
        }
    }

    /**
     * @param momId      吐槽 id
     * @param vid        视频 id
     * @param from       内容置顶类型
     * @param definition 视频清晰度
     */
    public VideoJumpParam(long momId, long vid, int from, boolean backToSVideoList, Model.VideoShowItem item, TransitionJumpParam transitionJumpParam,
                          long lastSystemTime, List<VideoDefinition> definition, boolean forceSoft, String source,
                          @ScreenOrientation int screenOrientation, MomentReportInfo momentReportInfo,
                          int pageFrom) {
        // Resolved first because fillVideoShowIds below works on it; a caller-supplied item is
        // changed in place, e.g. an item with momId 0 built with momId 55 ends with momId 55.
        videoShowContent = createVideoShowItem(momId, vid, item, definition);
        this.momId = momId;
        this.contentToTop = from;
        this.pageFrom = pageFrom;
        this.backToSVideoList = backToSVideoList;
        this.transitionJumpParam = transitionJumpParam;
        this.mVideoDefinitions = definition;
        this.mForceSoft = forceSoft;
        this.mScreenOrientation = screenOrientation;
        fillVideoShowIds(momId, vid);

        // The vid argument takes precedence; only when it is 0 is the item's vid used, e.g. vid 0
        // with item.vid 7 gives this.vid 7, and with both 0 it stays 0.
        long vidCache = vid;
        if (vidCache == 0 && item != null && item.vid != 0) {
            vidCache = item.vid;
        }
        this.vid = vidCache;

        // The flag defaults to false, so without dynamic config no boost is requested; when on,
        // the boost is asked for with 1000 as the second argument and the returned code is only
        // logged.
        boolean isNotify = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_android_start_video_turbo", false);
        if(isNotify){
            HardcoderManager.TurboConfig turboConfig = new HardcoderManager.TurboConfig();
            turboConfig.setCpuBoost(true);
            turboConfig.setIoBoost(true);

            int code = HardcoderManager.startTurbo(turboConfig, 1000);
            KLog.info("hardcoder", "start turbo：code:" + code);
        }

        // Keeps the click timestamp passed as lastSystemTime.
        this.lastSystemTime = lastSystemTime;
        this.source = source;
        this.mMomentReportInfo = momentReportInfo;
    }

    /**
     * Returns the given item untouched; otherwise makes a new item from the raw arguments, so its
     * vid can be 0 when the caller gave no vid.
     */
    private Model.VideoShowItem createVideoShowItem(long momId, long vid, Model.VideoShowItem item, List<VideoDefinition> definition) {
        if (item != null) {
            return item;
        }
        Model.VideoShowItem videoShowItem = new Model.VideoShowItem();
        videoShowItem.vid = vid;
        videoShowItem.momId = momId;
        videoShowItem.mVideoDefinitions = definition;
        return videoShowItem;
    }

    /**
     * Uses mVideoDefinitions unless FP.empty reports it empty, then videoShowContent's list. As a
     * side effect it sets mHasPlayList to whether the chosen list is non-empty.
     */
    private List<VideoDefinition> getVideoDefinition() {
        List<VideoDefinition> videoDefinition = FP.empty(mVideoDefinitions) ? (videoShowContent == null ? null : videoShowContent.mVideoDefinitions)
                : mVideoDefinitions;
        mHasPlayList = !FP.empty(videoDefinition);
        KLog.info("VodStat", "getVideoDefinition is empty ? (%b)", !mHasPlayList);
        return videoDefinition;
    }

    /**
     * When videoShowContent is null it passes "", "", 1 and 0L for channel, trace id, video type
     * and aid; lastSystemTime is the click time taken in the builder.
     */
    public void preStartProcess() {
        ISPringBoardHelper service = ServiceCenter2.getService(ISPringBoardHelper.class);
        service.preStartDetailVideoProcess(momId, vid, getVideoDefinition(), mForceSoft, videoShowContent == null ? "" : videoShowContent.channel,
                videoShowContent == null ? "" : videoShowContent.traceId, videoShowContent == null ? 1 : videoShowContent.iVideoType,
                videoShowContent == null ? 0L : videoShowContent.aid, lastSystemTime);
    }

    /**
     * Fills only ids that are 0 on the item and non-zero in the arguments, so existing ids are
     * never overwritten; final, so a subclass cannot change what the constructor calls.
     */
    public final void fillVideoShowIds(long momId, long vid) {
        if (videoShowContent == null) {
            return;
        }
        if (videoShowContent.momId == 0L && momId != 0L) {
            videoShowContent.momId = momId;
        }
        if (videoShowContent.vid == 0L && vid != 0L) {
            videoShowContent.vid = vid;
        }
    }

    /**
     * Source-retention marker for fields and parameters; it is not kept in class files and has no
     * members.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface ContentTopType {
    }

    public static final int TO_TOP_DEFAULT = 0;
    public static final int TO_TOP_COMMENT = 1;
    public static final int TO_TOP_LIKE = 2;

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    public @interface ScreenOrientation {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor; enterAnim, exitAnim and mVideoDefinitions are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.momId);
        dest.writeLong(this.vid);
        dest.writeByte(this.backToSVideoList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.contentToTop);
        dest.writeInt(this.pageFrom);
        dest.writeInt(this.mScreenOrientation);
        dest.writeParcelable(this.videoShowContent, flags);
        dest.writeParcelable(this.transitionJumpParam, flags);
        dest.writeLong(this.lastSystemTime);
        dest.writeLong(this.preStartDetailVideoProcessTime);
        dest.writeByte(this.mHasPlayList ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mForceSoft ? (byte) 1 : (byte) 0);
        dest.writeString(this.source);
        dest.writeParcelable(this.mMomentReportInfo, flags);
    }

    /**
     * Unlike the main constructor, this does not create or fill a VideoShowItem, apply the vid
     * fallback or request a boost.
     */
    public VideoJumpParam(Parcel in) {
        this.momId = in.readLong();
        this.vid = in.readLong();
        this.backToSVideoList = in.readByte() != 0;
        this.contentToTop = in.readInt();
        this.pageFrom = in.readInt();
        this.mScreenOrientation = in.readInt();
        this.videoShowContent = in.readParcelable(Model.VideoShowItem.class.getClassLoader());
        this.transitionJumpParam = in.readParcelable(TransitionJumpParam.class.getClassLoader());
        this.lastSystemTime = in.readLong();
        this.preStartDetailVideoProcessTime = in.readLong();
        this.mHasPlayList = in.readByte() != 0;
        this.mForceSoft = in.readByte() != 0;
        this.source = in.readString();
        this.mMomentReportInfo = in.readParcelable(MomentReportInfo.class.getClassLoader());
    }

    public static final Creator<VideoJumpParam> CREATOR = new Creator<VideoJumpParam>() {
        @Override
        public VideoJumpParam createFromParcel(Parcel source) {
            return new VideoJumpParam(source);
        }

        @Override
        public VideoJumpParam[] newArray(int size) {
            return new VideoJumpParam[size];
        }
    };

    static {
        // Runs once per class load, before any instance exists; the switch comes from dynamic
        // config and defaults to false, and the init result is only logged.
        HardcoderManager.init(new HardcoderManager.InitListener() {
            @Override
            public void onResult(boolean ret) {
                KLog.info("hardcoder", "VideoJumpParam init result:" + ret);
            }
        }, ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_android_hardcoder_switch", false));
    }
}
