/*
 * Mutable record for one presenter ad, with no validation or accessors. Its public fields carry
 * media URLs, dates, layout, monitoring URL lists and display flags. Several event classes in
 * IPresenterAdEvent hold a reference to it, and ShowAdEvent's constructor rewrites its sdkConfig.
 * The instance is therefore changed in place and shared, not copied.
 */
package com.duowan.kiwi.livead.api.adplugin.data;

import androidx.core.util.Pair;

import com.duowan.HUYA.AdLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 主播广告实体
 */
public class AdEntity {
    public String id;
    /**
     * Also written as the "id" entry of the eventParams object that ShowAdEvent.addEventParams
     * adds to sdkConfig.
     */
    public String traceId;
    public long presenterUid;
    public AdEnum adEnum;
    public String adTitle;//广告标识，图片广告展示标签
    public String imageUrl;
    public String videoUrl;
    public long videoRenderPts;
    public String firstFrameUrl;
    public String jumpUrl;
    public String title;
    public long startDate;
    public long endDate;
    /**
     * Both bounds are final fields of an androidx Pair, so changing the range means assigning a
     * new Pair.
     */
    public Pair<Integer, Integer> timeRange;
    public int weight;
    public long showTimeInMillis;
    /**
     * Starts at 5 in each new instance, the same number as
     * ILiveAdConstants.TIME_SECONDS_ALLOW_CLOSE, though nothing in code links the two.
     */
    public int showCloseBtnTime = 5; //视频广告close时间
    /**
     * Should hold JSON object text. ShowAdEvent.addEventParams parses it, adds or replaces an
     * eventParams object and stores the new text back here. If the text is not valid JSON, a
     * JSONException is printed and the field stays as it was.
     */
    public String sdkConfig;
    /**
     * Copied into eventParams as the string "cnt", so 3 becomes "3".
     */
    public int pushTimes; //推送次数

    public AdLayout adLayout;
    /**
     * Null by default, like thirdClickUrl, so readers must check for null before iterating either
     * list.
     */
    public ArrayList<String> thirdImpUrl = null;
    public ArrayList<String> thirdClickUrl = null;
    public Object extraData;
    public int contractType;
    public boolean isRtb;
    public boolean needMuteLiveVoice = false;
    public boolean is916Module = false;
    /**
     * True in each new instance.
     */
    public boolean needAnimation = true; //轮询到相同广告是否需要再次执行动画
    public boolean isSupportBorder = false; //是否支持浮层
    public boolean isSupportBottom = false; //是否支持展示底部礼物区域
    public boolean isSupportCard = false; //礼物区域样式，true 横向卡片，false 纵向卡片
    public boolean isFullScreenVideo = false; //是否是全屏视频区广告
    public String monitorId ; //监控Id
    public List<AdEntity> extAdEntityList; //扩展广告列表
    public int thirdUrlReplaceRule;      //第三方监控等URL替换规则
    public boolean fullScreenWithLive = false; //是否和取流一起展示
    /**
     * Position within extAdEntityList, starting at 0; only meaningful while it is below
     * extAdEntityList.size().
     */
    public int mCurrentExtAdIndex = 0;  //标识扩展广告进行到第几个
    public int templateid = 0; //此字段只用于礼物区域广告的展示
    public boolean isPresenterAd = false; //标明是否是主播广告,true代表主播广告
    public long delayMilSec = 0;
    public Map<String, String> env = null;
    public String bizKey ;

    /**
     * Prints every field, with string fields wrapped in single quotes. Null values print as null.
     * extAdEntityList prints each nested entity through this same method, so the text grows with
     * every extension ad. A new field has to be added here by hand.
     */
    @Override
    public String toString() {
        return "AdEntity{" +
                "id='" + id + '\'' +
                ", traceId='" + traceId + '\'' +
                ", presenterUid=" + presenterUid +
                ", adEnum=" + adEnum +
                ", adTitle='" + adTitle + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", firstFrameUrl='" + firstFrameUrl + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", title='" + title + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", timeRange=" + timeRange +
                ", weight=" + weight +
                ", videoRenderPts=" + videoRenderPts +
                ", showTimeInMillis=" + showTimeInMillis +
                ", showCloseBtnTime=" + showCloseBtnTime +
                ", sdkConfig='" + sdkConfig + '\'' +
                ", pushTimes=" + pushTimes +
                ", adLayout=" + adLayout +
                ", thirdImpUrl=" + thirdImpUrl +
                ", thirdClickUrl=" + thirdClickUrl +
                ", extraData=" + extraData +
                ", contractType=" + contractType +
                ", isRtb=" + isRtb +
                ", needMuteLiveVoice=" + needMuteLiveVoice +
                ", is916Module=" + is916Module +
                ", needAnimation=" + needAnimation +
                ", isSupportBorder=" + isSupportBorder +
                ", isSupportBottom=" + isSupportBottom +
                ", isSupportCard=" + isSupportCard +
                ", isFullScreenVideo=" + isFullScreenVideo +
                ", monitorId='" + monitorId + '\'' +
                ", extAdEntityList=" + extAdEntityList +
                ", thirdUrlReplaceRule=" + thirdUrlReplaceRule +
                ", fullScreenWithLive=" + fullScreenWithLive +
                ", mCurrentExtAdIndex=" + mCurrentExtAdIndex +
                ", templateid=" + templateid +
                ", isPresenterAd=" + isPresenterAd +
                ", delayMilSec=" + delayMilSec +
                ", env=" + env +
                ", bizKey='" + bizKey + '\'' +
                '}';
    }
}
