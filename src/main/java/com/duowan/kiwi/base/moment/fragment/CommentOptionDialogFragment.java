/*
 * Bottom-sheet dialog of actions on one moment comment: reply, like or unlike, report, delete,
 * blacklist and pin or unpin. The static show methods check the activity and login, replace any
 * dialog already under TAG, and pass the comment, display flag and source through arguments. On
 * view creation the arguments are read, buttons are wired and shown or hidden from the viewer's
 * uid, and a role lookup is started; its GetUserTypeResult event can then widen the choices for an
 * active manager. Each click runs its action through the moment or report services, logs an event
 * chosen by mSource, and usually closes the dialog.
 */
package com.duowan.kiwi.base.moment.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.FavorCommentRsp;
import com.duowan.HUYA.ReportCommentRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.pojo.CommentVO;
import com.duowan.kiwi.base.moment.thumbup.CommentThumbUpStrategy;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.core.Defaults;
import app.core.ServiceCenter2;
import app.core.GetUserTypeResult;
import app.core.MapUtils;

public class CommentOptionDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "CommentOptionDialogFrag";
    public static final String KEY_COMMENT_ARGS = "COMMENT_ARGS";
    public static final String KEY_SHOW_COMMENT = "SHOW_INFO";
    public static final String KEY_SOURCE = "SOURCE";
    /**
     * Static and weak, so it outlives each dialog instance and does not keep the button alive; the
     * four-argument show never clears it, so an earlier button can still be referenced.
     */
    public static WeakReference<ThumbUpButton> sThumbUpButton;
    public CommentVO mCommentVO;
    public TextView mDeleteBtn;
    public TextView mReportBtn;
    public TextView mBlackBtn;
    public TextView mSetTopBtn;
    public boolean mShowComment;
    /**
     * Caller-supplied code that picks which analytics event names are logged; only 1 to 4 are
     * matched below, and any other value logs nothing for those actions.
     */
    public int mSource;
    /**
     * Set only by onGetUserTypeResult, so it is false until the role lookup answers and stays
     * false if the viewer is logged out or the lookup fails.
     */
    public boolean mIsAdmin;

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart because the dialog window is sized from them once
        // it is shown; a full-width, content-high window pinned to the bottom with a transparent
        // background gives the sheet look.
        final Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable());
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.mute_dialog_anim);
    }

    /**
     * Pinning is offered only when the comment data exists, pinning is not forced hidden, and
     * lParentId equals lMomId; for example lParentId 500 with lMomId 500 passes, but lParentId 812
     * with lMomId 500 returns false. Then the viewer must own the moment or have been marked as a
     * manager.
     */
    private boolean canOperateSetTop() {
        if (mCommentVO == null || mCommentVO.mCommentInfo == null) {
            KLog.info(TAG, "canOperateSetTop, key object is null, return false");
            return false;
        }
        if (mCommentVO.mForceHideSetTop || mCommentVO.mCommentInfo.lParentId != mCommentVO.mCommentInfo.lMomId) {
            KLog.debug(TAG, "canOperateSetTop return false, mForceHideSetTop=%b, lParentId=%d, lMomId=%d", mCommentVO.mForceHideSetTop, mCommentVO.mCommentInfo.lParentId, mCommentVO.mCommentInfo.lMomId);
            return false;
        }
        if (isAuthor() || mIsAdmin) {
            return true;
        }
        return false;
    }

    public static boolean isValidToShow(FragmentActivity activity) {
        //is activity state invalid (finishing/finished/save instantce)
        if (!shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG, "[show] activity has saved state");
            return false;
        }
        // Logged-out users get the login prompt instead of the dialog, and the caller receives
        // false so nothing is shown.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, R.string.need_to_login_moment, "");
            return false;
        }
        return true;
    }

    public static void show(FragmentActivity activity, CommentVO commentVO, boolean showComment, int source) {
        if (!isValidToShow(activity)) {
            return;
        }

        final FragmentManager manager = activity.getSupportFragmentManager();
        if (manager == null || commentVO == null) {
            ArkUtils.crashIfDebug("params invalid");
            return;
        }
        final FragmentTransaction ft = manager.beginTransaction();

        // Any dialog already under TAG is removed in the same transaction that adds the new one,
        // so at most one instance is on screen.
        CommentOptionDialogFragment fragment = (CommentOptionDialogFragment) manager.findFragmentByTag(TAG);
        if (fragment != null) {
            ft.remove(fragment);
        }

        fragment = new CommentOptionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_COMMENT_ARGS, commentVO);
        bundle.putBoolean(KEY_SHOW_COMMENT, showComment);
        bundle.putInt(KEY_SOURCE, source);
        fragment.setArguments(bundle);
        // DialogFragment.show adds the fragment and commits the transaction it is given.
        fragment.show(ft, TAG);
    }

    public static void show(FragmentActivity activity, CommentVO commentVO, boolean showComment, int source, ThumbUpButton thumbUpButton) {
        show(activity, commentVO, showComment, source);
        // The reference is stored after the dialog is shown; it is only read when Like is tapped,
        // so the order does not matter.
        sThumbUpButton = new WeakReference<>(thumbUpButton);
    }

    public static void hide(FragmentActivity activity) {
        //是否invalid或finishing或isFinish?
        if (activity == null || activity.isFinishing()) {
            KLog.info(TAG, "[show] activity state error");
            return;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();

        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where a plain commit would throw.
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the content view exists, so it happens here
        // ahead of inflating the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.moment_comment_option_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initArgs must run first because setView and getUserType both read mCommentVO;
        // getUserType runs last so that the result handler finds the buttons already assigned.
        initArgs();
        setView(view);
        getUserType();
    }

    /**
     * Asks for the viewer's role toward the moment owner. The answer comes back asynchronously as
     * a GetUserTypeResult event, handled in onGetUserTypeResult.
     */
    private void getUserType() {
        // A logged-out viewer gets no role event, so the visibility decided in setView stays in
        // effect.
        if (!ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            return;
        }
        long uid = ServiceCenter2.getService(ILoginModule.class).getUid();
        ServiceCenter2.getService(IPubReportModule.class).getUserType(uid, mCommentVO.mMomUid);
    }

    private void initArgs() {
        Bundle args = getArguments();
        if (null != args) {
            mCommentVO = args.getParcelable(KEY_COMMENT_ARGS);
            mShowComment = args.getBoolean(KEY_SHOW_COMMENT);
            mSource = args.getInt(KEY_SOURCE);
        } else {
            ArkUtils.crashIfDebug("args is null");
        }
    }

    /**
     * Runs on the main thread because it changes button visibility. Events for other moments are
     * ignored by comparing presenterUid with mMomUid.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetUserTypeResult(GetUserTypeResult getUserTypeResult) {
        if (!getUserTypeResult.success) {
            return;
        }
        if (getUserTypeResult.presenterUid != mCommentVO.mMomUid) {
            return;
        }

        // An active user type makes the viewer a manager: mIsAdmin is set before canOperateSetTop
        // is called so the pin check now passes even for someone who does not own the moment, and
        // report is swapped for delete and blacklist, with blacklist still hidden on the viewer's
        // own comment.
        if (GetUserTypeResult.isStatusActive(getUserTypeResult.userType)) {
            mIsAdmin = true;
            //show black/delete/top btn
            mBlackBtn.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
            mDeleteBtn.setVisibility(View.VISIBLE);
            mReportBtn.setVisibility(View.GONE);
            if (canOperateSetTop()) {
                mSetTopBtn.setVisibility(View.VISIBLE);
            }
        } else {
            // For any other user type the ordinary owner rules are applied again, as in setView.
            mBlackBtn.setVisibility(View.GONE);
            initDelBtnStat();
            initReportBtnStat();
        }
    }

    private void initReportBtnStat() {
        //是否是自己, 不能举报自己
        if (isSelf()) {
            mReportBtn.setVisibility(View.GONE);
        }
    }

    private void initDelBtnStat() {
        // Delete stays visible for the comment's writer and for the moment's owner; everyone else
        // loses it.
        if (!isSelf() && !isAuthor()) {
            mDeleteBtn.setVisibility(View.GONE);
        }
    }

    private void initSetTopBtn() {
        mSetTopBtn = findViewById(R.id.text_save_to_top);
        mSetTopBtn.setOnClickListener(this);
        // The label shows the opposite of the current pin state, so a pinned comment offers unpin.
        mSetTopBtn.setText(mCommentVO.mIsCurSetTop ? R.string.btn_cancel_set_top : R.string.btn_set_top);

        // This only ever turns the button on; hiding is left to its state before this call.
        if (canOperateSetTop()) {
            mSetTopBtn.setVisibility(View.VISIBLE);
        }
    }

    private boolean isAuthor() {
        // Compares the viewer's uid with the moment owner's uid; the self check below compares it
        // with the comment writer's uid instead.
        return getSelfUid() == mCommentVO.mMomUid;
    }

    private boolean isSelf() {
        return getSelfUid() == mCommentVO.mCommentUid;
    }

    private void setView(View view) {
        final TextView contentView = findViewById(R.id.comment_content);
        if (mShowComment) {
            // Posting defers the work until after layout, when the measured width is known; run
            // earlier, the width would be 0 and the text would ellipsize to nothing.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    // Usable text width is the measured width minus horizontal padding; for
                    // example 720 minus 24 and 24 leaves 672 pixels for the text.
                    int maxWidth = contentView.getMeasuredWidth() - contentView.getPaddingLeft() - contentView.getPaddingRight();
                    CharSequence string = ServiceCenter2.getService(IEmoticonComponent.class)
                            .getModule().matchText(BaseApp.gContext, mCommentVO.mHint);
                    string = TextUtils.ellipsize(string, contentView.getPaint(), maxWidth, TextUtils.TruncateAt.END);
                    contentView.setText(string);
                }
            });
        } else {
            contentView.setVisibility(View.GONE);
        }


        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        final TextView replyBtn = findViewById(R.id.text_reply);
        final TextView likeOpBtn = findViewById(R.id.text_like_operation);
        mReportBtn = findViewById(R.id.text_report);
        mDeleteBtn = findViewById(R.id.text_del);
        mBlackBtn = findViewById(R.id.text_place_black);
        replyBtn.setOnClickListener(this);
        likeOpBtn.setOnClickListener(this);
        mReportBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mBlackBtn.setOnClickListener(this);
        // On the viewer's own comment with mTarget equal to 2 the reply action is removed.
        if (isSelf() && mCommentVO.mTarget == 2) {
            replyBtn.setVisibility(View.GONE);
        }
        // These run again from onGetUserTypeResult when the viewer turns out not to be a manager,
        // so they must stay repeatable.
        initReportBtnStat();
        initDelBtnStat();
        initSetTopBtn();
        likeOpBtn.setText(mCommentVO.mIsLike ? R.string.btn_un_like : R.string.btn_like);
    }

    private long getSelfUid() {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The pin branch is the only one dismissed here; other actions close the dialog
        // themselves, or, for report and delete, only once their async result or confirmation
        // arrives.
        if (id == R.id.text_reply) {//回复
            onReplyClick();
        } else if (id == R.id.text_report) { //举报
            onReportClick();
        } else if (id == R.id.text_del) { //删除
            onDeleteClick();
        } else if (id == R.id.text_like_operation) { //点赞
            onLikeOpBtnClick();
        } else if (id == R.id.text_place_black) { //加入黑名单
            onBlackBtnClicked();
        } else if (id == R.id.text_save_to_top) { //保留到顶部
            onSetTopBtnClicked();
            // Dismissal happens even when onSetTopBtnClicked returned early for no network or no
            // permission.
            dismiss();//置顶后关掉弹窗
        } else {
            // Any other id, including btn_cancel, counts as a cancel.
            onDismissClick();
        }


    }

    private void onBlackBtnClicked() {
        // The blacklist dialog is built from the commenter's uid, the moment owner's uid, nickname
        // and comment text, then this dialog closes so the two are not stacked.
        BlackOptionDialogParams params = new BlackOptionDialogParams(
                mCommentVO.mCommentUid, mCommentVO.mMomUid, mCommentVO.mCommentNick, mCommentVO.mComment, Defaults.initialValue
        );
        BlackOptionDialogManager.INSTANCE.show(getActivity(), params);
        dismiss();
        ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsList/Comments/BlackList");
    }

    private void onSetTopBtnClicked() {
        if (!checkNetAndToast()) {
            return;
        }
        if (mCommentVO == null || mCommentVO.mCommentInfo == null) {
            ArkUtils.crashIfDebug("onSetTopBtnClicked, params invalid");
            return;
        }
        if (!canOperateSetTop()) {
            KLog.warn(TAG, "onSetTopBtnClicked, can not operate set top");
            return;
        }
        //have not set top, so set top
        //else cancel set top
        int isSaveTop = mCommentVO.mIsCurSetTop ? 0 : 1;
        // No callback is passed, so this dialog shows no success or failure for the pin request.
        ServiceCenter2.getService(IMomentModule.class)
                .setCommentTop(isSaveTop, mCommentVO.mCommentInfo);

        Map<String, String> map = new HashMap<>(1);
        MapUtils.put(map, "status", isSaveTop == 0 ? "0" : "1");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/moments/pin", map);
    }

    private void onLikeOpBtnClick() {
        if (!checkNetAndToast()) {
            return;
        }
        // op mirrors the current like state: not liked sends 1 to like, liked sends 0 to unlike;
        // the callbacks only choose the matching toast from op.
        final int op = mCommentVO.mIsLike ? 0 : 1;
        ServiceCenter2.getService(IMomentModule.class)
                .favorComment(mCommentVO.mCommentId, mCommentVO.mMomId, op, new DataCallback<FavorCommentRsp>() {
                    @Override
                    public void onError(@NonNull CallbackError error) {
                        if (op == 1) {
                            ToastUtil.showToastResId(R.string.like_failed);
                        } else {
                            ToastUtil.showToastResId(R.string.unlike_failed);
                        }
                    }

                    @Override
                    public void onResponse(FavorCommentRsp response, Object extra) {
                        if (op == 1) {
                            ToastUtil.showToastResId(R.string.like_success);
                        } else {
                            ToastUtil.showToastResId(R.string.unlike_success);

                        }
                    }
                });
        // Only sources 3 and 4 log a like event; other sources log none.
        if (mSource == 3) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Homepage/Moments/OuterComment/Like");
        } else if (mSource == 4) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/Anchor/Moments/OuterComment/Like");
        }
        // The outside thumb-up button is updated at once, without waiting for the server. mIsLike
        // still holds the pre-tap state, so a liked comment is reset to default and an unliked one
        // is shown as liked.
        if (sThumbUpButton != null && sThumbUpButton.get() != null) {
            if (sThumbUpButton.get().getThumbUpStrategy() instanceof CommentThumbUpStrategy) {
                CommentThumbUpStrategy strategy = (CommentThumbUpStrategy) sThumbUpButton.get().getThumbUpStrategy();
                if (strategy == null) {
                    return;
                }
                // The button is changed only when its strategy's momId equals this comment's
                // mCommentId, so a button bound to another comment is left alone.
                if (mCommentVO.mCommentId == strategy.momId) {
                    if (mCommentVO.mIsLike){
                        sThumbUpButton.get().updateToDefault();
                    } else {
                        sThumbUpButton.get().updateToLike();
                    }
                }
            }
        }
        // The dialog closes right after the request is sent; the toast from the callback appears
        // after it is gone.
        dismiss();
    }

    private void onDeleteClick() {
        // The tap on Delete is logged for sources 1 to 4 before the confirmation alert opens.
        if (mSource == 1) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsList/Comments/Operation/Delete");
        } else if (mSource == 2) {
            ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/Comments/Operation/Delete");
        } else if (mSource == 3) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Homepage/Moments/OuterComment/Delete");
        } else if (mSource == 4) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/Anchor/Moments/OuterComment/Delete");
        }
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
        builder.setMessage(R.string.comment_delete_message);
        builder.setPositiveButton(R.string.common_ok);
        builder.setNegativeButton(R.string.common_cancel);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletion needs both the positive button and a network; a positive tap without
                // network is logged as cancel and leaves this dialog open.
                if (which == DialogInterface.BUTTON_POSITIVE && checkNetAndToast()) {
                    ServiceCenter2.getService(IMomentModule.class).
                            removeComment(mCommentVO.mParentId, mCommentVO.mCommentId, mCommentVO.mMomId, null);
                    dismiss();
                    ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsList/Comments/Operation/Delete/SecondConfirm/OK");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsList/Comments/Operation/Delete/SecondConfirm/Cancel");
                }
            }
        });
        builder.show();
    }

    private void onReportClick() {
        if (!checkNetAndToast()) {
            return;
        }
        // This dialog stays open while the report is pending; a failure only toasts, and only a
        // response closes it.
        ServiceCenter2.getService(IMomentModule.class).reportComment(mCommentVO.mCommentId, mCommentVO.mMomId, new DataCallback<ReportCommentRsp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                ToastUtil.showToastResId(R.string.report_comment_failed);
            }

            @Override
            public void onResponse(final ReportCommentRsp response, Object extra) {
                // The response handler switches to the main thread because it shows a toast and
                // dismisses the dialog.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server message sMsg is shown when present; a null response or empty
                        // message falls back to the default success text.
                        ToastUtil.showToast((response == null || FP.empty(response.sMsg)) ? BaseApp.gContext.getResources().getString(R.string.report_comment_suc) : response.sMsg);
                        // dismissAllowingStateLoss runs only while the fragment still has a
                        // fragment manager, so a dialog already closed by other means is not
                        // dismissed again.
                        if (getFragmentManager() != null) {
                            dismissAllowingStateLoss();
                        }
                    }
                });
            }
        });
        if (mSource == 1) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsList/Comments/Operation/Report");
        } else if (mSource == 2) {
            ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/Comments/Operation/Report");
        } else if (mSource == 3) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Homepage/Moments/OuterComment/TipOff");
        } else if (mSource == 4) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/Anchor/Moments/OuterComment/TipOff");
        }
    }

    private void onReplyClick() {
        if (!checkNetAndToast()) {
            return;
        }
        // The edit dialog is opened before this one is dismissed, and it receives the same comment
        // and display flag.
        PitayaCommentEditDialogFragment.show(getActivity(), mCommentVO, mShowComment, false);
        dismiss();  //回复之后不会退到底层的弹窗
        if (mSource == 1) {
            // Source 1 also sends the comment's trace id as extra data with the reply event.
            Map<String, Object> extendDeviceMap = new HashMap<>();
            extendDeviceMap.put("traceid", mCommentVO.mTraceId);
            ServiceCenter2.getService(IReportModule.class).event("Click/Moments/CommentsList/Comments/Operation/Reply", null, extendDeviceMap);
        } else if (mSource == 2) {
            ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/Comments/Operation/Reply");
        } else if (mSource == 3) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Homepage/Moments/OuterComment/Reply");
        } else if (mSource == 4) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/Anchor/Moments/OuterComment/Reply");
        }
    }

    private void onDismissClick() {
        // Only sources 3 and 4 log a cancel event; the dialog closes for every source.
        if (mSource == 3) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Homepage/Moments/OuterComment/Cancel");
        } else if (mSource == 4) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Live/Anchor/Moments/OuterComment/Cancel");
        }
        dismiss();
    }

    private boolean checkNetAndToast() {
        // Shared guard for every action that needs the network: with no connection it toasts and
        // returns false, and callers then stop before any request is made.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.no_network);
            return false;
        }
        return true;
    }
}
