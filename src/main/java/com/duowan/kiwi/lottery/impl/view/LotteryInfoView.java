/*
 * Renders a lottery header with a fleet logo, a winner count, a next-grade hint and a horizontal
 * strip of awards. bindData fills the header, then passes the same award data to updateAwardList.
 * updateAwardList merges custom, bean, special and per-grade extra awards into one list for the
 * adapter. Sharing depends on two values the lottery module pushes while the view is attached: a
 * URL that the tips button opens, and a switch that shows the invite row and swaps the
 * backgrounds. initViews runs from the constructor and must come before any binding, because
 * updateAwardList uses the adapter and layout manager it creates.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.HUYA.LotteryAwardClassInfo;
import com.duowan.HUYA.LotteryAwardItem;
import com.duowan.HUYA.LotteryDiyAward;
import com.duowan.HUYA.LotteryDiyAwardInfo;
import com.duowan.HUYA.LotteryExtraAwardInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveutil.BS2CdnUtilKt;
import com.duowan.kiwi.lottery.api.ILotteryModule;
import com.duowan.kiwi.lottery.impl.adapter.LotteryAwardAdapter;
import com.duowan.kiwi.lottery.impl.util.AwardLinearLayoutMgr;
import com.duowan.kiwi.lottery.impl.view.LotteryPrizeItemView.PrizeItemInfo;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.core.CenteredImageSpan2;
import app.core.ImageConfigConstants;
import com.duowan.biz.util.image.ImageLoader;
import app.core.LotteryShareHelper;
import app.core.MapUtils;
import app.core.OpenLotteryFleetPageEvent;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class LotteryInfoView extends LinearLayout {
    public static final String TAG = LotteryInfoView.class.getSimpleName();
    public static final String BLANK_SPACE = " ";
    public TextView mLoptteryAwardCount;
    public RecyclerView mAwardRecyView;
    public TextView mLotteryFleetName;
    public TextView mLotteryGrade;
    public LinearLayout mLotteryInfo;
    public LinearLayout mRecyclerViewContainer;
    public LinearLayout mFleetInfoContainer;
    public SimpleDraweeView mLotteryFleetIcon;
    /**
     * The award strip's layout manager; updateAwardList turns its scrolling on or off from the
     * item count.
     */
    public AwardLinearLayoutMgr mLayoutManager;
    public LotteryAwardAdapter mAwardAdapter;
    /**
     * Starts empty and is replaced whenever the share-URL binder delivers a value; the tips button
     * ignores clicks while it is empty.
     */
    public String mLotteryShareUrl = "";
    public Button mShareTips;
    public Button mShareRightNow;
    /**
     * Written by the share-switcher binder in onAttachedToWindow and read by updateBackground to
     * choose between the share and normal backgrounds.
     */
    public boolean mLotteryShareSwitcher = false;
    public View mLotteryInvite;

    public LotteryInfoView(Context context) {
        this(context, null);
    }

    public LotteryInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // The layout is inflated with attachToRoot true, so its children already sit inside this
        // view when initViews looks them up by id.
        LayoutInflater.from(context).inflate(R.layout.lottery_info_view, this, true);
        initViews();
    }

    public final void initViews(){
        mLotteryFleetName = findViewById(R.id.lottery_fleet_name);
        mLotteryFleetIcon = findViewById(R.id.lottery_fleet_icon);
        mLotteryGrade = findViewById(R.id.lottery_grade);
        mLoptteryAwardCount = findViewById(R.id.lottery_award_count);
        mAwardRecyView = findViewById(R.id.lottery_award_list);
        mLotteryInfo = findViewById(R.id.lottery_info);
        mLayoutManager = new AwardLinearLayoutMgr(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAwardRecyView.setLayoutManager(mLayoutManager);
        mLotteryInvite = findViewById(R.id.lottery_invite);
        mShareTips = findViewById(R.id.share_tips);
        mShareRightNow = findViewById(R.id.share_right_now);
        mFleetInfoContainer = findViewById(R.id.fleet_info_container);
        mRecyclerViewContainer = findViewById(R.id.recyclerview_container);
        // Must follow the assignment of mAwardRecyView, because initAwardAdapter sets the adapter
        // on that list.
        initAwardAdapter();
        findViewById(R.id.lottery_grade_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grade row only posts an event on the app's event bus; whatever listens for
                // that event opens the fleet page.
                ArkUtils.send(new OpenLotteryFleetPageEvent());
            }
        });

        mShareTips.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mLotteryShareUrl)) {
                    // The report event carries the current orientation as its value, and the share
                    // URL then opens as a web page.
                    if (isHorizontalScreen()) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/Upship/ShareTicketTips", "HorizontalLive");
                    } else {
                        ServiceCenter2.getService(IReportModule.class).event("Click/Upship/ShareTicketTips", "VerticalLive");
                    }
                    RouterHelper.web(getContext(), mLotteryShareUrl);
                }
            }
        });

        mShareRightNow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Requests the share targets on every click; on success they are shared from this
                // view's context, and on error nothing happens.
                ServiceCenter2.getService(ILotteryModule.class).getLotteryShareInfo(new ILotteryModule.LotteryShareInfoCallback() {
                    @Override
                    public void onSucess(ArrayList<LiveShareInfo> listInfo) {
                        // The cast requires the view's context to be an Activity; any other
                        // context throws ClassCastException here.
                        LotteryShareHelper.shareToFriends((Activity) getContext(), isHorizontalScreen(), listInfo);
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        });
    }

    /**
     * Decides orientation by comparing the current display's pixel width and height, so 1920x1080
     * counts as horizontal and 1080x1920 does not; equal sides count as not horizontal.
     */
    public final boolean isHorizontalScreen() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float scaleRatio = metrics.density;
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width > height;
    }

    /**
     * A null awardInfo hides the whole view and leaves the award list untouched. buyCount feeds
     * the ticket gap to the next grade, and popCount feeds the highlighted winner count.
     */
    public void bindData(LotteryDiyAwardInfo diyAwardInfo, LotteryAwardClassInfo awardInfo, LotteryExtraAwardInfo extraAwardInfo, int buyCount, int popCount) {
        if (awardInfo == null) {
            KLog.info(TAG,"bindData LotteryAwardClassInfo awardInfo null");
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // A non-empty logo is loaded through the CDN URL adapter; cancellation or failure
            // falls back to the bundled icon for the class, as does an empty logo.
            if (!FP.empty(awardInfo.sLogo)) {
                ImageLoader.getInstance().displayImage(BS2CdnUtilKt.adapterImageUrl(awardInfo.sLogo), mLotteryFleetIcon, ImageConfigConstants.DisplayConfigs.bareConfig, new IImageLoaderStrategy.ImageLoadListener() {

                    @Override
                    public void onLoadingCancelled(String uri, WeakReference<View> view) {
                        setDefaultLogo(awardInfo.iClass);
                    }

                    @Override
                    public void onLoadingStarted(String uri, WeakReference<View> view, boolean isFromMemory) {

                    }

                    @Override
                    public void onLoadingFailed(String uri, WeakReference<View> view, Throwable e, boolean isFromMemory) {
                        setDefaultLogo(awardInfo.iClass);
                    }

                    @Override
                    public void onLoadingComplete(String uri, WeakReference<View> view, boolean isFromMemory) {

                    }
                });
            } else {
                setDefaultLogo(awardInfo.iClass);
            }
            String winningCount = BaseApp.gContext.getString(R.string.lottery_award_count, popCount);
            final SpannableString countSpans = new SpannableString(winningCount);
            // Finds where the number appears in the formatted text so that only those digits turn
            // red; for popCount 12 in "12 won", the span covers [0, 2).
            final int startPos = winningCount.indexOf(String.valueOf(popCount));
            final int endPos = startPos + String.valueOf(popCount).length();
            countSpans.setSpan(new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(R.color.red_spots)), startPos, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mLoptteryAwardCount.setText(countSpans);
            // Class 0 shows the no-class text, and any other class formats its number together
            // with its name.
            if (awardInfo.iClass == 0) {
                mLotteryFleetName.setText(getResources().getString(R.string.lottery_fleet_noclass));
            } else {
                mLotteryFleetName.setText(getResources().getString(R.string.lottery_fleet_name, awardInfo.iClass, awardInfo.sName));
            }
            boolean isMaxGrade = false;
            // iClassType -1 marks the top grade, which changes the hint wording and locks the bean
            // and special awards; -2 replaces the whole hint with a fixed text.
            if (awardInfo.iClassType == -1) {
                isMaxGrade = true;
            }
            if (awardInfo.iClassType == -2) {
                mLotteryGrade.setText(getResources().getString(R.string.lottery_fleet_special));
            } else {
                // The gap is the next class's ticket threshold minus the tickets bought, so a
                // threshold of 50 with 30 bought shows 20 in red, then an arrow image, then the
                // pass or stay text with the next class name.
                int gapCount = awardInfo.iNextClassTicketNum - buyCount;
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append(BaseApp.gContext.getString(R.string.lottery_diff_gapticket_head));
                String str1 = BaseApp.gContext.getString(R.string.lottery_diff_gapticket_count, gapCount);
                final int color4str1 = ContextCompat.getColor(BaseApp.gContext, R.color.red_spots);
                final SpannableString str1Spannable = new SpannableString(str1);
                str1Spannable.setSpan(new ForegroundColorSpan(color4str1), 0, str1.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(str1Spannable);
                span.append(BLANK_SPACE);
                SpannableString str2 = new SpannableString(BLANK_SPACE);
                Drawable drawable = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.ic_lottery_arrow_next);
                // ImageSpan draws using the drawable's bounds, which start empty, so without this
                // line the arrow would have no size.
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                // The image span replaces the single space in str2; the spaces appended before and
                // after keep the arrow apart from the text around it.
                str2.setSpan(new CenteredImageSpan2(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.append(str2);
                span.append(BLANK_SPACE);
                int resId = R.string.lottery_diff_pass;
                if (isMaxGrade) {
                    resId = R.string.lottery_diff_stay;
                }
                span.append(getResources().getString(resId, awardInfo.sNextClassName));
                mLotteryGrade.setText(span);
            }
            updateAwardList(diyAwardInfo, awardInfo, extraAwardInfo);
        }
    }

    /**
     * Maps classes 0 to 4 onto bundled icons; any other class keeps the pilot icon chosen as the
     * default.
     */
    private void setDefaultLogo(int clazz) {
        KLog.info(TAG,"setDefaultLogo grade=%d",clazz);
        int resId = R.drawable.lottery_pilot;
        switch (clazz) {
            case 0:
                resId = R.drawable.lottery_pilot;
                break;
            case 1:
                resId = R.drawable.lottery_conductor;
                break;
            case 2:
                resId = R.drawable.lottery_captain;
                break;
            case 3:
                resId = R.drawable.lottery_starship;
                break;
            case 4:
                resId = R.drawable.lottery_galaxycross;
                break;
        }
        mLotteryFleetIcon.setImageResource(resId);
    }


    /**
     * Builds the strip in this order: custom awards as listed, then the bean award, then the
     * special award, then extra awards by ascending grade. A null awardInfo skips the bean and
     * special awards. Bean, special and extra entries with a zero count are dropped, while custom
     * awards are kept whatever their count.
     */
    public final void updateAwardList(LotteryDiyAwardInfo diyAwardInfo, LotteryAwardClassInfo awardInfo, LotteryExtraAwardInfo extraAwardInfo) {
        final List<PrizeItemInfo> prizeItems = new ArrayList<>();
        boolean isMaxGrade = false;
        if (awardInfo!= null && awardInfo.iClassType == -1) {
            isMaxGrade = true;
        }

        //custom awards
        if (null != diyAwardInfo) {
            if (diyAwardInfo.vDiyAwards != null) {
                for (LotteryDiyAward diyAward : diyAwardInfo.vDiyAwards) {
                    // Null entries in the custom list are skipped rather than shown as blank
                    // items.
                    if (diyAward == null) {
                        continue;
                    }
                    PrizeItemInfo itemInfo = new PrizeItemInfo();
                    itemInfo.name = diyAward.sName;
                    if (!FP.empty(diyAward.sPic)) {
                        itemInfo.logoUrl = BS2CdnUtilKt.adapterImageUrl(diyAward.sPic);
                    }
                    // Custom awards are never locked; logoRes is the placeholder shown when
                    // logoUrl is absent or fails to load.
                    itemInfo.logoRes = R.drawable.default_lottery_prize_new;
                    itemInfo.locked = false;
                    itemInfo.unlockGrade = diyAward.iLv;
                    itemInfo.count = diyAward.iNum;
                    // The count badge shows only for positive counts, so a custom award with iNum
                    // 0 is listed without a number.
                    itemInfo.showCount = itemInfo.count > 0;
                    ListUtils.add(prizeItems, itemInfo);
                }
            }
        }


        if (null != awardInfo) {
            //bean
            if (null != awardInfo.tGreenBeanAward && awardInfo.tGreenBeanAward.iAwardNum > 0) {
                PrizeItemInfo itemInfo = new PrizeItemInfo();
                itemInfo.name = awardInfo.tGreenBeanAward.sAwardName;
                itemInfo.showCount = false;
                itemInfo.count = awardInfo.tGreenBeanAward.iAwardNum;
                // The unlock grade equals the user's class, so the item stays unlocked unless the
                // user is at the top grade; there it is forced to 1 and locked.
                itemInfo.unlockGrade = awardInfo.iClass;
                if (isMaxGrade) {
                    itemInfo.unlockGrade = 1;
                }
                itemInfo.locked = isMaxGrade || itemInfo.unlockGrade > awardInfo.iClass;
                if (!FP.empty(awardInfo.tGreenBeanAward.sAwardLogo)) {
                    itemInfo.logoUrl = BS2CdnUtilKt.adapterImageUrl(awardInfo.tGreenBeanAward.sAwardLogo);
                }
                itemInfo.logoRes = R.drawable.default_lottery_prize_bean;
                ListUtils.add(prizeItems, itemInfo);
            }

            //special
            if (null != awardInfo.tSpecialAward && awardInfo.tSpecialAward.iAwardNum > 0) {
                PrizeItemInfo itemInfo = new PrizeItemInfo();
                itemInfo.name = awardInfo.tSpecialAward.sAwardName;
                itemInfo.showCount = false;
                itemInfo.count = awardInfo.tSpecialAward.iAwardNum;
                // Follows the same grade and lock rule as the bean award above: for iClass 3 and
                // not top grade, unlockGrade is 3 and the item is unlocked.
                itemInfo.unlockGrade = awardInfo.iClass;
                if (isMaxGrade) {
                    itemInfo.unlockGrade = 1;
                }
                itemInfo.locked = isMaxGrade || itemInfo.unlockGrade > awardInfo.iClass;
                if (!FP.empty(awardInfo.tSpecialAward.sAwardLogo)) {
                    itemInfo.logoUrl = BS2CdnUtilKt.adapterImageUrl(awardInfo.tSpecialAward.sAwardLogo);
                }
                itemInfo.logoRes = R.drawable.default_lottery_prize_special;
                ListUtils.add(prizeItems, itemInfo);
            }
        }

        //gift
        if (null != extraAwardInfo && !FP.empty(extraAwardInfo.mClass2ExtraAward)) {
            // The map entries are copied into a list and sorted by their integer key so extra
            // awards appear by grade, for example keys {3, 1, 2} become 1, 2, 3.
            List<Map.Entry<Integer, LotteryAwardItem>> extraAwardEntries = new ArrayList<>(MapUtils.entrySet(extraAwardInfo.mClass2ExtraAward));
            Collections.sort(extraAwardEntries, new Comparator<Map.Entry<Integer, LotteryAwardItem>>() {
                @Override
                public int compare(Map.Entry<Integer, LotteryAwardItem> obj1, Map.Entry<Integer, LotteryAwardItem> obj2) {
                    return obj1.getKey().compareTo(obj2.getKey());
                }
            });
            for (Map.Entry entry : extraAwardEntries) {
                if (((LotteryAwardItem)entry.getValue()).iAwardNum > 0) {
                    PrizeItemInfo itemInfo = new PrizeItemInfo();
                    itemInfo.name = ((LotteryAwardItem)entry.getValue()).sAwardName;
                    // Always true here, because the enclosing check already requires iAwardNum >
                    // 0.
                    itemInfo.showCount = ((LotteryAwardItem)entry.getValue()).iAwardNum > 0 ? true : false;
                    itemInfo.count = ((LotteryAwardItem)entry.getValue()).iAwardNum;
                    itemInfo.unlockGrade = (Integer)entry.getKey();
                    // An extra award is locked when its grade is above the user's class, so key 4
                    // with iClass 2 is locked. This line reads awardInfo, so any non-empty extra
                    // awards need a non-null awardInfo.
                    itemInfo.locked = isMaxGrade || itemInfo.unlockGrade > awardInfo.iClass;
                    // Extra awards take the bean award's logo URL when there is one; otherwise the
                    // grade-specific placeholder from getDrawableResId4Prize is shown.
                    if (awardInfo.tGreenBeanAward != null && !FP.empty(awardInfo.tGreenBeanAward.sAwardLogo)) {
                        itemInfo.logoUrl = BS2CdnUtilKt.adapterImageUrl(awardInfo.tGreenBeanAward.sAwardLogo);
                    }
                    itemInfo.logoRes = getDrawableResId4Prize(itemInfo.unlockGrade);
                    ListUtils.add(prizeItems, itemInfo);
                }
            }

        }

        // Three items or fewer leave the strip fixed, and four or more let it scroll.
        if (prizeItems.size() <= 3) {
            mLayoutManager.setScrollEnabled(false);
        } else {
            mLayoutManager.setScrollEnabled(true);
        }
        mAwardAdapter.updateAwardItems(prizeItems);
    }

    /**
     * Levels 1 to 4 map to their own prize images; any other level gets the default prize image.
     */
    @DrawableRes
    private int getDrawableResId4Prize(int iLv) {
        int resId = R.drawable.default_lottery_prize_new;
        switch (iLv) {
            case 1:
                resId = R.drawable.normal_lottery_prize_level1;
                break;
            case 2:
                resId = R.drawable.normal_lottery_prize_level2;
                break;
            case 3:
                resId = R.drawable.normal_lottery_prize_level3;
                break;
            case 4:
                resId = R.drawable.normal_lottery_prize_level4;
                break;
        }
        return resId;
    }

    public final void initAwardAdapter() {
        mAwardAdapter = new LotteryAwardAdapter();
        mAwardRecyView.setAdapter(mAwardAdapter);
    }

    /**
     * Chooses the top and bottom backgrounds as a pair, so the header and the award strip always
     * match; the share-switcher binder calls this after every change.
     */
    public final void updateBackground() {
        if (mLotteryShareSwitcher) {
            mFleetInfoContainer.setBackgroundResource(R.drawable.lottery_shareticket_bg);
            mRecyclerViewContainer.setBackgroundResource(R.drawable.lottery_shareticket_bg_bottom);
        } else {
            mFleetInfoContainer.setBackgroundResource(R.drawable.lottery_normal_bg_top);
            mRecyclerViewContainer.setBackgroundResource(R.drawable.lottery_normal_bg_bottom);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both binders are registered with this view as their key, and onDetachedFromWindow
        // removes them, so values are pushed only while the view is attached.
        ServiceCenter2.getService(ILotteryModule.class).bindLotteryShareUrl(this, new ViewBinder<LotteryInfoView, String>() {
            @Override
            public boolean bindView(LotteryInfoView viewTarget, String shareUrl) {
                mLotteryShareUrl = shareUrl;
                return false;
            }
        });

        ServiceCenter2.getService(ILotteryModule.class).bindLotteryShareSwitcher(this, new ViewBinder<LotteryInfoView, Boolean>() {
            @Override
            public boolean bindView(LotteryInfoView viewTarget, Boolean switcher) {
                // The switch controls the invite row's visibility and the backgrounds together, so
                // the two never disagree.
                LotteryInfoView.this.mLotteryShareSwitcher = switcher;
                if (mLotteryShareSwitcher) {
                    mLotteryInvite.setVisibility(VISIBLE);
                } else {
                    mLotteryInvite.setVisibility(GONE);
                }
                updateBackground();
                return false;
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each unbind matches a bind in onAttachedToWindow; without them the module would keep
        // pushing into a detached view.
        ServiceCenter2.getService(ILotteryModule.class).unbindLotteryShareUrl(this);
        ServiceCenter2.getService(ILotteryModule.class).unbindLotteryShareSwitcher(this);
    }
}
