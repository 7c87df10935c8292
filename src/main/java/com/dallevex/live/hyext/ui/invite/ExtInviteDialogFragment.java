/*
 * Shows a dialog in one of three kinds: a tip with a single confirm button, a confirmation with a
 * caller-supplied list of buttons, or a custom web page. A static factory stores the info object
 * and a type code in the arguments. initViews reads them back, looks up the views, and configures
 * width, text, buttons or the web page. A button can open ExtWebDialogFragment before this dialog
 * closes itself. The close image and the web quit event also end in hide().
 */
package com.dallevex.live.hyext.ui.invite;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.DEV.ActionConfirmInfo;
import com.duowan.DEV.ActionCustomInfo;
import com.duowan.DEV.ActionTipsInfo;
import com.duowan.DEV.ButtonInfo;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.common.webview.KiwiWeb;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.dallevex.live.hyext.ui.web.ExtWebDialogFragment;
import com.dallevex.mtp.utils.FP;

import app.core.DensityUtil5;

public class ExtInviteDialogFragment extends BaseInviteSupportDialogFragment {

    public RelativeLayout mRlMain;
    public TextView mTitleTv;
    public TextView mContentTv;
    public LinearLayout mBtnLy;
    /**
     * Loaded only for the custom type; for the other types it stays hidden.
     */
    public KiwiWeb mWebView = null;
    public ImageView mCloseImg;
    public View lineView;

    /**
     * Combined with type in getFragmentTag, which gives each dialog kind its own tag.
     */
    public static final String TAG = "ExtH5InviteDialogFragment";
    /**
     * ARG_TYPE decides which of the three info keys below initViews reads.
     */
    public static final String ARG_TYPE = "ARG_TYPE";
    public static final String ARG_TIP_INFO = "ARG_TIP_INFO";
    public static final String ARG_CONFIRM_INFO = "ARG_CONFIRM_INFO";
    public static final String ARG_CUSTOM_INFO = "ARG_CUSTOM_INFO";
    /**
     * After initViews, at most one of these three is non-null, matching type; if none is set, only
     * the close image's listener gets wired.
     */
    public ActionTipsInfo mActionTipsInfo;
    public ActionConfirmInfo mActionConfirmInfo;
    public ActionCustomInfo mActionCustomInfo;

    /*
     * 类型，0 -> 单按钮弹窗，1 -> 确认弹窗，2 -> 自定义弹窗
     */
    public int type;

    @Override
    public int getLayout() {
        return R.layout.core_ext_dialog_tip_layout;
    }

    @Override
    public void initViews() {
        Bundle arg = getArguments();
        // Without arguments there is nothing to render, so the dialog closes itself through
        // hide().
        if (arg == null) {
            hide();
            return;
        }
        type = arg.getInt(ARG_TYPE);
        // A type outside 0 to 2, or a missing parcelable, leaves all three info fields null, so
        // the branch chain below configures no content.
        if (type == 0) {
            mActionTipsInfo = arg.getParcelable(ARG_TIP_INFO);
        } else if (type == 1) {
            mActionConfirmInfo = arg.getParcelable(ARG_CONFIRM_INFO);
        } else if (type == 2) {
            mActionCustomInfo = arg.getParcelable(ARG_CUSTOM_INFO);
        }

        // These lookups must run before setLayout and setContent, since both touch these views.
        mRlMain = findViewById(R.id.dialog_tip_rl_all);
        mWebView = findViewById(R.id.dialog_tip_wv_content);
        mTitleTv = findViewById(R.id.dialog_tip_tv_title);
        mContentTv = findViewById(R.id.dialog_tip_tv_content);
        mBtnLy = findViewById(R.id.dialog_tip_ly_btns);
        mCloseImg = findViewById(R.id.dialog_tip_img_close);
        lineView = findViewById(R.id.dialog_tip_view);

        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // The tip type builds its only button here with the confirm string and a fixed colour;
        // nothing sets clickOpenUrl or zsH5Url on it, so a click just closes the dialog.
        if (mActionTipsInfo != null) {
            setLayout(mActionTipsInfo.width, mActionTipsInfo.height);
            setContent(mActionTipsInfo.messageTitle, mActionTipsInfo.messageContent, true, false);
            ButtonInfo btn = new ButtonInfo();
            btn.content = ArkValue.gContext.getString(R.string.confrim);
            btn.contentColor = "#508EF8";
            TextView textView = createBtn(btn);
            mBtnLy.addView(textView);
        } else if (mActionConfirmInfo != null) {
            setLayout(mActionConfirmInfo.width, mActionConfirmInfo.height);
            setContent(mActionConfirmInfo.messageTitle, mActionConfirmInfo.messageContent, true, false);
            // A null or empty button list leaves the button row visible but empty.
            if (!FP.empty(mActionConfirmInfo.buttons)) {
                for (final ButtonInfo button : mActionConfirmInfo.buttons) {
                    TextView textView = createBtn(button);
                    mBtnLy.addView(textView);
                }
            }
        } else if (mActionCustomInfo != null) {
            setLayout(mActionCustomInfo.width, mActionCustomInfo.height);
            // Passing false and true hides the button row and swaps the text content for the web
            // view and the close image.
            setContent(mActionCustomInfo.messageTitle, mActionCustomInfo.messageContent, false, true);
            mWebView.loadUrl(mActionCustomInfo.zsH5Url);
        }
    }

