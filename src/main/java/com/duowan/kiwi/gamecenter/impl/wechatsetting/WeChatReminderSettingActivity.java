/*
 * Shows a page that lets a logged-in user bind a WeChat account and follow an official account.
 * onCreate reads the router extras, binds two buttons and asks the presenter for the current bind
 * state. The presenter answers through isBindWeChat and isFollowOfficialAccount, which update the
 * views. isFollowOfficialAccount also sends a page-show report. Button clicks either start the
 * presenter's WeChat login-and-bind flow or copy the account name and launch WeChat, and each
 * click is reported. Every report's "type" comes from the presenter's cached response, so no
 * report is sent until the presenter holds one. Logout closes the page, and returning to the
 * foreground re-queries the state.
 */
package com.duowan.kiwi.gamecenter.impl.wechatsetting;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.GameCenter.GetWechatInfoByUidResp;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ClipboardUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.SocialLoginHelper;
import app.core.SystemActivityLauncher;
import app.core.DownloadUtils;
import app.core.ServiceCenter2;
import app.core.WeChatBindView;

@RouterPath(path = "gameCenter/WeChatReminderSetting", desc = "微信设置提醒")
@RelativeHyAction(hyAction = "wechatremindersetting")
public class WeChatReminderSettingActivity extends BaseGameCenterActivity<WeChatBindView, WeChatReminderSettingPresenter> implements WeChatBindView, View.OnClickListener {

    public final String TAG = "WeChatReminderSettingActivity";

    /**
     * Used in three places: it is the text copied to the clipboard, the format argument of both
     * step-1 strings, and the span that is highlighted in that text.
     */
    public final String OFFICIAL_ACCOUNT = "huya_games";
    public TextView mBtnBindWeChat;
    public TextView mBtOpenWeChat;
    public TextView mTvStep1Detail;
    public TextView mTvWeChatInfo;
    /**
     * Taken from the intent extras in onCreate and sent unchanged in every report; "position" is
     * reported under the key "gcornot".
     */
    public String mGameId;
    public String mFromId;
    public String mPosition;

    /**
     * 未绑定 --> type bind
     * 已绑定且已关注 --> type bound
     * 其他 --> type other
     */
    private String getReportType() {
        GetWechatInfoByUidResp result = presenter.getBindWeChatInfo();
        if (result == null) {
            return "";
        }
        // Any ifBind other than 0, or ifBind 1 with ifAttention not 1, gives "other". For example,
        // ifBind 1 with ifAttention 0 is "other".
        String type;
        if (result.ifBind == 0) {
            type = "bind";
        } else if (result.ifBind == 1 && result.ifAttention == 1) {
            type = "bound";
        }else {
            type = "other";
        }
        return type;
    }

    @Override
    public WeChatReminderSettingPresenter createPresenter() {
        return new WeChatReminderSettingPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The login check runs before any view is set up, and the method returns right after
        // finish(), so a logged-out user never triggers the bind-info query.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.error(TAG, "is not login;  finish return");
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            mFromId = intent.getStringExtra("fromid");
            mGameId = intent.getStringExtra("gameid");
            mPosition = intent.getStringExtra("position");
        }

        setContentView(R.layout.activity_wechat_remind);
        mBtnBindWeChat = findViewById(R.id.tv_bind_wechat_result);
        mBtOpenWeChat = findViewById(R.id.tv_open_wechat);
        mTvStep1Detail = findViewById(R.id.tv_step_detail_1);
        mTvWeChatInfo = findViewById(R.id.tv_wechat_info);

        mBtnBindWeChat.setOnClickListener(this);
        mBtOpenWeChat.setOnClickListener(this);

        // The presenter's callbacks write into the four views found above, so the query is started
        // only after they are bound.
        presenter.queryBindWeChatInfo();

