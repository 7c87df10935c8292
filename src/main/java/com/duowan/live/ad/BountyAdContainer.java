/*
 * Shows the bounty ad settings panel. It fetches the reward ad config, the allowed display
 * durations and the earnings from the server, builds radio buttons for the durations, and sends
 * the chosen position and duration back. onAttachedToWindow binds the views, applies the config
 * cached in AdConfigManager, and then onRefresh starts three independent requests whose results
 * arrive on the main thread. The selection is restored only once both the config and the duration
 * buttons exist, so whichever arrives last triggers it. Checking any radio button saves the
 * config, and a successful save starts the cooldown that tryShowAdDialog enforces before pushing
 * an ad.
 */
package com.duowan.live.ad;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.PresenterServer.ConfigReq;
import com.duowan.PresenterServer.PresenterPushRtbReq;
import com.duowan.PresenterServer.PresenterPushRtbRsp;
import com.duowan.PresenterServer.PresenterRewardRsp;
import com.duowan.PresenterServer.QueryRewardReq;
import com.duowan.PresenterServer.RewardAdConfigRsp;
import com.duowan.PresenterServer.RewardAdConfigVo;
import com.duowan.PresenterServer.TimeGapListReq;
import com.duowan.PresenterServer.TimeGapListRsp;
import com.duowan.PresenterServer.UpdateRewardAdConfigReq;
import com.duowan.PresenterServer.UpdateRewardAdConfigRsp;
import com.duowan.PresenterServer.UserId;
import com.duowan.auk.asignal.LongProperty;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.ad.listener.AdListener;
import com.duowan.live.ad.view.ShowAdDialog;
import com.duowan.live.ad.wup.IAdWupFunction;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.AdConfigManager;
import app.core.CrashSafeListUtil;
import app.core.DensityUtil5;
import app.core.FallbackValues;
import app.core.ParseUtil2;

/**
 * 赏金广告设置
 */
public class BountyAdContainer extends BaseViewContainer implements RadioGroup.OnCheckedChangeListener {
    public static final String TAG = BountyAdContainer.class.getSimpleName();

    /**
     * Held weakly so this view does not keep the listener alive. Clicks on the two info links do
     * nothing if setListener was never called or the listener has been collected.
     */
    @Nullable
    public WeakReference<AdListener> mListener;
    /**
     * Weak reference to the owner that is told whether a bounty config exists;
     * notifyHasBountyAdConfig does nothing once the owner has been collected.
     */
    public WeakReference<IBountyAdCallback> mBountyAdCallback;
    /**
     * Default cooldown in milliseconds between a successful config save and the next allowed ad
     * push; it is the starting value of mBountyAdInterval.
     */
    public static final long AD_DURATION = 2000;

    public RadioGroup mRgShowPosition;
    public List<RadioButton> mPositionRbList;
    public RadioGroup mRgShowTime;
    /**
     * Rebuilt by initTimeRadio from the server's duration list. It stays null until then, which
     * makes initRadioValue return without touching the UI.
     */
    public List<RadioButton> mTimeRbList = null;
    public TextView mTvBegin;
    public TextView mTvBountyInfo;
    public TextView mTvIncomeTodayNum;
    public TextView mBountyIncomeMoonNum;
    public TextView mBountyIncomeInfo;
    public TextView mTvLearnMore;
    public LinearLayout mLlEmptyView;
    public ScrollView mSvContainer;

    /**
     * Latest config, taken first from the cache and then from the server, and set to null after a
     * failed fetch. Its extra fields are copied into every update request.
     */
    public RewardAdConfigRsp mRewardAdConfigRsp;
    public UserId mUserId;
    public int mGameId;
    /**
     * True until the first callback actually reaches the owner, so the owner can tell the first
     * notification (from the cached config) apart from later ones.
     */
    public boolean mFirst = true;
    /**
     * Set when the shown selection came from a fallback rather than from the server config, so the
     * next successful push saves it. Any server reply to an update clears it.
     */
    public boolean mNeedUpdate = false;
    /**
     * Time of the last successful config save. Its starting value of 0 lets the first push
     * through, because the elapsed time is then far larger than the interval.
     */
    public long mLastUpdateTime = 0;
    public LongProperty mBountyAdInterval = new LongProperty(AD_DURATION, "BountyAdInterval");


