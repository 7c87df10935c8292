/*
 * Shows a popup about an emoticon: a tip line, an optional action line and, when an emoticon key
 * is supplied, the emoticon's image, name and source logo. Callers create it through newInstance,
 * which packs the texts into arguments that onCreate reads back, and then call show, which commits
 * it under a fixed tag only while the static mShown flag is clear. onCreateView resolves the
 * emoticon through the emoticon service. If an unavailable-emoticon record exists, it wires the
 * action line to either a route jump or a props-sending event, each followed by the optional jump
 * callback and dismiss. dismiss and onCancel clear mShown and report a close event, onDestroy
 * clears it when the activity is finishing, and onCreateView reports a show event.
 */
package com.duowan.kiwi.inputbar.impl.emoticon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.core.KRouterCore;
import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.UnavailEmoticonInfo;

public class EmotionDialogFragment extends BaseDialogFragment {

    /**
     * Invoked from either action-line click handler after the jump or login step and before the
     * popup dismisses itself.
     */
    public interface UserTaskCompletedDialogJumpCallback {
        void jump();
    }

    public static final String TAG = "EmotionDialogFragment";
    public static final String KEY_TIP_CONTENT = "key_tip_content";
    public static final String KEY_CLICK_CONTENT = "key_click_content";
    public static final String KEY_EMOTION_KEY = "key_emotion_key";
    public static final String KEY_SOURCE_LOGO = "key_source_logo";
    public static final String FRAGMENT_TAG = "EmotionDialogFragment";
    public final float DEFAULT_DIALOG_WIDTH = 260f;
    public String mTipContent = "";
    public String mClickContent = "";
    public String mEmotionKey = "";
    public String mSourceLogo = "";
    /**
     * Filled in onCreateView from the emoticon key and left empty when no key was given; sent as
     * expressioncommonid in the show and close reports.
     */
    public String mEmoticonId = "";

    /**
     * Set in show() and cleared in dismiss(), onCancel() and, once the activity finishes,
     * onDestroy(). Because it is shared across instances, a new instance will not show while
     * another one is marked as shown.
     */
    public static volatile boolean mShown = false;

    /**
     * Created on the main looper by show and null until then, which is why dismiss, onCancel and
     * onDestroy check it before removing dismissRunnable.
     */
    public Handler mMainHandler = null;

    public UserTaskCompletedDialogJumpCallback mCallback = null;


    /**
     * Passes empty strings for the click text, source logo and emoticon key.
     */
    public static EmotionDialogFragment newInstance(@NonNull String tipContent) {
        return newInstance(tipContent, "", "","");
    }

