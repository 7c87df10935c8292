/*
 * Groups the event objects the ad modules pass around. They cover showing and hiding presenter
 * ads, commercial dialogs, public-screen and gift-bar scene ads, barrage notices, layout or style
 * changes and off-air ads. Most only store their constructor arguments. The exception is
 * ShowAdEvent, whose constructor calls addEventParams and so rewrites the sdkConfig JSON of the
 * AdEntity it is given. The two closing enums name why an ad was hidden and how it was shown.
 */
package com.duowan.kiwi.livead.api.adplugin.event;

import com.duowan.HUYA.AdInfo;
import com.duowan.kiwi.livead.api.adplugin.data.AdEntity;

import java.util.Map;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

public interface IPresenterAdEvent {
    /**
     * Classes nested in an interface are implicitly public and static, so this one can be built
     * without any enclosing instance.
     */
    static class ShowAdEvent {//显示广告事件
        public AdEntity mAdEntity;
        public AdShowType mAdShowType;
        public boolean mIsRecover;

        /**
         * Delegates with isRecover false.
         */
        public ShowAdEvent(@Nonnull AdShowType adShowType,AdEntity adEntity) {
            this(adShowType, adEntity,false);
        }

        /**
         * Runs addEventParams as part of construction, so building two events for the same entity
         * replaces the first eventParams with the second.
         */
        public ShowAdEvent(@Nonnull AdShowType adShowType,AdEntity adEntity,boolean isRecover) {
            mAdShowType = adShowType;
            mAdEntity = adEntity;
            mIsRecover = isRecover;
            addEventParams(adShowType,adEntity) ;
        }