    /**
     * Copies each field of the caller's UserId into this package's UserId type, which the request
     * objects take.
     */
    public BountyAdContainer(Context context, com.duowan.HUYA.UserId userId, int gameId, IBountyAdCallback bountyAdCallback) {
        super(context);
        mUserId = new UserId();
        mUserId.lUid = userId.lUid;
        mUserId.sGuid = userId.sGuid;
        mUserId.sToken = userId.sToken;
        mUserId.sHuYaUA = userId.sHuYaUA;
        mUserId.sCookie = userId.sCookie;
        mUserId.iTokenType = userId.iTokenType;
        mBountyAdCallback = new WeakReference<>(bountyAdCallback);
        mGameId = gameId;
    }


    @Override
    public void init() {
        // Inflating with attachToRoot true adds the layout to this container. The child views are
        // looked up later, in onAttachedToWindow.
        LayoutInflater.from(getContext()).inflate(R.layout.adsdk_bounty_ad_layout, this, true);
    }

    /**
     * 显示收益信息
     */
    public final void showRewardInfo(PresenterRewardRsp rsp) {
        // Only code 200 updates the two amounts; any other code leaves the previous values and is
        // logged.
        if (rsp.code == 200) {
            mTvIncomeTodayNum.setText(formatMoney(rsp.current));
            mBountyIncomeMoonNum.setText(formatMoney(rsp.total));
        } else {
            L.error(TAG, "queryReward->onResponse... %s", rsp);
        }
    }

    /**
     * 显示金额
     */
    public final String formatMoney(long money) {
        // Integer division by 1,000,000 drops the fraction, so 2,500,000 becomes "2元" and any
        // amount below 1,000,000 shows "0元".
        return (money / 1000000) + "元";
    }

    /**
     * 更新悬浮广告时长选择信息
     */
    public final void updateTimeGapRadio(TimeGapListRsp rsp) {
        ArrayList<Integer> timeList = rsp == null ? null : rsp.showTimeList;
        initTimeRadio(timeList);
        initRadioValue();
    }

    /**
     * 给选择时长 RadioGroup 添加 RadioButton
     */
    private void initTimeRadio(ArrayList<Integer> timeList) {
        // Old buttons and spacers are removed and the list is reset first. An empty or failed
        // reply therefore leaves no buttons, and initRadioValue then shows the empty view.
        mRgShowTime.removeAllViews();
        mTimeRbList = new ArrayList<>();
        if (timeList == null || timeList.size() == 0) {
            return;
        }
        // Button widths depend on the group's measured width, so this must run after layout.
        // Before layout the width is 0 and no buttons are built.
        int parentWidth = mRgShowTime.getWidth();
        if (parentWidth == 0) {
            L.error(TAG, "mRgShowTime width is0...");
            return;
        }
        final int size = timeList.size();
        int div = DensityUtil5.dp2px(9.0F);
        // The width left after the gaps is split evenly. For example, 600px with 3 items and a
        // 27px gap gives each button (600 - 2*27) / 3 = 182px.
        int itemWidth = (parentWidth - (size - 1) * div) / FallbackValues.orDefaultInt(size, 1);
        ColorStateList cslText = getResources().getColorStateList(R.color.adsdk_selector_gift_type_rd_text);
        for (int i = 0; i < size; i++) {
            int item = CrashSafeListUtil.get(timeList, i, null);
            String itemTx = item + "s";
            RadioButton rd = new RadioButton(getContext());
            rd.setText(itemTx);
            rd.setBackgroundResource(R.drawable.adsdk_selector_gift_type_rd_bg);
            rd.setButtonDrawable(null);
            rd.setGravity(Gravity.CENTER);
            rd.setTextSize(13);
            rd.setTextColor(cslText);
            // The duration in seconds is stored as a string tag, which initRadioValue and
            // saveSelectedConfig parse back to an int.
            rd.setTag(String.valueOf(item));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // A spacer as wide as the gap, with zero height, goes between neighbouring buttons and
            // never before the first one.
            if (i != 0) {
                View view = new View(getContext());
                LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(div, 0);
                mRgShowTime.addView(view, paramsView);
            }
            mRgShowTime.addView(rd, params);
            CrashSafeListUtil.add(mTimeRbList, rd);
        }
    }

