/*
 * Shows a full-screen dialog that hosts an input bar from the input-bar component, for writing a
 * comment on a moment or a reply. The two static show overloads pick the top activity, set the
 * target, type and statistics fields directly on the instance and add it under TAG. onCreateView
 * builds the bar, wires the send, close and emoji listeners and restores any saved draft, and
 * onStart then opens the keyboard or emoji panel after a delay. Sending goes through the
 * presenter, which answers through the ICommunityCommentView callbacks; every dismissal saves the
 * current text as a draft and later restores the activity's soft-input mode.
 */
package com.duowan.kiwi.matchcommunity.impl.inputbar.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.HUYA.CommentInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.view.IMatchCommunityInputBar;
import com.duowan.kiwi.matchcommunity.event.MatchCommunityEvent;
import com.duowan.kiwi.matchcommunity.impl.inputbar.api.ICommunityCommentPre;
import com.duowan.kiwi.matchcommunity.impl.inputbar.api.ICommunityCommentView;

import common.EventBus;
import common.ToastUtil;
import common.NonNull2;
import common.CommentDraftManager;
import common.CommunityCommentPresenter;
import common.CommunityReport;
import app.core.ServiceCenter2;

public class CommunityInputBarDialog extends BaseDialogFragment implements ICommunityCommentView {
    private static final String TAG = "CommunityInputBarDialog";
    /**
     * MOMENT or COMMIT, set by whichever show overload was used and passed unchanged to
     * sendComment.
     */
    private ICommunityCommentPre.CommentType mCommentType;
    /**
     * Target of the comment: the key for loading and saving drafts, the moment id compared in
     * onSuccess, and the statLabel used in every statistics report.
     */
    private CommentDraftManager.CommentData mData;
    private IMatchCommunityInputBar mMatchCommunityInputBar;
    /**
     * Both show overloads set this to true, and applyInitialInput reads it without clearing it,
     * while it does clear mShowSmile; so an onStart after the first opens the text editor rather
     * than the emoji panel.
     */
    private boolean mFirst = false;
    /**
     * Set only by the moment overload, from the click event.
     */
    private boolean mShowSmile = false;
    /**
     * The presenter is given this dialog as its view, so its results arrive in onSuccess, onError,
     * onNoBindPhone and onLoading.
     */
    private ICommunityCommentPre mCommunityCommentPre = new CommunityCommentPresenter(this);
    /**
     * mPosition and mShape are used only as extra arguments to the CommunityReport calls.
     */
    private String mPosition;
    private String mShape;

    /**
     * Instances come only from the show overloads, which assign the fields directly instead of
     * through arguments.
     */
    @SuppressLint("ValidFragment")
    private CommunityInputBarDialog() {

    }

