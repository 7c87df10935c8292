/*
 * View container for an hourly popularity ranking in two parts: the previous hour's top three
 * (avatar, nick, live badge) and the current hour's list, shown through LoveBeansListAdapter. It
 * registers on the ArkUtils bus in onCreate, sends a RevenueHourRankEvent on every attach, and
 * receives the requested list and pushed notices through two @IASlot handlers that both call
 * updateHourRankData. That method refreshes the hour captions, fills or hides each top-three slot,
 * and converts the current items to LoveBeansData, attaching the ranking change only to the
 * logged-in user's entry. There is no loading indicator; the views keep their initial state until
 * data arrives.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.HUYA.RevenueHourRankItem;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.widget.CircleImageView;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.adapter.LoveBeansListAdapter;
import com.dallevex.giftlist.data.LoveBeansData;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.TextUtil;
import app.core.RevenueRankHolder;
import app.core.RevenueHourRankHolder;
import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.LiveConfigManager;
import app.core.RevenueHourRankEvent;

public class FaceScoreHourRankContainer extends BaseViewContainer {
    public static final String TAG = "FaceScoreHourRankContainer";

    /**
     * Caption naming the previous hour's most popular; set by updateMostPopular.
     */
    public TextView mTvLastMostPopuler;
    public TextView mTvCurrentMostPopuler;
    /**
     * Holds the three previous-hour slots; swapped with mTvNoLastTop depending on whether
     * vPreRankTop is empty.
     */
    public LinearLayout mLlHasLastTop;
    public TextView mTvNoLastTop;
    public CircleImageView mCivAvaterLastTop1;
    public CircleImageView mCivAvaterLastTop2;
    public CircleImageView mCivAvaterLastTop3;
    public TextView mTvNickLastTop1;
    public TextView mTvNickLastTop2;
    public TextView mTvNickLastTop3;
    /**
     * Live badge for slot 1; its background must be an AnimationDrawable for toggleFrameAnimation
     * and stopLastTopAnimations.
     */
    public ImageView mIvLivingLastTop1;
    public ImageView mIvLivingLastTop2;
    public ImageView mIvLivingLastTop3;
    /**
     * Current-hour list; its adapter is created lazily by getAdapter.
     */
    public ListView mLvHourRank;
    public TextView mTvNoHourRank;
    /**
     * Container of slot 1, made INVISIBLE when there is no first item.
     */
    public View mLlTop1;
    public View mLlTop2;
    public View mLlTop3;

    public FaceScoreHourRankContainer(Context context) {
        super(context);
    }

    public FaceScoreHourRankContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceScoreHourRankContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        // Skips inflation in the layout editor preview, so all view fields stay null.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.view_vj_face_score_huor_rank_list, this, true);
        mLlHasLastTop = (LinearLayout) findViewById(R.id.ll_has_last_top);
        mTvNoLastTop = (TextView) findViewById(R.id.tv_no_last_top);
        mCivAvaterLastTop1 = (CircleImageView) findViewById(R.id.civ_avater_last_top_1);
        mCivAvaterLastTop2 = (CircleImageView) findViewById(R.id.civ_avater_last_top_2);
        mCivAvaterLastTop3 = (CircleImageView) findViewById(R.id.civ_avater_last_top_3);
        mTvNickLastTop1 = (TextView) findViewById(R.id.tv_nick_last_top_1);
        mTvNickLastTop2 = (TextView) findViewById(R.id.tv_nick_last_top_2);
        mTvNickLastTop3 = (TextView) findViewById(R.id.tv_nick_last_top_3);
        mIvLivingLastTop1 = (ImageView) findViewById(R.id.iv_living_last_top_1);
        mIvLivingLastTop2 = (ImageView) findViewById(R.id.iv_living_last_top_2);
        mIvLivingLastTop3 = (ImageView) findViewById(R.id.iv_living_last_top_3);
        mLvHourRank = (ListView) findViewById(R.id.lv_hour_rank);
        mTvNoHourRank = (TextView) findViewById(R.id.tv_no_hour_rank);
        mLlTop1 = findViewById(R.id.ll_top_1);
        mLlTop2 = findViewById(R.id.ll_top_2);
        mLlTop3 = findViewById(R.id.ll_top_3);
        mTvLastMostPopuler = (TextView) findViewById(R.id.tv_last_most_popular);
        mTvCurrentMostPopuler = (TextView) findViewById(R.id.tv_current_most_popular);

        // Hours 0 and 0 count as no data, so this shows the placeholder captions until a result
        // arrives.
        updateMostPopular(0, 0);

        mTvNoHourRank.setText(R.string.love_bean_no_list_tips);

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        // Requests the rank for the current live id on every attach; results arrive in the two
        // handlers below.
        ArkUtils.send(new RevenueHourRankEvent((int) LiveConfigManager.getInstance().getLiveId()));
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    /**
     * Skips results after detach (API 19+ only); a null holder or response is ignored and the
     * views keep their previous state.
     */
    @IASlot(executorID = 1)
    public void onGetRevenueHourRankList(RevenueHourRankHolder holder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isAttachedToWindow()) {
            L.info(TAG, "isAttachedToWindow false");
            return;
        }
        if (holder != null && holder.rankRsp != null) {
            updateHourRankData(holder.rankRsp.iCurHour, holder.rankRsp.iPreHour, holder.rankRsp.iRankingChange,
                    holder.rankRsp.vPreRankTop, holder.rankRsp.vCurRankItem);
        }
    }

    @IASlot(executorID = 1)
    public void OnAnchorHourRankNotify(RevenueRankHolder holder) {
        if (holder != null && holder.notice != null) {
            updateHourRankData(holder.notice.iCurHour, holder.notice.iPreHour, holder.notice.iRankingChange,
                    holder.notice.vPreRankTop, holder.notice.vCurRankItem);
        }
    }

    /**
     * rankingChange applies only to the logged-in user's entry; every other entry gets 0.
     */
    private void updateHourRankData(int curHour, int preHour, int rankingChange,
                                    ArrayList<RevenueHourRankItem> vPreRankTop, ArrayList<RevenueHourRankItem> vCurRankItem) {
        // Captions are updated first, even when both lists turn out empty.
        updateMostPopular(curHour, preHour);

        // 第一部分
        if (!FP.empty(vPreRankTop)) {
            // 显示上一个小时 最高人气值的数据
            mLlHasLastTop.setVisibility(View.VISIBLE);
            mTvNoLastTop.setVisibility(View.INVISIBLE);
            RevenueHourRankItem item1 = null;
            RevenueHourRankItem item2 = null;
            RevenueHourRankItem item3 = null;
            // 当然这儿出现没有显示的可能 甚至只有一个
            // 只取前三个就行 不用遍历了

            int size = vPreRankTop.size();
            if (size >= 1) {
                item1 = CrashSafeListUtil.get(vPreRankTop, 0, null);
            }
            if (size >= 2) {
                item2 = CrashSafeListUtil.get(vPreRankTop, 1, null);
            }
            if (size >= 3) {
                item3 = CrashSafeListUtil.get(vPreRankTop, 2, null);
            }

            // An empty avatar URL falls back to a drawable chosen by main module name: the
            // auditorium head for VoiceChatSdk, the plain default avatar otherwise.
            if (item1 != null) {
                mLlTop1.setVisibility(View.VISIBLE);
                // 地址正常
                if (!FP.empty(item1.sAvatarUrl)) {
                    ImageLoader2.loadImage(mCivAvaterLastTop1, item1.sAvatarUrl);
                } else {
                    if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                        mCivAvaterLastTop1.setImageResource(R.drawable.ic_auditorium_volunteer_head_default);
                    } else {
                        mCivAvaterLastTop1.setImageResource(R.drawable.pic_default_avatar);
                    }
                }

                // The nick is shortened by TextUtil.ellipsize with a limit of 7.
                mTvNickLastTop1.setText(TextUtil.ellipsize(item1.sNick, 7));
                // 如果在直播
                if (item1.iIsLive == 0) {
                    mIvLivingLastTop1.setVisibility(View.GONE);
                    toggleFrameAnimation(mIvLivingLastTop1, false);
                } else {
                    mIvLivingLastTop1.setVisibility(View.VISIBLE);
                    toggleFrameAnimation(mIvLivingLastTop1, true);
                }
            } else {
                // INVISIBLE rather than GONE keeps the slot's layout space.
                mLlTop1.setVisibility(View.INVISIBLE);
            }

            // Slot 2 follows the same rules as slot 1.
            if (item2 != null) {
                mLlTop2.setVisibility(View.VISIBLE);
                // 地址正常
                if (!FP.empty(item2.sAvatarUrl)) {
                    ImageLoader2.loadImage(mCivAvaterLastTop2, item2.sAvatarUrl);
                } else {
                    if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                        mCivAvaterLastTop2.setImageResource(R.drawable.ic_auditorium_volunteer_head_default);
                    } else {
                        mCivAvaterLastTop2.setImageResource(R.drawable.pic_default_avatar);
                    }
                }

                mTvNickLastTop2.setText(TextUtil.ellipsize(item2.sNick, 7));
                // 如果在直播
                if (item2.iIsLive == 0) {
                    mIvLivingLastTop2.setVisibility(View.GONE);
                    toggleFrameAnimation(mIvLivingLastTop2, false);
                } else {
                    mIvLivingLastTop2.setVisibility(View.VISIBLE);
                    toggleFrameAnimation(mIvLivingLastTop2, true);
                }
            } else {
                mLlTop2.setVisibility(View.INVISIBLE);
            }

            // Slot 3 follows the same rules as slot 1.
            if (item3 != null) {
                mLlTop3.setVisibility(View.VISIBLE);
                // 地址正常
                if (!FP.empty(item3.sAvatarUrl)) {
                    ImageLoader2.loadImage(mCivAvaterLastTop3, item3.sAvatarUrl);
                } else {
                    if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                        mCivAvaterLastTop3.setImageResource(R.drawable.ic_auditorium_volunteer_head_default);
                    } else {
                        mCivAvaterLastTop3.setImageResource(R.drawable.pic_default_avatar);
                    }
                }

                mTvNickLastTop3.setText(TextUtil.ellipsize(item3.sNick, 7));
                // 如果在直播
                if (item3.iIsLive == 0) {
                    mIvLivingLastTop3.setVisibility(View.GONE);
                    toggleFrameAnimation(mIvLivingLastTop3, false);
                } else {
                    mIvLivingLastTop3.setVisibility(View.VISIBLE);
                    toggleFrameAnimation(mIvLivingLastTop3, true);
                }
            } else {
                mLlTop3.setVisibility(View.INVISIBLE);
            }
        } else {
            // 没有上个小时最高榜
            mLlHasLastTop.setVisibility(View.INVISIBLE);
            mTvNoLastTop.setVisibility(View.VISIBLE);
            // 如果存在，可以立刻去除
            stopLastTopAnimations();
        }

        if (!FP.empty(vCurRankItem)) {
            mTvNoHourRank.setVisibility(View.INVISIBLE);
            mLvHourRank.setVisibility(View.VISIBLE);
            // Created and attached to the list on first use, then reused.
            LoveBeansListAdapter adapter = getAdapter();
            int size = vCurRankItem.size();
            ArrayList<LoveBeansData> dataList = new ArrayList<>(size);

            // Stays -2 when the logged-in uid is not in the list; otherwise it ends as the index
            // of the last matching entry. For example, a match at index 4 gives 4.
            int mePosition = -2;
            for (int i = 0; i < size; i++) {
                // Elements must be non-null, since lPid is read directly.
                RevenueHourRankItem item = CrashSafeListUtil.get(vCurRankItem, i, null);
                if (item.lPid == LoginApi.getUid()) {
                    LoveBeansData data = new LoveBeansData(item, rankingChange);
                    CrashSafeListUtil.add(dataList, data);
                    mePosition = i;
                } else {
                    CrashSafeListUtil.add(dataList, new LoveBeansData(item, 0));
                }
            }
            // The position is set before the data so the adapter knows the user's row when it
            // receives the new list.
            adapter.setMePosition(mePosition);
            adapter.setDataSource(dataList);
        } else {
            // Only visibility changes here; the adapter keeps whatever data it last received.
            mTvNoHourRank.setVisibility(View.VISIBLE);
            mLvHourRank.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The cast requires the image's background to be an AnimationDrawable; a null background is
     * skipped.
     */
    public final void toggleFrameAnimation(ImageView imageView, boolean isStart) {
        AnimationDrawable ad = (AnimationDrawable) imageView.getBackground();
        if (ad != null) {
            if (isStart) {
                ad.start();
            } else {
                ad.stop();
            }
        }
    }

    /**
     * Treats curHour 0 with preHour 0 as no data and shows fixed captions; otherwise it formats
     * preHour into the last-hour string and curHour into the current-hour string, e.g. 13 and 14.
     */
    public final void updateMostPopular(int curHour, int preHour) {
        // 最高人气值
        if (curHour == 0 && preHour == 0) {
            mTvLastMostPopuler.setText(R.string.love_bean_most_populer_has_no);
            mTvCurrentMostPopuler.setText(R.string.love_bean_most_populer_do);
        } else {
            mTvLastMostPopuler.setText(String.format(getResources().getString(R.string.love_bean_last_most_populer), preHour));
            mTvCurrentMostPopuler.setText(String.format(getResources().getString(R.string.love_bean_current_most_populer), curHour));
        }
    }

    /**
     * Stops all three badge animations regardless of whether their slots are visible.
     */
    public final void stopLastTopAnimations() {
        AnimationDrawable ad = (AnimationDrawable) mIvLivingLastTop1.getBackground();
        if (ad != null) {
            ad.stop();
        }
        ad = (AnimationDrawable) mIvLivingLastTop2.getBackground();
        if (ad != null) {
            ad.stop();
        }
        ad = (AnimationDrawable) mIvLivingLastTop3.getBackground();
        if (ad != null) {
            ad.stop();
        }
    }

    /**
     * The cast requires that any adapter already on mLvHourRank is a LoveBeansListAdapter.
     */
    private LoveBeansListAdapter getAdapter() {
        LoveBeansListAdapter adapter;
        if (mLvHourRank.getAdapter() == null) {
            adapter = new LoveBeansListAdapter(getContext());
            mLvHourRank.setAdapter(adapter);
        } else {
            adapter = (LoveBeansListAdapter) mLvHourRank.getAdapter();
        }
        return adapter;
    }

}