        /**
         * Does nothing for a null entity. Otherwise it parses sdkConfig, builds eventParams from
         * traceId, a click-or-push type and pushTimes, puts it under "eventParams" and stores the
         * text back. For example, a push with traceId "t1", pushTimes 3 and sdkConfig "{}" yields
         * an eventParams of id "t1", type "1", cnt "3". A null adShowType takes the non-click
         * branch, because TYPE_CLICK.equals(null) is false.
         */
        public static void addEventParams(AdShowType adShowType, AdEntity adEntity) {
            if(adEntity!=null){
                try {
                    JSONObject sdkConfig = new JSONObject(adEntity.sdkConfig);
                    JSONObject eventParams = new JSONObject();
                    eventParams.put("id",adEntity.traceId);
                    eventParams.put("type", AdShowType.TYPE_CLICK.equals(adShowType) ? 2:"1");
                    eventParams.put("cnt",""+adEntity.pushTimes);
                    sdkConfig.put("eventParams",eventParams);
                    adEntity.sdkConfig = sdkConfig.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Nonnull
        public AdEntity getAdEntity() {
            return mAdEntity;
        }

        @Nonnull
        public AdShowType getAdShowType() {
            return mAdShowType;
        }

        public boolean isRecover(){
            return mIsRecover;
        }
    }

    /**
     * Passed as the last argument of IRewardAdModule.queryRtb. mShowAdEvent stays null until
     * setShowAdEvent is called, and toString leaves it out.
     */
    public static class ShowAdGuideEvent{
        public int showTimeInSeconds = 0;
        public String msgPostfix = "";
        public ShowAdEvent mShowAdEvent;

        public ShowAdGuideEvent(int time, String msg){
            this.showTimeInSeconds = time;
            this.msgPostfix = msg;
        }

        public int getShowTimeInSeconds() {
            return showTimeInSeconds;
        }

        public String getMsgPostfix() {
            return msgPostfix;
        }

        public ShowAdEvent getShowAdEvent() {
            return mShowAdEvent;
        }

        public void setShowAdEvent(ShowAdEvent showAdEvent) {
            mShowAdEvent = showAdEvent;
        }

        @Override
        public String toString() {
            return "ShowAdGuideEvent{" +
                    "showTimeInSeconds=" + showTimeInSeconds +
                    ", msgPostfix='" + msgPostfix + '\'' +
                    '}';
        }
    }

    /**
     * Carries no data; the type alone is the signal.
     */
    static class HideAdAnimationFinish {//隐藏广告动画结束
    }

    static class HideAdEvent {//隐藏广告事件
        public AdHideType mAdHideType;

        public HideAdEvent(@Nonnull AdHideType adHideType) {
            mAdHideType = adHideType;
        }

        @Nonnull
        public AdHideType getAdHideType() {
            return mAdHideType;
        }
    }

    static class ShowCommercialAdDialog{//展示广告弹窗事件
        public final AdInfo adInfo;

        public ShowCommercialAdDialog(AdInfo adInfo) {
            this.adInfo = adInfo;
        }
    }

    /**
     * The constructor's isEnter argument is stored as isEnterAd.
     */
    static class PubScreenAdSceneEvent{//公屏广告推流事件
        public AdInfo adInfo;
        public long delayMilSec;
        public Map<String,String> env;
        public boolean isEnterAd;

        public PubScreenAdSceneEvent(AdInfo adInfo,long delayMilSec,Map<String,String> env, boolean isEnter) {
            this.isEnterAd = isEnter;
            this.adInfo = adInfo;
            this.delayMilSec = delayMilSec;
            this.env = env;
        }

        public AdInfo getAdInfo() {
            return adInfo;
        }

        public Map<String, String> getEnv() {
            return env;
        }

        public long getDelayMilSec() {
            return delayMilSec;
        }

        public boolean isEnterAd() {
            return isEnterAd;
        }
    }

    /**
     * The same data as PubScreenAdSceneEvent plus the presenter uid.
     */
    static class BulletAdSceneEvent{//子弹/礼物栏广告推流事件
        public AdInfo adInfo;
        public long presenterUid;
        public long delayMilSec;
        public Map<String,String> env;
        public boolean isEnterAd;

        public BulletAdSceneEvent(AdInfo adInfo,long presenterUid,long delayMilSec,Map<String,String> env, boolean isEnter) {
            this.isEnterAd = isEnter;
            this.adInfo = adInfo;
            this.presenterUid = presenterUid;
            this.delayMilSec = delayMilSec;
            this.env = env;
        }

        public AdInfo getAdInfo() {
            return adInfo;
        }

        public long getPresenterUid() {
            return presenterUid;
        }

        public long getDelayMilSec() {
            return delayMilSec;
        }

        public Map<String, String> getEnv() {
            return env;
        }

        public boolean isEnterAd() {
            return isEnterAd;
        }
    }



    /**
     * Holds the changed entity itself, not a copy, so listeners see any later changes made to it.
     */
    static class AdLayoutChange {//广告弹窗样式发生变化
        public AdEntity mAdEntity;

        public AdLayoutChange(AdEntity adEntity) {
            mAdEntity = adEntity;
        }

        public AdEntity getmAdEntity() {
            return mAdEntity;
        }
    }

    static class AdEnumChange { //广告样式发生变化
        public AdEntity mAdEntity;

        public AdEnumChange(AdEntity adEntity) {
            mAdEntity = adEntity;
        }

        public AdEntity getmAdEntity() {
            return mAdEntity;
        }
    }

    public static class AdChangeEvent {

    }

    /**
     * Both fields are final, and the env argument is stored as adEnv.
     */
    static class AdBarrage {//弹幕公告
        public final AdInfo adInfo;
        public final Map<String, String> adEnv;
        public AdBarrage(AdInfo adInfo, Map<String, String> env) {
            this.adInfo = adInfo;
            this.adEnv = env;
        }
    }

    static class ExpireAdEvent{
        public ExpireAdEvent() {
        }
    }

    static class NotLiveAdEndEvent {
    }

    /**
     * isFromEndNotify is set only through the constructor, because the default written on its
     * field is overwritten there.
     */
    public static class ShowNotLiveAdEvent {

        public boolean isFromEndNotify = false;
        public AdEntity mAdEntity;

        public ShowNotLiveAdEvent(AdEntity adEntity, boolean isFromEndNotify) {
            this.isFromEndNotify = isFromEndNotify;
            mAdEntity = adEntity;
        }

        public AdEntity getAdEntity() {
            return mAdEntity;
        }

        public boolean isFromEndNotify() {
            return isFromEndNotify;
        }

        @Override
        public String toString() {
            return "ShowNotLiveAdEvent{" +
                    "mAdEntity=" + mAdEntity +
                    ", isFromEndNotify=" + isFromEndNotify +
                    '}';
        }
    }


    public enum AdHideType{
        TYPE_CLICK_Ad,//点击广告
        TYPE_CLICK_OUTSIDE,//点击外部
        TYPE_CLICK_CLOSE,//点击关闭
        TYPE_COUNT_DOWN,//倒计时结束
        TYPE_LEAVE_CHANNEL,//离开频道
        TYPE_OTHER//其他
    }

    /**
     * Only TYPE_CLICK changes what ShowAdEvent.addEventParams writes; TYPE_PUSH takes the other
     * branch.
     */
    public enum AdShowType{
        TYPE_CLICK,//点击展示
        TYPE_PUSH//推流展示
    }
}
