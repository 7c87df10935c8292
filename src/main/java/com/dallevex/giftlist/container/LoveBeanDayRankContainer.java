/*
 * Shows a daily gift rank panel: a podium of the previous day's top three and a live list for the
 * current day. Once attached, it sends a DayRankRequest for the current live id. Both the reply
 * (onGetRevenueDayRankList) and later change notices (onFaceRankChangeNotify) arrive through
 * ArkUtils, which this view joins in onCreate and leaves in onDestroy. Both handlers pass their
 * three fields to updateRankData, which redraws the podium and feeds a LoveBeansListAdapter that
 * is created once and then reused. The view fields are bound in init, so init must run before any
 * rank data is applied.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.HUYA.GetRevenueDayRankRsp;
import com.duowan.HUYA.RevenueDayRankItem;
import com.duowan.HUYA.RevenueDayRankNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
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
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.DayRankNoticeHolder;
import app.core.DayRankRequest;
import app.core.GetRevenueDayRankHolder;
import app.core.ImageLoader2;
import app.core.LiveConfigManager;
import app.core.TextUtil;

public class LoveBeanDayRankContainer extends BaseViewContainer {

    /**
     * Shown in place of the podium when the previous day has no entries; the two views are always
     * toggled as a pair.
     */
    public TextView mTvNoLastTop;
    public LinearLayout mLlHasLastTop;

    /**
     * Containers for the three podium slots. A slot with no entry is made INVISIBLE rather than
     * GONE, so the other slots keep their positions.
     */
    public View mLlTop1;
    public View mLlTop2;
    public View mLlTop3;

    public TextView mTvNickLastTop1;
    public TextView mTvNickLastTop2;
    public TextView mTvNickLastTop3;
    public CircleImageView mCivAvaterLastTop1;
    public CircleImageView mCivAvaterLastTop2;
    public CircleImageView mCivAvaterLastTop3;
    /**
     * Live-state indicators whose backgrounds are frame animations, started or stopped together
     * with the slot's iIsLive flag.
     */
    public ImageView mIvLivingLastTop1;
    public ImageView mIvLivingLastTop2;
    public ImageView mIvLivingLastTop3;
    public TextView mTvNoTodayRank;
    public ListView mLvTodayRank;

    public LoveBeanDayRankContainer(Context context) {
        super(context);
    }

    public LoveBeanDayRankContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveBeanDayRankContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        // In the layout editor nothing is inflated, so every view field stays null.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.ryxq_gift_day_rank, this, true);

        mLlHasLastTop = (LinearLayout) findViewById(R.id.ll_has_last_top);
        mTvNoLastTop = (TextView) findViewById(R.id.tv_no_last_top);

        mCivAvaterLastTop1 = (CircleImageView) findViewById(R.id.civ_avatar_top_1);
        mCivAvaterLastTop2 = (CircleImageView) findViewById(R.id.civ_avatar_top_2);
        mCivAvaterLastTop3 = (CircleImageView) findViewById(R.id.civ_avatar_top_3);

        mTvNickLastTop1 = (TextView) findViewById(R.id.tv_nick_top_1);
        mTvNickLastTop2 = (TextView) findViewById(R.id.tv_nick_top_2);
        mTvNickLastTop3 = (TextView) findViewById(R.id.tv_nick_top_3);
        mIvLivingLastTop1 = (ImageView) findViewById(R.id.tv_living_state_top_1);
        mIvLivingLastTop2 = (ImageView) findViewById(R.id.tv_living_state_top_2);
        mIvLivingLastTop3 = (ImageView) findViewById(R.id.tv_living_state_top_3);

        mLvTodayRank = (ListView) findViewById(R.id.lv_today_rank);
        mTvNoTodayRank = (TextView) findViewById(R.id.tv_no_today_rank);

        mLlTop1 = findViewById(R.id.ll_top_1);
        mLlTop2 = findViewById(R.id.ll_top_2);
        mLlTop3 = findViewById(R.id.ll_top_3);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The live id is narrowed to int for the request; the reply is handled by
            // onGetRevenueDayRankList.
            ArkUtils.send(new DayRankRequest((int) LiveConfigManager.getInstance().getLiveId()));
        }
    }

    /**
     * Redraws both halves of the panel. Only the current user's row in today's list carries
     * rankingChange; every other row gets 0. Only the first three entries of preRankTops are read.
     */
    private void updateRankData(int rankingChange, ArrayList<RevenueDayRankItem> curRankItems, ArrayList<RevenueDayRankItem> preRankTops){
        //昨日榜更新
        if(!FP.empty(preRankTops)){
            mLlHasLastTop.setVisibility(View.VISIBLE);
            mTvNoLastTop.setVisibility(View.INVISIBLE);

            // A slot stays null when the list is shorter than its rank. For example, with two
            // entries daRank3 stays null and the third slot is hidden.
            RevenueDayRankItem daRank1 = null, daRank2 = null,  daRank3 = null;
            int size = preRankTops.size();
            if (size >= 1) {
                daRank1 = CrashSafeListUtil.get(preRankTops, 0, null);
            }
            if (size >= 2) {
                daRank2 = CrashSafeListUtil.get(preRankTops, 1, null);
            }
            if (size >= 3) {
                daRank3 = CrashSafeListUtil.get(preRankTops, 2, null);
            }
            if (daRank1 != null) {
                mLlTop1.setVisibility(View.VISIBLE);
                // With no avatar URL, a local placeholder is used; which one depends on whether
                // the main module name is "VoiceChatSdk".
                if (!FP.empty(daRank1.sAvatarUrl)) {
                    ImageLoader2.loadAvatar(mCivAvaterLastTop1, daRank1.sAvatarUrl);
                } else {
                    if("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())){
                        mCivAvaterLastTop1.setImageResource(R.drawable.chat_room_logo_placeholder);
                    }else {
                        mCivAvaterLastTop1.setImageResource(R.drawable.default_head_icon_v2);
                    }
                }
                // Nicknames are shortened by TextUtil.ellipsize with a limit of 7.
                mTvNickLastTop1.setText(TextUtil.ellipsize(daRank1.sNick, 7));
                // An iIsLive of 0 hides the indicator and stops its animation; any other value
                // shows the indicator and runs the animation.
                if (daRank1.iIsLive == 0) {
                    mIvLivingLastTop1.setVisibility(View.GONE);
                    toggleLivingAnimation(mIvLivingLastTop1, false);
                } else {
                    mIvLivingLastTop1.setVisibility(View.VISIBLE);
                    toggleLivingAnimation(mIvLivingLastTop1, true);
                }
            } else {
                mLlTop1.setVisibility(View.INVISIBLE);
            }

            if (daRank2 != null) {
                mLlTop2.setVisibility(View.VISIBLE);
                if (!FP.empty(daRank2.sAvatarUrl)) {
                    ImageLoader2.loadAvatar(mCivAvaterLastTop2, daRank2.sAvatarUrl);
                } else {
                    if("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())){
                        mCivAvaterLastTop2.setImageResource(R.drawable.chat_room_logo_placeholder);
                    }else {
                        mCivAvaterLastTop2.setImageResource(R.drawable.default_head_icon_v2);
                    }
                }
                mTvNickLastTop2.setText(TextUtil.ellipsize(daRank2.sNick, 7));
                if (daRank2.iIsLive == 0) {
                    mIvLivingLastTop2.setVisibility(View.GONE);
                    toggleLivingAnimation(mIvLivingLastTop2, false);
                } else {
                    mIvLivingLastTop2.setVisibility(View.VISIBLE);
                    toggleLivingAnimation(mIvLivingLastTop2, true);
                }
            } else {
                mLlTop2.setVisibility(View.INVISIBLE);
            }

            if (daRank3 != null) {
                mLlTop3.setVisibility(View.VISIBLE);
                if (!FP.empty(daRank3.sAvatarUrl)) {
                    ImageLoader2.loadAvatar(mCivAvaterLastTop3, daRank3.sAvatarUrl);
                } else {
                    if("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())){
                        mCivAvaterLastTop3.setImageResource(R.drawable.chat_room_logo_placeholder);
                    }else {
                        mCivAvaterLastTop3.setImageResource(R.drawable.default_head_icon_v2);
                    }
                }
                mTvNickLastTop3.setText(TextUtil.ellipsize(daRank3.sNick, 7));
                if (daRank3.iIsLive == 0) {
                    mIvLivingLastTop3.setVisibility(View.GONE);
                    toggleLivingAnimation(mIvLivingLastTop3, false);
                } else {
                    mIvLivingLastTop3.setVisibility(View.VISIBLE);
                    toggleLivingAnimation(mIvLivingLastTop3, true);
                }
            } else {
                mLlTop3.setVisibility(View.INVISIBLE);
            }
        }
        else{
            // With no previous-day entries, the podium is hidden, the placeholder text is shown,
            // and all three indicator animations are stopped so none keep running behind the
            // hidden podium.
            mLlHasLastTop.setVisibility(View.INVISIBLE);
            mTvNoLastTop.setVisibility(View.VISIBLE);
            stopLivingAnimations();
        }

        //当日实时榜更新
        if(FP.empty(curRankItems)){
            //当日榜为空
            mTvNoTodayRank.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the list's layout space while the empty tip is shown.
            mLvTodayRank.setVisibility(View.INVISIBLE);
        }
        else{
            mTvNoTodayRank.setVisibility(View.INVISIBLE);
            mLvTodayRank.setVisibility(View.VISIBLE);
            LoveBeansListAdapter adapter = getAdapter();
            int size = curRankItems.size();
            // Stays -2 when the current user is not in today's list; otherwise it holds the user's
            // index. For example, with rows for uids 5, 9 and 12 and a logged-in uid of 9,
            // mePosition becomes 1 and only the second row carries rankingChange.
            int mePosition = -2;
            final List<LoveBeansData> dataList = new ArrayList(size);
            for(int i=0; i<size; ++i){
                RevenueDayRankItem rankItem = CrashSafeListUtil.get(curRankItems, i, null);
                // A row is matched to the user by comparing its lPid with LoginApi.getUid().
                if(rankItem.lPid == LoginApi.getUid()){
                    //找到我
                    mePosition = i;
                    CrashSafeListUtil.add(dataList, new LoveBeansData(rankItem, rankingChange));
                }
                else{
                    CrashSafeListUtil.add(dataList, new LoveBeansData(rankItem, 0));
                }
            }
            // Both the position and the rows are replaced on every update, so a user who drops out
            // of the list is reported as -2 again.
            adapter.setMePosition(mePosition);
            adapter.setDataSource(dataList);
        }

    }

    /**
     * Creates the list adapter on first use and returns the same instance afterwards; the cast
     * requires that any adapter already on mLvTodayRank is a LoveBeansListAdapter.
     */
    private LoveBeansListAdapter getAdapter() {
        LoveBeansListAdapter adapter;
        if (mLvTodayRank.getAdapter() == null) {
            adapter = new LoveBeansListAdapter(getContext());
            mLvTodayRank.setAdapter(adapter);
        } else {
            adapter = (LoveBeansListAdapter) mLvTodayRank.getAdapter();
        }
        return adapter;
    }

    /**
     * 当天实时排行榜变化通知
     * @param holder
     */
    @IASlot(executorID = 1)
    public void onFaceRankChangeNotify(DayRankNoticeHolder holder) {
        // Pushed change notices carry the same three fields as the request reply. A null holder or
        // notice is ignored and the panel keeps its last state.
        if (holder != null) {
            RevenueDayRankNotice notice = holder.notice;
            if(notice != null){
                updateRankData(notice.iRankingChange, notice.vCurRankItem, notice.vPreRankTop);
            }
        }
    }

    /**
     * 主动请求榜单
     * @param holder
     */
    @IASlot(executorID = 1)
    public void onGetRevenueDayRankList(GetRevenueDayRankHolder holder){
        // Reply to the DayRankRequest sent on attach; a null holder or response leaves the panel
        // unchanged.
        if (holder != null) {
            GetRevenueDayRankRsp rsp = holder.rsp;
            if(rsp != null){
                updateRankData(rsp.iRankingChange, rsp.vCurRankItem, rsp.vPreRankTop);
            }
        }
    }

    /**
     * Starts or stops the frame animation set as the view's background. A view without a
     * background is left alone, and any background that is present must be an AnimationDrawable
     * for the cast to succeed.
     */
    public final void toggleLivingAnimation(ImageView imageView, boolean show) {
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        if (drawable != null) {
            if (show) {
                drawable.start();
            } else {
                drawable.stop();
            }
        }
    }

    /**
     * Stops all three podium indicators without changing their visibility; called when the
     * previous-day list is empty.
     */
    public final void stopLivingAnimations() {
        AnimationDrawable drawable1 = (AnimationDrawable) mIvLivingLastTop1.getBackground();
        if (drawable1 != null) {
            drawable1.stop();
        }
        AnimationDrawable drawable2 = (AnimationDrawable) mIvLivingLastTop2.getBackground();
        if (drawable2 != null) {
            drawable2.stop();
        }
        AnimationDrawable drawable3 = (AnimationDrawable) mIvLivingLastTop3.getBackground();
        if (drawable3 != null) {
            drawable3.stop();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; data reaches this view only through the ArkUtils handlers.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering lets the @IASlot methods receive rank events; onDestroy undoes it.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        // After unregistering, no further rank events update this view.
        ArkUtils.unregister(this);
    }


}