    /**
     * The texts go into the argument Bundle rather than straight into fields, so they survive the
     * fragment being recreated; onCreate reads them back.
     */
    public static EmotionDialogFragment newInstance(@NonNull String tipContent, String clickContent, String sourceLogo, String key) {
        EmotionDialogFragment dialogFragment = new EmotionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TIP_CONTENT, tipContent);
        bundle.putString(KEY_CLICK_CONTENT, clickContent);
        bundle.putString(KEY_EMOTION_KEY, key);
        bundle.putString(KEY_SOURCE_LOGO, sourceLogo);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void dismiss() {
        // The close event is reported on every call, before any check of whether the popup is
        // actually shown.
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "expressioncommonid", mEmoticonId);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/close/expression_popup", map);
        if (mMainHandler != null) {
            mMainHandler.removeCallbacks(dismissRunnable);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "dismiss");
        }

        Activity activity = getActivity();
        // No fragment transaction is attempted once the activity is finishing or detached. In that
        // case mShown is only cleared.
        if (activity == null || activity.isFinishing()) {
            mShown = false;
            return;
        }
        // The popup is dismissed only when this instance is attached and the shared flag is set;
        // dismissAllowingStateLoss lets this run even after the activity has saved its state.
        if (isAdded() && mShown) {
            dismissAllowingStateLoss();
            mShown = false;
        }
    }

    @Override
    public void onDestroy() {
        // A dialog still up when its activity finishes goes without dismiss() or onCancel(), so
        // the shared flag is cleared here.
        Activity activity = getActivity();
        if (activity != null && activity.isFinishing()) {
            if (mMainHandler != null) {
                mMainHandler.removeCallbacks(dismissRunnable);
            }
            mShown = false;
        }
        super.onDestroy();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Without a dialog, showsDialog is switched off before the base call, so the base class
        // treats this as a plain fragment instead of configuring a dialog that is not there.
        if (getDialog() == null) {
            KLog.error(TAG, "onActivityCreated getDialog() == null！！！");
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppForeGround(BaseApp.ForegroundEvent event) {
        if (mShown) {
            dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling also removes the pending runnable and clears the flag; the close event is
        // reported here as well as in dismiss.
        super.onCancel(dialog);
        if (mMainHandler != null) {
            mMainHandler.removeCallbacks(dismissRunnable);
        }
        mShown = false;
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "expressioncommonid", mEmoticonId);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/close/expression_popup", map);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep their empty-string defaults and the tip is not
        // replaced by the fallback text.
        if (getArguments() == null) {
            return;
        }
        mTipContent = getArguments().getString(KEY_TIP_CONTENT);
        mClickContent = getArguments().getString(KEY_CLICK_CONTENT);
        mEmotionKey = getArguments().getString(KEY_EMOTION_KEY);
        mSourceLogo = getArguments().getString(KEY_SOURCE_LOGO);
        // getString returns null for a missing key, and TextUtils.isEmpty treats null and empty
        // alike, so either case falls back to the fixed default tip.
        if (TextUtils.isEmpty(mTipContent)) {
            mTipContent = "太棒了！已绑定手机号";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(2131493160, container, false);
        final TextView tipTextView = view.findViewById(2131302937);
        final TextView clickTextView = view.findViewById(2131302936);
        tipTextView.setText(mTipContent);
        // The action line starts out visible only when click text was given; the emoticon branch
        // below may hide it again or replace its text.
        if ( ! StringUtils.isNullOrEmpty(mClickContent)) {
            clickTextView.setText(mClickContent);
            clickTextView.setVisibility(View.VISIBLE);
        } else {
            clickTextView.setVisibility(View.GONE);
        }
        if (!FP.empty(mEmotionKey)) {
            String emoticonModuleKey = mEmotionKey;
            // The id, the name and the unavailable-emoticon record all come from the emoticon
            // module; the record is looked up by the resolved id, not by the key.
            mEmoticonId = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonIdWithKey(emoticonModuleKey);
            final String emoText = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmileString(emoticonModuleKey);
            final UnavailEmoticonInfo unavailEmoticon = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getUnavailEmoticonForLive(mEmoticonId);
            // When a record exists but has no jump URL, the action line is hidden. When there is
            // no record, the line keeps its state from above and gets no listener here.
            if (unavailEmoticon != null) {
                if (!FP.empty(unavailEmoticon.jumpUrl)) {
                    clickTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KLog.info(TAG, "tipConfirm click");
                            if (ServiceCenter2.getService(ILoginModule.class).isLogin()) {
                                // Logged-in users are routed to the record's URL and everyone else
                                // is sent to login; in both cases the callback runs and the popup
                                // dismisses.
                                KRouterCore.builderFromString(unavailEmoticon.jumpUrl).start(getActivity());
                            } else {
                                RouterHelper.login(getActivity());
                            }
                            if (mCallback != null) {
                                mCallback.jump();
                            }
                            dismiss();
                        }
                    });
                } else {
                    clickTextView.setVisibility(View.GONE);
                }
            }
            // This branch runs after the jump-URL branch, so when the record has a positive prop
            // id and count it overrides that branch's listener, text and visibility. For example,
            // with propCount 3 the line reads the fixed prefix, the prop icon, then "*3," and the
            // record's actionText.
            if (unavailEmoticon != null && unavailEmoticon.propId > 0 && unavailEmoticon.propCount > 0) {
                // The same dimension resource is used for both width and height, so the prop icon
                // renders square.
                SpannableString propsIcon = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getImageString(unavailEmoticon.propId, 1, BaseApp.gContext.getResources().getDimensionPixelSize(2131165570), BaseApp.gContext.getResources().getDimensionPixelSize(2131165570));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("送出").append(propsIcon).append("*").append(String.valueOf(unavailEmoticon.propCount)).append(",").append(unavailEmoticon.actionText);
                clickTextView.setText(spannableStringBuilder);
                clickTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KLog.info(TAG, "tipConfirm click");
                        if (ServiceCenter2.getService(ILoginModule.class).isLogin()) {
                            // Logged-in users trigger a SendPropsPage event carrying the prop id
                            // and count, while everyone else is sent to login instead.
                            ArkUtils.send(new PropsEvents.SendPropsPage(unavailEmoticon.propId, unavailEmoticon.propCount, 12));
                        } else {
                            RouterHelper.login(getActivity());
                        }
                        if (mCallback != null) {
                            mCallback.jump();
                        }
                        dismiss();
                    }
                });
                clickTextView.setVisibility(View.VISIBLE);
            }
            final ImageView emoticonImageView = view.findViewById(2131297898);
            final TextView emoticonNameView = view.findViewById(2131297899);
            final SimpleDraweeView sourceLogoView = view.findViewById(2131299277);
            // The bitmap is fetched by the original key, not by the resolved id.
            Bitmap emoticonBitmap = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonBitmapWithKey(emoticonModuleKey);
            emoticonImageView.setImageBitmap(emoticonBitmap);
            emoticonNameView.setText(emoText);
            if ( ! FP.empty(mSourceLogo)) {
                // The logo view is hidden only when loading fails; with an empty logo URL the view
                // is left as inflated.
                ImageLoader.getInstance().loaderImage(sourceLogoView, mSourceLogo, null, new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap bitmap) {
                        sourceLogoView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadingFail(@Nullable String msg) {
                        sourceLogoView.setVisibility(View.GONE);
                    }
                });
            }

        }
        // The show event is reported on every view creation, with an empty id when no emoticon key
        // was given.
        Map<String,String> map = new HashMap<>();
        MapUtils.put(map,"expressioncommonid",mEmoticonId);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/show/expression_popup",map);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // Posted after showing; currently does nothing.
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Returns false only for activities that cannot host support fragments; otherwise it returns
     * the shared flag after the attempt, not a result specific to this call.
     */
    public boolean show(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "show activity:%s,mShown:%s", activity, mShown);
        }

        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        EmotionDialogFragment fragment = (EmotionDialogFragment) fragmentActivity.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // Dismiss any dialog already shown under this tag first.
        if (fragment != null && BaseDialogFragment.shouldExecuteFragmentActions(activity)){
            fragment.dismiss();
        }
        // The handler is created before the guard, so it exists even when this call does not show
        // the popup.
        mMainHandler = new Handler(Looper.getMainLooper());
        // Showing is refused while any instance is marked as shown or this one is already added.
        if (!mShown && !isAdded() && BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            FragmentManager fm = fragmentActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // An old fragment still under the tag is removed in the same transaction that adds
            // this one, so the add does not leave it alongside this one.
            Fragment oldFragment = fm.findFragmentByTag(FRAGMENT_TAG);
            if (oldFragment != null) {
                transaction.remove(oldFragment);
            }
            try {
                super.show(transaction, FRAGMENT_TAG);
                KLog.info(TAG, "real show!!");
                // mShown is set only after show returns without throwing; on failure it stays
                // clear and the exception goes to crashIfDebug.
                mShown = true;
                if (mMainHandler != null) {
                    // dismissRunnable is posted 3500 ms ahead; dismiss, onCancel and onDestroy
                    // remove it if it is still pending.
                    mMainHandler.postDelayed(dismissRunnable, 3500);
                }
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
        return mShown;
    }

    /**
     * The callback is held only by this instance and is not part of the arguments, so a recreated
     * fragment starts without one.
     */
    public void setJumpCallback(UserTaskCompletedDialogJumpCallback callback) {
        mCallback = callback;
    }
}
