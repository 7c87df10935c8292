/*
 * Abstract view container that shows an hourly revenue ranking list, a spinning loading indicator
 * and an empty-state tip. init inflates the subclass layout, looks up the shared views, creates
 * the adapter and then calls the subclass initView. onCreate registers on the ArkUtils bus and
 * onDestroy unregisters. Each attach starts the spinner and sends a RevenueHourRankEvent for the
 * current live id. Replies and pushed notices arrive in the two @IASlot handlers, which both go
 * through updateData to switch between list and tip and stop the spinner. Subclasses supply the
 * layout, the empty text, extra view setup and how the viewer's own rank item is bound.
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

import com.duowan.HUYA.RevenueHourRankItem;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.adapter.AnchorHourRankAdapter;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.RevenueRankHolder;
import app.core.RevenueHourRankHolder;
import app.core.LiveConfigManager;
import app.core.RevenueHourRankEvent;

public abstract class BaseAnchorHourRankContainer extends BaseViewContainer{
    public static final String TAG = "LoveGiftWeekContainer";

    /**
     * Ranking list backed by mAdapter; updateData makes it visible only when it gets a non-empty
     * list.
     */
    public ListView mLvGiftWeekRank;
    public AnchorHourRankAdapter mAdapter;

    /**
     * Empty-state tip; init sets its text from getEmptyText, and it is shown when an update has no
     * items.
     */
    public TextView mTipsTv;

    /**
     * Loading indicator, rotated by showProcess and hidden by stopProcess.
     */
    public View mProgressView;

    public BaseAnchorHourRankContainer(Context context) {
        super(context);
    }

    public BaseAnchorHourRankContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        // In the layout editor preview, skips inflation and lookups, so all view fields stay null.
        if(isInEditMode()){
            return;
        }
        // Inflates the subclass layout into this container; that layout must contain
        // listview_gift_fans_rank, tv_tips and ll_fans_loading, or the lookups below return null.
        LayoutInflater.from(getContext()).inflate(getLayoutResourceId(), this, true);

        mLvGiftWeekRank = (ListView) findViewById(R.id.listview_gift_fans_rank);
        // On the device model reported as M351, adds a 30 dp bottom margin to the list; the cast
        // requires the list's parent to be a RelativeLayout.
        if (SystemInfoUtils.getModel().equals("M351")) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLvGiftWeekRank.getLayoutParams();
            params.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), 30.0f));
            mLvGiftWeekRank.setLayoutParams(params);
        }

        mTipsTv = (TextView) findViewById(R.id.tv_tips);

        // progress 的总控件
        mProgressView = findViewById(R.id.ll_fans_loading);

        //创建之初先清掉动画
        mProgressView.clearAnimation();

        // getEmptyText returns a string resource id, so this is setText(int).
        mTipsTv.setText(getEmptyText());

        // The adapter is created before initView so subclasses can already use mAdapter there.
        mAdapter = createAdapter();

        initView() ;
    }

    public abstract int getLayoutResourceId() ;

    public abstract void initView();

    public abstract int getEmptyText();

    public abstract void bindCurrentRankItem(RevenueHourRankItem item, boolean isShowIcon, boolean isShowScore);

    /**
     * Subclasses may override this to supply a differently configured adapter.
     */
    public AnchorHourRankAdapter createAdapter() {
        return new AnchorHourRankAdapter(getContext(), false, 2131233888);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(isInEditMode()){
            return;
        }

        // The spinner starts on every attach and keeps turning until updateData calls stopProcess.
        showProcess();

        // Requests the hour rank for the current live id, narrowed from long to int; results come
        // back through the @IASlot handlers below.
        ArkUtils.send(new RevenueHourRankEvent((int)LiveConfigManager.getInstance().getLiveId())) ;
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets the bus deliver to the @IASlot methods; it is paired with unregister
        // in onDestroy.
        ArkUtils.register(this);
    }

    /**
     * One full turn per 1000 ms about the view's centre at constant speed, repeated until
     * stopProcess clears the animation.
     */
    public void showProcess() {
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        rotate.setDuration(1000);

        LinearInterpolator linearInterpolator = new LinearInterpolator();

        rotate.setInterpolator(linearInterpolator);

        // 一直转下去 直到停止了
        rotate.setRepeatCount(Animation.INFINITE);

        rotate.setRepeatMode(Animation.RESTART);

        mProgressView.setAnimation(rotate);

        mProgressView.setVisibility(View.VISIBLE);

        rotate.start();
    }

    public void stopProcess() {
        mProgressView.setVisibility(View.GONE);

        // Detaching the animation ends the infinite rotation started by showProcess.
        mProgressView.setAnimation(null);
    }

    /**
     * Ignores results that arrive after detach (checked only on API 19+, where isAttachedToWindow
     * exists) or before init has found the views; a null holder or response is treated as an empty
     * list.
     */
    @IASlot(executorID = 1)
    public void onGetRevenueHourRankList(RevenueHourRankHolder holder) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow()){
            L.info(TAG, "isAttachedToWindow false");
            return;
        }
        if(mTipsTv == null || mLvGiftWeekRank == null){
            L.info(TAG, "mTipsTv == null ||mLvGiftWeekRank == null");
            return;
        }

        if(holder != null && holder.rankRsp != null) {
            // A mode value equal to 1 turns icons or scores on; any other value turns them off.
            updateData(holder.rankRsp.vRankItem , holder.rankRsp.tCurRankItem,
                    holder.rankRsp.iShowIconMode == 1, holder.rankRsp.iShowScoreMode == 1);
        } else {
            updateData(null, null, false, false);
        }
    }

    @IASlot(executorID = 1)
    public void onGetRevenueHourRankListNotify(RevenueRankHolder holder) {
        // Drops notices whose game id differs from the current live id; a null holder or notice
        // passes this check and falls through to the empty-list update.
        if(holder != null && holder.notice != null && holder.notice.iGameId != LiveConfigManager.getInstance().getLiveId()){
            L.info(TAG, "game id is not same return");
            return;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow()){
            L.info(TAG, "isAttachedToWindow false");
            return;
        }
        if(mTipsTv == null || mLvGiftWeekRank == null){
            L.info(TAG, "mTipsTv == null ||mLvGiftWeekRank == null");
            return;
        }

        if(holder != null && holder.notice != null) {
            updateData(holder.notice.vRankItem , holder.notice.tCurRankItem,
                    holder.notice.iShowIconMode == 1, holder.notice.iShowScoreMode == 1);
        } else {
            updateData(null, null, false, false);
        }
    }


    /**
     * Both branches stop the spinner and call bindCurrentRankItem: the non-empty branch passes the
     * current item, and the empty branch passes null so the subclass clears its own-rank view.
     */
    private void updateData(ArrayList<RevenueHourRankItem> list, RevenueHourRankItem currentItem,
                            boolean isShowIcon, boolean isShowScore) {
        if (!FP.empty(list)) {
            // 当前你的排名 和 分数
            bindCurrentRankItem(currentItem, isShowIcon, isShowScore);

            mTipsTv.setVisibility(View.GONE);
            // 展示本场周贡献榜
            mLvGiftWeekRank.setVisibility(View.VISIBLE);

            // 如果存在，可以立刻去除
            stopProcess();

            mAdapter.setShow(isShowIcon, isShowScore);
            mAdapter.setDataSource(list);

            // The adapter is set on the list on every update, so the first update is also what
            // binds it.
            mLvGiftWeekRank.setAdapter(mAdapter);

            mAdapter.notifyDataSetChanged();
        } else {
            // 展示没有信息的
            mLvGiftWeekRank.setVisibility(View.GONE);
            mTipsTv.setVisibility(View.VISIBLE);

            // 如果存在，可以立刻去除
            stopProcess();

            bindCurrentRankItem(null, isShowIcon, isShowScore);

        }
    }

}
