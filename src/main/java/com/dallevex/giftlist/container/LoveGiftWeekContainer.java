/*
 * Shows the weekly love rank list, with a spinning progress view while it loads. On attach, it
 * binds its views, adds a bottom margin on one device model, starts the spinner and sends a
 * LoveWeekRankRequest. The LoveWeekRankResult comes back through ArkUtils, which this view joins
 * in onCreate and leaves in onDestroy. The result handler fills a fresh GiftWeekRankAdapter and
 * appends a tip row after the real entries.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.adapter.GiftWeekRankAdapter;
import com.dallevex.giftlist.presenter.WeekRankPresenter;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.RankType;
import app.core.LoveWeekRankRequest;
import app.core.LoveWeekRankResult;

public class LoveGiftWeekContainer extends BaseViewContainer<WeekRankPresenter> {

    public static final String TAG = "LoveGiftWeekContainer";
    /**
     * Bound in onAttachedToWindow, not in init, so these fields stay null until the view is
     * attached.
     */
    public ListView mLvGiftWeekRank;
    public View mProgressView;
    public TextView mTipsTv;

    public LoveGiftWeekContainer(Context context) {
        super(context);
    }

    public LoveGiftWeekContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WeekRankPresenter createPresenter() {
        return new WeekRankPresenter();
    }

    @Override
    public void init() {
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.ryxq_gift_week_rank, this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mLvGiftWeekRank = (ListView) findViewById(R.id.lv_gift_rank);
        
        // Only the device model "M351" gets a 30 dp bottom margin on the list; the cast requires
        // the list's parent to be a RelativeLayout.
        if(SystemInfoUtils.getModel().equals("M351")){
            //M351 机型底部额外留出边距
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLvGiftWeekRank.getLayoutParams();
            layoutParams.setMargins(0, 0, 0 ,DensityUtil.dip2px(getContext(), 30));
            mLvGiftWeekRank.setLayoutParams(layoutParams);
        }
        mTipsTv = (TextView) findViewById(R.id.tv_no_rank_tips);
        mProgressView = findViewById(R.id.pb_getting);
        mProgressView.clearAnimation();
        mTipsTv.setText(R.string.gift_week_rank_loading);
        showProcess();
        if (!isInEditMode()) {
            requestData();
        }
    }


    /**
     * Spins the progress view around its centre at one full turn per 1000 ms, at constant speed,
     * repeating without end (repeat count -1) until stopProcess removes it.
     */
    private void showProcess() {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        mProgressView.setAnimation(rotateAnimation);
        mProgressView.setVisibility(VISIBLE);
        rotateAnimation.start();
    }

    /**
     * Hides the spinner and detaches its animation; showProcess builds a new animation each time.
     */
    private void stopProcess() {
        mProgressView.setVisibility(GONE);
        mProgressView.setAnimation(null);
    }

    /**
     * 通知可能早于onAttachedToWindow，此时列表控件可能尚未初始化
     */
    @IASlot(executorID = 1)
    public void onGetPresenterLoveWeekRankList(LoveWeekRankResult event) {
        // isAttachedToWindow exists only from API 19. On older systems, the null check below is
        // the only guard against a result that arrives before attach.
        if(Build.VERSION.SDK_INT >= 19){
            if(!isAttachedToWindow()){
                L.info(TAG, "isAttachedToWindow false");
                return;
            }
        }
        if (mTipsTv == null || mLvGiftWeekRank == null) {
            L.info(TAG, "mTipsTv == null ||mLvGiftWeekRank == null");
            return;
        }
        // A new adapter is built for every result and set on the list, replacing the previous one.
        GiftWeekRankAdapter mGiftRankAdapter = new GiftWeekRankAdapter(getContext(), R.drawable.love_rank_num_bg);
        // An empty result hides the list and shows the tip view, which keeps the loading text set
        // on attach.
        if (FP.empty(event.items)) {
            mLvGiftWeekRank.setVisibility(GONE);
            mTipsTv.setVisibility(VISIBLE);
            stopProcess();
        } else {
            mTipsTv.setVisibility(GONE);
            mLvGiftWeekRank.setVisibility(VISIBLE);
            // The event's list is copied so the extra row is not added to it. For example, 10
            // ranked users give 11 rows; the last row has uid -1 and the love_rank_tips string as
            // its nickname.
            final ArrayList<UserInfo> list = new ArrayList<>(event.items);

            UserInfo userInfo = new UserInfo();
            userInfo.uid = -1;
            userInfo.nickname = getResources().getString(R.string.love_rank_tips);
            CrashSafeListUtil.add(list, userInfo);

            mGiftRankAdapter.setDataSource(list);
            stopProcess();
            mLvGiftWeekRank.setAdapter(mGiftRankAdapter);
            mGiftRankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestData() {
        // Requests the love rank type; the reply arrives in onGetPresenterLoveWeekRankList.
        ArkUtils.send(new LoveWeekRankRequest(RankType.loveRank));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        // The presenter made by createPresenter is destroyed along with the unregistration.
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
        }
    }
}
