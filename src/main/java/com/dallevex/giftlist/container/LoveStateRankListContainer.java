/*
 * Hosts four rank pages behind a RadioGroup of four tabs: VoiceChatAnchorHourRankContainer,
 * VoiceChatGiftWeekContainer, LoveGiftWeekContainer and HateGiftWeekContainer. Checking a tab
 * calls switchPage, which hides all four child containers, shows the chosen one, reports a click
 * statistic and shows the week-rank help icon only for the second tab. Views, tab titles and
 * listeners are set up in onAttachedToWindow. That method ends by checking the left tab, so the
 * first page is shown through the same path as a user's tap.
 */
package com.dallevex.giftlist.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.giftlist.GiftRankProperties;
import com.dallevex.giftlist.R;
import com.dallevex.live.action.IHyActionService;

import app.core.ServiceCenter;
import app.core.StatReporter2;

/**
 * 交友区的状态榜单
 */
public class LoveStateRankListContainer extends BaseViewContainer {

    /**
     * Tab indices 0 to 3, in the order the checked-change listener maps the four buttons;
     * switchPage expects one of these values.
     */
    public static final int TAB_LEFT = 0;
    public static final int TAB_MIDDLE_LEFT = 1;
    public static final int TAB_MIDDLE_RIGHT = 2;
    public static final int TAB_RIGHT = 3;

    public RadioGroup mRgItemTitle;

    public RadioButton mRbGiftRankLeft;
    public RadioButton mRbGiftRankMiddleLeft;
    public RadioButton mRbGiftRankMiddleRight;
    public RadioButton mRbGiftRankRight;

    // 页面下标
    public int mCurrentItemId = -1;
    /* 声聊主播时榜View */
    public VoiceChatAnchorHourRankContainer mAnchorHourRankContainer = null;
    /* 声聊周榜view */
    public VoiceChatGiftWeekContainer mGiftWeekRankContainer = null;
    /**交友魅力排行**/
    public LoveGiftWeekContainer mLoveRankingContainer = null;
    /**问号**/
    public View mViewWeekTips;
    /**
     * Shown for TAB_RIGHT.
     */
    public HateGiftWeekContainer mHateGiftWeekContainer = null;

