/*
 * Empty-page view that explains how to earn a faith badge. It holds a pager of server-supplied
 * pictures with previous and next arrows, a fans label, two guide texts and a button that opens a
 * web page. While attached to a window it subscribes to the badge module's BadgeItemRsp, and each
 * non-null delivery runs updateFaithInfo, which fills the texts and label and rebuilds mIvList.
 * The inner adapter reads mIvList directly, so the list is rebuilt first. Then
 * notifyDataSetChanged runs, the pager resets to the first page and the arrows are recomputed.
 */
package com.duowan.kiwi.badge.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.FaithBadgeItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.view.utils.SuperFansUtil;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class FaithEmptyPageView extends BaseEmptyPageView {
    public final String TAG = "FaithEmptyPageView";

    public BaseViewPager mBaseViewPager;
    public View mBtnPrevious, mBtnNext;
    public TextView mBtnGoAnswer;
    public View mPromptContainer;
    public FansLabelView mLabelView;
    public TextView mTvGuideLeft, mTvGuideRight;

    /**
     * Reads mIvList directly, so the list must be rebuilt before notifyDataSetChanged is called on
     * it.
     */
    public FaithPicPagerAdapter mFaithGuideViewPager;
    /**
     * Filled from the faith item's action URL; while it is null or empty the go-answer click does
     * nothing.
     */
    public String mGoAnswerUrl = null;

    /**
     * Pages shown by the pager; the same view instances are added to and removed from the pager
     * container.
     */
    public List<SimpleDraweeView> mIvList = new ArrayList<>();

    public FaithEmptyPageView(Context context) {
        this(context, null);
    }

    public FaithEmptyPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs once per instance.
     */
    public FaithEmptyPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(final Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.badge_faith_empty_page_view, this);

        mBaseViewPager = findViewById(R.id.base_view_pager);
        mBtnPrevious = findViewById(R.id.btn_previous);
        mBtnNext = findViewById(R.id.btn_next);
        mBtnGoAnswer = findViewById(R.id.btn_go_answer);
        mPromptContainer = findViewById(R.id.prompt_container);
        mLabelView = findViewById(R.id.fans_label_view);
        mTvGuideLeft = findViewById(R.id.tv_guide_left);
        mTvGuideRight = findViewById(R.id.tv_guide_right);

        // The adapter is attached before any data arrives, so the pager starts with zero pages.
        mFaithGuideViewPager = new FaithPicPagerAdapter(ctx);
        mBaseViewPager.setAdapter(mFaithGuideViewPager);

        initListeners();
    }

    public final void initListeners() {
        mBtnGoAnswer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a URL; with one, a failed login check stops the click
                // before the report event and the web navigation, and the cast requires the
                // context to be an Activity.
                if (!FP.empty(mGoAnswerUrl)) {
                    // 做客户端登陆校验
                    if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert((Activity) getContext(), R.string.login_first)) {
                        return;
                    }
                    ServiceCenter2.getService(IReportModule.class).event("Click/Fansclick/BecomeFANS", BaseApp.gContext.getString(R.string.str_anhor_badge_intro));
                    RouterHelper.web(BaseApp.gContext, mGoAnswerUrl);
                }
            }
        });
        mBtnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next is hidden on the last page and previous on the first, so these steps are
                // only offered away from the ends.
                mBaseViewPager.setCurrentItem(mBaseViewPager.getCurrentItem() + 1);
            }
        });
        mBtnPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseViewPager.setCurrentItem(mBaseViewPager.getCurrentItem() - 1);
            }
        });
        mBaseViewPager.addOnPageChangeListener(new HuyaViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onPageScrollStateChanged ");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onPageScrolled %d", position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onPageSelected %d", position);
                }
                // Only a page selection updates the arrows; the scroll callbacks just log in
                // debuggable builds.
                setBtnVisibility(position);
            }
        });
    }

    /**
     * Example with three pictures: position 0 hides previous and shows next, position 1 shows
     * both, position 2 shows previous only. With an empty list size minus one is -1, so next is
     * hidden at position 0.
     */
    private void setBtnVisibility(int position) {
        mBtnPrevious.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
        mBtnNext.setVisibility(position < mIvList.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding on attach and unbinding on detach ties the badge-module subscription to the time
        // this view is in a window.
        bindBadgeData();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbindBadgeData();
    }

    public final void bindBadgeData() {
        if (ArkValue.debuggable()) KLog.debug(TAG, "bindValues");
        // A null response hides the prompt and logs an error. A non-null one shows the prompt,
        // then lets updateFaithInfo set its final visibility.
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().bindBadgeItem(this, new ViewBinder<FaithEmptyPageView, BadgeItemRsp>()
        {
            @Override
            public boolean bindView(FaithEmptyPageView viewHolder, BadgeItemRsp value)
            {
                if (value != null)
                {
                    if (ArkValue.debuggable()) KLog.debug(TAG, "BadgeItemRsp = %s", value);
                    mPromptContainer.setVisibility(VISIBLE);
                    updateFaithInfo(value);
                } else
                {
                    mPromptContainer.setVisibility(GONE);
                    KLog.error(TAG, "BadgeItemRsp == null");
                }
                return false;
            }
        });
    }

    public final void unbindBadgeData() {
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().unbindBadgeItem(this);
    }

    public final void updateFaithInfo(BadgeItemRsp badgeItemRsp) {
        FaithBadgeItem faithBadgeItem = badgeItemRsp.tFaithItem;
        // Without a faith item only the pager reset below runs, so the prompt container stays as
        // bindView left it and the old pages remain.
        if (null != faithBadgeItem) {
            mGoAnswerUrl = faithBadgeItem.sActionUrl;
            // 如果actionUrl为空，隐藏
            mBtnGoAnswer.setVisibility(FP.empty(mGoAnswerUrl) ? View.GONE : View.VISIBLE);

            // The label uses the default super-fan flag and variety, extinguished 0, no name and
            // level 1; only the badge id, type and external data come from the response.
            mLabelView.setText(
                    SuperFansUtil.getDefaultFlag(),
                    SuperFansUtil.getDefaultVariety(),
                    0,
                    badgeItemRsp.lBadgeId,
                    badgeItemRsp.iBadgeType,
                    null,
                    1,
                    FansLabelView.FansLabelType.NORMAL,
                    badgeItemRsp.tExternal
            );

            String faithName = faithBadgeItem.sFaithName;
            // 服务器填充了“人群名称”，显示这两个Item，否则不显示
            if (!FP.empty(faithName)) {
                // The left text joins the obtain way with the faith name, and the right text
                // carries the faith content, both through string resources.
                mTvGuideLeft.setText(BaseApp.gContext.getString(R.string.str_anchor_badge_obtain_condition, faithBadgeItem.sObtainWay, faithName));
                mTvGuideRight.setText(BaseApp.gContext.getString(R.string.str_anchor_badge_special_effects, faithBadgeItem.sFaithContent));
                mPromptContainer.setVisibility(VISIBLE);
            } else {
                mPromptContainer.setVisibility(GONE);
            }
            mBtnGoAnswer.setText(faithBadgeItem.sActionName);

            List<String> faithPicList = faithBadgeItem.vFaithPic;
            // An empty or missing picture list keeps the previous pages; otherwise the list is
            // cleared and rebuilt in the server's order.
            if (!FP.empty(faithPicList)) {
                ListUtils.clear(mIvList);
                for (int i = 0; i < faithPicList.size(); i++){
                    String faithPic = ListUtils.get(faithPicList, i,"");
                    // The "<ua>" placeholder in a picture URL is replaced with the literal 8
                    // before loading.
                    if(faithPic.contains("<ua>")){
                        faithPic = faithPic.replace("<ua>", String.valueOf(8));
                    }
                    SimpleDraweeView iv = new SimpleDraweeView(getContext());
                    iv.setImageURI(faithPic);

                    ListUtils.add(mIvList, iv);
                }
            }
        }
        // Together with getItemPosition this drops views no longer in mIvList. The pager then
        // returns to page 0, and the arrows are recomputed directly for that position.
        mFaithGuideViewPager.notifyDataSetChanged();

        mBaseViewPager.setCurrentItem(0);
        setBtnVisibility(0);
    }

    @Override
    public void onSendGiftFailed() {
        super.onSendGiftFailed();

    }

    public class FaithPicPagerAdapter extends PagerAdapter {

        public FaithPicPagerAdapter(Context context) {
            super();
        }

        @Override
        public int getCount() {
            return mIvList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // Views still in mIvList keep their index; views that are gone return POSITION_NONE,
            // which tells the pager to destroy them after a rebuild.
            int index = mIvList.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public Object instantiateItem(ViewGroup container, final int position) {
            // The view itself is the page key and is matched by identity in isViewFromObject; an
            // out-of-range position returns null and adds nothing.
            SimpleDraweeView iv = ListUtils.get(mIvList, position, null);
            if ( iv != null ) {
                container.addView(iv);
            }

            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instance that instantiateItem added and returned as the key.
            container.removeView((View)object);
        }
    }
}
