/*
 * Shows a short tip dialog with an optional action line and closes it on its own after 3.5
 * seconds. Texts travel through the arguments bundle from newInstance to onCreate and then
 * onCreateView. show() replaces any instance under the same fragment tag, commits this one, sets
 * the static mShown flag, sends OnTaskCompleteShowEvent and posts dismissRunnable on a main-thread
 * Handler. dismiss(), onCancel() and onDestroy(), when their guards pass, cancel that runnable,
 * clear the flag and send OnTaskCompleteDismissEvent.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.userinfo.base.api.userinfo.event.OnTaskCompleteDismissEvent;
import com.duowan.kiwi.userinfo.base.api.userinfo.event.OnTaskCompleteShowEvent;
import com.dallevex.mtp.utils.StringUtils;

public class UserLevelTipsDialogFragment extends BaseDialogFragment {

    public static final String TAG = "UserLevelTipsDialogFragment";
    public static final String FRAGMENT_TAG = "UserLevelTipsDialogFragment";
    public static final String KEY_TIP_CONTENT = "key_tip_content";
    public static final String KEY_CLICK_CONTENT = "key_click_content";
    /**
     * Static, so it is shared by all instances. dismiss(), onCancel() and onDestroy() on a
     * finishing activity clear it, and show() will not show a tip while it is set.
     */
    public static volatile boolean mShown = false;
    public final float DEFAULT_DIALOG_WIDTH = 260f;
    public String mTipContent = "";
    public String mClickContent = "";
    public Handler mMainHandler = null;
    /**
     * Set through setJumpCallback; clicking the action line does nothing while it is null.
     */
    public UserTaskCompletedDialogJumpCallback mCallback = null;

    public interface UserTaskCompletedDialogJumpCallback {
        void jump();
    }

    /**
     * Passes an empty click text, which onCreateView treats as no action line and hides.
     */
    public static UserLevelTipsDialogFragment newInstance(@NonNull String tipContent) {
        return newInstance(tipContent, "");
    }

    public static UserLevelTipsDialogFragment newInstance(@NonNull String tipContent, String clickContent) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TIP_CONTENT, tipContent);
        bundle.putString(KEY_CLICK_CONTENT, clickContent);

        UserLevelTipsDialogFragment f = new UserLevelTipsDialogFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Posted by show() with a 3500 ms delay; it goes through dismiss(), so the same guards and
     * flag reset apply.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    @Override
    public void dismiss() {
        // Removing the pending runnable first keeps a manual dismiss from being followed by a
        // second call 3.5 seconds later.
        if (null != mMainHandler) {
            mMainHandler.removeCallbacks(dismissRunnable);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "dismiss");
        }

        Activity activity = getActivity();
        // When the activity is gone or finishing, or the fragment is not added, this returns
        // without changing mShown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        if (mShown) {
            // dismissAllowingStateLoss does not throw if the activity has already saved its state,
            // which can happen by the time the delayed runnable fires.
            dismissAllowingStateLoss();
            mShown = false;
            ArkUtils.send(new OnTaskCompleteDismissEvent());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getDialog() == null) {
            KLog.error(TAG, "onActivityCreated getDialog() == null！！！");
            // With no dialog, turning off showsDialog before the super call keeps DialogFragment
            // from trying to attach the view to a dialog that does not exist.
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling by back key or outside touch does not go through the dismiss() override, so
        // the runnable, flag and event are handled here as well.
        super.onCancel(dialog);
        if (null != mMainHandler) {
            mMainHandler.removeCallbacks(dismissRunnable);
        }
        mShown = false;
        ArkUtils.send(new OnTaskCompleteDismissEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity activity = getActivity();
        // Clears only when the activity is gone or finishing; if it is still running, mShown is
        // left as it is.
        if (mShown && (activity == null || activity.isFinishing())) {
            if (null != mMainHandler) {
                mMainHandler.removeCallbacks(dismissRunnable);
            }
            mShown = false;
            ArkUtils.send(new OnTaskCompleteDismissEvent());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == getArguments()) {
            return;
        }
        mTipContent = getArguments().getString(KEY_TIP_CONTENT);
        mClickContent = getArguments().getString(KEY_CLICK_CONTENT);
        if (TextUtils.isEmpty(mTipContent)) {
            mTipContent = "太棒了！已绑定手机号";
        }
        ArkUtils.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_user_level_task_tips, container, false);

        TextView tvTipInfo = view.findViewById(R.id.text_level_task_tip_info);
        TextView tvClickInfo = view.findViewById(R.id.text_level_task_tip_confirm);

        tvTipInfo.setText(mTipContent);
        // A null or empty click text hides the action line; the listener below is attached either
        // way.
        if (!StringUtils.isNullOrEmpty(mClickContent)) {
            tvClickInfo.setText(mClickContent);
            tvClickInfo.setVisibility(View.VISIBLE);
        } else {
            tvClickInfo.setVisibility(View.GONE);
        }
        tvClickInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "tipConfirm click");
                // The click only runs the callback and does not close the dialog.
                if (null != mCallback) {
                    mCallback.jump();
                }
            }
        });
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        ArkUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Width comes from a dimension resource and height wraps content; the dialog's
                // window exists by onResume, so the layout can be set here.
                int dialogWidth = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dialog_width_task_complete_dialog);
                int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setLayout(dialogWidth, dialogHeight);
                final WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0.0f; // 设置模态背景，0为透明，去除背景
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setJumpCallback(UserTaskCompletedDialogJumpCallback callback) {
        mCallback = callback;
    }

    /**
     * Returns the shared static flag, so true means some tip is showing, not necessarily one shown
     * by this call.
     */
    public boolean show(FragmentActivity activity) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "show activity:%s,mShown:%s", activity, mShown);
        }
        UserLevelTipsDialogFragment obj = (UserLevelTipsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // If that earlier instance is showing, its dismiss() clears mShown, letting this tip pass
        // the check below.
        if (obj != null && BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            obj.dismiss();
        }
        // Built on the main looper so dismissRunnable runs on the UI thread whichever thread calls
        // show().
        mMainHandler = new Handler(Looper.getMainLooper());

        // Skips when a tip is already showing, this instance is already added, or the activity
        // cannot take fragment actions, and reports the current flag.
        if (mShown || isAdded() || !BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            return mShown;
        }
        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = fm.findFragmentByTag(FRAGMENT_TAG);
            if (prev != null) {
                ft.remove(prev);
            }
            if (!BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
                return false;
            }
            super.show(ft, FRAGMENT_TAG);
            KLog.info(TAG, "real show!!");
            // The flag, event and timer follow only a successful super.show; an exception is
            // logged and mShown stays as it was.
            mShown = true;
            ArkUtils.send(new OnTaskCompleteShowEvent());
            if (null != mMainHandler) {
                mMainHandler.postDelayed(dismissRunnable, 3500);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return mShown;
    }

}