    /**
     * Dismissing here runs onDismiss, so text typed before the rotation is kept as a draft.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mMatchCommunityInputBar.refreshOrientation();
        dismiss();
    }

    /**
     * Does nothing unless the top context is an activity that is not finishing; a dialog already
     * added under TAG is left as it is, so a second click while it is open is ignored.
     */
    public static void show(MatchCommunityEvent.CommentReplyClickEvent event, String position, String shape) {
        Context context = BaseApp.gStack.getTopContext();
        if (event == null) {
            KLog.error(TAG, "CommentClickEvent is null!?");
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
            FragmentManager fm = activity.getFragmentManager();
            // The lookup uses the same plain TAG that show() adds the dialog under.
            CommunityInputBarDialog dialog = (CommunityInputBarDialog) fm.findFragmentByTag(TAG);
            if (dialog == null) {
                dialog = new CommunityInputBarDialog();
            }
            if (dialog.isAdded()) {
                return;
            }
            // While the dialog is up, the activity window hides the keyboard and does not resize
            // for it; onDismiss sets it back to adjust-resize 200 ms after dismissal. Any failure
            // here is printed and ignored so the dialog still shows.
            try {
                Window w = ((Activity) context).getWindow();
                if (null != w) {
                    w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.mShape = shape;
            dialog.mPosition = position;
            dialog.mCommentType = ICommunityCommentPre.CommentType.COMMIT;
            // A reply draft is keyed by the whole click event, while the moment overload keys it
            // by momentId and extra.
            dialog.mData = new CommentDraftManager.CommentData(event);
            dialog.mFirst = true;
            dialog.show(activity.getFragmentManager(), TAG);
        }
    }


    /**
     * Same flow as the reply overload, but with type MOMENT, a target built from momentId and
     * extra, and the emoji-panel choice taken from the event.
     */
    public static void show(MatchCommunityEvent.MomentCommentClickEvent event, String position, String shape) {
        Context context = BaseApp.gStack.getTopContext();
        if (event == null) {
            KLog.error(TAG, "CommentClickEvent is null!?");
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
            FragmentManager fm = activity.getFragmentManager();

            CommunityInputBarDialog dialog = (CommunityInputBarDialog) fm.findFragmentByTag(TAG);
            if (dialog == null) {
                dialog = new CommunityInputBarDialog();
            }
            if (dialog.isAdded()) {
                return;
            }
            try {
                Window w = ((Activity) context).getWindow();
                if (null != w) {
                    w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.mShape = shape;
            dialog.mPosition = position;
            dialog.mCommentType = ICommunityCommentPre.CommentType.MOMENT;
            dialog.mData = new CommentDraftManager.CommentData(event.momentId, event.extra);
            dialog.mShowSmile = event.showSmile;
            dialog.mFirst = true;
            dialog.show(activity.getFragmentManager(), TAG);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Every key event goes to the input bar's back handling, and its result decides
            // whether the dialog consumes the key.
            dialog.setOnKeyListener((dialog12, keyCode, event) -> handleKeyEvent(dialog12, keyCode,
                    event));
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog fills the screen with a transparent background and a 0.3 dim, and its
                // own window resizes for the keyboard while the activity beneath does not.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.dimAmount = 0.3f;
                window.setAttributes(lp);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            }
        }
    }

    /**
     * Returns false until onCreateView has created the bar, which leaves the dialog's default key
     * handling in place.
     */
    private boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (mMatchCommunityInputBar != null) {
            return mMatchCommunityInputBar.back(event);
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs 200 ms later on the main thread, and again on every later onStart, such as when
        // returning from another screen.
        BaseApp.runOnMainThreadDelayed(() -> applyInitialInput(), 200L);
    }

    /**
     * With mFirst true and mShowSmile true, the emoji panel opens and mShowSmile drops to false;
     * with mShowSmile false, the text editor is opened instead.
     */
    private void applyInitialInput() {
        if (mFirst) {
            if (mShowSmile) {
                mMatchCommunityInputBar.showSmile(false);
            } else {
                mMatchCommunityInputBar.setEdit(true);
            }
            mShowSmile = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @NonNull2
    @Override
    public View onCreateView(LayoutInflater inflater, @NonNull2 ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, so this comes
        // before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mMatchCommunityInputBar = ServiceCenter2.getService(IInputBarComponent.class)
                .getUI()
                .createMatchCommunityInputBar(getActivity());
        mMatchCommunityInputBar.setOnSendTextListener(new IMatchCommunityInputBar.OnCommunityInputBarListener() {
            @Override
            public void onSendText(String text) {
                // Empty text is dropped with no statistics report and no send.
                if (FP.empty(text)) {
                    return;
                }
                // The click is reported before sending; success or failure is reported later from
                // onSuccess or onError.
                CommunityReport.Comment.report("usr/click/reply-post/community", mData.statLabel, mPosition, mShape);
                mCommunityCommentPre.sendComment(mData, text, mCommentType);
            }

            @Override
            public void onClose() {
                dismiss();
            }

            @Override
            public void onEmojiClick() {
                CommunityReport.Comment.report("usr/click/reply-emoji/community", mData.statLabel, mPosition, mShape);
            }

            @Override
            public void onActionClick() {
            }
        });

        // A draft saved by an earlier dismissal for the same target is put back into the bar.
        String text = CommentDraftManager.getInstance().getDraft(mData);
        if(!FP.empty(text)){
            mMatchCommunityInputBar.setContent(text);
        }
        // The component's bar object is returned as the dialog's view, so it must be a View.
        return (View) mMatchCommunityInputBar;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal; after a successful send the content has already been set to "",
        // so that empty text is what gets saved.
        mCommunityCommentPre.saveDraft(mData, mMatchCommunityInputBar.getContent());

        Configuration configuration = BaseApp.gContext.getResources().getConfiguration();
        // The landscape event is posted only when the top context's class is named ChannelPage and
        // the app configuration is landscape.
        if ("ChannelPage".equals(BaseApp.gStack.getTopContext().getClass().getSimpleName()) &&
                configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            EventBus.post(new MatchCommunityEvent.InputBarDismissInLandscapeEvent());
        }
        // The activity is captured now for the delayed reset, which runs 200 ms later; a null
        // activity is skipped there.
        Activity activity = getActivity();
        BaseApp.runOnMainThreadDelayed(() -> resetSoftInputMode(activity), 200L);
    }

    private static void resetSoftInputMode(Activity activity) {
        if (activity != null) {
            Window w = activity.getWindow();
            if (null != w) {
                w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }


    /**
     * Acts only when the reply's moment id matches this dialog's target; a result for another
     * moment leaves the dialog open and unchanged. The bar is cleared before dismiss so the draft
     * saved in onDismiss is empty, and an empty tips string falls back to a fixed success text.
     */
    @Override
    public void onSuccess(CommentInfo data, String tips) {
        if (mData != null && data != null && mData.momentId == data.lMomId) {
            mMatchCommunityInputBar.setContent("");
            mMatchCommunityInputBar.setEdit(false);
            dismiss();
            ToastUtil.showText(FP.empty(tips) ? "评论成功" : tips);
            CommunityReport.Comment.report("sys/success/reply-post/community", mData.statLabel, mPosition, mShape);
        }
    }

    /**
     * The dialog stays open with its text, and the toast shows the error or a fixed fallback when
     * the error is empty.
     */
    @Override
    public void onError(String error) {
        if (FP.empty(error)) {
            ToastUtil.showText("操作失败");
        } else {
            ToastUtil.showText(error);
        }
        CommunityReport.Comment.report("sys/fail/reply-post/community", mData.statLabel, mPosition, mShape);
    }

    @Override
    public void onNoBindPhone(boolean hasPwd) {
        // hasPwd chooses which pair of prompt texts goes to the phone-binding screen; the last
        // argument is 2 in both cases.
        if (hasPwd) {
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeUI()
                    .toBindPhone("绑定手机才能发送视频评论哦~", "未绑定手机，评论发送失败", 2);
        } else {
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeUI()
                    .toBindPhone("绑定手机，发言更有保障哦~", "", 2);
        }
    }

    @Override
    public void onLoading() {
    }
}