    /**
     * 检测初始化条件
     *
     * @return true 不可以初始化数值，false可以
     */
    private boolean isRadioValEmpty(RewardAdConfigRsp rewardAdConfig, List<RadioButton> timeRbList) {
        // A null here means one of the two async sources has not arrived yet, so the empty view
        // and the panel are left as they are.
        if (rewardAdConfig == null || timeRbList == null) {
            return true;
        }
        // Both sources have arrived but hold nothing usable, so the panel is swapped for the empty
        // view.
        if (rewardAdConfig.config == null || timeRbList.size() == 0) {
            L.error(TAG, "赏金广告为空");
            mLlEmptyView.setVisibility(View.VISIBLE);
            mSvContainer.setVisibility(View.GONE);
            return true;
        }
        mLlEmptyView.setVisibility(View.GONE);
        mSvContainer.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * 初始化选中的value
     */
    public final void initRadioValue() {
        RewardAdConfigRsp rewardAdConfig = mRewardAdConfigRsp;
        List<RadioButton> timeRbList = mTimeRbList;

        if (isRadioValEmpty(rewardAdConfig, timeRbList)){
            return;
        }

        RewardAdConfigVo config = rewardAdConfig.config;
        int maxDuration = config.maxDuration;
        int layout = config.position;

        L.info(TAG, "initRadioVal maxDuration %d,layout %d", maxDuration, layout);
        // A value of 0 means the server has no duration set. The first offered duration is used
        // instead and marked for saving.
        if (maxDuration == 0) {
            L.info(TAG, "initRadioVal maxDuration==0");
            mNeedUpdate = true;
            maxDuration = ParseUtil2.parseInt((String) CrashSafeListUtil.get(timeRbList, 0, null).getTag(), 0);
        }
        // No position is set, so it defaults to 3 and is marked for saving.
        if (layout == 0) {
            L.info(TAG, "initRadioVal layout==0");
            mNeedUpdate = true;
            layout = 3;
        }
        // Listeners are removed while buttons are checked in code, so the programmatic selection
        // does not call saveSelectedConfig and send an update. They are restored at the end, and
        // that is also where the duration group first gets its listener.
        mRgShowPosition.setOnCheckedChangeListener(null);
        mRgShowTime.setOnCheckedChangeListener(null);
        boolean checkedPos = checkRadioButton(mPositionRbList, layout);
        // The position matches none of the buttons, so the first entry in mPositionRbList (the
        // left-top button) is checked instead and marked for saving.
        if (!checkedPos) {
            CrashSafeListUtil.get(mPositionRbList, 0, null).setChecked(true);
            mNeedUpdate = true;
            L.error(TAG, "initRadioVal layout %d can't find,setChecked mPositionRbList 0...", layout);
        }
        // The same fallback applies to durations: if no button's tag matches, the first offered
        // duration is checked and marked for saving.
        boolean checkedTimeList = checkRadioButton(timeRbList, maxDuration);
        if (!checkedTimeList && timeRbList.size() > 0
                && CrashSafeListUtil.get(timeRbList, 0, null) != null) {
            CrashSafeListUtil.get(timeRbList, 0, null).setChecked(true);
            mNeedUpdate = true;
            L.error(TAG, "initRadioVal maxDuration %d can't find,setChecked timeRbList 0...", maxDuration);
        }

        mRgShowPosition.setOnCheckedChangeListener(this);
        mRgShowTime.setOnCheckedChangeListener(this);
    }

    /**
     * 选中 tag 与给定值相同的按钮
     *
     * @return 是否找到并选中
     */
    private boolean checkRadioButton(List<RadioButton> list, int currLay) {
        // Returns on the first button whose parsed tag equals the value. A tag that fails to parse
        // counts as 0.
        for (RadioButton rb : list) {
            int tag = ParseUtil2.parseInt((String) rb.getTag(), 0);
            if (currLay == tag) {
                rb.setChecked(true);
                return true;
            }
        }
        return false;
    }


    /**
     * 赏金广告 显示配置设置
     */
    public final void setRewardAdConfig(RewardAdConfigRsp presenterAdConfig) {
        // Stored even when null, so a later initRadioValue call sees the missing config and skips.
        mRewardAdConfigRsp = presenterAdConfig;
        if (presenterAdConfig == null) {
            notifyHasBountyAdConfig(false);
        } else {
            // Cached so the next onAttachedToWindow can show it before the network reply arrives.
            AdConfigManager.getInstance().setRewardConfig(presenterAdConfig);
            notifyHasBountyAdConfig(presenterAdConfig.hasConfig);
            // Retries restoring the selection now that the config exists, in case the duration
            // buttons arrived first.
            initRadioValue();


        }
    }

    public final void notifyHasBountyAdConfig(boolean hasConfig) {
        if (mBountyAdCallback == null) {
            return;
        }
        IBountyAdCallback iBountyAdCallback = mBountyAdCallback.get();
        if (iBountyAdCallback == null) {
            return;
        }
        // mFirst is cleared only after a callback is delivered, so if the owner is missing, the
        // first flag is kept for later.
        iBountyAdCallback.onHasBountyAdConfig(hasConfig, mFirst);
        mFirst = false;
    }

    @Override
    public AbsPresenter createPresenter() {
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Views are bound here, after init has inflated them. The order of mPositionRbList makes
        // index 0 (left top) the fallback position.
        mLlEmptyView = (LinearLayout) findViewById(R.id.adsdk_ll_empty_view);
        mSvContainer = (ScrollView) findViewById(R.id.adsdk_sv_container);

        mRgShowPosition = (RadioGroup) findViewById(R.id.adsdk_rg_show_position);
        mPositionRbList = new ArrayList<>();
        CrashSafeListUtil.add(mPositionRbList, (RadioButton) findViewById(R.id.adsdk_rb_position_left_top));
        CrashSafeListUtil.add(mPositionRbList, (RadioButton) findViewById(R.id.adsdk_rb_position_right_top));
        CrashSafeListUtil.add(mPositionRbList, (RadioButton) findViewById(R.id.adsdk_rb_position_left_bottom));
        CrashSafeListUtil.add(mPositionRbList, (RadioButton) findViewById(R.id.adsdk_rb_position_right_bottom));

        mRgShowTime = (RadioGroup) findViewById(R.id.adsdk_rg_show_time);
        mTvBegin = (TextView) findViewById(R.id.adsdk_tv_begin);
        mTvBountyInfo = (TextView) findViewById(R.id.adsdk_tv_bounty_info);
        mTvIncomeTodayNum = (TextView) findViewById(R.id.adsdk_bounty_income_today_num);
        mBountyIncomeMoonNum = (TextView) findViewById(R.id.adsdk_bounty_income_moon_num);
        mBountyIncomeInfo = (TextView) findViewById(R.id.adsdk_tv_bounty_income_info);
        mTvLearnMore = (TextView) findViewById(R.id.adsdk_tv_learn_more);


        mTvLearnMore.setOnClickListener(v -> {
            if (mListener != null) {
                AdListener listener = mListener.get();
                if (listener != null) {
                    listener.showAd(((FragmentActivity) getContext()).getSupportFragmentManager(), "https://blog.example/product/319");
                }
            }
        });
        mTvBegin.setOnClickListener(v -> {
            tryShowAdDialog();
        });
        mTvBountyInfo.setOnClickListener(v -> {
            if (mListener != null) {
                AdListener listener = mListener.get();
                if (listener != null) {
                    listener.showAd(((FragmentActivity) getContext()).getSupportFragmentManager(), "https://blog.example/mblog/index?detail=true&id=441&tab=product");
                }
            }
        });
        mBountyIncomeInfo.setOnClickListener(v -> {
            // Opens the income page with a VIEW intent; FLAG_ACTIVITY_NEW_TASK allows the start
            // from a context that may not be an Activity.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("https://e.example/income/list");
            intent.setData(content_url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
        // Only the position group gets its listener here. The duration group gets its listener
        // from initRadioValue once its buttons exist.
        mRgShowPosition.setOnCheckedChangeListener(this);

        //先获取缓存的数据
        mRewardAdConfigRsp = AdConfigManager.getInstance().getRewardConfig();
        // Applying the cached config first fills the UI and notifies the owner with isFirst true
        // before the fresh reply arrives.
        setRewardAdConfig(mRewardAdConfigRsp);
        onRefresh();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A change in either group immediately saves both current selections.
        saveSelectedConfig();
    }

    public void onRefresh() {
        // Three requests run independently and may reply in any order. Each result is delivered on
        // the main thread and bound to this view's lifecycle through RxLife.
        final ConfigReq req = new ConfigReq();
        req.presenterId = mUserId.lUid;
        req.os = 2;
        req.from = 1;
        req.gameId = mGameId;
        NS.get(IAdWupFunction.class).getRewardAdConfig(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) this))
                .subscribe(new WupObserver<RewardAdConfigRsp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        L.error(TAG, "getRewardAdConfig->onError:%s ", throwable.getMessage());
                        // A failed fetch clears the config and tells the owner there is none.
                        setRewardAdConfig(null);
                    }

                    @Override
                    public void onNext(RewardAdConfigRsp response) {
                        L.info(TAG, "RewardAdConfigRsp->onResponse... %s", response);
                        setRewardAdConfig(response);
                    }
                });


        QueryRewardReq req1 = new QueryRewardReq();
        req1.presenterId = mUserId.lUid;
        req1.os = 2;

        NS.get(IAdWupFunction.class).queryReward(req1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) this))
                .subscribe(new WupObserver<PresenterRewardRsp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        L.error(TAG, "queryReward->onError:%s ", throwable.getMessage());
                    }

                    @Override
                    public void onNext(PresenterRewardRsp response) {
                        if (response != null) {
                            // A null reply leaves the earnings labels unchanged.
                            showRewardInfo(response);
                        } else {
                            L.error(TAG, "queryReward->onResponse... null");
                        }
                    }
                });


        TimeGapListReq req2 = new TimeGapListReq();
        req2.presenterId = mUserId.lUid;
        NS.get(IAdWupFunction.class).timeGapList(req2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) this))
                .subscribe(new WupObserver<TimeGapListRsp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        L.error(TAG, "timeGapList->onError:%s ", throwable.getMessage());
                        // On failure the duration buttons are cleared, which shows the empty view
                        // once a config is present.
                        updateTimeGapRadio(null);
                    }

                    @Override
                    public void onNext(TimeGapListRsp timeGapListRsp) {
                        L.info(TAG, "timeGapList->onResponse... %s", timeGapListRsp);
                        updateTimeGapRadio(timeGapListRsp);
                    }
                });
    }

    /**
     * 根据推送广告请求的结果弹出提示
     */
    public final void showPushRtbToast(PresenterPushRtbRsp response) {
        L.info(TAG, "onPresenterPushRtbResponse->onResponse... %s", response);
        // Code 200 confirms the push and, if a fallback selection is pending, saves it. Code 403
        // and other unmatched codes get fixed messages. Codes of 1000 and above show the server's
        // own message when it has one.
        if (response.code == 200) {
            ToastUtil3.show(R.string.adsdk_click_show_ad_toast);
            if (mNeedUpdate) {
                saveSelectedConfig();
            }
        } else if (response.code == 403) {
            ToastUtil3.show(R.string.adsdk_send_show_ad_failed_toast);
        } else if (response.code >= 1000 && !TextUtils.isEmpty(response.message)) {
            ToastUtil3.show(response.message);
        } else {
            ToastUtil3.show(R.string.adsdk_send_show_ad_failed_toast2);
        }
    }

    /**
     * 保存用户设置的配置
     */
    public final void saveSelectedConfig() {
        int maxDuration = 0;

        // Each group's checked button is found by its id and its tag is parsed. If nothing is
        // checked, 0 is sent.
        View checkedTimeRb = mRgShowTime.findViewById(mRgShowTime.getCheckedRadioButtonId());
        if (checkedTimeRb != null) {
            maxDuration = ParseUtil2.parseInt((String) checkedTimeRb.getTag(), 0);
        }
        int layout = 0;
        View checkedPositionRb = mRgShowPosition.findViewById(mRgShowPosition.getCheckedRadioButtonId());
        if (checkedPositionRb != null) {
            layout = ParseUtil2.parseInt((String) checkedPositionRb.getTag(), 0);
        }
        updateRewardAdConfig2(layout, maxDuration);

    }

    /**
     * 更新广告配置
     */
    public final void updateRewardAdConfig2(int layout, int maxDuration) {
        UpdateRewardAdConfigReq req = new UpdateRewardAdConfigReq();
        req.presenterId = mUserId.lUid;
        req.layout = layout;
        req.maxDuration = maxDuration;
        // The other fields are copied from the current config so that the update changes only
        // layout and duration. Without a config, these fields keep the request's defaults and
        // userId is not set.
        if (mRewardAdConfigRsp != null && mRewardAdConfigRsp.config != null) {
            req.initShow = mRewardAdConfigRsp.config.initShow;
            req.turnShow = mRewardAdConfigRsp.config.turnShow;
            req.interval = mRewardAdConfigRsp.config.interval;
            req.configType = mRewardAdConfigRsp.config.configType;
            req.pushSlotCode = mRewardAdConfigRsp.config.pushSlotCode;
            req.pushSlotCnt = mRewardAdConfigRsp.config.pushSlotCnt;
            req.closeButtonAppear = mRewardAdConfigRsp.config.closeButtonAppear;
            req.userId = mUserId;
        }
        L.info(TAG, "updateRewardAdConfig:" + req);
        NS.get(IAdWupFunction.class).updateRewardAdConfig(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) this))
                .subscribe(new WupObserver<UpdateRewardAdConfigRsp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        L.error(TAG, "getPresenterAd->onError:%s ", throwable.getMessage());
                    }

                    @Override
                    public void onNext(UpdateRewardAdConfigRsp updateRewardAdConfigRsp) {
                        if (updateRewardAdConfigRsp != null) {
                            // Any non-null reply clears mNeedUpdate, but only code 200 restarts
                            // the push cooldown.
                            if (updateRewardAdConfigRsp.code != 200) {
                                mNeedUpdate = false;
                                L.error(TAG, "timeGapList->onResponse... %s", updateRewardAdConfigRsp);
                                ToastUtil3.show(updateRewardAdConfigRsp.message);
                            } else {
                                mLastUpdateTime = System.currentTimeMillis();
                                mNeedUpdate = false;
                            }
                        } else {
                            L.info(TAG, "timeGapList->onResponse... null");
                        }
                    }
                });
    }

    public void setListener(AdListener listener) {
        mListener = new WeakReference<>(listener);
    }

    /**
     * 距上次更新未满间隔时提示剩余时间，否则弹出确认框并推送广告
     */
    public final void tryShowAdDialog() {
        // The cooldown is measured from the last successful config save, not from the last push.
        long diff = System.currentTimeMillis() - mLastUpdateTime;
        if (diff < mBountyAdInterval.get()) {
            // Remaining time is shown in minutes and seconds. With a 150,000 ms interval and
            // 10,000 ms elapsed, sec = 140, min = 2 and seconds = 20, giving "2分20秒". Under a
            // minute only seconds are shown, so 1,500 ms left gives "1秒".
            long sec = (mBountyAdInterval.get() - diff) / 1000;
            long min = sec / 60;
            long seconds = sec - min * 60;
            String time;
            if (min == 0) {
                time = String.format(Locale.CHINA, "%d秒", seconds);
            } else {
                time = String.format(Locale.CHINA, "%s分%d秒", min, seconds);
            }
            ToastUtil3.show(getResources().getString(R.string.adsdk_show_ad_time_toast, time));
            return;
        }
        ShowAdDialog showAdDialog = ShowAdDialog.create(getContext());
        // The push request is sent only when the user confirms the dialog, and its reply goes to
        // showPushRtbToast.
        showAdDialog.setConfirmListener(view -> {
            PresenterPushRtbReq req = new PresenterPushRtbReq();
            req.presenterId = mUserId.lUid;
            req.userId = mUserId;
            req.gameId = mGameId;
            NS.get(IAdWupFunction.class).presenterPushRtb(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as((LifecycleOwner) this))
                    .subscribe(new WupObserver<PresenterPushRtbRsp>() {
                        @Override
                        public void onError(Throwable throwable) {
                            L.error(TAG, "getPresenterAd->onError:%s ", throwable.getMessage());
                        }

                        @Override
                        public void onNext(PresenterPushRtbRsp presenterPushRtbRsp) {
                            if (presenterPushRtbRsp != null) {
                                showPushRtbToast(presenterPushRtbRsp);
                            } else {
                                L.info(TAG, "timeGapList->onResponse... null");
                            }
                        }
                    });
        });
        showAdDialog.show();
    }

    /**
     * Implemented by the owner; isFirst is true only for the first notification that is delivered.
     */
    public interface IBountyAdCallback {
        void onHasBountyAdConfig(boolean has, boolean isFirst);
    }

}
