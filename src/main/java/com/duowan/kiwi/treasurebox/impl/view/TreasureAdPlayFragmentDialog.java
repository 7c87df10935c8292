/*
 * Shows a treasure-box video ad as a dialog, driven by an ITreasureAdPlayPresenter that the dialog
 * creates in onCreateView from the AdInfo stored in its arguments. The presenter calls back
 * through the view interface to update the countdown text, switch between a small info bar and a
 * full detail panel, and dismiss the dialog. Both panels are LinearLayouts that are inflated on
 * demand and rebuilt when the screen orientation changes, and each panel cross-fades a mock button
 * into the real one and then pulses it. The lifecycle callbacks start, pause and release the
 * presenter, broadcast play start and end events, and report the ad close with a quit reason.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.AdInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.event.TreasureBoxAdPlayEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.treasurebox.impl.R;
import com.duowan.kiwi.treasurebox.impl.presenter.ITreasureAdPlayPresenter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.mtp.utils.TextHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import ryxq.AdSdkViewHelper;
import com.duowan.biz.util.image.ImageLoader;
import app.core.MapUtils;
import ryxq.ScreenOrientationUtil;
import app.core.ServiceCenter2;
import ryxq.SystemUiHelper;
import ryxq.TreasureAdPlayPresenter;

public class TreasureAdPlayFragmentDialog extends BaseDialogFragment implements ITreasureAdPlayerView {

    /**
     * Log tag for every message in this class.
     */
    public static final String TAG = "TreasureAdPlayFragmentDialog";
    /**
     * Used both as the argument key for the AdInfo and as the fragment tag in show(), so a stale
     * instance can be found and removed by the same string.
     */
    private static final String BUNDLE_SAVE_DIALOG = "TreasureAdPlayFragmentDialog";
    /**
     * Set once the info-bar slide-in has started, so the per-tick call from setTimeText does not
     * start it again. It is cleared only when the info bar is re-inflated, which lets the
     * animation play again after a rotation.
     */
    public volatile boolean isShowAnimed = false;
    /**
     * Endless pulse on the detail panel's action button. It is cancelled when that panel is
     * rebuilt and in onDestroy.
     */
    public AnimatorSet mDetailBtnAnimatorSet = null;
    /**
     * Passed to the presenter constructor in initData. show() sets it before the fragment is
     * attached, so it is in place by the time onCreateView runs.
     */
    public boolean mIsFromAction = false;
    /**
     * True for FM or star-show live rooms. It picks the dialog style in onCreate and turns on the
     * full-screen, undimmed window in onStart.
     */
    public boolean mFmOrStarShow = false;
    /**
     * Endless pulse on the info bar's action button, started at the end of handleAdInfoAnim's
     * chain.
     */
    public AnimatorSet mBtnAnimatorSet = null;
    /**
     * Read from the fragment arguments in initData. The fill methods return early when it is null.
     */
    public AdInfo mAdInfo;
    /**
     * Built in initData, so it exists before initView, onResume or any click listener uses it.
     */
    public ITreasureAdPlayPresenter mAdPlayerPresenter;

    //prepare container
    public ViewGroup mPlayerContainer;
    public View mPlayerErrorView;
    public TextView mTvTime;
    public TextView mIvClose;
    public ImageView mIvVoice;

    public LinearLayout mAdDetailContainer;
    public LinearLayout mAdInfoContainer;

    //view for container bottom
    public SimpleDraweeView mIvAd;
    public SimpleDraweeView mIvAdIcon;
    public TextView mTvAdName;
    public TextView mTvAdDes;
    public Button mActionButton;
    public Button mMockActionButton;
    //ad info parts view
    public SimpleDraweeView mIcon;
    public TextView mName;
    public TextView mDes;
    public Button mButton;
    public Button mMockButton;
    public ConstraintLayout mViewGroup;

    /**
     * Posted with a delay from initView and removed in onDestroy. It builds the info bar for the
     * current orientation and sends the exposure report event.
     */
    public Runnable mInitAdInfoRunnable = new Runnable() {
        @Override
        public void run() {
            initAdInfoContainer(ScreenOrientationUtil.isLandscape());
            ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/Live/advideo/bar");//曝光
        }
    };


    /**
     * Recorded for closeAd: when the user closes the dialog, quit=2 is reported only if this is
     * true.
     */
    @Override
    public void setPlayFinish(boolean playFinish) {
        this.playFinish = playFinish;
    }

    /**
     * Set only in dismiss(), before dismissAllowingStateLoss, so that the closeAd call made from
     * onDestroy can tell a user close from other teardowns such as the app going to the
     * background.
     */
    public boolean isCloseByUser = false;
    public boolean playFinish = false;

    /**
     * Runs on every countdown tick. It does nothing until the info bar has been inflated, because
     * mButton and mMockButton stay null until then. Once they exist, it chains four steps: a 300
     * ms rise of the container by one dimension, a 100 ms drop by a second dimension, a 300 ms
     * cross-fade from the mock button to the real one, and finally an endless 600 ms pulse.
     */
    private void handleAdInfoAnim() {
        KLog.info(TAG, "handleAdInfoAnim");
        // The isAdded check keeps animations from starting on a detached fragment; isShowAnimed
        // makes the chain run once per inflation.
        if (!isAdded() || isShowAnimed) {
            return;
        }
        if (mAdInfoContainer != null && mButton != null && mMockButton != null) {
            //  没有透明度变化
            mAdInfoContainer.animate().setDuration(300).setInterpolator(new LinearInterpolator()).translationY(-BaseApp.gContext.getResources().getDimensionPixelOffset(2131165433)).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    KLog.info(TAG, "mAdInfoContainer up 115 onAnimationStart");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    KLog.info(TAG, "mAdInfoContainer up 115 onAnimationEnd");
                    // translationYBy is relative to where the first step ended, so the container
                    // settles a little below its highest point.
                    mAdInfoContainer.animate().setDuration(100).setInterpolator(new LinearInterpolator()).translationYBy(BaseApp.gContext.getResources().getDimensionPixelOffset(2131165400)).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            KLog.info(TAG, "mAdInfoContainer down 10 onAnimationStart");
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            KLog.info(TAG, "mAdInfoContainer down 10 onAnimationEnd");
                            mAdInfoContainer.clearAnimation();
                            //真实按钮淡入，模拟按钮淡出
                            ObjectAnimator alpha = ObjectAnimator.ofFloat(mButton, View.ALPHA, 0.0f, 1.0f);
                            alpha.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    KLog.info(TAG, "mAdInfoContainer alphaReal onAnimationStart");
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    KLog.info(TAG, "mAdInfoContainer alphaReal onAnimationEnd");
                                    mButton.clearAnimation();
                                    // The mock is removed from layout only after the real button
                                    // is fully opaque, so the visible button never flickers.
                                    mMockButton.setVisibility(View.GONE);
                                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(mButton, View.SCALE_X, 1.0f, 1.0f, 0.9f, 1.0f);//抖动
                                    // Repeat count -1 loops forever; the set is cancelled when
                                    // the layout is rebuilt and in onDestroy, so it must be kept
                                    // in a field.
                                    scaleX.setRepeatCount(-1);
                                    // The key frames 1, 1, 0.9, 1 hold full size for the first
                                    // part of each 600 ms cycle and then shrink to 90% and back.
                                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(mButton, View.SCALE_Y, 1.0f, 1.0f, 0.9f, 1.0f);//抖动
                                    scaleY.setRepeatCount(-1);
                                    mBtnAnimatorSet = new AnimatorSet();
                                    mBtnAnimatorSet.playTogether(scaleX, scaleY);
                                    mBtnAnimatorSet.setInterpolator(new LinearInterpolator());
                                    mBtnAnimatorSet.setDuration(600);
                                    mBtnAnimatorSet.start();
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            // Despite its name, this fades the mock button out (1 to 0) while the
                            // real button fades in.
                            ObjectAnimator alphaReal = ObjectAnimator.ofFloat(mMockButton, View.ALPHA, 1.0f, 0.0f);
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(alpha, alphaReal);
                            animatorSet.setInterpolator(new LinearInterpolator());
                            animatorSet.setDuration(300);
                            animatorSet.start();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
            isShowAnimed = true;
        }
    }

    /**
     * Inflates the detail panel only when it is empty or its orientation does not match, landscape
     * needing HORIZONTAL and portrait VERTICAL. Otherwise it just shows the panel and refills it.
     * For example, a VERTICAL panel that is asked for landscape is cleared and re-inflated with
     * the landscape layout.
     */
    private void initAdDetailContainer(boolean isLandscape) {
        KLog.info(TAG, "initAdDetailContainer, isLandscape: %s", isLandscape);
        int orientation = mAdDetailContainer.getOrientation();
        boolean needReAdd = mAdDetailContainer.getChildCount() <= 0 ||
                (isLandscape && orientation != LinearLayout.HORIZONTAL)
                || (!isLandscape && orientation != LinearLayout.VERTICAL);
        if (!needReAdd) {
            mAdDetailContainer.setVisibility(View.VISIBLE);
            setAdDetailView(isLandscape);
            return;
        }
        //add detail ui
        Activity activity = getActivity();
        if (activity == null) {
            Context context = BaseApp.gStack.getTopContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        }
        // Children must be removed first, because inflate with a root appends to the container.
        mAdDetailContainer.removeAllViews();
        if (isLandscape) {
            //横屏添加
            mAdDetailContainer.setOrientation(LinearLayout.HORIZONTAL);
            LayoutInflater.from(activity).inflate(2131495415, mAdDetailContainer);
        } else {
            //竖屏添加
            mAdDetailContainer.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater.from(activity).inflate(2131495414, mAdDetailContainer);
        }
        mIvAd = (SimpleDraweeView) mAdDetailContainer.findViewById(R.id.iv_detail_ad);
        mIvAdIcon = (SimpleDraweeView) mAdDetailContainer.findViewById(R.id.iv_detail_ad_icon);
        mTvAdName = (TextView) mAdDetailContainer.findViewById(R.id.tv_detail_ad_name);
        mTvAdDes = (TextView) mAdDetailContainer.findViewById(R.id.tv_detail_ad_des);
        mActionButton = (Button) mAdDetailContainer.findViewById(R.id.btn_detail_action);
        mMockActionButton = (Button) mAdDetailContainer.findViewById(R.id.btn_mock_detail_action);
        //清动画
        mActionButton.clearAnimation();
        mMockActionButton.clearAnimation();
        if (null != mDetailBtnAnimatorSet) {
            mDetailBtnAnimatorSet.cancel();
            mDetailBtnAnimatorSet = null;
        }

        // The presenter gets the new image and icon views; reset() comes after the button text is
        // set, once all views of the new layout are wired.
        mAdPlayerPresenter.addView(mIvAd);
        mAdPlayerPresenter.attachView(mIvAdIcon);
        // The action text is cut to 12 by TextHelper.subNickName for both the real and the mock
        // button, so the two match during the cross-fade. The final argument is false here and
        // true for the info bar.
        mAdPlayerPresenter.setButtonText(mActionButton, TextHelper.subNickName(mAdInfo.actionTxt, 12), false);
        mMockActionButton.setText(TextHelper.subNickName(mAdInfo.actionTxt, 12));
        mAdPlayerPresenter.reset();
        mAdDetailContainer.setVisibility(View.VISIBLE);
        setAdDetailView(isLandscape);
    }

    /**
     * Same rebuild rule as initAdDetailContainer. A rebuild also resets the slide-in state so
     * handleAdInfoAnim can run again on the new views.
     */
    private void initAdInfoContainer(boolean isLandscape) {
        KLog.info(TAG, "initAdInfoContainer, isLandscape: %s", isLandscape);
        int orientation = mAdInfoContainer.getOrientation();
        boolean needReAdd = mAdInfoContainer.getChildCount() <= 0 ||
                (isLandscape && orientation != LinearLayout.HORIZONTAL)
                || (!isLandscape && orientation != LinearLayout.VERTICAL);
        if (!needReAdd) {
            mAdInfoContainer.setVisibility(View.VISIBLE);
            setAdInfoView(isLandscape);
            return;
        }
        //add info ui
        Activity activity = getActivity();
        if (activity == null) {
            Context context = BaseApp.gStack.getTopContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        }
        mAdInfoContainer.removeAllViews();
        mAdInfoContainer.clearAnimation();
        isShowAnimed = false; //恢复默认值
        // The negative bottom margin puts the container lower by that dimension. The translationY
        // steps in handleAdInfoAnim then lift it into view. Only FrameLayout parameters are
        // adjusted.
        if (mAdInfoContainer.getLayoutParams() != null && mAdInfoContainer.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams marginLParams = (FrameLayout.LayoutParams) mAdInfoContainer.getLayoutParams();
            marginLParams.bottomMargin = -BaseApp.gContext.getResources().getDimensionPixelOffset(2131166064);
        }

        if (isLandscape) {
            //横屏添加
            mAdInfoContainer.setOrientation(LinearLayout.HORIZONTAL);
            LayoutInflater.from(activity).inflate(2131495417, mAdInfoContainer);
        } else {
            //竖屏添加
            mAdInfoContainer.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater.from(activity).inflate(2131495416, mAdInfoContainer);
        }

        mViewGroup = (ConstraintLayout) mAdInfoContainer.findViewById(R.id.viewGroup);
        mIcon = (SimpleDraweeView) mAdInfoContainer.findViewById(R.id.iv_detail_ad_icon);
        mName = (TextView) mAdInfoContainer.findViewById(R.id.tv_detail_ad_name);
        mDes = (TextView) mAdInfoContainer.findViewById(R.id.tv_detail_ad_des);
        mButton = (Button) mAdInfoContainer.findViewById(R.id.btn_detail_action);
        mMockButton = (Button) mAdInfoContainer.findViewById(R.id.btn_mock_detail_action);
        // Only the icon is handed to onClickView. The real button is set through setButtonText
        // with the info-bar flag.
        mAdPlayerPresenter.onClickView(mIcon);
        mAdPlayerPresenter.setButtonText(mButton, TextHelper.subNickName(mAdInfo.actionTxt, 12), true);
        mAdInfoContainer.setVisibility(View.VISIBLE);
        mButton.clearAnimation();
        mMockButton.clearAnimation();
        // Start state for the cross-fade: the real button is invisible and the mock is fully
        // visible. This must match the 0 to 1 and 1 to 0 values in handleAdInfoAnim.
        mButton.setAlpha(0f);
        mMockButton.setAlpha(1f);
        mMockButton.setVisibility(View.VISIBLE);
        mMockButton.setText(TextHelper.subNickName(mAdInfo.actionTxt, 12));
        // The old pulse targets the removed button, so it is cancelled here; handleAdInfoAnim
        // creates a new one.
        if (null != mBtnAnimatorSet) {
            mBtnAnimatorSet.cancel();
            mBtnAnimatorSet = null;
        }
        setAdInfoView(isLandscape);
    }

    /**
     * Fills the info bar only when ad data exists.
     */
    private void setAdInfoView(final boolean isLandscape) {
        if (mAdInfo == null) {
            return;
        }
        setAdInfoReal();
    }

    /**
     * The size is read inside post() because the container is only measured after layout. Reading
     * it earlier would give 0.
     */
    private void setAdDetailView(final boolean isLandscape) {
        if (mAdInfo == null) {
            return;
        }
        mAdDetailContainer.post(new Runnable() {
            @Override
            public void run() {
                // The ad image is made square from the container's cross dimension. For example, a
                // 1080-wide portrait panel gives a 1080x1080 image; in landscape the height is
                // used. The layout params are written only when they differ, which avoids an extra
                // layout pass.
                final int target = isLandscape ? mAdDetailContainer.getHeight() : mAdDetailContainer.getWidth();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvAd.getLayoutParams();
                if (params.width != target || params.height != target) {
                    params.width = target;
                    params.height = target;
                    mIvAd.setLayoutParams(params);
                }
                setAdDetailReal();
            }
        });
    }

    /**
     * Called from onCreateView, so the arguments that show() set are read each time the view is
     * created. Without arguments, mAdInfo stays null and the presenter is still built.
     */
    private void initData() {
        Bundle bd = getArguments();
        if (bd != null) {
            mAdInfo = (AdInfo) bd.getSerializable(BUNDLE_SAVE_DIALOG);
        }
        mAdPlayerPresenter = new TreasureAdPlayPresenter(this, mAdInfo, mIsFromAction);
        // Called right after construction, before the layout is inflated.
        mAdPlayerPresenter.refreshView();
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    /**
     * Looks up the views in the inflated layout and wires them to the presenter. The close button
     * stays hidden until setTimeText reaches the ad's closeSec.
     */
    private void initView(View root) {
        mTvTime = (TextView) root.findViewById(R.id.tv_time);

        mPlayerContainer = (ViewGroup) root.findViewById(R.id.player_container);
        mPlayerErrorView = mPlayerContainer.findViewById(R.id.error_view);

        mIvClose = (TextView) root.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button hands the current activity to the presenter's bindActivity; the
                // dialog is closed only through the presenter.
                mAdPlayerPresenter.bindActivity(getActivity());
            }
        });
        mIvClose.setVisibility(View.GONE);

        mIvVoice = (ImageView) root.findViewById(R.id.iv_voice);
        mIvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the voice icon calls the presenter's resume(); the icon image is
                // changed later through setVoiceDrawable.
                mAdPlayerPresenter.resume();
            }
        });

        mAdDetailContainer = (LinearLayout) root.findViewById(R.id.layout_ad_detail_container);
        mAdInfoContainer = (LinearLayout) root.findViewById(R.id.layout_ad_info_container);
        // The delay comes from dynamic config and is 0 when the key is missing. A value of 3000
        // would show the info bar three seconds after the view is created.
        int duration = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_treasurebox_ad_info_show_time", 0);
        BaseApp.gMainHandler.postDelayed(mInitAdInfoRunnable, duration);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData must run before the layout is returned, so that the presenter exists when
        // onViewCreated calls initView.
        initData();
        return inflater.inflate(2131493398, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Only the key-up event is passed to the presenter, so each key press is handled once.
        // Key-down returns false and is left to the dialog's default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    return mAdPlayerPresenter.isKeyHandled(keyCode);
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is re-initialised on each resume with the current activity; it is paused
        // in onPause before the fragment pauses.
        mAdPlayerPresenter.init(getActivity());
    }

    @Override
    public void onPause() {
        mAdPlayerPresenter.pause();
        super.onPause();
    }

    /**
     * Reports the close with a quit code. "1" means the user did not close the dialog, for example
     * when the app went to the background. "2" means the user closed it after playback finished. A
     * user close before the end sends an empty map. Nothing is sent without ad data.
     */
    private void closeAd() {
        KLog.info(TAG, "closeAd");
        if (mAdInfo != null) {
            Map<String, String> mapExt = new HashMap<>();
            if (!isCloseByUser) {
                MapUtils.put(mapExt, "quit", "1");
            } else {
                if (playFinish) {
                    MapUtils.put(mapExt, "quit", "2");
                }
            }
            ServiceCenter2.getService(IHyAdModule.class).closeAd(mAdInfo.sdkConf, mapExt, AdType.AD);

        }
    }

    /**
     * Runs on the main thread for foreground and background changes, and reports the ad close only
     * when the app goes to the background.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppGround(BaseApp.ForeGroundChangedEvent event) {
        KLog.info(TAG, "onAppGround mIsForeGround = " + event.mIsForeGround);
        if (!event.mIsForeGround) {
            closeAd();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.info(TAG, "OnConfigurationChanged orientation :" + newConfig.orientation);
        mAdPlayerPresenter.onConfigurationChanged();
        if (mAdDetailContainer.getVisibility() == View.VISIBLE) {
            initAdDetailContainer(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
        if (mAdInfoContainer.getVisibility() == View.VISIBLE) {
            initAdInfoContainer(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The room type is read once, when the fragment is created.
        mFmOrStarShow = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom() || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom();
        if (mFmOrStarShow) {
            setStyle(STYLE_NORMAL, 2131887060);
        } else {
            setStyle(STYLE_NORMAL, 2131886776);
        }
        // Announces that the ad is playing; onDestroy sends the matching false event.
        ArkUtils.send(new TreasureBoxAdPlayEvent(true));
        isCloseByUser = false;
    }

    /**
     * For FM and star-show rooms, the dialog window fills the screen and its dim amount is zeroed
     * after the window exists. super.onStart() has to come first, because the dialog is only shown
     * there.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mFmOrStarShow) {
            Dialog dialog = getDialog();
            if (dialog == null) {
                return;
            }
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.info(TAG, "onDestroy");
        // Teardown order: release the player, announce the end of play, reset the box's ad state,
        // and drop the pending info-bar runnable so it cannot inflate into a destroyed view. The
        // endless pulses are then cancelled, because they keep running until cancelled, and
        // finally the close is reported with the reason recorded earlier.
        mAdPlayerPresenter.release();
        ArkUtils.send(new TreasureBoxAdPlayEvent(false));
        ServiceCenter2.getService(ITreasureBoxModule.class).resetTreasureAd();
        BaseApp.gMainHandler.removeCallbacks(mInitAdInfoRunnable);
        if (null != mBtnAnimatorSet) {
            mBtnAnimatorSet.cancel();
            mBtnAnimatorSet = null;
        }
        if (null != mDetailBtnAnimatorSet) {
            mDetailBtnAnimatorSet.cancel();
            mDetailBtnAnimatorSet = null;
        }
        closeAd();
    }

    /**
     * The new AdInfo is stored in the arguments first; it is read at the next onCreateView. If the
     * fragment is already added, only the arguments and the flag change. Otherwise any fragment
     * under the same tag is removed in the same transaction that shows this one.
     */
    public void show(Activity activity, FragmentManager fm, AdInfo info, boolean isFromAction) {
        KLog.info(TAG, "show");
        updateFragmentData(info);
        mIsFromAction = isFromAction;
        if (!isAdded()) {
            final Fragment dialogFragment = fm.findFragmentByTag(BUNDLE_SAVE_DIALOG);
            final FragmentTransaction transaction = fm.beginTransaction();
            if (dialogFragment != null) {
                transaction.remove(dialogFragment);
            }
            // The check runs after beginTransaction but before anything is committed, so the
            // unused transaction is simply dropped.
            if (!shouldExecuteFragmentActions(activity)) {
                KLog.error(TAG, "activity status error");
                return;
            }
            try {
                // Exceptions from showing are passed to crashIfDebug instead of being thrown from
                // here.
                super.show(transaction, BUNDLE_SAVE_DIALOG);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    /**
     * False for a null activity or for a BaseActivity whose state is already saved. Committing
     * fragment transactions after the state is saved throws.
     */
    public static boolean shouldExecuteFragmentActions(Activity activity) {
        if (null == activity || (activity instanceof BaseActivity && ((BaseActivity) activity).hasStateSaved())) {
            return false;
        }
        return true;
    }

    /**
     * A new Bundle replaces the previous arguments each time, so only the last AdInfo passed to
     * show() is kept.
     */
    private void updateFragmentData(AdInfo info) {
        Bundle data = new Bundle();
        data.putSerializable(BUNDLE_SAVE_DIALOG, info);
        setArguments(data);
    }

    /**
     * Fills the detail panel, then cross-fades and pulses its button in the same way as the info
     * bar, starting after the 500 value passed to runOnMainThread. The panel is registered with
     * the ad SDK helper last, together with the ad's sdkConf.
     */
    private void setAdDetailReal() {
        ImageLoader.getInstance().displayImage(mAdInfo.imageUrl, mIvAd);
        ImageLoader.getInstance().displayImage(mAdInfo.iconUrl, mIvAdIcon);
        // The brand name is cut to 20 by subNickName; the title is set as it is.
        mTvAdName.setText(TextHelper.subNickName(mAdInfo.brand, 20));
        mTvAdDes.setText(mAdInfo.title);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator alpha = ObjectAnimator.ofFloat(mActionButton, View.ALPHA, 0.0f, 1.0f);
                alpha.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        KLog.info(TAG, "setAdDetailReal alphaReal onAnimationStart");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        KLog.info(TAG, "setAdDetailReal alphaReal onAnimationEnd");
                        mActionButton.clearAnimation();
                        mMockActionButton.setVisibility(View.GONE);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mActionButton, View.SCALE_X, 1.0f, 1.0f, 0.9f, 1.0f);//抖动
                        scaleX.setRepeatCount(-1);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mActionButton, View.SCALE_Y, 1.0f, 1.0f, 0.9f, 1.0f);//抖动
                        scaleY.setRepeatCount(-1);
                        mDetailBtnAnimatorSet = new AnimatorSet();
                        mDetailBtnAnimatorSet.playTogether(scaleX, scaleY);
                        mDetailBtnAnimatorSet.setInterpolator(new LinearInterpolator());
                        mDetailBtnAnimatorSet.setDuration(600);
                        mDetailBtnAnimatorSet.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                ObjectAnimator alphaReal = ObjectAnimator.ofFloat(mMockActionButton, View.ALPHA, 1.0f, 0.0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(alpha, alphaReal);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.setDuration(300);
                animatorSet.start();
            }
        }, 500);
        AdSdkViewHelper.registerAdView(mAdInfo.sdkConf, mAdDetailContainer);
    }

    /**
     * Only fills icon, name and title; the info bar's button text is set in initAdInfoContainer.
     */
    private void setAdInfoReal() {
        ImageLoader.getInstance().displayImage(mAdInfo.iconUrl, mIcon);
        mName.setText(TextHelper.subNickName(mAdInfo.brand, 20));
        mDes.setText(mAdInfo.title);
    }

    @Override
    public ViewGroup getPlayerContainer() {
        return mPlayerContainer;
    }

    /**
     * Shows the remaining whole seconds and, for ads of at least 30 s, a reward tip. For example,
     * total 45000 and current 12000 give "33s" plus the not-yet-earned tip; at current 30000 the
     * tip switches to the reward-earned text. For a 20000 ad the tip is empty. Each tick also
     * tries to start the info-bar animation and shows the close button once the position reaches
     * closeSec seconds; with closeSec 5 that happens at 5000.
     */
    @Override
    public void setTimeText(long currentPos, long totalDuration) {
        String tip = "";
        if (totalDuration >= 30 * 1000) {
            if (currentPos >= 30 * 1000) {
                tip = "你已获得奖励";
            } else {
                tip = "观看30秒后可领取奖励";
            }
        }
        mTvTime.setText((totalDuration - currentPos) / 1000 + "s     " + tip);
        handleAdInfoAnim();
        if (currentPos >= mAdInfo.closeSec * 1000 && mIvClose.getVisibility() != View.VISIBLE) {
            mIvClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getPlayerErrorView() {
        return mPlayerErrorView;
    }

    /**
     * Does nothing if the activity is gone or finishing, or if the fragment is not added.
     * Otherwise it marks a user close, sends the dismiss event, dismisses even after the state is
     * saved, and restores the activity's system UI.
     */
    @Override
    public void dismiss() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        isCloseByUser = true;
        ArkUtils.send(new TreasureBoxCallback.TreasureVideoDismiss());
        dismissAllowingStateLoss();
        SystemUiHelper.with(activity).restore(true);
    }

    @Override
    public void setVoiceDrawable(@DrawableRes int selectRes) {
        mIvVoice.setImageResource(selectRes);
    }

    /**
     * Showing the detail panel hides the info bar completely and builds the detail panel for the
     * current orientation. Hiding it makes the detail panel INVISIBLE, which keeps its layout
     * space, and brings the info bar back without rebuilding it.
     */
    @Override
    public void setAdDetailViewVisible(boolean isAdDetailViewShow) {
        if (isAdDetailViewShow) {
            mAdInfoContainer.setVisibility(View.GONE);
            initAdDetailContainer(ScreenOrientationUtil.isLandscape());
        } else {
            mAdInfoContainer.setVisibility(View.VISIBLE);
            mAdDetailContainer.setVisibility(View.INVISIBLE);
        }
    }
}
