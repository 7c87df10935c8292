/*
 * A bottom-anchored tip dialog that invites the user to bind a game for share assist, with
 * subtitle and button text taken from LocalGameShareAssistInfo or filled with defaults. The static
 * mInstance tracks the dialog in use. showGameShareAssistDialog refuses when one exists or the
 * info has no URL. createDialog sets the field and shows the dialog. dismissDialog, onDismiss and
 * a destroyed activity clear it again. The info travels as a Serializable fragment argument, is
 * read in onCreate and bound to the views in onViewCreated. A tap on the content or the button
 * opens shareAssistUrl through the springboard service and then dismisses.
 */
package com.duowan.kiwi.gamecenter.impl.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gamecenter.api.LocalGameShareAssistInfo;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.kiwiui.ext.HuyaUIExtKt;
import com.dallevex.kiwiui.widget.KiwiButtonColorStyle;
import com.dallevex.kiwiui.widget.KiwiButtonSizeStyle;
import com.dallevex.kiwiui.widget.KiwiFloatNotify;

import app.core.ServiceCenter2;

/**
 * Shows a game share assist tip dialog
 */
public class GameShareAssistDialog extends BaseDialogFragment {
    public static final String TAG = "GameShareAssistDialog";
    /**
     * Argument key written in createDialog and read back in onCreate.
     */
    public static final String KEY_CONTENT = "key_content";

    public LocalGameShareAssistInfo mGameShareAssistInfo;
    /**
     * Static, so at most one dialog is tracked across activities; non-null is what isDialogShowing
     * reports.
     */
    public static GameShareAssistDialog mInstance;
    public KiwiFloatNotify mKiwiFloatNotify;
    public boolean mIsLandscape = false;

    /**
     * Replaces mInstance before the lifecycle checks. If the activity is already destroyed,
     * mInstance is cleared again without being shown.
     */
    public static void createDialog(FragmentActivity activity, LocalGameShareAssistInfo info) {
        KLog.info(TAG, "createDialog");
        mInstance = new GameShareAssistDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CONTENT, info);
        if (mInstance != null) {
            mInstance.setArguments(bundle);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Shows only while both the activity and its fragment manager are alive; otherwise the
            // field is cleared so a later call can try again.
            if (!activity.isDestroyed() && !fragmentManager.isDestroyed()) {
                mInstance.show(fragmentManager, TAG);
            } else {
                mInstance = null;
            }
        }
    }

    /**
     * Dismisses the static instance, which may differ from this object. dismissAllowingStateLoss
     * permits dismissal after state is saved, and any exception is logged and swallowed.
     */
    private void dismissDialog() {
        KLog.info(TAG, "dismiss ");
        try {
            if (mInstance != null) {
                mInstance.dismissAllowingStateLoss();
                mInstance = null;
            }
        } catch (Exception e) {
            KLog.error(TAG, "dismiss exception " + e.getMessage());
        }
    }

    public static boolean isDialogShowing() {
        return mInstance != null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the field only if it still points at this dialog, so an older dialog closing
        // cannot drop a newer one.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.transparent_dialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mGameShareAssistInfo = (LocalGameShareAssistInfo) bundle.getSerializable(KEY_CONTENT);
            if (mGameShareAssistInfo != null) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "GameShareAssistDialog %s", mGameShareAssistInfo.toString());
                }
            }
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Anchors the window at the bottom, offset by a dimension. FLAG_NOT_TOUCH_MODAL lets
        // touches outside reach the window behind, and outside touches do not cancel the dialog.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.y = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.backpack_end_bottom);
            window.setAttributes(wlp);
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.game_share_assist_dialog, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();

        if (window != null) {
            // Sets full width and content height on every start.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KLog.info(TAG, "onViewCreated");
        initBaseView();
    }

    private void initBaseView() {
        mKiwiFloatNotify = (KiwiFloatNotify) findViewById(R.id.floatNotify);
        mKiwiFloatNotify.setShadow(true);
        // The notify's close action goes through dismissDialog, so the static field is cleared as
        // well.
        mKiwiFloatNotify.setOnCloseListener(notify -> {
            dismissDialog();
        });
        mKiwiFloatNotify.setTextColorTitle(BaseApp.gContext.getResources().getColor(R.color.color_input_to_bright));
        mKiwiFloatNotify.setTextColorSubtitle(BaseApp.gContext.getResources().getColor(R.color.color_222C3D));

        HuyaUIExtKt.setColorStyle(mKiwiFloatNotify.getButton(), KiwiButtonColorStyle.FILLED_01);
        HuyaUIExtKt.setSizeStyle(mKiwiFloatNotify.getButton(), KiwiButtonSizeStyle.SMALL);
        mKiwiFloatNotify.getContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLayout();
            }
        });
        mKiwiFloatNotify.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLayout();
            }
        });
        // Empty server text falls back to defaults: the subtitle becomes a bind prompt built
        // around the game name, and the button gets a fixed label.
        if (mGameShareAssistInfo != null) {
            String content = mGameShareAssistInfo.shareAssistDesc;
            if (!TextUtils.isEmpty(content)) {
                mKiwiFloatNotify.setSubtitle(content);
            } else {
                mKiwiFloatNotify.setSubtitle("绑定《" + mGameShareAssistInfo.gameName + "》立即助力");
            }
            String buttonContent = mGameShareAssistInfo.shareAssistBtnDesc;
            if (!TextUtils.isEmpty(buttonContent)) {
                mKiwiFloatNotify.setBtnText(buttonContent);
            } else {
                mKiwiFloatNotify.setBtnText("去绑定");
            }
        }
    }

    /**
     * Both the content area and the button go to shareAssistUrl and then close the dialog. The
     * URL is read from this dialog's own info.
     */
    private void onClickLayout() {
        if (mInstance != null) {
            if (mInstance.mGameShareAssistInfo != null && !TextUtils.isEmpty(mInstance.mGameShareAssistInfo.shareAssistUrl)) {
                KLog.info(TAG, "real jump %s", mInstance.mGameShareAssistInfo.shareAssistUrl);
            }
        }
        // Uses this dialog's own info and activity, so it must run before dismissDialog detaches
        // the fragment.
        ServiceCenter2.getService(ISpringBoard.class)
                .iStart(getActivity(), mGameShareAssistInfo.shareAssistUrl);
        dismissDialog();
    }

    public static void showGameShareAssistDialog(FragmentActivity activity, LocalGameShareAssistInfo info) {
        try {
            // Skips when a dialog is already tracked, the info is null or it has no URL. Any
            // exception while showing is logged rather than thrown.
            if (mInstance != null || info == null || TextUtils.isEmpty(info.shareAssistUrl)) {
                KLog.info(TAG, "showGameShareAssistDialog return isShowing %b", isDialogShowing());
                return;
            }
            KLog.info(TAG, "real showGameShareAssistDialog %s", info.toString());
            GameShareAssistDialog.createDialog(activity, info);
        } catch (Exception e) {
            KLog.error(TAG, "showGameShareAssistDialog exception %s", e.getMessage());
        }
    }

    /**
     * Closes the tracked dialog through its own dismissDialog, which also clears the static field.
     */
    public static void forceDismiss() {
        if (isDialogShowing()) {
            mInstance.dismissDialog();
        }
    }


}
