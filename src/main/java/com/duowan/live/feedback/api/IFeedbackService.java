package com.duowan.live.feedback.api;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.duowan.live.feedback.IFeedBackView;

/**
 * Entry points for the feedback, help centre and online service screens.
 */
public interface IFeedbackService {

    IFeedBackView getFeedBackView(final Context context);

    void sendFeedBack(final String title, final String content);

    /**
     * 展示FeedbackDialogFragment
     * @param fragmentManager fragment manager
     */
    void showFeedbackDialog(final FragmentManager fragmentManager);

    /**
     * 获取问题反馈链接
     * @return url
     */
    String getFeedbackUrl();

    /**
     * 获取问题反馈历史记录链接
     * @return url
     */
    String getFeedbackListUrl();

    /**
     * 问题反馈页面弹窗
     * @param fragmentManager fm
     */
    void showSettingFeedBackDialog(final FragmentManager fragmentManager);

    /**
     * 问题反馈页面（用于明星秀）
     * @param fragmentManager fm
     */
    void showStarShowSettingFeedBack(final FragmentManager fragmentManager);

    void showVoiceChatFeedbackDialog(final FragmentManager fragmentManager);

    /**
     * Tells openOnlineServer whether to use the new online service URL or the default help centre
     * URL.
     */
    boolean enableNewOnlineServer();

    String getNewOnLineServiceUrl();

    String getDefaultHelpCenterUrl();

    void setOnlineServiceOpen(boolean open);

    /**
     * Stores the URL in ServiceProperties.onlineServiceUrl; getNewOnLineServiceUrl reads a
     * different property.
     */
    void setOnlineServiceUrl(String url);

    /**
     * 打开 Activity
     * @param context context
     */
    void openFeedBackActivity(final Context context);


    /**
     * 打开在线客服
     * @param activity context
     * @return 是否已打开
     */
    boolean openOnlineServer(final Context activity);
}
