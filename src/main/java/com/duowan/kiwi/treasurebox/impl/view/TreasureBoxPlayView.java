/*
 * Drives a treasure box that plays a reward ad. A click queries the treasure module for an ad for
 * the stored slot code, and the bound result callback then opens an ad dialog for the first ad or
 * shows a no-ad, no-chance or network tip. register and unRegister work as a pair: they subscribe
 * this view to the event bus, which delivers DrawLotteryBeanRsp to showDrawBeanResult, and they
 * bind and unbind the ad result callback. setData turns the box into either an ad play button with
 * text, slot code and icon, or a bean prize display. mIsRequesting allows only one query from the
 * click until its callback arrives.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Animatable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.AdInfo;
import com.duowan.PresenterServer.DrawLotteryBeanRsp;
import com.duowan.PresenterServer.LotteryAd;
import com.duowan.PresenterServer.LotteryAdRsp;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.treasurebox.impl.R;
import com.duowan.base.report.generalinterface.IReportModule;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import de.greenrobot.event.ThreadMode;

import com.duowan.ark.ArkUtils;
import ryxq.EnvConfig;
import ryxq.LifeCycleCallback;
import ryxq.AppInstallChecker;
import com.duowan.biz.util.ToastUtil;
import ryxq.OrientationUtils;
import ryxq.TreasureBoxUtils;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import de.greenrobot.event.Subscribe;

public class TreasureBoxPlayView extends TreasureBoxView {
    private static final String TAG = "TreasureBoxPlayView";
    // 两次广告结果之间的最小间隔（毫秒）
    private static final int MIN_INTERVAL_TIME = 100;

    /**
     * Set when a query is sent and cleared at the start of every ad result callback, null results
     * included. While it is set, a click or retry cannot send a second query.
     */
    private boolean mIsRequesting = false;
    /**
     * Wall-clock time of the last ad result that passed the interval check; 0 means there has been
     * none yet.
     */
    private long mPreviousTime = 0;

    /**
     * Stays true until Fresco reports a final image, and is set back to true on each attach to a
     * window, so the next loadBoxImage builds a new controller.
     */
    private boolean mIsFirstLoad = true;

    /**
     * Slot code from the last setData call that had ads. requestPlayAd sends it, so it is null
     * before such a call.
     */
    private String mSlotCode;

    public TreasureBoxPlayView(@NonNull Context context) {
        super(context);
    }

    public TreasureBoxPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TreasureBoxPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void register() {
        KLog.debug(TAG, "====TreasureBoxPlayView register=====");
        ArkUtils.register(this);

        ServiceCenter2.getService(ITreasureBoxModule.class).bindQueryTreasureAdResult(this, new LifeCycleCallback<TreasureBoxPlayView, TreasureBoxCallback.QueryAdResult>() {
            @Override
            public boolean onChanged(TreasureBoxPlayView host, TreasureBoxCallback.QueryAdResult adResult) {
                KLog.debug(TAG, "====parseTreasureAdResult callback:%d=====", adResult != null ? adResult.hashCode() : 0);
                handleAdResult(adResult);
                return false;
            }
        });
    }

    public void unRegister() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ITreasureBoxModule.class).unBindQueryTreasureAdResult(this);
    }

    @Override
    protected void initBoxStyle() {
        // Styles the time text as a centred play button with the play icon on its start side. The
        // box animation is turned off and the image is fitted inside its bounds without cropping.
        TextView timeTv = mNormalBox.getTimeTv();
        timeTv.setGravity(Gravity.CENTER);
        timeTv.setIncludeFontPadding(false);
        timeTv.setBackgroundResource(R.drawable.shape_treasure_play_btn);
        timeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_treasure_play_get, 0, 0, 0);

        mNormalBox.setAnimationAble(false);
        mNormalBox.getBoxImg().setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    protected void onBoxClick(View v, int position) {
        requestPlayAd();

        if (OrientationUtils.isLandscape()) {
            ServiceCenter2.getService(IReportModule.class).event("click/HorizontalLive/GetBeansEntrance/videobox");
        } else {
            ServiceCenter2.getService(IReportModule.class).event("click/VerticalLive/GetBeansEntrance/videobox");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showDrawBeanResult(DrawLotteryBeanRsp rsp) {
        if (rsp == null) {
            return;
        }
        Activity activity = AppInstallChecker.getActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Any code other than 200 shows the failure dialog. On 200 the result dialog shows
        // beanCnt, and a retry is offered only when remainCnt is above 0.
        if (rsp.code != 200) {
            TreasureBoxUtils.showDrawFailedDialog(activity);
            return;
        }
        final boolean canRetry = rsp.remainCnt > 0;
        TreasureBoxUtils.showDrawResultDialog(activity, rsp.beanCnt, canRetry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button of a retry-capable dialog starts another ad query;
                // other buttons do nothing here.
                if (canRetry && which == DialogInterface.BUTTON_POSITIVE) {
                    requestPlayAd();
                }
            }
        });
    }

    private void handleAdResult(TreasureBoxCallback.QueryAdResult pair) {
        // Cleared before any check, so a null, failed or dropped result still lets the next click
        // query again.
        mIsRequesting = false;
        if (pair == null) {
            return;
        }
        // Possible outcomes: a failed query gives a network error toast; success without has shows
        // the no-chance tip; has with no slot ad or an empty ad list shows the no-ad tip;
        // otherwise the first ad plays.
        if (pair.success) {
            final Activity activity = AppInstallChecker.getActivity(getContext());
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (pair.has) {
                if (pair.slotAd != null && !FP.empty(pair.slotAd.getAdList())) {
                    // Drops a result that arrives within MIN_INTERVAL_TIME of the last accepted
                    // one. For example, with the previous result at 1000 ms, a result at 1050 ms
                    // is 50 ms later and is ignored, while one at 1100 ms passes. The test
                    // environment also shows a toast.
                    if (mPreviousTime != 0 && System.currentTimeMillis() - mPreviousTime < MIN_INTERVAL_TIME) {
                        if (EnvConfig.isTestEnv()) {
                            ToastUtil.showToast(R.string.treasurebox_error_test_hint);
                        }
                        KLog.debug(TAG, "====onNormalBoxClick happen error=====");
                        return;
                    }
                    // Recorded before the ad is read, so even a null first entry starts a new
                    // interval.
                    mPreviousTime = System.currentTimeMillis();

                    //取第一个广告
                    AdInfo ad = ListUtils.get(pair.slotAd.getAdList(), 0, null);
                    KLog.debug(TAG, "====onNormalBoxClick:%s=====", ad);
                    // A null first entry opens no dialog and sends no report.
                    if (ad != null) {
                        TreasureAdPlayFragmentDialog dialog = new TreasureAdPlayFragmentDialog();
                        dialog.show(activity.getFragmentManager(), ad);

                        ServiceCenter2.getService(IReportModule.class).event("pageview/Live/Advideo");
                    }
                } else {
                    TreasureBoxUtils.showNoAdTip(activity);
                }
            } else {
                TreasureBoxUtils.showNoChanceTip(activity);
            }
        } else {
            ToastUtil.showToast(R.string.network_error);
        }
        KLog.info(TAG, "====onNormalBoxClick->success:%b, has:%b, slotAd:%b=====", pair.success, pair.has, pair.slotAd != null);
    }

    private void requestPlayAd() {
        if (mIsRequesting) {
            KLog.info(TAG, "=====queryTreasurePlayAd is requesting=======");
            return;
        }
        // Without a network no query is sent, and mIsRequesting stays false, so a later click can
        // try again.
        if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
            ToastUtil.showToast(R.string.network_error);
            return;
        }
        mIsRequesting = true;
        ServiceCenter2.getService(ITreasureBoxModule.class).queryTreasurePlayAd(mSlotCode);
    }

    private void setText(String text) {
        TextView timeTv = mNormalBox.getTimeTv();
        // The button text goes through TreasureBoxUtils.ellipsize with a limit of 10.
        timeTv.setText(TreasureBoxUtils.ellipsize(text, 10));
    }

    private void loadBoxImage(String url, final boolean isAnim) {
        KLog.info(TAG, "isNeedAnim: " + isAnim);

        // A new Fresco controller is built on first load or when the image has no controller, and
        // its animations autoplay only when isAnim is true. Otherwise url is not used, and only
        // the existing animation is started or stopped to match isAnim.
        if (mIsFirstLoad || mNormalBox.getBoxImg().getController() == null) {
            AbstractDraweeController<Object, ?> controller = Fresco.newDraweeControllerBuilder()
                    .setUri(url)
                    .setControllerListener(new ControllerListener<Object>() {

                        @Override
                        public void onSubmit(String id, Object callerContext) {

                        }

                        @Override
                        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                            handleFinalImage(id, (ImageInfo) imageInfo, animatable);
                        }

                        @Override
                        public void onIntermediateImageSet(String id, Object imageInfo) {
                            handleIntermediateImage(id, (ImageInfo) imageInfo);
                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {

                        }

                        public void handleIntermediateImage(String id, ImageInfo imageInfo) {
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {

                        }

                        @Override
                        public void onRelease(String id) {
                        }

                        // Marks the first load as done once the final image is set, so later calls
                        // take the toggle branch.
                        public void handleFinalImage(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                            mIsFirstLoad = false;
                        }
                    })
                    .setAutoPlayAnimations(isAnim)
                    .build();
            mNormalBox.getBoxImg().setController(controller);

        } else {
            Animatable anim = mNormalBox.getBoxImg().getController().getAnimatable();
            if (anim == null) {
                KLog.info(TAG, "isNeedAnim: anim == null ; isAnim" + isAnim);
                return;
            }
            // Changes the animation only when its running state differs from isAnim. For example,
            // a running animation with isAnim false is stopped, and a stopped one with isAnim true
            // is started.
            boolean isNeedChange = anim.isRunning() != isAnim;
            if (!isNeedChange) {
                KLog.info(TAG, "isNeedAnim: isNeedChange false ; isAnim" + isAnim);
                return;
            }
            KLog.info(TAG, "isNeedAnim: isNeedChange true ; isAnim" + isAnim);
            if (isAnim) {
                anim.start();
            } else {
                anim.stop();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching makes the next loadBoxImage build a new controller.
        mIsFirstLoad = true;
    }

    public void setData(@NonNull LotteryAdRsp rsp, boolean isAdType) {
        // With ads, the box becomes the play button using the ad's slot code, text and icon, and
        // isAdType decides whether the icon animates. Without ads, the box state is turned off and
        // the prize view shows the bean icon and bean count.
        if (rsp.getAdCount() > 0) {
            showNormalBox();
            LotteryAd lotteryAd = rsp.lotteryAd;
            mSlotCode = lotteryAd.slotCode;

            setText(lotteryAd.buttonText);
            loadBoxImage(lotteryAd.icon, isAdType);
        } else {
            updateBoxState(false);
            mPrizeView.setGiftImg(R.drawable.ic_white_bean);
            mPrizeView.setGiftCount(rsp.getBeanCount());
        }
    }
}
