/*
 * Implements the feedback service by passing calls to dialog fragments, FeedbackSender, an
 * activity intent and stored ServiceProperties values. The URL getters return stored properties,
 * except the help center URL, which comes from WupConstants. openOnlineServer builds on two of
 * them: enableNewOnlineServer picks the branch, and that branch supplies the URL, title, cookie
 * path and flag passed to the web view service.
 */
package com.duowan.live.feedback.impl;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.duowan.live.feedback.FeedBackActivity;
import com.duowan.live.feedback.IFeedBackView;
import com.duowan.live.feedback.SettingFeedBackFragment;
import com.duowan.live.feedback.VoiceChatFeedbackDialogFragment;
import com.duowan.live.feedback.WupConstants;
import com.duowan.live.feedback.api.IFeedbackService;
import com.duowan.live.feedback.view.FeedBackView;
import com.duowan.live.live.living.starshow.settingboard.StarShowSettingFeedBackFragment;
import com.duowan.live.live.living.widget.FeedbackDialogFragment;
import com.duowan.live.webview.api.IWebViewService;
import com.dallevex.live.service.InitServiceType;

import app.core.FeedbackSender;
import app.core.ScreenLifecycle;
import app.core.ServiceCenter;
import app.core.ServiceProperties;
import app.core.WebProperties;

@InitServiceType(type = "ASYN")
public class FeedbackService extends ScreenLifecycle implements IFeedbackService {

    @Override
    public IFeedBackView getFeedBackView(final Context context) {
        return new FeedBackView(context);
    }

    @Override
    public void sendFeedBack(final String title, final String content) {
        FeedbackSender.sendFeedback(title, content);
    }

    @Override
    public void showFeedbackDialog(final FragmentManager fragmentManager) {
        FeedbackDialogFragment dialogFragment = FeedbackDialogFragment.getInstance(fragmentManager);
        dialogFragment.show(fragmentManager, FeedbackDialogFragment.TAG);
    }

    @Override
    public String getFeedbackUrl() {
        // Reads the stored feedbackTitle value as the feedback URL; the stored value is returned
        // unchanged.
        return ServiceProperties.feedbackTitle.get();
    }

    @Override
    public String getFeedbackListUrl() {
        // Reads the stored feedbackSubtitle value as the history URL.
        return ServiceProperties.feedbackSubtitle.get();
    }

    @Override
    public void showSettingFeedBackDialog(FragmentManager fragmentManager) {
        SettingFeedBackFragment settingFeedBackFragment = SettingFeedBackFragment.getInstance(fragmentManager);
        // Unlike the other two dialogs, this fragment's show takes only the manager and no tag.
        settingFeedBackFragment.show(fragmentManager);
    }

    @Override
    public void showStarShowSettingFeedBack(FragmentManager fragmentManager) {
        StarShowSettingFeedBackFragment settingFeedBackFragment = StarShowSettingFeedBackFragment.getInstance(fragmentManager);
        settingFeedBackFragment.show(fragmentManager);
    }

    @Override
    public void showVoiceChatFeedbackDialog(FragmentManager fragmentManager) {
        VoiceChatFeedbackDialogFragment dialogFragment = VoiceChatFeedbackDialogFragment.getInstance(fragmentManager);
        dialogFragment.show(fragmentManager, VoiceChatFeedbackDialogFragment.TAG);
    }

    @Override
    public boolean enableNewOnlineServer() {
        // This flag decides which branch openOnlineServer takes.
        return ServiceProperties.enabledFlag.get();
    }

    @Override
    public String getNewOnLineServiceUrl() {
        // Supplies the URL that openOnlineServer uses when the flag is on.
        return ServiceProperties.feedbackTag.get();
    }

    @Override
    public String getDefaultHelpCenterUrl() {
        return WupConstants.helpCenterUrl;
    }

    @Override
    public void setOnlineServiceOpen(boolean open) {
        ServiceProperties.onlineServiceOpen.set(open);
    }

    @Override
    public void setOnlineServiceUrl(String url) {
        ServiceProperties.onlineServiceUrl.set(url);
    }

    @Override
    public void openFeedBackActivity(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    public boolean openOnlineServer(Context context) {
        // Looks up the web view service at call time, so the result depends on what is registered
        // then.
        IWebViewService service = ServiceCenter.getInstance().getService(IWebViewService.class);
        if (service == null) {
            // Nothing is opened when no web view service is found, and the false result tells the
            // caller so.
            return false;
        }

        String url;
        String title;
        String cookiePath;
        int hyFlag;
        // When the flag is on, the new service URL is used with an empty title, the feedback title
        // string as cookie path and flag 104. When it is off, the help center URL is used with its
        // own title, the share service path and flag 100.
        if (enableNewOnlineServer()) {
            url = getNewOnLineServiceUrl();
            title = "";
            cookiePath = context.getString(R.string.module_feedback_title);
            hyFlag = 104;
        } else {
            url = getDefaultHelpCenterUrl();
            title = context.getString(R.string.module_feedback_zhuanzhuan);
            cookiePath = context.getString(R.string.module_share_service_io_path);
            hyFlag = 100;
        }

        // enableLgnJump is read twice and passed in two argument positions, with an empty string
        // and null between them and true, false at the end.
        service.openWebViewActivity(context,
            url,
            title,
            WebProperties.enableLgnJump.get(),
            "",
            null,
            WebProperties.enableLgnJump.get(),
            cookiePath,
            hyFlag,
            true,
            false);
        // True means only that the web view activity was requested, not that the page loaded.
        return true;
    }
}
