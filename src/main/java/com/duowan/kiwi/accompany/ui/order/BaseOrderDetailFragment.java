/*
 * Displays a single accompany-service order as a slide-up detail page and keeps it in step with
 * the server. Order data can arrive from the fragment arguments or from OrderDetailPresenter
 * callbacks, and both paths go through parserRespon, which fills the header, skill, price, count,
 * summary, voucher and time sections. parserRespon then asks getStatus for an OrderState that
 * matches the status code and initialises it. The fragment owns the presenter, the status-view
 * manager and that state, and releases all three in onDestroy. Event-bus notices, the status
 * view's network listener, pull-to-refresh and each resume after the first all call refresh, which
 * requests the order again.
 */
package com.duowan.kiwi.accompany.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.ACCouponBase;
import com.duowan.HUYA.ACCouponInfo;
import com.duowan.HUYA.ACDiscountsPriceInfo;
import com.duowan.HUYA.ACGetOrderDetailRsp;
import com.duowan.HUYA.ACOrderBase;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.HUYA.AccompanyMasterSkillProfile;
import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.HUYA.UserBase;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.statusview.StatusViewManager;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil;
import com.duowan.kiwi.accompany.api.view.AccompanyPriceView;
import com.duowan.kiwi.accompany.api.view.MasterLevelViewExtKt;
import com.duowan.kiwi.accompany.ui.iview.IOrderDetailView;
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationPopupWindow;
import com.duowan.kiwi.accompany.ui.presenter.OrderDetailPresenter;
import com.duowan.kiwi.accompany.ui.widget.AccompanyMessageContainer;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ColorUtils3;
import app.core.DateFormatUtil2;
import app.core.ImageConfigConstants;
import app.core.ReportHelper2;
import app.core.ServiceCenter2;

/**
 * Subclasses supply only the layout through getLayoutId and, if they need it, the progress-title
 * flag; every view looked up in initView must exist in that layout.
 */
public abstract class BaseOrderDetailFragment extends BaseSlideUpFragment implements IOrderPage, IOrderDetailView {
    public AccompanyPriceView mAccompanyPriceView;
    public SimpleDraweeView mSkillIcon;
    public TextView mSkillTag;
    public TextView mSkillTitle;
    public TextView mSkillPrice;
    public TextView mSkillDesc;
    public TextView mMasterNick;
    public SimpleDraweeView mMasterIcon;
    public View mTopDivider;
    public MasterLevelView mMasterLevelView;
    public EditText mCountText;
    public TextView mSingleCountText;
    public TextView mTime;
    public TextView createTime;
    public TextView finishTime;
    public View createContainer;
    public View finishContainer;
    public TextView mSummaryPre;
    public TextView mAllPrice;
    public ImageView mCountReduce;
    public ImageView mCountAdd;
    public RatingBar mRatingBar;
    public TextView mComplaintEntry;
    public ViewStub messageStub;
    public FrameLayout mTopContainer;
    public FrameLayout mBottomContainer;
    public View MessageContainerView = null;
    public AccompanyMessageContainer mMessageContainer;
    public PullToRefreshScrollView mScrollView;
    public StatusViewManager<FrameLayout> mStatusViewManager;
    public View mSkillCommentLine;
    public View mSkillCommentLine2;
    /**
     * Created in onCreate and set to null in onDestroy; several methods return early when it is
     * null, so no order data is drawn or requested after destruction.
     */
    public OrderDetailPresenter mPresenter;
    /**
     * The current per-status view controller; it is replaced on every parse, and the old one is
     * destroyed inside getStatus first.
     */
    public OrderState mState;
    /**
     * Set by parserRespon from the logged-in uid. When that uid equals the tCTInfo uid it is
     * false, and the header, messages and rating use tMTInfo; when it equals the tMTInfo uid it is
     * true and tCTInfo is used instead.
     */
    public boolean isLoginUserOrder;
    /**
     * Lets onResume skip its refresh on the first resume, since initView has already requested the
     * order during view creation.
     */
    public boolean isFirstInit = true;

    public View mVoucherLayout;
    public TextView mVoucherAmount;


