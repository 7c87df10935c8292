/*
 * Shows a row of avatar items backed by one of three lists, always in the same order of
 * precedence: recommended header items, then all subscribers, then square recent-like entries.
 * getItemCount and onBindViewHolder both pick the first non-empty list, so the row count and the
 * bound data come from the same source. Binding copies the chosen entry into locals and then
 * drives the name style, avatar, guard-renew bubble or toast, private-call icons, live or red-dot
 * status, click handling and a pageview report. Selection is held in curSelectIndex and
 * lastSelectIndex. select() restyles visible holders directly and falls back to notifyItemChanged
 * for positions that have no holder.
 */
package com.duowan.biz.subscribe.impl.adapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.PrivilegeNoticeElem;
import com.duowan.HUYA.SquareRecentLikeInfo;
import com.duowan.HUYA.SubscribeTabHeaderItem;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.subscribe.impl.util.MomentUtils;
import com.duowan.biz.ui.safe.SafeSimpleDraweeView;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.R;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.discovery.api.IDiscoveryComponent;
import com.duowan.kiwi.helper.ReNewGuardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.subscribe.api.ISubscribeModule;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dallevex.kiwiui.widget.KiwiAvatar;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.DateUtil;
import app.core.GuardRenewRunnable;
import app.core.MapUtils;
import app.core.RecentLoveSeeAnimListener;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/** 最近只看 */
@SuppressWarnings("ALL")
public class RecentLoveSeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values for mUIFlag. DETAIL_MODE switches updateTextColor to the selected/grey colour scheme
     * and updateIconUI to the detail variant of the subscribe-all icon.
     */
    public static final int ENTRANCE_MODE = 1;
    public static final int DETAIL_MODE = 2;

    /**
     * Status codes matched by the iStatus switch in onBindViewHolder. The click handler also
     * compares against 2 directly for the latest-moment case.
     */
    public static final int STATUS_NOT_ON_LIVE = 0;
    public static final int STATUS_ON_LIVE = 1;
    public static final int STATUS_LATEST_MOMENT = 2;

    /**
     * Source-retention IntDef, so lint limits the constructor's flag argument to the two mode
     * constants. It has no effect at runtime.
     */
    @IntDef({ENTRANCE_MODE, DETAIL_MODE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AllSubscribeUIFlag {}
    // 历史智能推荐，假如智能推荐列表没数据，则取关注列表数据
    public List<SubscribeTabHeaderItem> mRecentLoveSeeList = new ArrayList<>();
    /**
     * Second-priority source, used only while mRecentLoveSeeList is empty. Entries found here set
     * reportUid, which makes reports carry content_type "subscribe".
     */
    public List<SubscriberStat> mAllSubscribersList = new ArrayList<>();
    /**
     * Lowest-priority source. It is the only list whose entries can carry renew or private-call
     * data, and the only one whose red-dot count select() clears.
     */
    public ArrayList<SquareRecentLikeInfo> mSquareRecentLikeInfoList = new ArrayList<>();
    public RecyclerView mListView;
    /**
     * Both indexes start at -1, which matches no adapter position, so nothing is drawn as selected
     * until select() or initDefaultSelectIndex runs.
     */
    public int lastSelectIndex = -1;
    public int curSelectIndex = -1;
    public final SharedPreferences sharedPreferences =
            BaseApp.gContext.getSharedPreferences("NEW_SUBSCRIBE_TAB_RED_DOT_CLICK_TIME", Context.MODE_PRIVATE);
    /**
     * Map from pid to a stored time, compared with the item's red-dot time in the latest-moment
     * case. A missing entry reads as 0L, which shows the dot.
     */
    public Map<Long, Long> cache;
    /**
     * Only read when iCustomClickEvent is set: it decides whether the custom click path still
     * sends reportClick.
     */
    public boolean customClickEventShouldReport = false;
    /**
     * When non-null, an item click calls this and returns early, so the default springboard or
     * personal-page navigation is skipped.
     */
    public ICustomClickEvent iCustomClickEvent;

    /**
     * The initial value is always replaced by the constructor's flag.
     */
    public int mUIFlag = DETAIL_MODE;

    public OnSubscribeNumberChangedListener mOnSubscribeNumberChangedListener;

    /**
     * Reassigned from the discovery component's renew module on every bind, before any
     * isInReNewList lookup in that bind.
     */
    public ArrayList<PrivilegeNoticeElem> mReNewGuardInfoList;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the adapter. It
     * runs the renew runnable posted 5000 ms after a bind.
     */
    public Handler handler = new Handler();

    /**
     * When true, binding hides the renew bubble and toast, and an unclicked private-call entry
     * plays the fold animation instead of showing the framed icon.
     */
    public boolean isMomentDetail = false;

    public static final String CONFIG_NAME = "RE_NEW_SHOW_EFFECT";

    /**
     * Config key holding the time the renew bubble animation was last allowed;
     * checkToShowAnimation reads and rewrites it.
     */
    public static final String RENEW_CONFIG = "RecentLoveShowAnimation";

    public static final String TAG = "RecentLoveSeeAdapter";

    /**
     * Config key whose value is a comma-separated list of pids, matched against each bound pid to
     * tell whether its private-call entrance was already clicked.
     */
    public static final String NOTIFICATION_DID_CLICK_PRIVATE_CALL_ENTRANCE = "kNotificationDidClickPrivateCallEntrance";

    /**
     * Reads the pid-to-time cache once at construction, so this adapter keeps that map instance
     * for its whole life.
     */
    public RecentLoveSeeAdapter(RecyclerView recyclerView, @AllSubscribeUIFlag int flag) {
        mListView = recyclerView;
        cache = MomentUtils.INSTANCE.getMpPid2Time();
        mUIFlag = flag;
    }

    /**
     * Replaces the default click behaviour; it receives the clicked position and its holder.
     */
    public interface ICustomClickEvent {
        void onItemClick(int index, RecentLoveSeeViewHolder holder);
    }

    /**
     * Supplies the count shown as a red badge on the subscribe-mode item when the subscribe type
     * is 1 or 2.
     */
    public interface OnSubscribeNumberChangedListener {
        int getSubscribeNumber();
    }

    /**
     * Styles the name for the current mode and subscribe type. DETAIL_MODE uses the inverse colour
     * when the item is selected or the type is 0, and grey otherwise. In the other mode, a
     * subscribe-mode holder always shows the subscribe string instead of the given name. For types
     * 1 and 2 with a positive count, that string becomes a red badge, e.g. count 7 gives " 7" plus
     * the unit string plus " ". For types outside 1 to 3, the text colour is left as it was.
     */
    private void updateTextColor(boolean isSelected, RecentLoveSeeViewHolder holder, CharSequence name) {
        Context context = holder.nameText.getContext();
        if (context == null) {
            context = BaseApp.gContext;
        }

        // The subscribe type is fetched on every call, so each restyle uses the current value.
        int subscribeType = ServiceCenter2.getService(ISubscribeModule.class).getSubscribeType();

        holder.nameText.setText(name);
        // Clears any red badge background left on a recycled or restyled holder; only the type 1/2
        // positive-count branch sets it again.
        holder.nameText.setBackground(null);
        if (mUIFlag == DETAIL_MODE) {
            if (isSelected || subscribeType == 0) {
                holder.nameText.setTextColor(context.getResources().getColor(R.color.kiwi_color_text_inverse));
            } else {
                holder.nameText.setTextColor(context.getResources().getColor(R.color.kiwi_color_grey3));
            }
        } else {
            if (holder.subscribeMode) {
                // The default text for subscribe mode; the name passed in is dropped on this path.
                CharSequence updateTextColor = mListView.getResources().getString(R.string.amnt_subscriber_subscribe);
                switch (subscribeType) {
                    case 1:
                    case 2:
                        holder.nameText.setTextColor(context.getResources().getColor(R.color.kiwi_color_text_inverse));
                        if (mOnSubscribeNumberChangedListener != null) {
                            int subscribeNumber = mOnSubscribeNumberChangedListener.getSubscribeNumber();
                            if (subscribeNumber > 0) {
                                CharSequence subscribeNumUnit = context.getResources().getText(R.string.amnt_house_hold);
                                holder.nameText.setBackgroundResource(R.drawable.radius_bg_red);
                                holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
                                // Counts above 99 are capped by formatNumber, so for example 150
                                // shows the capped resource string instead of the digits.
                                updateTextColor = " " + formatNumber(subscribeNumber) + subscribeNumUnit + " ";
                            }
                        }
                        break;
                    case 3:
                        holder.nameText.setTextColor(context.getResources().getColor(R.color.kiwi_color_text_inverse));
                        break;
                }
                name = updateTextColor;
            } else {
                holder.nameText.setTextColor(context.getResources().getColor(R.color.kiwi_color_text_inverse));
            }
        }

        holder.nameText.setText(name);
    }

    /**
     * Returns null when the position has no laid-out holder or is -1; callers either check with
     * instanceof or catch the resulting exception.
     */
    private Object requireViewHolder(int index) {
        return mListView.findViewHolderForAdapterPosition(index);
    }

    /**
     * Does nothing when the index is already selected. Otherwise it selects the new index and
     * deselects the previous one. lastSelectIndex is updated only after both changeState calls, so
     * the deselect uses the old value.
     */
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public void select(int index) {
        if (index == curSelectIndex) {
            return;
        }
        curSelectIndex = index;
        changeState(curSelectIndex, true);
        changeState(lastSelectIndex, false);
        lastSelectIndex = curSelectIndex;

        Object obj = requireViewHolder(curSelectIndex);

        //隐藏小红点
        if (!mSquareRecentLikeInfoList.isEmpty() && obj instanceof RecentLoveSeeViewHolder){
            RecentLoveSeeViewHolder holder = (RecentLoveSeeViewHolder) obj;
            holder.redDot.setVisibility(View.GONE);
            SquareRecentLikeInfo info = ListUtils.get(mSquareRecentLikeInfoList, curSelectIndex, null);
            if(info != null){
                // Zeroing iRedNum means a later bind of a non-living entry no longer promotes it
                // to STATUS_LATEST_MOMENT, so it binds as STATUS_NOT_ON_LIVE with the dot hidden.
                info.iRedNum = 0;
            }
        }
    }

    /**
     * Restyles one visible holder in place, reusing its current text as the name. A missing holder
     * throws on the cast or the null access, and the catch asks for a rebind, where
     * onBindViewHolder compares the position with curSelectIndex.
     */
    private void changeState(int index, boolean selected) {
        try {
            RecentLoveSeeViewHolder holder = (RecentLoveSeeViewHolder)requireViewHolder(index);
            holder.updateSelectedState(selected);
            CharSequence name = holder.nameText.getText();
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            updateTextColor(selected, holder, name);

        } catch (Exception e) {
            //如果获取不到需要的item，则notify刷新该item
            notifyItemChanged(index);
        }

    }

    /**
     * Empty or null input is ignored, so a setter can never clear a list; clear() does that.
     * Because of the source precedence, setting a lower-priority list has no visible effect while
     * a higher one is non-empty.
     */
    public void setRecentLoveSeeList(List<SubscribeTabHeaderItem> recentLoveSeeList) {
        if (!ListUtils.empty(recentLoveSeeList)) {
            mRecentLoveSeeList = recentLoveSeeList;
            notifyDataSetChanged();
        }
    }

    /**
     * 全部订阅
     */
    public void setSubscriberStatList(List<SubscriberStat> subscribersList) {
        if (!ListUtils.empty(subscribersList)) {
            mAllSubscribersList = subscribersList;
            notifyDataSetChanged();
        }
    }

    /**
     * 智能推荐
     */
    public void setSquareRecentLikeInfoList(ArrayList<SquareRecentLikeInfo> squareRecentLikeInfoList) {
        if (!ListUtils.empty(squareRecentLikeInfoList)) {
            mSquareRecentLikeInfoList = squareRecentLikeInfoList;
            notifyDataSetChanged();
        }
    }

    /**
     * Only position 0 is checked, since that is the only place the subscribe-mode badge is
     * refreshed from here. It is restyled as unselected so the badge count is recomputed.
     */
    public void updateSubscribeNumber() {
        Object obj = requireViewHolder(0);
        if (obj instanceof RecentLoveSeeViewHolder) {
            RecentLoveSeeViewHolder holder = (RecentLoveSeeViewHolder) obj;
            if (holder.subscribeMode) {
                updateTextColor(false, holder, holder.nameText.getText());
            }
        }
    }

    /**
     * Returns the digits for 99 and below, e.g. 42 gives "42", and the capped resource string
     * above 99.
     */
    private String formatNumber(int subscribeNumber) {
        if (subscribeNumber > 99) {
            return BaseApp.gContext.getResources().getString(R.string.amnt_number_100);
        }

        return String.valueOf(subscribeNumber);
    }


    /**
     * 守护续费气泡动画
     * @param holder holder
     * @param pid pid
     * @param renewText 续费文案
     * @param lv 续费等级
     * @param privilegeType 续费类型
     * @param index 数据下标
     */
    public void startGuardAnimation(RecentLoveSeeViewHolder holder, long pid, String renewText, int lv,
                                    int privilegeType, int index) {
        // With a single target value, ObjectAnimator animates translationX from its current value
        // to 0 over 300 ms. The listener receives the holder, text and report values that the
        // animation's later steps need.
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.renewBubble, "translationX", 0f);
        animator.setDuration(300);
        KLog.info(TAG, "[守护续费动画] - 开始 -> pid = %s", pid);
        animator.addListener(new RecentLoveSeeAnimListener(this, holder, renewText, pid, lv, privilegeType, index));
        animator.start();
    }

    /**
     * Allows the bubble animation at most once per calendar day as decided by DateUtil.isSameDay,
     * and stores curTime whenever it returns true. A stored 0 means never shown. For example, a
     * value stored yesterday returns true and is replaced, and a second call later the same day
     * returns false.
     */
    private boolean checkToShowAnimation(Long curTime) {
        long value = Config.getInstance(BaseApp.gContext).getLong(RENEW_CONFIG, 0);
        if (value == 0L) {
            Config.getInstance(BaseApp.gContext).setLong(RENEW_CONFIG, curTime);
            return true;
        } else {
            if (!DateUtil.isSameDay(curTime, value)) {
                Config.getInstance(BaseApp.gContext).setLong(RENEW_CONFIG, curTime);
                return true;
            }
        }
        return false;
    }

    /**
     * Linear scan that returns the first element whose lPid matches. It returns null for a null or
     * empty list or when no element matches.
     */
    private PrivilegeNoticeElem isInReNewList(long pid) {
        if (mReNewGuardInfoList != null && !mReNewGuardInfoList.isEmpty()) {
            for (PrivilegeNoticeElem e : mReNewGuardInfoList) {
                if (e.lPid == pid) {
                    return e;
                }
            }
        }

        return null;
    }

    /**
     * Subscribe-mode items get a fixed drawable chosen by subscribe type, with type 3 also
     * depending on mUIFlag and any other type using the unlogged icon. Normal items load their
     * avatar URL.
     */
    private void updateIconUI(RecentLoveSeeViewHolder holder, String sAvatarUrl, boolean subscribeMode) {
        if (subscribeMode) {
            int type = ServiceCenter2.getService(ISubscribeModule.class).getSubscribeType();
            switch (type) {
                case 1:
                    holder.avatar.getAvatarImageView().setImageResource(R.drawable.subscribe_tab_user_date_recommend_icon);
                    break;
                case 2:
                    holder.avatar.getAvatarImageView().setImageResource(R.drawable.subscribe_tab_user_date_subscribe_list_icon);
                    break;
                case 3:
                    if (mUIFlag == DETAIL_MODE) {
                        holder.avatar.getAvatarImageView().setImageResource(R.drawable.all_subscribe_detail_subscribe_all_icon);
                    } else {
                        holder.avatar.getAvatarImageView().setImageResource(R.drawable.all_subscribe_subscribe_all_icon);
                    }
                    break;
                default:
                    holder.avatar.getAvatarImageView().setImageResource(R.drawable.subscribe_tab_user_date_unlogin_icon);
                    break;
            }
        } else {
            ImageLoader.getInstance().displayImage(sAvatarUrl, holder.avatar.getAvatarImageView());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one view type, so every position uses the same layout and holder class.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribe_recent_love_see_item, parent, false);
        return new RecentLoveSeeViewHolder(view);
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Defaults that stand whenever the chosen source has no usable entry at this position.
        String nickName = "";
        String sAvatarUrl = "";
        int iStatus = 0;
        String action = "";
        long sRedDotTime = 0;
        long lPid = 0;
        int level = 0;
        int privilegeType = 0;
        boolean hasRenew = false;
        int retDay = 0;
        int needNotice = 0;
        int canPrivateCall = 0;
        String traceId = "";
        long reportUid = 0;
        int gameId = 0;

        RecentLoveSeeViewHolder viewHolder = (RecentLoveSeeViewHolder)holder;

        // Clears compound drawables a recycled view might still carry.
        viewHolder.nameText.setCompoundDrawables(null, null, null, null);

        mReNewGuardInfoList = ServiceCenter2.getService(IDiscoveryComponent.class).getReNewModule().getReNewGuardList();

        boolean subscribeMode = false;
        if (!ListUtils.empty(mRecentLoveSeeList)) {
            SubscribeTabHeaderItem item = ListUtils.get(mRecentLoveSeeList, position, null);
            if (item != null) {
                nickName = item.sNick;
                sAvatarUrl = item.sAvatarUrl;
                iStatus = item.iStatus;
                action = item.sAction;
                sRedDotTime = item.lRedDotTime;
                lPid = item.lPid;
            }
            KLog.info(TAG, "recent love see recommend list available!");
        } else if (!ListUtils.empty(mAllSubscribersList)) {
            // A fresh SubscriberStat is the fallback here, so an out-of-range position leaves the
            // fields at their defaults instead of failing on null.
            SubscriberStat stat = ListUtils.get(mAllSubscribersList, position, new SubscriberStat());
            UserProfile profile = stat.tUserProfile;
            if (profile != null) {
                UserBase user = profile.tUserBase;
                if (user != null) {
                    nickName = user.sNickName;
                    sAvatarUrl = user.sAvatarUrl;
                    lPid = user.lUid;
                    // A non-zero reportUid marks this entry as a subscription in getReportMap.
                    reportUid = lPid;

                    GameLiveInfo live = stat.tLive;
                    if (live != null) {
                        traceId = live.sTraceId;
                        gameId = live.iGameId;
                    }
                }
            }

            KLog.info(TAG, "recent love see recommend list not available, show user's subscribe list");
        } else if (!ListUtils.empty(mSquareRecentLikeInfoList)) {
            SquareRecentLikeInfo squareRecentLikeInfo = ListUtils.get(mSquareRecentLikeInfoList, position, null);
            if (squareRecentLikeInfo != null) {
                nickName = squareRecentLikeInfo.sNickName;
                sAvatarUrl = squareRecentLikeInfo.sAvatarUrl;
                action = squareRecentLikeInfo.sActionUrl;
                sRedDotTime = squareRecentLikeInfo.iCTime;
                lPid = squareRecentLikeInfo.lPid;
                iStatus = squareRecentLikeInfo.bIsLiving;
                // Private call is offered only to anchors who are not live and whose flag is
                // exactly 1.
                canPrivateCall = (squareRecentLikeInfo.bIsLiving == 0 && squareRecentLikeInfo.bCanPrivateCall == 1) ? 1 : 0;
                reportUid = 0;
                traceId = squareRecentLikeInfo.sTraceId;
                //未开播且红点数不为0时，按最新动态状态展示
                if(squareRecentLikeInfo.bIsLiving == 0){
                    if(squareRecentLikeInfo.iRedNum !=0){
                        iStatus = STATUS_LATEST_MOMENT;
                    }

                    PrivilegeNoticeElem elem = isInReNewList(squareRecentLikeInfo.lPid);
                    if (isInReNewList(squareRecentLikeInfo.lPid) != null) {
                        level = elem.iLv;
                        privilegeType = elem.iPrivilegeType;
                        retDay = elem.iRetDay;
                        hasRenew = true;
                        needNotice = elem.iNeedNotice;
                    }
                }
            } else {
                // When the square list has no element at this position, the item becomes the
                // subscribe-mode entry with the title string, and updateTextColor and updateIconUI
                // then replace its text and icon.
                nickName = mListView.getResources().getString(R.string.subscribe_tab_tittle_first_name);
                subscribeMode = true;
            }
        }

        // Must run before updateTextColor, which reads holder.subscribeMode.
        viewHolder.setSubscribeMode(subscribeMode);

        updateTextColor(position == curSelectIndex, viewHolder, nickName);

        updateIconUI(viewHolder, sAvatarUrl, subscribeMode);

        //处理给守护续费气泡/气泡样式
        viewHolder.renewBubble.setVisibility(View.GONE);
        viewHolder.renewToast.setVisibility(View.GONE);
        if (hasRenew && !isMomentDetail){
            // For example, retDay 3 gives "守护剩3天".
            String renewText = "守护剩" + retDay + "天";
            ReNewGuardHelper.INSTANCE.serGuardIcon(viewHolder.guardIconLarge, privilegeType);
            ReNewGuardHelper.INSTANCE.serGuardIcon(viewHolder.guardIcon, privilegeType);
            //需要提醒且当天未展示过气泡时拉起气泡动画，否则展示Toast样式
            if (needNotice == 1 && checkToShowAnimation(System.currentTimeMillis())) {
                viewHolder.renewBubble.setVisibility(View.VISIBLE);
                viewHolder.renewText.setText(renewText);
                GuardRenewRunnable guardRenewRunnable = new GuardRenewRunnable(this, viewHolder, lPid, renewText, level, privilegeType, position);
                // The runnable holds this holder and position. It runs 5000 ms later even if the
                // holder has been rebound in the meantime.
                handler.postDelayed(guardRenewRunnable, 5000);
            } else {
                viewHolder.renewToast.setVisibility(View.VISIBLE);
                viewHolder.renewToastText.setText(renewText);
                reportReNewBubble("show" + "/" + "renew_toast", lPid, level, privilegeType, 0, position);
            }
        }
        // Hides all three private-call views so that each bind shows at most the ones chosen
        // below.
        viewHolder.privateCallIcon.setVisibility(View.GONE);
        viewHolder.privateCallEntranceIcon.setVisibility(View.GONE);
        viewHolder.privateCallFoldIcon.setVisibility(View.GONE);
        // Outside moment detail, renew UI takes priority over private call. Inside moment detail,
        // renew UI is never shown, so private call can appear.
        if (canPrivateCall != 0 && (!hasRenew || isMomentDetail)) {
            //从配置中读出已点击心动链接过的用户ID数组
            String clickUserIdListStr = Config.getInstance(BaseApp.gContext).getString(NOTIFICATION_DID_CLICK_PRIVATE_CALL_ENTRANCE, "");
            if (ArkValue.debuggable()){
                KLog.debug(TAG, "[onBindViewHolder] clickUserIdListStr:" + clickUserIdListStr);
            }

            // When nothing is stored, the split yields no pid-like entries, so isClickLink is
            // false.
            List<String> clickUserIdList = new ArrayList<>(Arrays.asList(clickUserIdListStr.split(",")));
            String pidStr = String.valueOf(lPid);
            //判断该用户ID是否已点击过
            boolean isClickLink = ListUtils.contains(clickUserIdList , pidStr);
            KLog.info(TAG, "[onBindViewHolder] isMomentDetail:" + isMomentDetail + ", pid" + pidStr +", isClickLink:" + isClickLink);
            if (isMomentDetail){
                //动态详情
                if (isClickLink) {
                    //已点击过，展示入口图标
                    viewHolder.privateCallEntranceIcon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("res:///" + R.drawable.heart_link_single_frame, viewHolder.privateCallEntranceIcon);
                } else {
                    // The fold view starts opaque over a transparent entrance icon; the two swap
                    // when the fold animation stops.
                    viewHolder.privateCallFoldIcon.setVisibility(View.VISIBLE);
                    viewHolder.privateCallFoldIcon.setAlpha(1.0F);
                    viewHolder.privateCallEntranceIcon.setVisibility(View.VISIBLE);
                    viewHolder.privateCallEntranceIcon.setAlpha(0.0F);
                    ImageLoader.getInstance().displayImage("res:///" + R.drawable.heart_link_single_frame, viewHolder.privateCallEntranceIcon);
                    //未点击过，展示折叠动画，动画播完后展示入口图标
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri("res:///" + R.drawable.heart_link_fold)
                            .setControllerListener(new BaseControllerListener<ImageInfo>() {
                                @Override
                                public void onFailure(String id, Throwable throwable) {
                                    super.onFailure(id, throwable);
                                    KLog.info(TAG, "[onBindViewHolder] onFailure-heart_link_fold, throwable:" + throwable);
                                }

                                @Override
                                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                                    super.onFinalImageSet(id, imageInfo, animatable);
                                    KLog.info(TAG, "[onBindViewHolder] onFinalImageSet-heart_link_fold");
                                    if (animatable instanceof AnimatedDrawable2) {
                                        AnimatedDrawable2 animatedDrawable = ((AnimatedDrawable2) animatable);
                                        AnimationBackend animationBackend = animatedDrawable.getAnimationBackend();
                                        // Forcing a loop count of 1 lets the animation end, which
                                        // is what fires onAnimationStop.
                                        animatedDrawable.setAnimationBackend(new LoopCountAnimationBackend(animationBackend, 1));
                                        animatedDrawable.setAnimationListener(new BaseAnimationListener() {
                                            @Override
                                            public void onAnimationStop(@NonNull AnimatedDrawable2 drawable) {
                                                viewHolder.privateCallEntranceIcon.setAlpha(1.0F);
                                                viewHolder.privateCallFoldIcon.setAlpha(0.0F);
                                                viewHolder.privateCallFoldIcon.setVisibility(View.GONE);
                                                KLog.info(TAG, "[onBindViewHolder] onAnimationStop-heart_link_fold");
                                            }
                                        });
                                    }
                                }
                            })
                            .setAutoPlayAnimations(true)
                            .build();
                    viewHolder.privateCallFoldIcon.setController(controller);
                }
            } else {
                // Outside moment detail there is no animation: a clicked pid shows the entrance
                // icon, otherwise the framed icon is shown.
                if (isClickLink) {
                    //已点击过，展示入口图标
                    viewHolder.privateCallEntranceIcon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("res:///" + R.drawable.heart_link_single_frame, viewHolder.privateCallEntranceIcon);
                } else {
                    viewHolder.privateCallIcon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("res:///" + R.drawable.heart_link_with_frame, viewHolder.privateCallIcon);
                }
            }
        }
        // Sets the selection visuals from the current index, so rebinds keep the selection without
        // going through select().
        viewHolder.updateSelectedState(curSelectIndex == position);

        //直播状态
        switch (iStatus){
            case STATUS_NOT_ON_LIVE:
                viewHolder.liveAnimation.setVisibility(View.GONE);
                viewHolder.redDot.setVisibility(View.GONE);
                break;
            case STATUS_ON_LIVE:
                viewHolder.liveAnimation.setVisibility(View.VISIBLE);
                viewHolder.redDot.setVisibility(View.GONE);
                break;
            case STATUS_LATEST_MOMENT:
                viewHolder.liveAnimation.setVisibility(View.GONE);

                //小红点
                Long aLong = MapUtils.get(cache,lPid,0L);

                // The dot shows when there is no stored time or the stored time is older than the
                // red-dot time. For example, stored 1000 and dot time 2000 shows it; stored 2000
                // hides it. With a zero dot time or pid, the visibility is left unchanged.
                if(sRedDotTime > 0 && lPid != 0){
                    if (aLong == 0L) {
                        viewHolder.redDot.setVisibility(View.VISIBLE);
                    } else if (aLong < sRedDotTime) {
                        viewHolder.redDot.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.redDot.setVisibility(View.GONE);
                    }
                }
                break;
        }

        // Copies into effectively final locals so the click listeners can capture the values of
        // this bind.
        long finalPid = lPid;
        int finalIStatus = iStatus;
        long finalSRedDotTime = sRedDotTime;
        String finalAction = action;
        long finalReportUid = reportUid;
        String finalTraceId = traceId;
        int finalGameId = gameId;
        boolean finalHasRenew = hasRenew;
        // The same condition that showed the renew bubble or toast above, so clicks are reported
        // only when one of them was visible.
        boolean showRenewBubble = hasRenew && !isMomentDetail;
        int finalLevel = level;
        int finalPrivilegeType = privilegeType;
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showRenewBubble) {
                    reportReNewBubble("click" + "/" + "renew_toast", finalPid, finalLevel, finalPrivilegeType, 0, position);
                }
                // The custom handler replaces navigation entirely; reporting on this path depends
                // on customClickEventShouldReport.
                if (iCustomClickEvent != null) {
                    iCustomClickEvent.onItemClick(position, viewHolder);
                    if (customClickEventShouldReport) {
                        reportClick(finalReportUid, finalPid, position,finalTraceId, finalIStatus, finalGameId);
                    }
                    return;
                }

                //获取当前Activity
                Context context = BaseApp.gStack.getCurrentActivity();

                // An action string wins over the personal page. The all-subscribers source never
                // sets an action, so its entries always open the personal page when the pid is
                // non-zero.
                if (!StringUtils.isNullOrEmpty(finalAction) && context instanceof Activity) {
                    try {
                        //跳转直播间 全部订阅/最近智能推荐
                        ServiceCenter2.getService(ISpringBoard.class).iStart(context, finalAction);

                        //页面上报
                        reportClick(finalReportUid, finalPid, position, finalTraceId, finalIStatus, finalGameId);

                        //设置动态状态
                        if (finalIStatus == 2 && finalSRedDotTime > 0 && finalPid != 0) {
                            MomentUtils.INSTANCE.syncCheckMomentStatue(finalPid);
                            notifyItemChanged(position);
                        }

                    } catch (Exception e) {
                        KLog.error(TAG, "click subscribe tab RecentLoveSee recommend jump fail!");
                    }
                } else if (context instanceof Activity && finalPid != 0) {
                    //跳转个人页
                    try {
                        RouterHelper.personalPage(context, finalPid);
                        //页面上报
                        reportClick(finalReportUid, finalPid, position, finalTraceId, finalIStatus, finalGameId);
                    } catch (Exception e) {
                        KLog.error(TAG, "click subscribe tab RecentLoveSee subscribe user jump fail!");
                    }
                }
            }
        });

        // The bubble click opens the live room with the renew page and reports using the same
        // values as the item click.
        viewHolder.renewBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReNewGuardHelper.INSTANCE.jumpToLiveAndShowReNewH5(finalPid, 0, true);
                reportReNewBubble("click" + "/" + "renew_toast", finalPid, finalLevel, finalPrivilegeType, 0, position);
            }
        });
        // Runs on every bind, so each rebind, including scrolling an item back into view or
        // notifyItemChanged, reports again. is_matching uses the private-call visibility
        // condition.
        reportPageView(finalReportUid, finalPid, position, finalTraceId, finalIStatus, finalGameId, canPrivateCall != 0 && (!finalHasRenew || isMomentDetail));
    }

    /**
     * Sends the click event under the "我的订阅/index" ref, then marks a page change under the
     * separate "我的订阅/头像列表/index" path.
     */
    private void reportClick(long finalReportUid, long pid, int position, String sTraceId, int anchorStatus, int gameId) {
        Map<String,String> map = getReportMap(finalReportUid, pid, position, sTraceId, anchorStatus, gameId);
        ServiceCenter2.getService(INewReportModule.class)
                .eventWithRef("click/position", getReportInfo(position), map);
        RefManager.getInstance().markChangePage(
                RefManager.getInstance().getViewRefWithLocation(mListView, "我的订阅/头像列表/index" + position)
        );
    }

    /**
     * is_matching is not among getReportMap's keys, so putAll adds to it without overwriting.
     */
    private void reportPageView(long finalReportUid, long pid, int position, String sTraceId, int anchorStatus, int gameId, boolean canPrivateCall) {
        Map<String,String> map = new HashMap<>();
        MapUtils.put(map, "is_matching", String.valueOf(canPrivateCall ? 1 : 0));
        MapUtils.putAll(map, getReportMap(finalReportUid, pid, position, sTraceId, anchorStatus, gameId));
        ServiceCenter2.getService(INewReportModule.class)
                .eventWithRef("pageview/position", getReportInfo(position), map);
    }

    /**
     * Fixed module and card names plus the item's values. content_type is "guesslike" unless
     * reportUid is non-zero, which only the all-subscribers source sets.
     */
    private Map<String, String> getReportMap(long finalReportUid, long pid, int position, String sTraceId, int anchorStatus, int gameId) {
        Map<String,String> map = new HashMap<>();
        MapUtils.put(map, "module_name", "most_visit");
        MapUtils.put(map, "anchor_status", String.valueOf(anchorStatus));
        MapUtils.put(map, "anchor_uid", String.valueOf(pid));
        MapUtils.put(map, "position", String.valueOf(position));
        MapUtils.put(map, "card_type", "live");
        MapUtils.put(map, "traceid", sTraceId);
        MapUtils.put(map, "gid", String.valueOf(gameId));
        MapUtils.put(map, "content_type", finalReportUid == 0L ? "guesslike" : "subscribe");
        return map;
    }

    /**
     * Builds the ref from the list view and the position, so the same position always maps to the
     * same location string.
     */
    private RefInfo getReportInfo(int position) {
        return RefManager.getInstance().getViewRefWithLocation(mListView,"我的订阅/index" + position);
    }

    /**
     * A negative privilegeType sends the event with an empty map, and 0 is reported as 1, e.g. 0
     * gives type "1" and 2 gives "2". The ref comes from an unbound path, so it does not need
     * mListView.
     */
    public final void reportReNewBubble(String event, long pid, int level, int privilegeType, int bubbleType, int index) {
        Map<String, String> map = new HashMap<>();
        if (privilegeType >= 0) {
            privilegeType = privilegeType == 0 ? 1 : privilegeType;
            MapUtils.put(map, "anchor_uid",String.valueOf(pid));
            MapUtils.put(map, "level", String.valueOf(level));
            MapUtils.put(map, "type", String.valueOf(privilegeType));
            MapUtils.put(map, "bubble_type", String.valueOf(bubbleType));
        }

        String path = "我的订阅/头像列表/index" + index;
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(event,  RefManager.getInstance().getUnBindViewRef(path), map);
    }

    /**
     * Takes effect on the next bind; already bound items keep their current look.
     */
    public void setIsMomentDetail(boolean isMomentDetail) {
        this.isMomentDetail = isMomentDetail;
    }

    public void setOnSubscribeNumberChangedListener(OnSubscribeNumberChangedListener listener) {
        mOnSubscribeNumberChangedListener = listener;
    }

    /**
     * Sets both indexes without touching any view or notifying, so the caller must bind
     * afterwards. A later select with another index then deselects curIndex.
     */
    public void initDefaultSelectIndex(int curIndex) {
        curSelectIndex = curIndex;
        lastSelectIndex = curIndex;
    }

    /**
     * Empties all three sources and rebinds. Since the setters ignore empty input, this is how the
     * row is emptied.
     */
    public void clear() {
        ListUtils.clear(mRecentLoveSeeList);
        ListUtils.clear(mSquareRecentLikeInfoList);
        ListUtils.clear(mAllSubscribersList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count prefers mRecentLoveSeeList, then mAllSubscribersList, then
        // mSquareRecentLikeInfoList, the same order binding uses; this
        // precedence decides which list sizes the rows, so any change here has to be weighed
        // against the order used in onBindViewHolder.
        if (!ListUtils.empty(mRecentLoveSeeList)) {
            return mRecentLoveSeeList.size();
        } else if (!ListUtils.empty(mAllSubscribersList)) {
            return mAllSubscribersList.size();
        } else {
            return mSquareRecentLikeInfoList.size();
        }
    }

    /**
     * Looks up every view once by id. subscribeMode is rewritten on each bind before styling reads
     * it.
     */
    public static class RecentLoveSeeViewHolder extends RecyclerView.ViewHolder{
        public ConstraintLayout itemLayout;
        public KiwiAvatar avatar;
        public TextView nameText;
        public LottieAnimationView liveAnimation;
        public KiwiRedDot redDot;
        public View selectedView;
        public View selectedIndicator;
        public SafeSimpleDraweeView privateCallIcon;
        public SafeSimpleDraweeView privateCallEntranceIcon;
        public SafeSimpleDraweeView privateCallFoldIcon;
        public ConstraintLayout renewBubble;
        public KiwiImageView guardIcon;
        public KiwiText renewText;
        public KiwiImageView guardIconLarge;
        public LinearLayout renewToast;
        public KiwiImageView renewToastIcon;
        public KiwiText renewToastText;

        public boolean subscribeMode = false;
        /**
         * Read from dynamic config once per holder creation, with false as the default.
         */
        public boolean enableNewSubscribeTab = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("enable_new_subscribe_tab", false);

        public RecentLoveSeeViewHolder(@NonNull View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.recent_love_see_layout);
            avatar = itemView.findViewById(R.id.avatar);
            nameText = itemView.findViewById(R.id.name_text);
            liveAnimation = itemView.findViewById(R.id.live_animation_view);
            new StringBuilder().append("RecentLoveSeeViewHolder: ").append(enableNewSubscribeTab);
            redDot = itemView.findViewById(R.id.square_entrance_red_dot);
            selectedView = itemView.findViewById(R.id.subscribe_recent_select_item);
            selectedIndicator = itemView.findViewById(R.id.select_indicator);
            privateCallIcon = itemView.findViewById(R.id.heart_link_head_with_frame);
            privateCallEntranceIcon = itemView.findViewById(R.id.heart_link_head_with_frame_entrance);
            privateCallFoldIcon = itemView.findViewById(R.id.heart_link_fold);
            renewBubble = itemView.findViewById(R.id.iv_bubble);
            guardIcon = itemView.findViewById(R.id.iv_guard_icon);
            renewText = itemView.findViewById(R.id.tv_renew_text);
            guardIconLarge = itemView.findViewById(R.id.one_line_icon);
            renewToast = itemView.findViewById(R.id.iv_toast);
            renewToastIcon = itemView.findViewById(R.id.one_line_icon_toast);
            renewToastText = itemView.findViewById(R.id.tv_renew_text_toast);
        }

        /**
         * Drives the selected background state and shows the indicator, using INVISIBLE rather
         * than GONE so the layout does not shift.
         */
        public void updateSelectedState(boolean selected) {
            selectedView.setSelected(selected);
            //小眼睛显示
            selectedIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }

        public void setSubscribeMode(boolean subscribeMode) {
            this.subscribeMode = subscribeMode;
        }
    }

    /**
     * Forwards everything to the wrapped backend except the loop count, which it replaces with the
     * given value.
     */
    public static class LoopCountAnimationBackend extends AnimationBackendDelegate {
        public int loopCount;

        public LoopCountAnimationBackend(AnimationBackend animationBackend, int loopCount) {
            super(animationBackend);
            this.loopCount = loopCount;
        }

        @Override
        public int getLoopCount() {
            return loopCount;
        }
    }
}
