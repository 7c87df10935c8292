/*
 * Declares the springboard contract that turns live, living, user, topic and model data into jump
 * targets and launches them. The parse methods return either a String or a Uri. The iStart
 * overloads start from an Activity or Context by URL, scheme or Uri, and all of them except the
 * five-argument Activity form are @Deprecated. fillChannelPageIntent writes a Uri's data into an
 * Intent for the channel page.
 */
package com.duowan.kiwi.springboard.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GetLivingInfoRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.extension.Reg;

import java.io.Serializable;

public interface ISpringBoard {

    /**
     * 根据直播信息解析成目标直播间Uri
     */
    public String parseGameLiveInfo(GameLiveInfo liveInfo, String reportType);

    /**
     * Overload taking a LiveUriParserConfig, which bundles the GameLiveInfo and report type with
     * flags such as fromCodeScan and forceGoFloating.
     */
    public String parseGameLiveInfo(LiveUriParserConfig liveUriParserConfig);

    public String parseLivingInfo(GetLivingInfoRsp livingInfo);

    /**
     * Takes ten user and room fields as separate arguments and returns a Uri rather than a String.
     */
    public Uri parseUserInfo(long uid, long sid, long subSid, long liveUid, String livingName,
                             String profileUrl, int noble, int liveCompatbileFlag, int chatSource, String reportPrefix);

    /**
     * 支持话题接口
     *
     * @param topicId
     * @param topicName
     * @return
     */
    Uri iParseTopicDetail(String topicId, String topicName);

    public Uri parseModelReg(Reg regInfo, String modelId);

    /**
     * Same as the two-argument form, plus a paramStrTag string.
     */
    public Uri parseModelReg(Reg regInfo, String modelId, String paramStrTag);

    @Deprecated
    public void iStart(Activity activity, String scheme, String title);

    @Deprecated
    public void iStart(Activity activity, String scheme, String title, String callback);

    @Deprecated
    public void iStartByContext(Context context, String scheme, String callback);

    @Deprecated
    public void iStart(Activity activity, String url, boolean needLogin, String reportType);

    @Deprecated
    public void iStart(Activity activity, Uri momentUri, MomentInfo momentInfo);

    public boolean isH5JumpNativeActivity(Activity activity);

    @Deprecated
    public boolean isNeedLoginFirst(String url);

    /**
     * 是否极简免流量版
     *
     * @return
     */
    public boolean isMockNotLimited();

    /**
     * Answers from the link string alone, without an Activity or Context.
     */
    boolean isSupportHyAction(String hyLink);

    @Deprecated
    void iStart(Context context, String url);

    void iStart(Activity activity, String url, boolean needLogin, boolean showExitButton, String callback);

    @Deprecated
    void iStart(Activity activity, Uri uri);

    @Deprecated
    void iStart(Activity activity, Uri uri, Serializable callback);

    void fillChannelPageIntent(Intent intent, Uri uri);
}