        initActionBar(BaseApp.gContext.getResources().getString(R.string.bind_wechat_remind));
        setBackBtnVisible(true);
        setDividerVisible(true);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnBindWeChat) {
            // The report below reads the cached state from before this bind attempt, so a user who
            // is not yet bound is still reported as "bind".
            presenter.loginWeChat(this);
            String type = getReportType();
            if (!TextUtils.isEmpty(type)) {
                Map<String, String> report = new HashMap<>();
                MapUtils.put(report, "gameid", mGameId);
                MapUtils.put(report, "fromid", mFromId);
                MapUtils.put(report, "gcornot", mPosition);
                MapUtils.put(report, "area", "bindwechataccount");
                MapUtils.put(report, "type", type);
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/wechatsetting/gc", report);
            }
        } else if (v == mBtOpenWeChat) {
            // The account name is placed on the clipboard before WeChat opens, so it can be pasted
            // there.
            ClipboardUtils.copyToClipboard(OFFICIAL_ACCOUNT);
            openWeChat();
            String type = getReportType();
            if (!TextUtils.isEmpty(type)) {
                Map<String, String> report = new HashMap<>();
                MapUtils.put(report, "gameid", mGameId);
                MapUtils.put(report, "fromid", mFromId);
                MapUtils.put(report, "gcornot", mPosition);
                MapUtils.put(report, "area", "copy-openwechat");
                MapUtils.put(report, "type", type);
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/wechatsetting/gc", report);
            }
        }
    }

    private void openWeChat() {
        // If the package is installed, its launcher activity is started explicitly as a new task;
        // otherwise only a toast is shown.
        boolean appInstalled = DownloadUtils.isAppInstalled(this, "com.tencent.mm");
        if (appInstalled) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            SystemActivityLauncher.startActivitySafely(this, intent);
        } else {
            ToastUtil.showToast("请先安装微信");
        }
    }

    @Override
    public void isBindWeChat(boolean isBind, String weChatName) {
        // When bound, the bind button is hidden and the account name is filled into the
        // bind_wechat_name format string. When not bound, the button is shown and the name line is
        // hidden.
        if (isBind) {
            mBtnBindWeChat.setVisibility(View.GONE);
            String wechatInfo = BaseApp.gContext.getResources().getString(R.string.bind_wechat_name);
            mTvWeChatInfo.setText(String.format(wechatInfo, weChatName));
            mTvWeChatInfo.setVisibility(View.VISIBLE);
        } else {
            mBtnBindWeChat.setVisibility(View.VISIBLE);
            mTvWeChatInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void isFollowOfficialAccount(boolean isFollow) {
        String text;
        if (isFollow) {
            text = BaseApp.gContext.getResources().getString(R.string.wechat_account_remind_detail_1_followed, OFFICIAL_ACCOUNT);
        } else {
            text = BaseApp.gContext.getResources().getString(R.string.wechat_account_remind_detail_1_unfollow, OFFICIAL_ACCOUNT);
        }
        SpannableString sp3 = new SpannableString(text);
        // The official account name, which both strings take as their argument, is highlighted in the step text.
        int w_index = text.indexOf(OFFICIAL_ACCOUNT);
        sp3.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0160")), w_index, w_index + OFFICIAL_ACCOUNT.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvStep1Detail.setText(sp3);

        // This page-show report fires on every follow-state callback, including foreground
        // re-queries. When the query fails before any response is cached, the type is "" and
        // nothing is sent.
        String type = getReportType();
        if (!TextUtils.isEmpty(type)) {
            Map<String, String> report = new HashMap<>();
            MapUtils.put(report, "gameid", mGameId);
            MapUtils.put(report, "fromid", mFromId);
            MapUtils.put(report, "gcornot", mPosition);
            MapUtils.put(report, "type", type);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/wechatsetting/gc", report);
        }
    }

    @Override
    public int getMessageLifeCycle() {
        return 5;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to SocialLoginHelper, the same helper the
        // presenter's loginWeChat starts the login through.
        SocialLoginHelper.onLoginActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBindSuccess(String weChatName) {
        // Only the bind line changes here; the step-1 follow text keeps its old state until the
        // next query.
        isBindWeChat(true, weChatName);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut event) {
        KLog.info(TAG, "logout");
        finish();
    }

    /**
     * 切换回前台时重新查询微信绑定信息
     */
    @Override
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        KLog.info(TAG, "WeChatReminderSettingActivity onAppGround mIsForeGround = " + event.foreground);
        // When the app returns to the foreground, the bind state is queried again so the views and
        // cached response reflect any bind or follow done outside the app. The null check covers a
        // presenter that has not been created.
        if (event.foreground) {
            if (presenter != null) {
                presenter.queryBindWeChatInfo();
            }
        }
    }

}