    public LoveStateRankListContainer(Context context) { super(context);}


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        // Only inflates the layout; every child lookup waits for onAttachedToWindow, so the fields
        // are null before attach.
        LayoutInflater.from(getContext()).inflate(R.layout.ryxq_gift_week_rank_state, this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRgItemTitle = (RadioGroup) findViewById(R.id.rg_title_item);

        mRbGiftRankLeft =(RadioButton)findViewById(R.id.rb_gift_rank_left);
        mRbGiftRankMiddleLeft = (RadioButton) findViewById(R.id.rb_gift_rank_middle_left);
        mRbGiftRankMiddleRight = (RadioButton) findViewById(R.id.rb_gift_rank_middle_right);
        mRbGiftRankRight = (RadioButton) findViewById(R.id.rb_gift_rank_right_right);

        mAnchorHourRankContainer = (VoiceChatAnchorHourRankContainer) findViewById(R.id.voiceChatAnchorHourRankContainer);
        mGiftWeekRankContainer = (VoiceChatGiftWeekContainer) findViewById(R.id.voiceChatGiftWeekContainer);
        mLoveRankingContainer= (LoveGiftWeekContainer) findViewById(R.id.loveRankingContainer);
        mHateGiftWeekContainer = (HateGiftWeekContainer) findViewById(R.id.hateWeekContainer);

        // Tab labels are read from GiftRankProperties on each attach, overriding whatever text the
        // layout holds.
        mRbGiftRankLeft.setText(GiftRankProperties.hourRankTitle.get());
        mRbGiftRankMiddleLeft.setText(GiftRankProperties.weekRankTitle.get());
        mRbGiftRankMiddleRight.setText(GiftRankProperties.loveRankTitle.get());
         mRbGiftRankRight.setText(GiftRankProperties.hateRankTitle.get());

        mViewWeekTips =  findViewById(R.id.iv_week_rank_tips);

        // Maps the checked button's id back to a tab index; an id matching none of the four
        // buttons is ignored.
        mRgItemTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId ==getRbGiftRankLeft(LoveStateRankListContainer.this).getId()){
                    switchPage(TAB_LEFT);
                }else if(checkedId ==getRbGiftRankMiddleLeft(LoveStateRankListContainer.this).getId()) {
                    switchPage(TAB_MIDDLE_LEFT);
                }else if(checkedId ==getRbGiftRankMiddleRight(LoveStateRankListContainer.this).getId()) {
                    switchPage(TAB_MIDDLE_RIGHT);
                }else if(checkedId ==getRbGiftRankRight(LoveStateRankListContainer.this).getId()) {
                    switchPage(TAB_RIGHT);
                }
            }
        });

        mViewWeekTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help page opens only when the hosting context is a FragmentActivity;
                // otherwise the tap does nothing.
                if( getContext() instanceof  FragmentActivity){
                    ServiceCenter.getInstance()
                            .getService(IHyActionService.class)
                            .openFloatWeb(
                                    GiftRankProperties.weekRankTipsUrl.get()
                                    , (FragmentActivity) getContext());
                }
            }
        });

        // Called after the listener is set, so this check goes through switchPage(TAB_LEFT) like a
        // tap. If the left button is already checked, RadioGroup does not call the listener again.
        mRgItemTitle.check(mRbGiftRankLeft.getId());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister call in onDestroy.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Selecting the current tab again returns early, so no duplicate statistic is sent. For
     * example, starting from -1, switchPage(0) shows the first container and stores 0, and a
     * second switchPage(0) only logs. An index outside 0 to 3 is still stored but leaves every
     * container hidden.
     */
    public final void switchPage(int itmeId) {
        if(mCurrentItemId == itmeId) {
            L.info("switchPage same id return");
            return;
        }
        mCurrentItemId = itmeId;

        // Hiding all four first means exactly one is visible after a valid index.
        mGiftWeekRankContainer.setVisibility(GONE);
        mLoveRankingContainer.setVisibility(GONE);
        mAnchorHourRankContainer.setVisibility(GONE);
        mHateGiftWeekContainer.setVisibility(GONE);

        switch (itmeId) {
            case TAB_LEFT:
                mAnchorHourRankContainer.setVisibility(VISIBLE);

                //上报点击统计
                StatReporter2.event("Click/Makefriends/Glamour/HourList", "点击/交友/魅力值/小时榜");
                mViewWeekTips.setVisibility(View.INVISIBLE);
                break;
            case TAB_MIDDLE_LEFT:
                mGiftWeekRankContainer.setVisibility(VISIBLE);

                //上报点击统计
                StatReporter2.event("Click/Makefriends/Weekrank/Rank/devote", "点击/交友/周榜/排行/周贡");

                // The help icon is visible only on this tab; every other case sets it to
                // INVISIBLE, which keeps its layout space.
                mViewWeekTips.setVisibility(View.VISIBLE);
                break;
            case TAB_MIDDLE_RIGHT:
                mLoveRankingContainer.setVisibility(VISIBLE);

                //上报点击统计
                StatReporter2.event("Click/Makefriends/Weekrank/Rank/love", "点击/交友/周榜/排行/周心动");
                mViewWeekTips.setVisibility(View.INVISIBLE);
                break;
            case TAB_RIGHT:
                mHateGiftWeekContainer.setVisibility(VISIBLE);

                //上报点击统计
                StatReporter2.event("Click/Makefriends/Weekrank/Rank/diss", "点击/交友/周榜/排行/周心塞");
                mViewWeekTips.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Static accessors used by the checked-change listener, which passes in the enclosing
     * instance.
     */
    public static RadioButton getRbGiftRankLeft(LoveStateRankListContainer params){
        return params.mRbGiftRankLeft;
    }

    public static RadioButton getRbGiftRankMiddleLeft(LoveStateRankListContainer params){
        return params.mRbGiftRankMiddleLeft;
    }

    public static RadioButton getRbGiftRankMiddleRight(LoveStateRankListContainer params){
        return params.mRbGiftRankMiddleRight;
    }

    public static RadioButton getRbGiftRankRight(LoveStateRankListContainer params){
        return params.mRbGiftRankRight;
    }

}
