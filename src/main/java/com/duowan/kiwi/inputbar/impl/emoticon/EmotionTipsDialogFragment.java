/*
 * Shows a small tip dialog about an emoticon: a line of text, an optional action button and, when
 * an emotion key is given, the emoticon's bitmap, its smiley text and an optional remote source
 * logo. Callers build it with newInstance, which packs the strings into arguments that onCreate
 * copies into fields, then call show(activity); onCreateView binds the views and sends a show
 * report carrying the emoticon id it resolved. A static mShown flag is shared by every instance,
 * so only one tip counts as showing at a time. show sets that flag and posts dismissRunnable on a
 * main-thread handler; dismiss, onCancel and a finishing-activity onDestroy clear the flag and
 * remove that callback, and dismiss and onCancel also send a close report with the same id.
 */
package com.duowan.kiwi.inputbar.impl.emoticon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 表情使用使用的Tips DialogFragment
 */
public class EmotionTipsDialogFragment extends BaseDialogFragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back; they must match on both sides
     * or the fields stay null.
     */
    public static final String KEY_TIP_CONTENT = "key_tip_content";
    public static final String KEY_CLICK_CONTENT = "key_click_content";
    public static final String KEY_SOURCE_LOGO = "key_source_logo";
    public static final String KEY_EMOTION_KEY = "key_emotion_key";
    /**
     * show uses this tag both to look up a previous tip in the activity's fragment manager and to
     * add this one, so there is at most one tagged tip per activity.
     */
    public static final String FRAGMENT_TAG = "EmotionTipsDialogFragment";
    public static final String TAG = "EmotionTipsDialogFragment";
    public final float DEFAULT_DIALOG_WIDTH = 260f;
    /**
     * Static, so it is shared by all instances and outlives any one dialog. show refuses to add a
     * dialog while it is true, and the dismiss and cancel paths reset it to false.
     */
    public static volatile boolean mShown = false;
    public String mTipContent = "";
    public String mClickContent = "";
    public String mEmotionKey = "";
    public String mSourceLogo = "";
    /**
     * Filled only in onCreateView when an emotion key is present; otherwise the show and close
     * reports carry an empty id.
     */
    public String mEmoticonId = "";
    /**
     * Created only in show, so it is null for an instance that was never shown; that is why every
     * removeCallbacks call checks it first.
     */
    public Handler mMainHandler = null;

    public UserTaskCompletedDialogJumpCallback mCallback = null;

    /**
     * Passes empty click text, logo and key, so the dialog shows only the tip text, the action
     * button is hidden and no emoticon is looked up.
     */
    public static EmotionTipsDialogFragment newInstance(@NonNull String tipContent) {
        return newInstance(tipContent, "", "", "");
    }

    public static EmotionTipsDialogFragment newInstance(@NonNull String tipContent, String clickContent, String sourceLogo, String emotionKey) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TIP_CONTENT, tipContent);
        bundle.putString(KEY_CLICK_CONTENT, clickContent);
        bundle.putString(KEY_EMOTION_KEY, emotionKey);
        bundle.putString(KEY_SOURCE_LOGO, sourceLogo);

        EmotionTipsDialogFragment fragment = new EmotionTipsDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void dismiss() {
        HashMap<String, String> dict = new HashMap<>();
        MapUtils.put(dict, "expressioncommonid", mEmoticonId);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/close/expression_popup", dict);

        if (null != mMainHandler) {
            mMainHandler.removeCallbacks(dismissRunnable);
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "dismiss");
        }
        Activity activity = getActivity();
        if (null != activity && !activity.isFinishing() && isAdded() && mShown) {
            dismissAllowingStateLoss();
        }
        mShown = false;
    }

    @Override
    public void onDestroy() {
        // Only a finishing activity clears the shared flag here; when the activity is not
        // finishing, the flag and the pending callback are left as they are.
        Activity activity = getActivity();
        if (null != activity && activity.isFinishing()) {
            if (null != mMainHandler) {
                mMainHandler.removeCallbacks(dismissRunnable);
            }
            mShown = false;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With no dialog, showsDialog is turned off before the super call, so the base class does
        // not try to put the view into a dialog that does not exist.
        if (getDialog() == null) {
            KLog.error(TAG, "onActivityCreated getDialog() == null！！！");
            this.setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 回到前台时关闭自己
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppForeGround(BaseApp.ForegroundEvent event) {
        // The guard keeps a tip that is not showing from sending a close report when the app
        // returns to the foreground.
        if (mShown) {
            this.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling (for example with the back key) does not go through dismiss(), so the handler
        // cleanup, the flag reset and the close report are repeated here.
        super.onCancel(dialog);

        if (null != mMainHandler) {
            mMainHandler.removeCallbacks(dismissRunnable);
        }

        mShown = false;

        HashMap<String, String> dict = new HashMap<>();
        MapUtils.put(dict, "expressioncommonid", mEmoticonId);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/close/expression_popup", dict);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the method returns early, so the fields keep their empty defaults and
        // the fallback tip text below is not applied.
        if (null == getArguments()) {
            return;
        }
        // A missing key gives null here; TextUtils.isEmpty treats null and "" alike, so
        // newInstance("") and a missing tip both end up with the fixed default text.
        mTipContent = getArguments().getString(KEY_TIP_CONTENT);
        mClickContent = getArguments().getString(KEY_CLICK_CONTENT);
        mEmotionKey = getArguments().getString(KEY_EMOTION_KEY);
        mSourceLogo = getArguments().getString(KEY_SOURCE_LOGO);
        if (TextUtils.isEmpty(mTipContent)) {
            mTipContent = "太棒了！已绑定手机号";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_emotion_tip, container, false);

        final TextView tvTip = (TextView) v.findViewById(R.id.tv_tip_text);
        final TextView tvClick = (TextView) v.findViewById(R.id.tv_click);
        tvTip.setText(mTipContent);
        // The button appears only for non-empty click text; the one-argument newInstance passes
        // "", so the button stays GONE.
        if (!StringUtils.isNullOrEmpty(mClickContent)) {
            tvClick.setText(mClickContent);
            tvClick.setVisibility(View.VISIBLE);
        } else {
            tvClick.setVisibility(View.GONE);
        }

        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "tipConfirm click");
                // The callback is optional; the dialog is dismissed after the click whether or not
                // a callback is set.
                if (null != mCallback) {
                    mCallback.jump();
                }
                EmotionTipsDialogFragment.this.dismiss();
            }
        });

        // The emoticon section is filled only for a non-empty key, and mEmoticonId is resolved
        // here so the show report below and the later close reports can include it.
        if (!FP.empty(mEmotionKey)) {
            String key = mEmotionKey;
            mEmoticonId = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonIdWithKey(key);
            String smiley = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(key);
            final ImageView uiIvEmoticonIcon = (ImageView) v.findViewById(R.id.iv_emoticon_icon);
            final TextView uiTvSmiley = (TextView) v.findViewById(R.id.tv_smiley);
            final SimpleDraweeView uiIvSourceLogo = (SimpleDraweeView) v.findViewById(R.id.iv_source_logo);

            Bitmap bitmap = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonBitmapWithKey(mEmotionKey);
            uiIvEmoticonIcon.setImageBitmap(bitmap);
            uiTvSmiley.setText(smiley);

            // The logo loads asynchronously: a loaded bitmap is set on the view and a failure
            // hides it. With an empty logo URL, nothing is requested and the view keeps its layout
            // state.
            if (!FP.empty(mSourceLogo)) {
                ImageLoader.getInstance().loaderImage(uiIvSourceLogo, mSourceLogo, null, new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap bitmap) {
                        uiIvSourceLogo.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadingFail(@Nullable String localPath) {
                        uiIvSourceLogo.setVisibility(View.GONE);
                    }
                });
            }
        }

        // Sent each time the view is created, after the id lookup above, so the id is empty when
        // no key was given.
        HashMap<String, String> dict = new HashMap<>();
        MapUtils.put(dict, "expressioncommonid", mEmoticonId);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/show/expression_popup", dict);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The callback is only a field and is not stored in the arguments, so a fragment the system
     * recreates has none until this is called again.
     */
    public void setJumpCallback(UserTaskCompletedDialogJumpCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Returns whether a tip is flagged as showing after the call. It first dismisses any tip
     * already under FRAGMENT_TAG, which also clears the shared flag. It then stops and returns the
     * flag if a tip is still flagged, this instance is already added, or fragment actions are not
     * allowed. Otherwise it commits the dialog, sets the flag and posts dismissRunnable 3500 ms
     * later. An exception during the commit goes to crashIfDebug and leaves the flag false.
     */
    public boolean show(FragmentActivity activity) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "show activity:%s,mShown:%s", activity, mShown);
        }
        EmotionTipsDialogFragment older = (EmotionTipsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (null != older && shouldExecuteFragmentActions(activity)) {
            older.dismiss();
        }
        // The handler is created before the early return, so even a refused call leaves this
        // instance with a handler for the later cleanup paths.
        mMainHandler = new Handler(Looper.getMainLooper());
        if (mShown || isAdded() || !shouldExecuteFragmentActions(activity)) {
            return mShown;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment prev = fm.findFragmentByTag(FRAGMENT_TAG);
        // The dismissal above is committed asynchronously, so the old fragment can still be found
        // by tag; removing it in this transaction keeps two tagged tips from existing at once.
        if (null != prev) {
            transaction.remove(prev);
        }

        try {
            super.show(transaction, FRAGMENT_TAG);
            KLog.info(TAG, "real show!!");

            mShown = true;

            if (null != mMainHandler) {
                mMainHandler.postDelayed(dismissRunnable, 3500);
            }

        } catch (Exception e) {
            ArkUtils.crashIfDebug(TAG, e);
        }

        return mShown;
    }

    /**
     * show posts this with a 3500 ms delay; dismiss, onCancel and onDestroy remove it.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Invoked when the action button is clicked, just before the dialog dismisses itself.
     */
    public interface UserTaskCompletedDialogJumpCallback {
        void jump();
    }
}
