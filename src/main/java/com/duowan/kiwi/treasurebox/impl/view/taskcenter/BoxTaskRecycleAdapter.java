/*
 * Drives the task-center list: a RecyclerView adapter whose rows can be banners, cards, a prize
 * panel, timed or revenue box lists, task-style boxes or user-level tasks. All row counts,
 * view-type ranges and data come from a BoxTaskInfoManager built in the constructor; when the
 * manager reports new data, the adapter first rebuilds the shared BoxTabTaskInfoHelper task list
 * and then redraws. Box clicks and finish events go through onSpecialBoxClick, which opens a link,
 * finishes the box or starts the award animation, depending on the box's operation type and
 * status. The event-bus handlers only fire between register() and unRegister(), and the static
 * report helpers send show and click events with fields read from the box and the current live
 * room.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.GetUserLevelTaskListRsp;
import com.duowan.HUYA.LiveBoxAward;
import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.HUYA.LiveBoxPannel;
import com.duowan.HUYA.LiveBoxTemplate;
import com.duowan.HUYA.UserLevelTaskInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.treasurebox.impl.report.TreasureStatistic;
import com.duowan.kiwi.treasurebox.impl.view.TreasureBoxBannerView;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import app.core.ClickGuard;
import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;

/**
 * Row positions are ordered as the manager's positionViewTypeList lays them out, and task rows
 * come last: first the task-style boxes from taskModuleStartIndex, then the user-level tasks.
 */