    private TextView createBtn(final ButtonInfo button) {
        TextView textView = new TextView(getContext());
        // A width of 0 with weight 1 splits the row evenly: three buttons in a 300dp row get about
        // 100dp each.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = 0;
        layoutParams.weight = 1;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        try {
            // Any parse failure, such as an empty or unknown colour string, falls back to the
            // invite_dialog_btn colour resource.
            int color = Color.parseColor(button.contentColor);
            textView.setTextColor(color);
        } catch (Exception e) {
            textView.setTextColor(ContextCompat.getColor(ArkValue.gContext, R.color.invite_dialog_btn));
        }
        textView.setGravity(Gravity.CENTER);
        textView.setText(button.content);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web dialog opens only when clickOpenUrl is 1 and a URL is present;
                // getInstance reuses an existing web fragment, which makes show return early if it
                // is already up. This dialog is closed in every case.
                if (button.clickOpenUrl == 1 && !TextUtils.isEmpty(button.zsH5Url)) {
                    ExtWebDialogFragment.getInstance(getActivity().getSupportFragmentManager()).show(getActivity().getSupportFragmentManager(), button.zsH5Url, false);
                }
                hide();
            }
        });
        return textView;
    }

    /**
     * Overwrites the caller's info.width with 300dp in pixels before it is stored, so every tip
     * dialog gets the same width; info must not be null.
     */
    public static ExtInviteDialogFragment getTipDialog(ActionTipsInfo info) {
        ExtInviteDialogFragment fragment = new ExtInviteDialogFragment();
        Bundle bundle = new Bundle();
        //默认宽度
        int d = DensityUtil5.dp2px(300.0F);
        info.width = d;
        bundle.putParcelable(ARG_TIP_INFO, info);
        bundle.putInt(ARG_TYPE, 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as getTipDialog, for the confirmation type with code 1.
     */
    public static ExtInviteDialogFragment getConfirmDialog(ActionConfirmInfo info) {
        ExtInviteDialogFragment fragment = new ExtInviteDialogFragment();
        Bundle bundle = new Bundle();
        //默认宽度
        int d = DensityUtil5.dp2px(300.0F);
        info.width = d;
        bundle.putParcelable(ARG_CONFIRM_INFO, info);
        bundle.putInt(ARG_TYPE, 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as getTipDialog, for the web-based custom type with code 2.
     */
    public static ExtInviteDialogFragment getCustomDialog(ActionCustomInfo info) {
        ExtInviteDialogFragment fragment = new ExtInviteDialogFragment();
        Bundle bundle = new Bundle();
        //默认宽度
        int d = DensityUtil5.dp2px(300.0F);
        info.width = d;
        bundle.putParcelable(ARG_CUSTOM_INFO, info);
        bundle.putInt(ARG_TYPE, 2);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Title and content text are hidden when empty. strVisibale controls the button row. In web
     * mode the divider and the content text are always hidden, whatever the content holds.
     */
    private void setContent(String title, String content, boolean strVisibale, boolean web) {
        mTitleTv.setText(title);
        mContentTv.setText(content);
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(content)) {
            mContentTv.setVisibility(View.GONE);
        } else {
            mContentTv.setVisibility(View.VISIBLE);
        }
        // Lets the content text scroll within the TextView when it is longer than the space it
        // has.
        mContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (strVisibale) {
            mBtnLy.setVisibility(View.VISIBLE);
        } else {
            mBtnLy.setVisibility(View.GONE);
        }
        if (web) {
            lineView.setVisibility(View.GONE);
            mContentTv.setVisibility(View.GONE);
            mCloseImg.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.VISIBLE);
            mContentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            mCloseImg.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
        }
        // This check follows the web flag, because the block above has just made the web view
        // visible or gone.
        if (mWebView.getVisibility() == View.VISIBLE) {
            //自定义弹窗 竖屏弹窗高为300，横屏为250
            ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
            if (isLandscape()) {
                layoutParams.height = DensityUtil5.dp2px(250.0F);
            } else {
                layoutParams.height = DensityUtil5.dp2px(300.0F);
            }
            mWebView.setLayoutParams(layoutParams);
        }

    }

    private void setLayout(float w, float h) {
        //手动设置宽度
        ViewGroup.LayoutParams layoutParams = mRlMain.getLayoutParams();
        // Only the root's width is applied; the float is truncated, so 787.9 becomes 787.
        layoutParams.width = (int) w;
        mRlMain.setLayoutParams(layoutParams);
        mRlMain.requestLayout();
    }

    @Override
    public String getFragmentTag() {
        // For example, a type of 1 gives "ExtH5InviteDialogFragment1".
        return TAG + type;
    }

    @IASlot(executorID = 1)
    public void onGetWebQuit(WebEvents.QuitEvent quit) {
        // Going through hide() means a quit event received when the dialog is not shown does
        // nothing.
        hide();
    }

    /**
     * 判断当前是否是横屏
     */
    public static boolean isLandscape() {
        // Reads the application context's configuration, so this static check needs no fragment
        // instance.
        boolean landscape =
                ArkValue.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return landscape;
    }
}
