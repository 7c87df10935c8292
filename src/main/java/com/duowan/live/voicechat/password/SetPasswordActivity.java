/*
 * Screen where the user enters a room password and hands it back to the caller. startForResult
 * opens it with a flag for the help icon; typing marks the confirm button clickable and recolours
 * it once four characters are entered, and confirmPassword checks the text again before setting
 * RESULT_OK with the password under "password_data" and finishing. The keyboard is raised by a
 * runnable posted one second after each onResume and removed in onStop or when the help page
 * opens, so it does not appear over another screen.
 */
package com.duowan.live.voicechat.password;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.ArkView;
import app.core.ViewInflater;
import app.core.ToastUtil3;
import com.duowan.live.voicechat.widget.PayPsdInputView;
import com.duowan.live.webview.api.IWebViewService;
import com.dallevex.live.ui.BaseFragmentActivity;

import java.util.regex.Pattern;

import app.core.ServiceCenter2;
import app.core.WebProperties;
import app.core.ClickThrottle6;

public class SetPasswordActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Intent extra read by initHelpIcon; when absent it reads as false and the icon is hidden.
     */
    public static final String SHOW_HELP_ICON = "show_help_icon";
    public final static String LIVE = "LIVE";
    public final static String HUYA = "STREAMCO";

    public ArkView<ImageView> mIvLeftBack;//后退
    public ArkView<TextView> mTvRight;//确定
    public ArkView<PayPsdInputView> mEtPassword;// 密码输入框
    public ArkView<ImageView> mIvTitleIcon;//帮助


    /**
     * The runnable can run up to a second after it is posted, so both the holder and its view are
     * checked before focusing.
     */
    public Runnable mShowKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != mEtPassword && null != mEtPassword.get()) {
                mEtPassword.get().requestFocus();
                ViewInflater.showKeyboard(mEtPassword.get());
            }
        }
    };

    /**
     * Any exception while starting is printed and swallowed, so in that case the caller simply
     * gets no result.
     */
    public static void startForResult(FragmentActivity activity, boolean isShowHelpIcon, int requestCode) {
        try {
            Intent intent = new Intent(activity, SetPasswordActivity.class);
            intent.putExtra(SHOW_HELP_ICON, isShowHelpIcon);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否为整数
     *
     * @param str 传入的字符串
     * @return 是整数返回true, 否则返回false
     */
    public final boolean isInteger(String str) {
        // Accepts an optional leading minus followed by digits, e.g. "0123" matches and "12a" does
        // not; the pattern is compiled on every call.
        Pattern pattern = Pattern.compile("^-?[0-9]\\d*$");
        return pattern.matcher(str).find();
    }

    public final void initHelpIcon() {
        boolean isShowHelpIcon = getIntent().getBooleanExtra(SHOW_HELP_ICON, false);
        mIvTitleIcon.get().setVisibility(isShowHelpIcon ? View.VISIBLE : View.GONE);
        if (isShowHelpIcon) {
            mIvTitleIcon.get().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are dropped so the help page is not opened twice.
                    if (!ClickThrottle6.allowClick()) {//防止重复点击
                        return;
                    }
                    // The pending keyboard runnable is cancelled and the keyboard hidden before
                    // leaving for the help page.
                    ArkValue.gMainHandler.removeCallbacks(mShowKeyboardRunnable);
                    ViewInflater.hideKeyboard(mEtPassword.get());
                    IWebViewService iWebViewService = ServiceCenter2.getService(IWebViewService.class);
                    // When no web view service is registered the tap does nothing.
                    if (iWebViewService != null) {
                        String title = getString(R.string.voice_chat_room_private_room_intro);
                        iWebViewService.openWebViewActivity(SetPasswordActivity.this, "https://www.live-platform.example/tg/jmkb", title, WebProperties.enableLgnJump.get(),
                                null, null, WebProperties.enableLgnJump.get(), null, 0, true, true);
                    }
                }
            });
        }
    }

    /**
     * Empty, non-numeric and shorter-than-four values all get the same failure toast, e.g. "123"
     * and "12a4" fail while "1234" is returned.
     */
    public final void confirmPassword() {
        String password = mEtPassword.get().getPasswordString();
        if (null == password || TextUtils.isEmpty(password)) {
            ToastUtil3.show(getString(R.string.voice_chat_room_set_password_failed));
            return;
        }
        boolean isInteger = isInteger(password);
        if (!isInteger) {
            ToastUtil3.show(getString(R.string.voice_chat_room_set_password_failed));
            return;
        }
        if (password.length() < 4) {
            ToastUtil3.show(getString(R.string.voice_chat_room_set_password_failed));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("password_data", password);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        // The keyboard is hidden on every finish, whether reached through confirm or back.
        super.finish();
        ViewInflater.hideKeyboard(mEtPassword.get());
    }

    public final void bindClickListeners() {
        mIvLeftBack.get().setOnClickListener(this);
        mTvRight.get().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only back and confirm are routed here; the help icon has its own listener.
        int vid = v.getId();
        if (vid == R.id.iv_left_back) { // 后退
            onBackPressed();
        }else if(vid == R.id.tv_right){//确定
            confirmPassword();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_chat_setpassword;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHelpIcon();
        bindClickListeners();
        mEtPassword.get().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The threshold matches confirmPassword's minimum of four, so three typed
                // characters leave confirm unclickable and four make it clickable with the other
                // colour.
                boolean isEnable = s != null && s.length() >= 4;
                mTvRight.setClickable(isEnable);
                mTvRight.get().setTextColor(getResources().getColor(isEnable ? R.color.black_20_aph : R.color.hy_neutral_5));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted again on every resume and cancelled in onStop, so coming back from the help page
        // raises the keyboard again.
        ArkValue.gMainHandler.postDelayed(mShowKeyboardRunnable, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        ArkValue.gMainHandler.removeCallbacks(mShowKeyboardRunnable);
        ViewInflater.hideKeyboard(mEtPassword.get());
    }

}