public class BoxTaskRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "BoxTaskRecycleAdapter";

    public static final int VIEW_TYPE_BOX = 0x01;
    public static final int VIEW_TYPE_BANNER = 0x02;
    public static final int VIEW_TYPE_CARD = 0x03;
    public static final int VIEW_TYPE_TASK = 0x04;
    public static final int VIEW_TYPE_PRIZE_PANNEL = 0x05;
    public static final int VIEW_TYPE_TIMEING_BOX = 0x06;
    public static final int VIEW_TYPE_REVENUE_TASK = 0x07;

    /**
     * Read from BaseApp.gContext when the class is loaded, so the application context must already
     * be set before this adapter class is first touched.
     */
    public static final int ITEM_MARGIN_TOP =
            BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.task_center_item_margin_top);

    public Fragment mContainerFragment;

    /**
     * Owns all list state (item count, view-type ranges, boxes, tasks, banners, cards, page info),
     * so it is final and created once per adapter.
     */
    public final BoxTaskInfoManager mManager;

    /**
     * Animation target views handed to task rows, so award animations can fly toward the level
     * view and the gift view.
     */
    public View mAnimAnchorLevelView;

    public View mAnimAnchorGiftView;

    /**
     * Shared, built once, for tag icons on task-style boxes; auto-adjust lets the image loader
     * size each icon to its view.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig autoAdjustDisplayConfig =
            new IImageLoaderStrategy.ImageDisplayConfigBuilder().setAutoAdjust(true).build();

    /**
     * Extend "boxId" of the last game box (biz type 103) that was bound; saved per presenter when
     * the game box becomes invisible.
     */
    public String mShowedGameBoxId;

    /**
     * 构造函数
     *
     * @param levelLevelView 用于动画Target的View
     */
    public BoxTaskRecycleAdapter(Fragment fragment, View levelLevelView,
                                 View giftView, LiveBoxPannel liveBoxPannel,
                                 TreasureBoxCallback.LiveBoxPageInfo liveBoxPageInfo,
                                 RecyclerView aRecyclerView) {
        // Kept so the manager's callback and every new BoxTaskViewHolder can reach the hosting
        // fragment.
        mContainerFragment = fragment;
        this.mAnimAnchorLevelView = levelLevelView;
        this.mAnimAnchorGiftView = giftView;

        // The manager calls back into this adapter: its notifyDataSetChanged first refreshes the
        // shared task list and only then redraws, so rows bound after the refresh see the helper
        // data that matches the new page info.
        mManager = new BoxTaskInfoManager(new BoxTaskInfoManager.AdapterCallback() {
            @Override
            public Fragment getFragment() {
                return BoxTaskRecycleAdapter.this.mContainerFragment;
            }

            @Override
            public void notifyDataSetChanged() {
                updateTaskListData();
                BoxTaskRecycleAdapter.this.notifyDataSetChanged();
            }
        });
        // The initial page info and box template are set before the RecyclerView is attached, so
        // the manager has its data by the time the list first asks for rows.
        mManager.setWholeBoxInfo(liveBoxPageInfo, false);
        mManager.setBoxTaskTemplate(liveBoxPannel, false);
        mManager.setRecyclerView(aRecyclerView);
    }

    public BoxTaskInfoManager getManager() {
        return mManager;
    }

    /**
     * Must be called for onFinishCustomBox and onGameBoxInVisibleToUserEvent to receive events,
     * and paired with unRegister() so the bus drops this adapter.
     */
    public void register() {
        ArkUtils.register(this);
    }

    public void unRegister() {
        ArkUtils.unregister(this);
    }

    /**
     * Rows 0 and 1 get no top margin and every later row gets ITEM_MARGIN_TOP; for example
     * position 1 gets 0 and position 2 gets the dimen value. The params are written back on every
     * bind because holders are recycled across positions.
     */
    private void setItemMarginTop(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.itemView.getLayoutParams();
        if (position > 1) {
            layoutParams.topMargin = ITEM_MARGIN_TOP;
        } else {
            layoutParams.topMargin = 0;
        }
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Releases per-holder registrations when a row scrolls off, so detached box-list and task
     * holders stop reacting to updates.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BoxListViewHolder) {
            KLog.info(TAG, "onViewDetachedFromWindow BoxListViewHolder unRegister");
            ((BoxListViewHolder) holder).unRegisterList();
        } else if (holder instanceof BoxTaskViewHolder) {
            KLog.info(TAG, "onViewDetachedFromWindow BoxTaskViewHolder unRegister");
            ((BoxTaskViewHolder) holder).unregister();
        }
    }

    /**
     * Delivered on the main thread, so the click path and the list updates it starts run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFinishCustomBox(TreasureBoxCallback.FinishSpecialBox notice) {
        handleOnFinishCustomBox(notice);
    }

    /**
     * The count is whatever the manager last computed; it is not derived from the lists here.
     */
    @Override
    public int getItemCount() {
        return mManager.itemCount;
    }

    /**
     * 用于控制不同类型View的展示
     */
    @Override
    public int getItemViewType(int position) {
        // Each Triple is read as (start, end, viewType); the first range whose end is at or after
        // the position wins, so the ranges must be in ascending order. With ranges (0,0,BANNER)
        // and (1,2,CARD), position 2 gives CARD; any position past every range falls back to a
        // task row.
        for (Triple<Integer, Integer, Integer> range : mManager.positionViewTypeList) {
            if (position <= range.getSecond()) {
                return range.getThird();
            }
        }
        return VIEW_TYPE_TASK;
    }

    /**
     * Handles a box finished elsewhere: it runs the normal click path without requesting an award
     * (requestAward false, isRealBox true, no animation callback). For link-type boxes (iOptType
     * 1) it also reports the receive result, with the extend "revenue_prize_type" ("0" when
     * absent, "" when there is no extend map).
     */
    private void handleOnFinishCustomBox(TreasureBoxCallback.FinishSpecialBox box) {
        String isReceived;
        LiveBoxInfo liveBoxInfo = box.boxInfo;
        if (liveBoxInfo.mpExtend != null) {
            isReceived = MapUtils.get(liveBoxInfo.mpExtend, "revenue_prize_type", "0");
        } else {
            isReceived = "";
        }
        int boxId = liveBoxInfo.iId;
        int resourceType = liveBoxInfo.iResourceType;
        onSpecialBoxClick(liveBoxInfo, false, true, null);
        if (liveBoxInfo.iOptType == 1) {
            ServiceCenter2.getService(ITreasureBoxModule.class).reportNormalBoxReceiveResult(boxId, true, resourceType, isReceived);
        }
    }

    /**
     * True for every position up to the last task-style box. For example, with
     * taskModuleStartIndex 3 and two boxes, positions 3 and 4 are boxes and position 5 is the
     * first user-level task.
     */
    private boolean isTaskStyleBox(int position) {
        return position <= mManager.taskModuleStartIndex + mManager.boxes.size() - 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The margin is set before the type-specific bind, so every holder type gets the same
        // spacing.
        setItemMarginTop(holder, position);
        if (holder instanceof BoxTaskViewHolder) {
            bindTaskView(((BoxTaskViewHolder) holder), position);
        } else if (holder instanceof BoxListViewHolder) {
            ((BoxListViewHolder) holder).bindData(mManager.pageInfo.liveBoxRevenueTimingBoxModule);
        } else if (holder instanceof BannerViewHolder) {
            // Banner and card rows read the manager's current lists on each bind, so a
            // notifyDataSetChanged is enough to refresh them.
            bindBannerListData((BannerViewHolder) holder);
        } else if (holder instanceof RevenueBannerHolder) {
            ((RevenueBannerHolder) holder).bindData(mManager.pageInfo.liveBoxRevenueTaskModule);
        } else if (holder instanceof CardViewHolder) {
            bindCardListData((CardViewHolder) holder);
        } else if (holder instanceof PrizePannelViewHolder) {
            ((PrizePannelViewHolder) holder).bindData(mManager.pageInfo);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void bindTaskView(BoxTaskViewHolder holder, int position) {
        // Task holders are reused between box rows and task rows, so the ad layout is hidden up
        // front and each path turns on only what it needs.
        holder.setAdLayoutVisibility(View.GONE);
        KLog.info(TAG, "bindTaskView position:%s", position);
        if (isTaskStyleBox(position)) {
            // Index into the boxes list: the position minus the start of the task module.
            // Continuing the example, position 4 maps to box 1.
            int boxPosition = position - mManager.taskModuleStartIndex;
            showTaskStyleBox(holder, ListUtils.get(mManager.boxes, boxPosition, null), position,
                    holder.pendingTaskIds);
        } else {
            // Task indices start after the last box: with start 3 and two boxes, position 5 maps
            // to task 0 and position 7 to task 2.
            int taskPosition = position - (mManager.taskModuleStartIndex + mManager.boxes.size());
            UserLevelTaskInfo task = ListUtils.get(mManager.userLevelTasks, taskPosition, null);
            // A missing task hides the row instead of showing stale content from the recycled
            // holder.
            if (task != null) {
                holder.showNormalTask(task, mAnimAnchorLevelView, mAnimAnchorGiftView);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Timed-box and plain box rows share the same holder class and layout; the data bound to
        // both comes from liveBoxRevenueTimingBoxModule in onBindViewHolder.
        switch (viewType) {
            case VIEW_TYPE_BANNER:
                return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.treasure_box_banner_layout, parent, false));
            case VIEW_TYPE_BOX:
                return new BoxListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.treasure_box_list_view_holder, parent, false));
            case VIEW_TYPE_CARD:
                return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.treasure_box_card_layout, parent, false));
            case VIEW_TYPE_PRIZE_PANNEL:
                return new PrizePannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.treasure_box_prize_pannel, parent, false));
            case VIEW_TYPE_TIMEING_BOX:
                return new BoxListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.treasure_box_list_view_holder, parent, false));
            case VIEW_TYPE_REVENUE_TASK:
                return new RevenueBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_revenue_box, parent, false));
            // The default label sits before VIEW_TYPE_TASK, so any unknown view type is given a
            // task row instead of failing.
            default:
            case VIEW_TYPE_TASK:
                return new BoxTaskViewHolder(mContainerFragment,
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.task_center_task_holder, parent, false));
        }
    }

    /**
     * Binds one box in the task-row style. The status sets the button image and sends a show
     * report: 0 gives the timing button and "去完成", 1 gives the finish button and "待领取", 2 gives
     * the receive button and "已领取". Any other status, 3 included, hides the row. Because the bind
     * also runs on recycled holders, every view this row uses is reset here.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void showTaskStyleBox(BoxTaskViewHolder holder, @Nullable LiveBoxInfo liveBoxInfo, int position, List<Integer> pendingTaskIds) {
        if (liveBoxInfo != null) {
            LiveBoxTemplate liveBoxTemplate = liveBoxInfo.tTemplate;
            // Without a template there is no title or button image to show, so the row is hidden
            // and nothing else is bound.
            if (liveBoxTemplate == null) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }
            int boxState = liveBoxInfo.iStatus;
            int boxId = liveBoxInfo.iId;

            View.OnClickListener listener;
            // Made visible before the status switch, so only the status decides whether a recycled
            // row that was hidden before shows again.
            holder.itemView.setVisibility(View.VISIBLE);
            switch (boxState) {
                case 0:
                    holder.setReceiveImage(liveBoxTemplate.sTimingButton);
                    reportShowTaskStyleBoxEvent(boxId, "去完成");
                    break;
                case 1:
                    holder.setReceiveImage(liveBoxTemplate.sFinishButton);
                    reportShowTaskStyleBoxEvent(boxId, "待领取");
                    break;
                case 2:
                    holder.setReceiveImage(liveBoxTemplate.sReceiveButton);
                    reportShowTaskStyleBoxEvent(boxId, "已领取");
                    break;
                case 3:
                    holder.setReceiveImage(liveBoxTemplate.sFinishButton);
                default:
                    holder.itemView.setVisibility(View.GONE);
                    break;
            }
            // Biz type 103 marks a game box: it is reported as shown and its extend "boxId"
            // (default "0") is remembered for onGameBoxInVisibleToUserEvent.
            if (liveBoxInfo.iBizType == 103) {
                reportGameBoxTaskShow(liveBoxInfo, liveBoxInfo.sActionUrl);
                mShowedGameBoxId = MapUtils.get(liveBoxInfo.mpExtend, "boxId", "0");
            }
            // The listener holds the status and box as they are at bind time; a later status
            // change only reaches clicks after the row is bound again.
            listener = new BoxClickListener(this, boxId, boxState, liveBoxInfo, holder);

            // States 0, 1 and 2 wire the action button. States 0 and 1 also unregister the holder
            // and hide its countdown. Any other state nulls the listener, so the clicks set below
            // are cleared on the recycled views.
            if (boxState == 0 || boxState == 1) {
                holder.unregister();
                holder.receiveImageView.setOnClickListener(listener);
                holder.actionButton.setOnClickListener(listener);
                holder.countdownView.setVisibility(View.GONE);
            } else if (boxState == 2) {
                holder.receiveImageView.setOnClickListener(listener);
                holder.actionButton.setOnClickListener(listener);
            } else {
                listener = null;
            }

            // The icon card and corner icon are always hidden for box rows, while the tag icon
            // shows only when the template has one.
            holder.titleView.setText(liveBoxTemplate.sTitle);
            holder.iconCard.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(liveBoxTemplate.sTagIcon)) {
                ImageLoader.getInstance().displayImage(liveBoxTemplate.sTagIcon, holder.tagIconView,
                        autoAdjustDisplayConfig, null, true);
                holder.tagIconView.setVisibility(View.VISIBLE);
            } else {
                holder.tagIconView.setVisibility(View.GONE);
            }
            holder.cornerIconView.setVisibility(View.GONE);

            // Each award becomes an AwardItem with its count turned into a string, which
            // AwardViewHolder parses back to format it.
            List<TaskAwardRecycleAdapter.AwardItem> awardItemList = new ArrayList<>();
            if (!ListUtils.empty(liveBoxInfo.vAward)) {
                for (LiveBoxAward award : liveBoxInfo.vAward) {
                    TaskAwardRecycleAdapter.AwardItem item = new TaskAwardRecycleAdapter.AwardItem(award.iType,
                            award.sName, String.valueOf(award.iCount), award.sIcon);
                    ListUtils.add(awardItemList, item);
                }
            }
            // The award list and its click listener are refreshed on every bind. With no awards,
            // the list is emptied.
            holder.awardAdapter.setOnClickListener(listener);
            holder.setAwardDetailInfoList(awardItemList);

            // The whole row gets the same listener (or null), so tapping anywhere on the row acts
            // like the button, except that the game-box click report records it as "name".
            holder.itemView.setOnClickListener(listener);

            // Holds the types of awards with a positive count. The list is rebuilt only when
            // vAward is non-null; with a null vAward the ids from an earlier bind of this holder
            // stay in place.
            List<LiveBoxAward> rewards = liveBoxInfo.vAward;
            if (rewards != null) {
                ListUtils.clear(pendingTaskIds);
                for (LiveBoxAward reward : rewards) {
                    if (reward.iCount > 0) {
                        ListUtils.add(pendingTaskIds, reward.iType);
                    }
                }
            }
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * The banner view receives the manager's list on every bind.
     */
    private void bindBannerListData(BannerViewHolder bannerViewHolder) {
        bannerViewHolder.bannerView.setData(mManager.banners);
    }

    /**
     * The card adapter is created on the first bind of this holder; later binds reuse it and only
     * swap in the manager's current cards.
     */
    private void bindCardListData(CardViewHolder cardViewHolder) {
        if (cardViewHolder.recyclerView.getAdapter() == null) {
            cardViewHolder.recyclerView.setAdapter(new CardRecycleAdapter(mManager.cards));
        } else {
            ((CardRecycleAdapter) cardViewHolder.recyclerView.getAdapter()).updateData(mManager.cards);
        }
    }


    /**
     * Row holding the banner view, found once when the holder is created.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        public TreasureBoxBannerView bannerView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerView = (TreasureBoxBannerView) itemView.findViewById(R.id.box_task_banner_v);
        }
    }


    /**
     * Row holding a horizontal card strip; the layout manager and spacing are set up once per
     * holder, not on each bind.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.card_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), OrientationHelper.HORIZONTAL, false));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Every card except the first gets a left gap, so the strip starts flush with
                    // the row edge.
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.left = CardRecycleAdapter.CARD_ITEM_MARGIN_LEFT;
                    }
                }
            });
        }
    }

    /**
     * Static nested class with an explicit adapter reference, so one listener can be shared by the
     * row, the action button, the receive image and each award item.
     */
    private static class BoxClickListener implements View.OnClickListener {

        private final BoxTaskRecycleAdapter adapter;
        private final int boxId;
        private final int boxState;
        private final LiveBoxInfo boxInfo;
        private final BoxTaskViewHolder holder;

        BoxClickListener(BoxTaskRecycleAdapter adapter, int boxId, int boxState, LiveBoxInfo boxInfo, BoxTaskViewHolder holder) {
            this.adapter = adapter;
            this.boxId = boxId;
            this.boxState = boxState;
            this.boxInfo = boxInfo;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            KLog.info(TAG, "boxId:%s  mTaskReceiveImg onclick boxState:%s boxInfo.mExtends:%s",
                    boxId, boxState, boxInfo.mpExtend);
            // Rapid repeat taps are dropped before any award request or report is sent.
            if (ClickGuard.isRapidClick()) {
                return;
            }
            // Requests the award from a user click (requestAward true, isRealBox false); the
            // callback plays the holder's award animation toward the anchor views and swaps the
            // button to the "received" image.
            adapter.onSpecialBoxClick(boxInfo, true, false, new ShowAwardAnimCallback() {
                @Override
                public void playAwardAnim() {
                    holder.startAwardAnim(adapter.mAnimAnchorLevelView, adapter.mAnimAnchorGiftView);
                    holder.setReceiveImage(boxInfo.tTemplate.sReceiveButton);
                }
            });

            // Game-box clicks are reported only for statuses 0 and 1; the action button counts as
            // "button" and every other view sharing this listener as "name".
            if (boxInfo.iBizType == 103 && (boxState == 0 || boxState == 1)) {
                if (v.getId() == R.id.task_center_task_holder_action_button) {
                    BoxTaskRecycleAdapter.reportGameBoxTaskClick(boxInfo, boxInfo.sActionUrl, "button");
                } else {
                    BoxTaskRecycleAdapter.reportGameBoxTaskClick(boxInfo, boxInfo.sActionUrl, "name");
                }
            }
            adapter.reportClickTaskStyleBoxEvent(boxState, boxId);
        }
    }

    /**
     * iOptType 1 wins over status: such boxes only open their action URL through the springboard,
     * or log when it is empty. Otherwise status 0 finishes the box, status 1 reports "complete"
     * and starts the award animation except for biz type 102, and status 2 shows the
     * administrator-only toast for biz type 102. Other statuses do nothing, and the animation
     * callback is used only on the status 1 path.
     */
    final void onSpecialBoxClick(LiveBoxInfo boxInfo, boolean requestAward, boolean isRealBox, ShowAwardAnimCallback showAwardAnimCallback) {
        if (boxInfo.iOptType == 1) {
            String taskLinkUrl = boxInfo.sActionUrl;
            if (!TextUtils.isEmpty(taskLinkUrl)) {
                KLog.info(TAG, "onSpecialBoxClick linkUrl:%s", taskLinkUrl);
                ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
                springBoard.iStart(BaseApp.gContext, taskLinkUrl);
            } else {
                KLog.info(TAG, "onSpecialBoxClick linkUrl is empty");
            }
        } else if (boxInfo.iStatus == 0) {
            mManager.finishLiveBox(boxInfo.mpExtend, boxInfo, true, isRealBox);
        } else if (boxInfo.iStatus == 1) {
            if (boxInfo.iBizType != 102) {
                TreasureStatistic.INSTANCE.reportInteractiveCoreBehavior("complete", boxInfo.iId, null, null);
                mManager.startAwardAnim(boxInfo, requestAward, showAwardAnimCallback, isRealBox);
            }
        } else if (boxInfo.iStatus == 2) {
            if (boxInfo.iBizType == 102) {
                ToastUtil.showToastResId(R.string.box_just_administrator_can_receive);
            }
        }
    }

    /**
     * Maps a box status to the same labels as the show report; for statuses other than 0, 1 and 2
     * no click event is sent. Note the argument order (status, id), which differs from the public
     * overload below.
     */
    private void reportClickTaskStyleBoxEvent(int boxState, int boxId) {
        switch (boxState) {
            case 0:
                reportClickTaskStyleBoxEvent(boxId, "去完成");
                break;
            case 1:
                reportClickTaskStyleBoxEvent(boxId, "待领取");
                break;
            case 2:
                reportClickTaskStyleBoxEvent(boxId, "已领取");
                break;
            default:
                break;
        }
    }

    /**
     * Sends the click event with the box id and status label, attached to the current page
     * reference from RefManager.
     */
    public void reportClickTaskStyleBoxEvent(int boxId, String status) {
        Map<String, String> presenterProperties = new HashMap<>();
        MapUtils.put(presenterProperties, "task_id", String.valueOf(boxId));
        MapUtils.put(presenterProperties, "status", status);
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/cooperate_task", refInfo, presenterProperties);
    }

    /**
     * Same fields and reference as the click report, under the show event name; called on each
     * bind, so a row that is bound again is reported again.
     */
    public void reportShowTaskStyleBoxEvent(int boxId, String status) {
        Map<String, String> presenterProperties = new HashMap<>();
        MapUtils.put(presenterProperties, "task_id", String.valueOf(boxId));
        MapUtils.put(presenterProperties, "status", status);
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/cooperate_task", refInfo, presenterProperties);
    }

    /**
     * The anchor id comes from the box extend "pid" (default "-1"), the category from the current
     * live room, and the uid is 0 when the user is not logged in; missing extend keys fall back to
     * "-1" or "".
     */
    public static void reportGameBoxTaskShow(LiveBoxInfo boxInfo, String currentActionUrl) {
        KLog.info(TAG, "reportGameBoxTaskShow boxInfo:%s currentExtends:%s jumpUrl:%s ", boxInfo, boxInfo.mpExtend, currentActionUrl);
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket liveInfo = liveInfoModule.getLiveInfo();
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() ? ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() : 0;
        Map<String, String> presenterProperties = new HashMap<>();
        MapUtils.put(presenterProperties, "anchorid", MapUtils.get(boxInfo.mpExtend, "pid", "-1"));
        MapUtils.put(presenterProperties, "gamename", boxInfo.tTemplate.sTitle);
        MapUtils.put(presenterProperties, "gameId", MapUtils.get(boxInfo.mpExtend, "gameId", ""));
        MapUtils.put(presenterProperties, "categoryid", String.valueOf(liveInfo.getGameId()));
        MapUtils.put(presenterProperties, "gId", MapUtils.get(boxInfo.mpExtend, "reportGidId", "-1"));
        MapUtils.put(presenterProperties, "uid", String.valueOf(uid));
        MapUtils.put(presenterProperties, "url", currentActionUrl);
        MapUtils.put(presenterProperties, "actid", MapUtils.get(boxInfo.mpExtend, "reportActId", "-1"));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/treasurechest/gametask", presenterProperties);
    }

    /**
     * 上报点击游戏盒子，跳转出去
     */
    public static void reportGameBoxTaskClick(LiveBoxInfo boxInfo, String currentActionUrl, String area) {
        KLog.info(TAG, "reportGameBoxTaskClick boxInfo:%s currentExtends:%s jumpUrl:%s ", boxInfo, boxInfo.mpExtend, currentActionUrl);
        ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
        ILiveTicket liveInfo = liveInfoModule.getLiveInfo();
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() ? ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() : 0;
        Map<String, String> presenterProperties = new HashMap<>();
        MapUtils.put(presenterProperties, "area", area);
        MapUtils.put(presenterProperties, "categoryid", String.valueOf(liveInfo.getGameId()));
        MapUtils.put(presenterProperties, "gId", MapUtils.get(boxInfo.mpExtend, "reportGidId", "-1"));
        MapUtils.put(presenterProperties, "anchorid", String.valueOf(liveInfo.getPresenterUid()));
        MapUtils.put(presenterProperties, "gamename", boxInfo.tTemplate.sTitle);
        MapUtils.put(presenterProperties, "gameId", MapUtils.get(boxInfo.mpExtend, "gameId", ""));
        MapUtils.put(presenterProperties, "uid", String.valueOf(uid));
        MapUtils.put(presenterProperties, "url", currentActionUrl);
        MapUtils.put(presenterProperties, "actid", MapUtils.get(boxInfo.mpExtend, "reportActId", "-1"));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/treasurechest/gametask", presenterProperties);
    }

    /**
     * 保存最后一次显示的boxId
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGameBoxInVisibleToUserEvent(TreasureBoxCallback.GameBoxInVisibleToUserEvent event) {
        // Saves only when a game box has been bound since this adapter was created; the default
        // "0" from a missing extend key is not empty, so it is saved as well.
        KLog.info(TAG, "onGameBoxInVisibleToUserEvent");
        if (!TextUtils.isEmpty(mShowedGameBoxId)) {
            long presenterId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            KLog.info(TAG, "game box; saveLastGameBoxId  gameBoxId:" + mShowedGameBoxId + "   PresenterId:" + presenterId);
            ServiceCenter2.getService(ITreasureBoxModule.class).saveLastGameBoxId(presenterId, mShowedGameBoxId);
        }
    }

    /**
     * Skips the report when the classify or category value is negative, or when the status is
     * empty. Only type, id and status are sent; the name, classify and category are only logged.
     */
    public static void reportTaskShow(int taskType, String taskName, int taskId, String status, int taskClassify, int taskCategory) {
        if (taskClassify < 0 || taskCategory < 0) {
            return;
        }
        KLog.info(TAG, "reportTaskShow taskType:%s taskName:%s  taskId:%s status:%s  taskClassify:%s  taskCategory:%s ",
                taskType, taskName, taskId, status, taskClassify, taskCategory);
        if (TextUtils.isEmpty(status)) {
            return;
        }
        Map<String, String> presenterProperties = new HashMap<>();
        MapUtils.put(presenterProperties, "tasktype", String.valueOf(taskType));
        MapUtils.put(presenterProperties, "taskid", String.valueOf(taskId));
        MapUtils.put(presenterProperties, "status", status);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/task/taskcenter", presenterProperties);
    }

    /**
     * Sends the same three fields as reportTaskShow under the click event name; an empty status
     * sends nothing.
     */
    public static void reportTaskClick(int taskType, String taskName, int taskId, String status, boolean isMaintainBox, int taskClassify, int taskCategory) {
        KLog.info(TAG, "reportTaskClick tasktype:%s  taskName:%s  taskId:%s  status:%s  taskClassify:%s  taskCategory:%s ",
                taskType, taskName, taskId, status, taskClassify, taskCategory);
        if (TextUtils.isEmpty(status)) {
            return;
        }
        Map<String, String> presenterProperties = new HashMap<>();
        MapUtils.put(presenterProperties, "tasktype", String.valueOf(taskType));
        MapUtils.put(presenterProperties, "taskid", String.valueOf(taskId));
        MapUtils.put(presenterProperties, "status", status);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/receive/taskcenter", presenterProperties);
    }

    /**
     * Inner list of award chips for one task row: it keeps its own copy of the items plus one
     * click listener that is applied to each chip when the chip is bound.
     */
    public static class TaskAwardRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Cleared and refilled by setAwardDetailInfoList; the caller's list is copied in rather
         * than kept.
         */
        public List<AwardItem> mAwardDetailViewList = new ArrayList<>();

        public View.OnClickListener mListener;

        @Override
        public int getItemCount() {
            return ListUtils.size(mAwardDetailViewList);
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A missing item is reported through crashIfDebug before the bind goes ahead.
            AwardItem awardItem = ListUtils.get(mAwardDetailViewList, position, null);
            if (awardItem == null) {
                ArkUtils.crashIfDebug(TAG, "onBindViewHolder null");
            }
            if (holder instanceof AwardViewHolder) {
                ((AwardViewHolder) holder).bindData(awardItem);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AwardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.task_center_award_layout, parent, false));

        }

        /**
         * Always ends with notifyDataSetChanged, so an empty or null input clears the chips that
         * are shown.
         */
        public void setAwardDetailInfoList(List<AwardItem> itemList) {
            ListUtils.clear(mAwardDetailViewList);
            if (!ListUtils.empty(itemList)) {
                ListUtils.addAll(mAwardDetailViewList, itemList, false);
            }
            notifyDataSetChanged();
        }

        /**
         * Does not notify, so the new listener only reaches chips when they are bound again;
         * showTaskStyleBox therefore sets it before replacing the list, which rebinds every chip.
         */
        public void setOnClickListener(View.OnClickListener listener) {
            mListener = listener;
        }

        /**
         * Inner (non-static) class so each bind can read the owning adapter's current mListener.
         */
        public class AwardViewHolder extends RecyclerView.ViewHolder {

            public SimpleDraweeView iconView = null;
            public TextView countText = null;

            public FrameLayout container;

            public AwardItem item;

            /**
             * Two-decimal format for cash awards, created once per holder.
             */
            public final DecimalFormat format = new DecimalFormat("0.00");

            public AwardViewHolder(@NonNull View awardView) {
                super(awardView);
                countText = (TextView) awardView.findViewById(R.id.award_count);
                iconView = (SimpleDraweeView) awardView.findViewById(R.id.award_icon);
                container = (FrameLayout) awardView.findViewById(R.id.box_layout);
            }


            public void bindData(AwardItem awardItem) {
                item = awardItem;
                ImageLoader.getInstance().displayImage(awardItem.icon, "", iconView, null, null, true);
                // Type 2 counts are in hundredths and shown as money: count "1250" becomes
                // "¥12.50" in red. An unparsable count becomes 0 and shows as "¥0.00".
                if (awardItem.type == 2) {
                    double discount = ParseUtil2.parseInt(item.count, 0) * 0.01;
                    countText.setText("¥" + format.format(discount));
                    countText.setTextColor(Color.parseColor("#FF4C66"));
                } else {
                    int value = ParseUtil2.parseInt(awardItem.count, 0);
                    String number = String.valueOf(value);
                    // Counts of 10000 or more are shortened with "w" units: 20000 divides evenly
                    // and shows "x2w", 15000 shows "x1.5w", 12345 rounds to "x1.2w", and 9999
                    // stays "x9999".
                    if (value >= 10000) {
                        boolean isFloat = value % 10000 != 0;
                        float result = (float) value / 10000;
                        if (isFloat) {
                            number = String.format("%.1f", result) + "w";
                        } else {
                            number = (value / 10000) + "w";
                        }
                    }
                    countText.setText("x" + number);
                    countText.setTextColor(BaseApp.gContext.getResources().getColor(R.color.FFA100));
                }
                // Reapplied on each bind so a recycled chip takes the current row's listener,
                // including null for rows whose status allows no action.
                itemView.setOnClickListener(mListener);
            }
        }

        /**
         * Plain value holder for one award; the count stays a string and is parsed only when
         * shown.
         */
        public static class AwardItem {

            public int type;
            public String name = "";
            public String count = "";
            public String icon = "";

            public AwardItem(int type, String name, String count, String icon) {
                this.type = type;
                this.name = name;
                this.count = count;
                this.icon = icon;
            }
        }
    }

    /**
     * Called by the manager's award flow once the award is granted, so the clicked row can play
     * its animation and update its button.
     */
    public interface ShowAwardAnimCallback {

        void playAwardAnim();
    }

    /**
     * Rebuilds the shared BoxTabTaskInfoHelper data from the page's task response; called before
     * each redraw the manager asks for. If the page info, task module or response is missing, the
     * helper keeps its earlier data. The before and after sizes are logged only in debuggable
     * builds.
     */
    private void updateTaskListData() {
        int beforeListSize = BoxTabTaskInfoHelper.INSTANCE.getAllTaskInfoList().size();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "Robin** Update task list info, former list size = " + beforeListSize);
        }
        if (mManager != null && mManager.pageInfo != null && mManager.pageInfo.liveBoxTaskModule != null) {
            GetUserLevelTaskListRsp userLevelTaskListRsp = mManager.pageInfo.liveBoxTaskModule.tTaskRsp;
            if (userLevelTaskListRsp != null) {
                // The map is reset from the tab tasks first, and only then is the combined task
                // list saved, so the saved list reflects the new response.
                BoxTabTaskInfoHelper.INSTANCE.resetBoxTabTaskInfoMap(userLevelTaskListRsp.vTabTask);
                BoxTabTaskInfoHelper.INSTANCE.saveAllTaskInfoList();
                int afterListSize = BoxTabTaskInfoHelper.INSTANCE.getAllTaskInfoList().size();
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "Robin** Update task list info, current list size = " + afterListSize);
                }
            }
        }
    }

    /**
     * @return 任务类型对应的占位名
     */
    public static String getTaskTypeStr(int taskType) {
        String taskTypeStr = "";
        switch (taskType) {
            case 2:
                taskTypeStr = "每日任务";
                break;
            case 3:
                taskTypeStr = "新手任务";
                break;
            case 4:
                taskTypeStr = "限时任务";
                break;
            case 5:
                taskTypeStr = "新用户的每日任务";
                break;
            case 6:
                taskTypeStr = "百宝箱";
                break;
            default:
                break;
        }
        return taskTypeStr;
    }
}
