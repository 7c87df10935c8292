/*
 * Shows a horizontal row of anchor avatars on the subscribe tab from one of two sources. The
 * server's recent-visit header items are used if that list is non-empty; otherwise the user's
 * subscriptions are shown. Each bind fills the nickname and avatar, sets the live icon and red dot
 * from the item status, attaches a click handler, and sends a position pageview report. Red-dot
 * state is kept in private SharedPreferences as the last click time per anchor pid. The click
 * handler writes that time, then rebinds the row so the dot re-evaluates.
 */
package com.duowan.biz.subscribe.impl.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.SubscribeTabHeaderItem;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.subscribe.R;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class MySubscribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag shared by every KLog call in this adapter.
     */
    public static final String TAG = "RecentLoveSeeAdapter";
    public static final int STATUS_NOT_ON_LIVE = 0;
    public static final int STATUS_ON_LIVE = 1;

    public static final int STATUS_LATEST_MOMENT = 2;

    /**
     * Takes priority over mAllSubscribersList: whenever this list is non-empty, both the count and
     * the bind read from it alone.
     */
    public List<SubscribeTabHeaderItem> mRecentLoveSeeList;
    public List<SubscriberStat> mAllSubscribersList;
    public RecyclerView mListView;
    /**
     * Keys are anchor pids as strings; values are System.currentTimeMillis() recorded when a
     * latest-moment item was clicked.
     */
    public final SharedPreferences sharedPreferences;


    public MySubscribeAdapter(RecyclerView listView) {
        mRecentLoveSeeList = new ArrayList<>();
        mAllSubscribersList = new ArrayList<>();
        mListView = listView;
        sharedPreferences = BaseApp.gContext.getSharedPreferences("NEW_SUBSCRIBE_TAB_RED_DOT_CLICK_TIME", Context.MODE_PRIVATE);
    }

    /**
     * The location string ends with the item's position, so each slot in the row gets its own
     * reference path.
     */
    private RefInfo getReportInfo(int position) {
        return RefManager.getInstance().getViewRefWithLocation(
                mListView,
                "\u6211\u7684\u8ba2\u9605/index" + position);
    }

    private Map<String, String> getReportMap(long uid, int index, String traceId, int status) {
        Map<String, String> subes = new HashMap<>();

        MapUtils.put(subes, "module_name", "most_visit");
        MapUtils.put(subes, "anchor_status", String.valueOf(status));
        MapUtils.put(subes, "anchor_uid", String.valueOf(uid));
        MapUtils.put(subes, "position", String.valueOf(index));   //历史访问索引
        MapUtils.put(subes, "card_type", "live");
        MapUtils.put(subes, "trace_id", traceId);

        // uid is non-zero only for rows bound from the subscriber list. Rows from the recent-visit
        // list keep uid 0 and are reported as guesslike.
        String content_type = uid == 0 ? "guesslike" : "subscribe";   //内容类型 订阅还是推荐guesslike
        MapUtils.put(subes,"content_type",content_type);

        return subes;
    }

    private void reportClick(long uid, int index, String traceId, int status) {
        // The "click/position" event carries the same parameter map as the pageview, differing
        // only in the event name.
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/position", getReportInfo(index), getReportMap(uid, index, traceId,status));
    }

    private void reportPageView(long uid, int index, String traceId, int status) {
        Map<String, String> subes = new HashMap<>();
        MapUtils.put(subes, "module_name", "most_visit");
        MapUtils.put(subes, "anchor_status", String.valueOf(status));
        // Only the map from getReportMap is sent; the local map built just above is not passed
        // anywhere.
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("pageview/position", getReportInfo(index), getReportMap(uid, index, traceId, status));
    }

    @Override
    public int getItemCount() {
        // Mirrors the source choice in onBindViewHolder, so the count and the bound rows always
        // come from the same list.
        if (!ListUtils.empty(mRecentLoveSeeList)) {
            return mRecentLoveSeeList.size();
        }
        return mAllSubscribersList.size();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a RecentLoveSeeViewHolder.
        RecentLoveSeeViewHolder recentLoveSeeViewHolder = (RecentLoveSeeViewHolder) holder;

        // Defaults used when the chosen list has no item at this position: empty text and avatar,
        // status 0, and pid 0. With pid 0 and an empty action, a click does nothing.
        String avatarUrl = "";
        String tab_name = "";
        String action = "";
        long pid = 0;
        long redDotTime = 0;
        String traceId = "";
        int status = STATUS_NOT_ON_LIVE;
        long uid = 0L;

        // Only recent-visit items carry status, action and red-dot time. Subscriber rows leave
        // status at STATUS_NOT_ON_LIVE, so they never show the live icon or the red dot.
        if (!ListUtils.empty(mRecentLoveSeeList)) {
            SubscribeTabHeaderItem recentLoveSeeItem = ListUtils.get(mRecentLoveSeeList, position, null);
            if (null != recentLoveSeeItem) {
                tab_name = recentLoveSeeItem.sNick;
                avatarUrl = recentLoveSeeItem.sAvatarUrl;
                status = recentLoveSeeItem.iStatus;
                action = recentLoveSeeItem.sAction;
                redDotTime = recentLoveSeeItem.lRedDotTime;
                pid = recentLoveSeeItem.lPid;
            }
            KLog.info(TAG, "recent love see recommend list available!");
        } else if (!ListUtils.empty(mAllSubscribersList)) {
            SubscriberStat subscriberStat = ListUtils.get(mAllSubscribersList, position, null);
            // Every level of the profile chain is null-checked because any of them may be absent.
            // If one is missing, the row keeps its empty defaults and pid 0.
            if (null != subscriberStat && null != subscriberStat.tUserProfile && null != subscriberStat.tUserProfile.tUserBase) {
                tab_name = subscriberStat.tUserProfile.tUserBase.sNickName;
                avatarUrl = subscriberStat.tUserProfile.tUserBase.sAvatarUrl;
                pid = subscriberStat.tUserProfile.tUserBase.lUid;
                if (subscriberStat.tLive != null) {
                    traceId = subscriberStat.tLive.sTraceId;
                }
            }
            // Runs even when the profile chain was missing, in which case uid stays 0 and the row
            // is reported as guesslike.
            uid = pid;
            KLog.info(TAG, "recent love see recommend list not available, show user's subscribe list");
        }

        recentLoveSeeViewHolder.nickText.setText(tab_name);
        ImageLoader.getInstance().displayImage(avatarUrl, recentLoveSeeViewHolder.avatarView);


        // Status values other than the three constants match no case, so neither view's visibility
        // is set for that bind.
        switch (status) {
            case STATUS_NOT_ON_LIVE:
                recentLoveSeeViewHolder.liveIcon.setVisibility(View.GONE);
                recentLoveSeeViewHolder.redDot.setVisibility(View.GONE);
                break;
            case STATUS_ON_LIVE:
                recentLoveSeeViewHolder.liveIcon.setVisibility(View.VISIBLE);
                recentLoveSeeViewHolder.redDot.setVisibility(View.GONE);
                break;
            case STATUS_LATEST_MOMENT:
                recentLoveSeeViewHolder.liveIcon.setVisibility(View.GONE);
                // Only the read branch below hides the dot. A stored time of 0 means never clicked; a
                // stored time below redDotTime means there is new content since the click.
                if (redDotTime > 0 && pid != 0) {
                    String id = String.valueOf(pid);
                    //若数据为空-----说明没有点击过------未读/
                    if (sharedPreferences.getLong(id, 0L) == 0) {
                        recentLoveSeeViewHolder.redDot.setVisibility(View.VISIBLE);
                    }
                    else if (sharedPreferences.getLong(id, 0L) < redDotTime) {
                        recentLoveSeeViewHolder.redDot.setVisibility(View.VISIBLE);
                    }
                    //若数据存在，且红点时间小于等于SP记录的时间-----已读，不现实红点
                    else {
                        recentLoveSeeViewHolder.redDot.setVisibility(View.GONE);
                    }
                }
                break;
        }

        // The click listener is an anonymous class, so it can only capture effectively final
        // locals. These copies freeze the values read during this bind.
        long finalPid = pid;
        long finalRedDotTime = redDotTime;
        String finalAction = action;
        int finalStatus = status;
        String finalTraceId = traceId;
        long finalUid = uid;
        recentLoveSeeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = BaseApp.gStack.getTopContext();
                // A non-empty action takes precedence and is opened through the springboard
                // service. Only when there is no action does the click open the anchor's personal
                // page, and only if pid is non-zero.
                if (!StringUtils.isNullOrEmpty(finalAction) && context instanceof Activity) {
                    try {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(context, finalAction);
                        // position is the adapter position captured at bind time, so the click
                        // report uses the index this row had when it was last bound.
                        reportClick(finalUid, position, finalTraceId, finalStatus);
                        // Stores the click time and rebinds the row so the dot is re-checked. For
                        // example, with redDotTime 1000 and no stored value, the dot shows. After
                        // a click stores 1500, the check 1500 < 1000 fails and the dot is hidden
                        // until a later redDotTime exceeds 1500.
                        if (finalStatus == STATUS_LATEST_MOMENT && finalRedDotTime > 0 && finalPid != 0) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putLong(String.valueOf(finalPid), System.currentTimeMillis());
                            editor.apply();
                            notifyItemChanged(position);
                        }
                    } catch (Exception e) {
                        KLog.error(TAG, "click subscribe tab RecentLoveSee recommend jump fail!");
                    }
                } else if (context instanceof Activity && finalPid != 0) {
                    try {
                        RouterHelper.personalPage(context, finalPid);
                        reportClick(finalUid, position, finalTraceId, finalStatus);
                    } catch (Exception e) {
                        KLog.error(TAG, "click subscribe tab RecentLoveSee subscribe user jump fail!");
                    }
                }
            }
        });
        // Runs on every bind, so a row scrolled back into view or refreshed by notifyItemChanged
        // is reported again.
        reportPageView(finalUid, position, finalTraceId, finalStatus);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.b_subscribe_my_very_see_item, parent, false);
        return new RecentLoveSeeViewHolder(view);
    }


    /**
     * A null or empty list is ignored and the current list is kept. The given list object is
     * stored directly rather than copied.
     */
    public void setRecentLoveSeeList(List<SubscribeTabHeaderItem> recentLoveSeeList) {
        if (!ListUtils.empty(recentLoveSeeList)) {
            mRecentLoveSeeList = recentLoveSeeList;
            notifyDataSetChanged();
        }
    }

    /**
     * Takes effect on screen only while mRecentLoveSeeList is empty, because the recent-visit list
     * always wins in getItemCount and bind.
     */
    public void setSubscriberStatList(List<SubscriberStat> allSubscribersList) {
        if (!ListUtils.empty(allSubscribersList)) {
            mAllSubscribersList = allSubscribersList;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the four child views once per inflated row from the b_subscribe_my_very_see_item
     * layout, so binds can reuse them without repeated findViewById calls.
     */
    public static class RecentLoveSeeViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatarView;
        public TextView nickText;
        public LottieAnimationView liveIcon;
        public KiwiRedDot redDot;

        public RecentLoveSeeViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_recent_love_see_item_avatar);
            nickText = itemView.findViewById(R.id.tv_recent_love_see_item_nick_name);
            liveIcon = itemView.findViewById(R.id.iv_live_status);
            redDot = itemView.findViewById(R.id.red_dot_view);
        }
    }
}