    @Override
    public void showNetworkError() {
        // Stops the pull-to-refresh spinner so a failed pull does not leave it running while the
        // network status page is shown.
        mScrollView.onRefreshComplete();
        setNetError();
    }

    @Override
    public void dismiss() {
        hideView();
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    /**
     * Comes either from the parcelled order or from the "orderid" argument. It is the key for
     * every detail request and for matching status-change notices.
     */
    public String orderId;
    public int skillId;
    /**
     * Null until an order is parsed or passed in the arguments; when it comes from arguments,
     * initView draws it at once, before the network reply arrives.
     */
    public ACOrderInfo data = null;

    public abstract int getLayoutId();

    /**
     * Passed to every OrderState constructor in getStatus; subclasses override it to show the
     * progress title.
     */
    public boolean isProgressTitleVisible() {
        return false;
    }

    /**
     * Maps data.tOrderBase.iStatus to an OrderState built from the shared containers, message
     * stub, divider and current data. It needs data to be set, so it is called only from
     * parserRespon. It returns a new instance and does not assign the field; the caller does that.
     */
    private OrderState getStatus() {
        // Destroys the previous state before a new one is built, so repeated refreshes do not
        // leave old state objects running.
        if (null != mState) {
            mState.onDestroy();
        }
        if (null == mPresenter) {
            return null;
        }
        FragmentActivity activity = getActivity();
        int iStatus = data.tOrderBase.iStatus;
        OrderState mState = null;
        String mStateString;
        // Several codes share one state class: 12, 14, 20 and 21 all build StateInFinished; 13 and
        // 19 build StateClosed; 5, 16 and 23 build StateToBeService; 10 and 22 build
        // StateRefunded. The label strings only feed the test-environment toast.
        switch (iStatus) {
            case 1:
                mStateString = "待支付";
                mState = new StateWaitToPay(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 2:
                mStateString = "待确认";
                mState = new StateTobeConfirmed(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 3:
                mStateString = "已取消";
                mState = new StateCancel(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 4:
                mStateString = "已拒绝";
                mState = new StateRejected(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 5:
                mStateString = "待服务";
                mState = new StateToBeService(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 6:
                mStateString = "待服务-大神请求立刻服务";
                mState = new StateToBeServiceMTreq(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 7:
                mStateString = "进行中";
                mState = new StateInService(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 8:
                mStateString = "退款中";
                mState = new StateInRefund(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 9:
                mStateString = "大神拒绝退款";
                mState = new StateInMasterRejectRefund(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 10:
                mStateString = "已退款";
                mState = new StateRefunded(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 11:
                mStateString = "申诉中";
                mState = new StateInComplain(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 12:
                mStateString = "已完成";
                mState = new StateInFinished(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 13:
            case 19:
                mStateString = "已关闭 支付超时组队已关闭";
                mState = new StateClosed(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 14:
                mStateString = "客服设置已完成";
                mState = new StateInFinished(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 15:
                mStateString = "客服设置已退款";
                mState = new StateCSRefunded(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 16:
                mStateString = "待服务 用户拒绝服务";
                mState = new StateToBeService(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 17:
                mStateString = "已取消 大神超时未确认";
                mState = new StateCancelTimeOutMTAffi(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 18:
                mStateString = "大神提交举证";
                mState = new StateInComplainMTProof(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 20:
                mStateString = "已完成-进行中超时导致";
                mState = new StateInFinished(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 21:
                mStateString = "已完成， 拒绝退款已超时";
                mState = new StateInFinished(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 23:
                mStateString = "待服务 老板已拒绝立即服务（立即服务超时）";
                mState = new StateToBeService(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            case 22:
                mStateString = "已退款-大神超时操作";
                mState = new StateRefunded(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;
            // Any code not listed, for example 0 or 24, switches the status view to its error
            // page, hides the bottom container and falls back to StateError.
            default:
                mStateString = "不支持状态";
                setError();
                mState = new StateError(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, activity, isProgressTitleVisible());
                break;

        }
        // Only in the test environment, and only when the top activity is the order-detail
        // activity, a toast shows the label and the raw code for checking.
        if (ArkValue.isTestEnv()) {
            Context top = BaseApp.gStack.getCurrentActivity();
            if (top instanceof AccompanyOrderDetailActivity) {
                ToastUtil.showToast("当前状态" + ":(" + mStateString + ")" + " code:" + data.tOrderBase.iStatus);
            }
        }
        return mState;
    }

    /**
     * The refreshSource argument is ignored here; each source triggers the same full detail
     * request, whose reply comes back in onGetOrderDetailSuccess or onGetOrderDetailFail.
     */
    @Override
    public void refresh(int refreshSource) {
        if (null != mPresenter) {
            mPresenter.requestOrderDetail(orderId);
        }
    }

    /**
     * setError, setNetError and setRight switch the status overlay and keep the bottom action
     * container hidden whenever the overlay covers the page, and visible when it does not.
     */
    private void setError() {
        mStatusViewManager.setStatus(4);
        mBottomContainer.setVisibility(View.GONE);
    }

    private void setNetError() {
        mStatusViewManager.setStatus(2);
        mBottomContainer.setVisibility(View.GONE);
    }

    private void setRight() {
        mStatusViewManager.setStatus(0);
        mBottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Binds every view and listener, draws any order passed in the arguments, and then always
     * sends a fresh request. It runs from onViewCreated, so the views exist before parserRespon
     * touches them.
     */
    public void initView() {
        mComplaintEntry = findViewById(R.id.complaint_entry);
        mRatingBar = findViewById(R.id.rating);

        mTopContainer = findViewById(R.id.top_container);
        mBottomContainer = findViewById(R.id.bottom_container);
        mMasterIcon = findViewById(R.id.icon);
        mTopDivider = findViewById(R.id.top_divider);
        mMasterNick = findViewById(R.id.nick);
        mSkillTag = findViewById(R.id.tag);
        mSkillDesc = findViewById(R.id.skill_desc);
        mSkillIcon = findViewById(R.id.server_voice_icon);
        mSkillTitle = findViewById(R.id.skill_title);
        mSkillPrice = findViewById(R.id.price);
        mSkillCommentLine = findViewById(R.id.skill_comment_line);
        mSkillCommentLine2 = findViewById(R.id.skill_comment_line2);
        mAccompanyPriceView = findViewById(R.id.accompany_price_view);
        mVoucherLayout = findViewById(R.id.discount_voucher_deduction_layout);
        mVoucherAmount = findViewById(R.id.discount_voucher_deduction_cost);

        mStatusViewManager = new StatusViewManager<>();
        // When the network comes back, the order is requested again and the overlay is cleared at
        // once, before the reply arrives.
        mStatusViewManager.bind((FrameLayout) findViewById(R.id.status_view), new StatusViewManager.OnNetWorkAvailableListener() {
            @Override
            public void onNetWorkAvailable() {
                BaseOrderDetailFragment.this.refresh(0);
                setRight();
            }
        });
        mTime = findViewById(R.id.time);
        // Clears any drawables on the time label so it shows plain text only.
        mTime.setCompoundDrawables(null, null, null, null);
        mScrollView = findViewById(R.id.layout_scroll_view);
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Only pull-down is used; it shows the spinner and reloads, and the success, fail
                // or network-error callback later ends the spinner through onRefreshComplete.
                // Pull-up does nothing.
                mScrollView.setRefreshing();
                BaseOrderDetailFragment.this.refresh(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        mSingleCountText = findViewById(R.id.count);
        mCountText = findViewById(R.id.count_text);
        mCountReduce = findViewById(R.id.reduce);
        mCountAdd = findViewById(R.id.add);
        mSummaryPre = findViewById(R.id.single_statistic);
        mAllPrice = findViewById(R.id.all_price);
        // Gives the top divider a minimum height of the item padding so it still takes up space
        // when the state view adds nothing above it.
        mTopDivider.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.padding_item));
        mMasterLevelView = findViewById(R.id.master_level_view);

        createTime = findViewById(R.id.create_time);
        finishTime = findViewById(R.id.finish_time);
        createContainer = findViewById(R.id.create_container);
        finishContainer = findViewById(R.id.finish_container);

        // An order from the arguments is drawn right away so the page is not empty while the
        // request started below is in flight.
        if (null != data) {
            parserRespon(data);
        }
        refresh(0);

    }

    /**
     * Fills the avatar, nickname and avatar click-through to the personal page for the other party
     * chosen by isLoginUserOrder. An empty avatar URL falls back to the default round avatar. The
     * click handlers read data when clicked, so they follow later parses.
     */
    private void initIconAndNick() {
        if (isLoginUserOrder) {
            if (!FP.empty(data.tCTInfo.sAvatarUrl)) {
                ImageLoader.getInstance().displayImage(data.tCTInfo.sAvatarUrl, mMasterIcon, ImageConfigConstants.DisplayConfigs.wideAvatarConfig);
            } else {
                mMasterIcon.setImageResource(R.drawable.ic_default_avatar_new_round);
            }
            mMasterIcon.setOnClickListener(view -> {
                RouterHelper.personalPage(view.getContext(), data.tCTInfo.lUid);
            });
            mMasterNick.setText(data.tCTInfo.sNickName);
        } else {
            if (!FP.empty(data.tMTInfo.sAvatarUrl)) {
                ImageLoader.getInstance().displayImage(data.tMTInfo.sAvatarUrl, mMasterIcon, ImageConfigConstants.DisplayConfigs.wideAvatarConfig);
            } else {
                mMasterIcon.setImageResource(R.drawable.ic_default_avatar_new_round);
            }
            mMasterNick.setText(data.tMTInfo.sNickName);
            mMasterIcon.setOnClickListener(view -> {
                RouterHelper.personalPage(view.getContext(), data.tMTInfo.lUid);
            });
        }
    }

    /**
     * Fills the skill card: icon, level tag, serve-count text, name and good-rate text. Each
     * optional piece hides when its value is empty or zero, and the two divider lines appear only
     * when both neighbours are visible.
     */
    private void initSkillDesc() {
        if (!FP.empty(data.tSkillInfo.tBase.sIcon)) {
            ImageLoader.getInstance().displayImage(data.tSkillInfo.tBase.sIcon, mSkillIcon, ImageConfigConstants.DisplayConfigs.avatarRgbConfig);
        }
        if (TextUtils.isEmpty(data.tSkillInfo.tStat.sLevel)) {
            mSkillTag.setVisibility(View.GONE);
        } else {
            mSkillTag.setVisibility(View.VISIBLE);
            mSkillTag.setText(data.tSkillInfo.tStat.sLevel);
        }
        // The serve-count text is hidden when iOrderCount is 0; otherwise it shows the text
        // AccompanyOrderUtil builds from iCustomerCount.
        if (data.tSkillInfo.tStat.iOrderCount == 0) {
            mSkillDesc.setVisibility(View.GONE);
        } else {
            mSkillDesc.setVisibility(View.VISIBLE);
            mSkillDesc.setText(AccompanyOrderUtil.getServeCount(data.tSkillInfo.tStat.iCustomerCount));
        }
        mSkillTitle.setText(data.tSkillInfo.tBase.sName);

        int iGoodRate = data.tSkillInfo.tStat.iGoodRate;
        // A rate of 98 renders as "好评率98%"; the doubled percent sign in the format prints a
        // literal '%'. Zero or a negative rate hides the label.
        if (iGoodRate > 0) {
            mSkillPrice.setText(String.format("好评率%s%%", iGoodRate));
            mSkillPrice.setVisibility(View.VISIBLE);
        } else {
            mSkillPrice.setVisibility(View.GONE);
        }
        // The first divider sits between tag and serve count, and the second between serve count
        // and good rate, so each is shown only when the views on both sides are visible.
        if (mSkillTag.getVisibility() == View.VISIBLE && mSkillDesc.getVisibility() == View.VISIBLE) {
            mSkillCommentLine.setVisibility(View.VISIBLE);
        } else {
            mSkillCommentLine.setVisibility(View.GONE);
        }
        if (mSkillDesc.getVisibility() == View.VISIBLE && mSkillPrice.getVisibility() == View.VISIBLE) {
            mSkillCommentLine2.setVisibility(View.VISIBLE);
        } else {
            mSkillCommentLine2.setVisibility(View.GONE);
        }

        String discountTag = null;//折扣图标

        AccompanySkillProfile skillProfile = data.tSkillInfo.tBase;
        ACDiscountsPriceInfo discountPriceInfo = data.tOrderBase.tDisc;
        //价格处理
        String price = String.format("%d币/" + skillProfile.sUnit, data.tOrderBase.iPrice / 100);
        // With a discount, the undiscounted price moves to the crossed-out high-price slot and
        // price is rebuilt from the discount info; without a discount the high price is hidden.
        if (discountPriceInfo != null && AccompanyOrderUtil.isDiscountPrice(data.tOrderBase.iDisType)) {
            if (AccompanyOrderUtil.isDiscountPercentage(data.tOrderBase.iDisType)) {
                // For the percentage type, an iDiscount of 85 gives the tag "8折", and an
                // iDiscountPrice of 2000 gives "20币/…" as the shown price.
                discountTag = String.format("%d折", discountPriceInfo.iDiscount / 10);
                mAccompanyPriceView.setHighPrice(price, ColorUtils3.getColor(R.color.text_level3_color), 13);
                mAccompanyPriceView.resolveSingleLine(true);
                price = String.format("%d币/" + skillProfile.sUnit, discountPriceInfo.iDiscountPrice / 100);


            } else if (AccompanyOrderUtil.isDiscountFirstOrder(data.tOrderBase.iDisType)) {
                discountTag = String.format("首单");
                mAccompanyPriceView.setHighPrice(price, Color.LTGRAY, 13);
                mAccompanyPriceView.resolveSingleLine(true);
                // For the first-order type, the shown price is taken from iDiscount instead of
                // iDiscountPrice; for example 990 becomes "9币/…".
                price = String.format("%d币/" + skillProfile.sUnit, discountPriceInfo.iDiscount / 100);
            }
        } else {
            mAccompanyPriceView.hideHighPrice();
        }
        // The tag stays null when there is no discount; the low price is always set, with either
        // the original or the discounted text.
        mAccompanyPriceView.setDiscountType(discountTag);
        mAccompanyPriceView.setLowPrice(price, ColorUtils3.getColor(R.color.text_level2_color), 13, true);

        //折扣券需要单独一行
        if(discountPriceInfo != null && discountPriceInfo.iType == 1) {
            mAccompanyPriceView.resolveSingleLine(true);
        }
    }

    /**
     * Orders on this page have a fixed quantity, so only the read-only count label is shown and
     * the edit field and the plus and minus buttons are hidden.
     */
    private void initCount() {
        mSingleCountText.setText("" + data.tOrderBase.iNum);
        mSingleCountText.setVisibility(View.VISIBLE);
        mCountText.setVisibility(View.GONE);
        mCountReduce.setVisibility(View.GONE);
        mCountAdd.setVisibility(View.GONE);
    }

    /**
     * A timestamp of 0 means the time is not set and hides that row. Non-zero values are formatted
     * as full date-times by DateFormatUtil2.
     */
    public void initOrderTime() {
        if (null == data.tOrderBase) return;
        if (data.tOrderBase.lCreateTime == 0) {
            createContainer.setVisibility(View.GONE);
        } else {
            createContainer.setVisibility(View.VISIBLE);
            createTime.setText(DateFormatUtil2.formatFullDateTime(data.tOrderBase.lCreateTime));
        }
        if (data.tOrderBase.lFinishTime == 0) {
            finishContainer.setVisibility(View.GONE);
        } else {
            finishContainer.setVisibility(View.VISIBLE);
            finishTime.setText(DateFormatUtil2.formatFullDateTime(data.tOrderBase.lFinishTime));
        }
    }

    /**
     * The total starts from iCost. When the logged-in user is the order's master, a positive
     * coupon price is added back. For example, iCost 5000 plus a coupon of 1000 gives 6000, shown
     * as "60.00"; the ".00" is fixed text after whole-unit integer division.
     */
    private void initSummary() {
        mSummaryPre.setText(String.format("共%d单 共计：", data.tOrderBase.iNum));
        long totalPrice = data.tOrderBase.iCost;
        boolean isMaster = ServiceCenter2.getService(ILoginModule.class).getUid() == data.tOrderBase.lMasterUid;
        if (isMaster) {//大神
            ACCouponBase base = data.tOrderBase.tCP.tCP;
            if (null != base && base.iPrice > 0) {
                totalPrice += base.iPrice;
            }
        }
        mAllPrice.setText(String.format("%s.00", totalPrice / 100));
    }

    /**
     * Order of steps: the identity flag must be set before the header, comment and message
     * sections read it. The state view is built before initMessageContainer so the bottom
     * container already holds whatever the state put there.
     */
    private void parserRespon(ACOrderInfo order) {
        // After onDestroy the presenter is null, so a late reply is dropped instead of touching
        // torn-down views.
        if (null == mPresenter) return;
        this.data = order;
        skillId = data.tOrderBase.iSkillId;

        showComplaintEntry();

        // The logged-in uid is compared with the customer uid first, then the master uid, to
        // decide isLoginUserOrder; a uid matching neither shows a data-error toast and closes the
        // page.
        final long mUid = ServiceCenter2.getService(ILoginModule.class).getUid();
        if (mUid == this.data.tCTInfo.lUid) {
            isLoginUserOrder = false;
        } else if (mUid == this.data.tMTInfo.lUid) {
            isLoginUserOrder = true;
        } else {
            ToastUtil.showToast("数据异常");
            dismiss();
        }

        // The test environment also shows the raw order id in a debug label.
        if (ArkValue.isTestEnv()) {
            TextView textView = findViewById(R.id.id_tv);
            textView.setVisibility(View.VISIBLE);
            textView.setText("order Id:" + this.data.tOrderBase.sId);
        }

        initIconAndNick();
        initSkillDesc();
        initCount();
        initSummary();
        if (!isLoginUserOrder) {
            showComment();
        }
        mState = getStatus();
        if (null != mState) {
            mState.initView();
        }
        initMessageContainer();
        showVoucher();
        // The level view gets a lazy FragmentManager supplier rather than a fixed instance.
        MasterLevelViewExtKt.setMasterLevelX(mMasterLevelView, ()-> getFragmentManager(), data.tLevel);
        initOrderTime();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void showComment() {
        mRatingBar.setVisibility(View.GONE);
    }

    /**
     * The voucher deduction row shows only for a non-master viewer whose order has a coupon priced
     * above 0. A coupon of 500 shows "- ¥5", again dropping hundredths. Missing order data, coupon
     * info or coupon base hides the row.
     */
    private void showVoucher() {
        if (null == data || null == data.tOrderBase || null == data.tOrderBase.tCP) {
            mVoucherLayout.setVisibility(View.GONE);
            return;
        }
        boolean isMaster = ServiceCenter2.getService(ILoginModule.class).getUid() == data.tOrderBase.lMasterUid;
        ACCouponInfo tCP = data.tOrderBase.tCP;
        if (isMaster) {//大神，没有优惠券折扣
            mVoucherLayout.setVisibility(View.GONE);
        } else {
            ACCouponBase base = tCP.tCP;
            if (null == base || base.iPrice <= 0) {
                mVoucherLayout.setVisibility(View.GONE);
            } else {
                String price = String.format("- ¥%d", base.iPrice / 100);
                mVoucherAmount.setText(price);
                mVoucherLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes the first child of the bottom container after the state view has been set up; if there
     * is none, no message container is bound and refreshMessage stays a no-op.
     */
    private void initMessageContainer() {
        MessageContainerView = mBottomContainer.getChildAt(0);
        if (null == MessageContainerView) return;
        mMessageContainer = MessageContainerView.findViewById(R.id.message_container);
        refreshMessage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = new OrderDetailPresenter(this);
        if (null != mPresenter) { // 加入生命周期管理
            mPresenter.onCreate(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        // The arguments must be non-null. A parcelled ACOrderInfo under "orderinfo" wins and
        // supplies orderId and skillId; otherwise only "orderid" is read, and data stays null
        // until the network reply.
        Bundle arguments = getArguments();

        Parcelable arg = arguments.getParcelable("orderinfo");
        if (arg instanceof ACOrderInfo) {
            this.data = (ACOrderInfo) arg;
            ACOrderBase orderBase = data.tOrderBase;
            this.orderId = orderBase.sId;
            this.skillId = orderBase.iSkillId;
        } else {
            this.orderId = arguments.getString("orderid");
        }
        // The page-view report is sent only when a full parcelled order was passed; the id-only
        // path reports nothing here.
        if (null != data && null != data.tSkillInfo && null != data.tOrderBase) {
            AccompanyMasterSkillProfile skillProfile = data.tSkillInfo.tStat;
            ReportHelper2.reportOrderDetailPage(skillProfile.lMasterUid, skillProfile.iSkillId, data.tOrderBase.iStatus);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (null != mPresenter) {
            mPresenter.onViewCreated(view, savedInstanceState);
        }
        super.onViewCreated(view, savedInstanceState);
        // initView runs after the presenter and super have seen the view, so the whole layout is
        // in place when the views are bound.
        initView();
    }

    @Override
    public void onResume() {
        if (null != mPresenter) { // 加入生命周期管理
            mPresenter.onResume();
        }
        super.onResume();
        // Every resume after the first reloads the order, so changes made on other screens show up
        // when the user returns.
        if (!isFirstInit) {
            BaseOrderDetailFragment.this.refresh(0);
        }
        isFirstInit = false;
    }

    /**
     * The presenter is destroyed and set to null first, which makes refresh, parserRespon and the
     * comment-window handler no-ops for any callback that arrives later.
     */
    @Override
    public void onDestroy() {
        if (null != mPresenter) { // 加入生命周期管理
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (null != mStatusViewManager) {
            mStatusViewManager.unBind();
        }
        if (null != mState) {
            mState.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void refreshMessage() {
        if (null != mMessageContainer && null != data) {
            UserBase target = isLoginUserOrder ? data.tCTInfo : data.tMTInfo;
            int sourceType = null != data.tOrderBase ? data.tOrderBase.iSrcType : 0;
            mMessageContainer.showMessage(target, "usr/click/peiwan-masterpanel-orderdetail-message/liveroom", sourceType);
        }
    }

    /**
     * Reloads only when the changed order has the same id as this page, so updates to other orders
     * are ignored; a null orderId or new order skips the check.
     */
    @Override
    public void onOrderStatusChanged(@Nullable ACOrderInfo oldData, @Nullable ACOrderInfo newData) {
        if (null != orderId && null != newData && null != newData.tOrderBase && orderId.equals(newData.tOrderBase.sId)) {
            refresh(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCommentSuccessNotice(AccompanyEvent.OnCommentSuccessNotice data) {
        refresh(0);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCommentWindowNotice(AccompanyEvent.CommentWindow4DetailNotice data) {
        if (null == mPresenter) return;
        final Activity activity = getActivity();
        Intent intent = new Intent(getActivity(), EvaluationPopupWindow.class)
                .putExtra("evaluate_from", "订单详情")
                .putExtra("evaluate_type", "SkillOrderCommentPresenter")
                .putExtra("order_id", orderId)
                .putExtra("skill_id", skillId);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOrderChanged(AccompanyEvent.OnOrderChanged data) {
        refresh(data.refreshSource);
    }

    @Override
    public void onGetOrderDetailSuccess(ACGetOrderDetailRsp rsp, Object extra) {
        parserRespon(rsp.tOrder);
        setRight();
        mScrollView.onRefreshComplete();
    }

    @Override
    public void onGetOrderDetailFail(CallbackError e) {
        ToastUtil.showToast("订单获取异常 请重试");
        setError();
        mScrollView.onRefreshComplete();
        dismiss();
    }

    /**
     * The complaint entry is shown to anyone other than the order's master. The click handler
     * checks data and skill info again when tapped, since data may have been replaced by then.
     */
    public void showComplaintEntry() {
        if (data != null && data.tOrderBase.lMasterUid != ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
            mComplaintEntry.setVisibility(View.VISIBLE);
            mComplaintEntry.setOnClickListener((v) -> {
                if (data == null || data.tSkillInfo == null) return;
                RouterHelper.accompanyComplaint(getActivity(), data.tSkillInfo.tStat.lMasterUid, orderId, 0);
            });
        } else {
            mComplaintEntry.setVisibility(View.GONE);
        }
    }
}
