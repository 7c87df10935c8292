/*
 * Outer RecyclerView adapter for the new-user box panel. It shows a six-box list row when the
 * manager's mShowCustomList is set, and a red-packet row whose nested RedPacketAdapter lists a
 * sign panel, custom task boxes, level tasks and, when the custom list is hidden, a trailing box
 * list. All list state lives in a BoxTaskInfoManager built in the constructor with a callback back
 * into this adapter, and both nested adapters read its fields on every bind. The red-packet row
 * also runs a one-second countdown through a Timer, CountDownTask and CountDownTick sharing a
 * four-element list. register must be called for FinishCustomBox events to arrive; unregister and
 * stopTimeTask undo the event subscription and the timer.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.HUYA.BoxTaskTemplate;
import com.duowan.HUYA.CustomBoxInfo;
import com.duowan.HUYA.CustomBoxTitle;
import com.duowan.HUYA.GetNewUserInviteInfoRsp;
import com.duowan.HUYA.GetOldUserBackSignRecordRsp;
import com.duowan.HUYA.UserLevelTaskInfo;
import com.duowan.HUYA.WatchLiveTaskGroup;
import com.duowan.HUYA.WholeBoxInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.core.ListUtils;

public class NewUserBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "NewUserBoxAdapter";

    /**
     * Position 0 is the custom-list row only while the manager shows that list. Every other
     * position gets the red-packet row.
     */
    public static final int VIEW_TYPE_CUSTOM_LIST = 0;
    public static final int VIEW_TYPE_RED_PACKET = 1;

    /**
     * Day part of the first nonzero countdown computed by initCountDownTask. -1 means not yet set,
     * and later countdowns leave it unchanged. It is handed to the sign panel as its rest-day
     * count.
     */
    public int mRestDayCount = -1;

    public final View mAnimAnchorLevelView;
    public final View mAnimAnchorGiftView;
    /**
     * Fixed at construction. It shifts every RedPacketAdapter position by one so the sign panel
     * can sit at position 0.
     */
    public final boolean mHasSignPanel;
    /**
     * Created and added on the first red-packet bind only, so later binds do not stack extra
     * bottom offsets. It lands on the RecyclerView of the holder bound that first time.
     */
    public RecyclerView.ItemDecoration mItemDecoration;

    /**
     * Both fields are set together when a countdown starts and cleared together by stopTimeTask.
     */
    public Timer mTimer;
    public TimerTask mTimerTask;

    public final Fragment mContainerFragment;
    public final BoxTaskInfoManager mManager;

    public NewUserBoxAdapter(Fragment containerFragment, View animAnchorLevelView, View animAnchorGiftView,
                             BoxTaskTemplate newUserBoxTaskTemplate, WholeBoxInfoRsp response) {
        mContainerFragment = containerFragment;
        mAnimAnchorLevelView = animAnchorLevelView;
        mAnimAnchorGiftView = animAnchorGiftView;
        // Created first so the two update calls below run on a manager already wired to this
        // adapter's refresh methods.
        mManager = new BoxTaskInfoManager(new BoxTaskInfoManager.AdapterCallback() {
            @Override
            public Fragment getFragment() {
                return mContainerFragment;
            }

            @Override
            public void removeFirstItem() {
                // Removal of row 0 is announced and then followed by a full refresh, so the
                // remaining rows rebind against the manager's new state.
                NewUserBoxAdapter.this.notifyItemRemoved(0);
                NewUserBoxAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void notifyDataSetChanged() {
                NewUserBoxAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void notifyItemChanged(int position) {
                NewUserBoxAdapter.this.notifyItemChanged(position);
            }
        });
        mManager.updateBoxTaskTemplate(newUserBoxTaskTemplate, false);
        mManager.updateWholeBoxInfo(response, false);

        GetOldUserBackSignRecordRsp body = response.tUserBackSignRsp;
        // response must be non-null here because its field is read directly. A null response body,
        // panel or empty day-award list gives false.
        mHasSignPanel = body != null && body.tPannel != null && !ListUtils.empty(body.tPannel.vDayAward);
    }

    public void register() {
        // Registers with ArkUtils so the @Subscribe method below receives FinishCustomBox events.
        ArkUtils.register(this);
    }

    public void unregister() {
        ArkUtils.unregister(this);
    }


    /**
     * Runs on the main thread and dispatches on the box state. 0 asks the manager to finish the
     * box and reports a click, 1 opens the box, 2 only reports a click, and any other value does
     * nothing. The event position is stored in the manager's mClickPosition before any manager
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFinishTopRightBox(TreasureBoxCallback.FinishCustomBox finishCustomBox) {
        CustomBoxInfo customBoxInfo = finishCustomBox.customBoxInfo;
        int iBoxId = customBoxInfo.iBoxId;
        int iStat = customBoxInfo.iStat;
        CustomBoxTitle tCustomBoxTitle = customBoxInfo.tCustomBoxTitle;
        // A missing title object falls back to an empty main title.
        String mainTitle = tCustomBoxTitle != null ? tCustomBoxTitle.sMainTitle : "";
        Map<String, String> extends1 = finishCustomBox.customBoxInfo.mExtends;
        mManager.mClickPosition = finishCustomBox.position;
        if (iStat == 0) {
            mManager.finishCustomBox(mainTitle, iBoxId, extends1, customBoxInfo);
            BoxTaskRecycleAdapter.reportBoxClick(iBoxId, "去完成", true);
        } else if (iStat == 1) {
            mManager.openCustomBox(iBoxId, customBoxInfo, null, null, null, false);
        } else if (iStat == 2) {
            BoxTaskRecycleAdapter.reportBoxClick(iBoxId, "已领取", true);
        }
    }

    private void bindCustomListViewHolder(@NonNull CustomListViewHolder holder) {
        // Each bind installs a fresh vertical layout manager and a fresh CustomListAdapter, which
        // reads the manager's box list.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.VERTICAL, false));
        holder.recyclerView.setAdapter(new CustomListAdapter());
    }

    /**
     * Rebuilds the nested list, decorates it once, colors the card from the backdrop image, sizes
     * the top margin from the fragment width and restarts the countdown.
     */
    public void bindRedPacketViewHolder(@NonNull RedPacketViewHolder holder) {
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.VERTICAL, false));
        holder.recyclerView.setAdapter(new RedPacketAdapter());

        if (mItemDecoration == null) {
            mItemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every nested item gets a bottom gap of h_padding_xs pixels.
                    outRect.bottom = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.h_padding_xs);
                }
            };

            holder.recyclerView.addItemDecoration(mItemDecoration);
        }

        // With no backdrop URL, the item background stays as inflated.
        if (!StringUtils.isNullOrEmpty(mManager.mWholeBoxInfoRsp.sBackGroupImg)) {
            Glide.with(mContainerFragment).asBitmap().load(mManager.mWholeBoxInfoRsp.sBackGroupImg).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The bitmap's bottom-right pixel supplies the fill color, so the card
                    // background matches that corner of the image. The backdrop itself is shown
                    // only once Glide has delivered the bitmap.
                    int pixel = resource.getPixel(resource.getWidth() - 1, resource.getHeight() - 1);
                    ImageLoader.getInstance().displayImage(mManager.mWholeBoxInfoRsp.sBackGroupImg, holder.backgroundImage);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(pixel);
                    // Radii come in x,y pairs starting top-left, so only the two top corners are
                    // rounded and the bottom corners stay square.
                    drawable.setCornerRadii(new float[]{
                            BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.h_padding_xs),
                            BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.h_padding_xs),
                            BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.h_padding_xs),
                            BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.h_padding_xs),
                            0, 0, 0, 0});
                    // The background is set on the row's root view, replacing whatever background
                    // it had.
                    holder.itemView.setBackground(drawable);
                }
            });
        }

        ((LinearLayout.LayoutParams) holder.topContainer.getLayoutParams()).topMargin = mContainerFragment.getView().getWidth()
                * 44 / 375;

        // The top margin set just above is 44/375 of the fragment view width; for example, a 750
        // px width gives 88 px, and before layout the width is 0. The countdown is seeded from
        // lBackGroupStatTime, read as a count of seconds.
        initCountDownTask(holder, mManager.mWholeBoxInfoRsp.lBackGroupStatTime);
    }

    /**
     * Splits remainSecond into day, hour, minute and second and stores them in a new list shared
     * with the tick. It then schedules a CountDownTask every 1000 ms, starting immediately.
     * Example: 90061 gives 1 day and leaves 3661, which gives 1 hour and leaves 61, which gives 1
     * minute and 1 second.
     */
    public void initCountDownTask(@NonNull RedPacketViewHolder holder, long remainSecond) {
        // Zero shows all fields as 00 and starts no timer; any task from an earlier bind is
        // stopped first.
        if (remainSecond == 0) {
            stopTimeTask();
            KLog.error(TAG, "the sBackGroupStatTime is zero, can not initialize countdown task");

            holder.dayText.setText("00");
            holder.hourText.setText("00");
            holder.minuteText.setText("00");
            holder.secondText.setText("00");

            return;
        }

        // day, hour, minute, second
        ArrayList result = new ArrayList(4);
        int day = (int) (remainSecond / 86400);
        ListUtils.add(result, day);
        // Only the first countdown records its day count. The value read back from the list equals
        // day.
        if (mRestDayCount == -1) {
            mRestDayCount = (Integer) ListUtils.get(result, 0, null);
        }

        remainSecond %= 86400L;
        int hour = (int) (remainSecond / 3600L);
        ListUtils.add(result, hour);

        remainSecond %= 3600L;
        int minute = (int) (remainSecond / 60L);
        ListUtils.add(result, minute);

        int second = (int) (remainSecond % 60L);
        ListUtils.add(result, second);
        // Any earlier timer is cancelled before the new one is created, so rebinding the row does
        // not leave two timers writing the countdown fields.
        stopTimeTask();
        mTimer = new Timer();
        mTimerTask = new CountDownTask(this, result, holder);
        mTimer.schedule(mTimerTask, 0L, 1000L);
    }

    /**
     * Left-pads single-character values with one zero. 7 becomes 07, 12 stays 12, and -5 stays -5
     * because it is already two characters.
     */
    final String addZeroToString(int data) {
        String result = String.valueOf(data);
        if (result.length() == 1) {
            result = "0" + result;
        }

        return result;
    }

    /**
     * Cancels the whole Timer, not just the task, then clears both fields. It does nothing unless
     * both are set.
     */
    public void stopTimeTask() {
        if (mTimer != null && mTimerTask != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The binder is chosen by holder class. Every red-packet bind rebuilds its nested adapter
        // and restarts the countdown.
        if (holder instanceof CustomListViewHolder) {
            bindCustomListViewHolder((CustomListViewHolder) holder);
        } else if (holder instanceof RedPacketViewHolder) {
            bindRedPacketViewHolder((RedPacketViewHolder) holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mManager.mShowCustomList) {
            return VIEW_TYPE_CUSTOM_LIST;
        } else {
            return VIEW_TYPE_RED_PACKET;
        }
    }

    @Override
    public int getItemCount() {
        // One custom-list row when shown, plus one red-packet row only when custom boxes exist and
        // the back-sign response is present. Example: list shown, boxes present and a sign
        // response give 2; list hidden with no boxes gives 0.
        return (mManager.mShowCustomList ? 1 : 0)
                + (!ListUtils.empty(mManager.mCustomBoxList) && mManager.mWholeBoxInfoRsp.tUserBackSignRsp != null ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_CUSTOM_LIST inflates the red-packet row.
        if (viewType == VIEW_TYPE_CUSTOM_LIST) {
            return new CustomListViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.new_user_box_custom_list, parent, false));
        } else {
            return new RedPacketViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_user_box_red_packet_container, parent, false));
        }
    }

    public BoxTaskInfoManager getManager() {
        return mManager;
    }

    /**
     * Inner list of the red-packet row. Positions run: sign panel when mHasSignPanel is true, one
     * row per custom box, one per level task, then a final box-list row when mShowCustomList is
     * false.
     */
    public class RedPacketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * CustomListAdapter.VIEW_TYPE_SIX_BOX is also returned here for the trailing box-list row.
         */
        public static final int VIEW_TYPE_SIGN = 1;
        public static final int VIEW_TYPE_INVITE_NEW_USER = 2;
        public static final int VIEW_TYPE_ERAN_MONEY = 3;
        public static final int VIEW_TYPE_TASK = 4;

        /**
         * Box ids compared with CustomBoxInfo.iBoxId to choose a custom box's row type and its
         * payload class.
         */
        public static final int BOX_ID_SIGN = 301;
        public static final int BOX_ID_INVITE_NEW_USER = 931;
        public static final int BOX_ID_ERAN_MONEY = 929;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_SIGN) {
                return new SignPanelViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_user_sign_panel, parent, false));
            } else if (viewType == VIEW_TYPE_INVITE_NEW_USER || viewType == VIEW_TYPE_ERAN_MONEY) {
                return new NewUserTaskViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_user_task_panel, parent, false));
            } else if (viewType == CustomListAdapter.VIEW_TYPE_SIX_BOX) {
                return new BoxListViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_user_box_list, parent, false));
            } else {
                return new BoxTaskViewHolder(mContainerFragment, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_user_box_task_item, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof SignPanelViewHolder) {
                SignPanelViewHolder signPanelViewHolder = (SignPanelViewHolder) holder;
                // A null response only logs, and the sign panel keeps whatever it showed before.
                if (mManager.mWholeBoxInfoRsp == null) {
                    KLog.error(TAG, "The mWholeBoxInfoRsp is null, SignPanelViewHolder bind data failed!");
                } else {
                    signPanelViewHolder.bindSignData(mManager.mWholeBoxInfoRsp.tUserBackSignRsp, mRestDayCount);
                }
            } else if (holder instanceof NewUserTaskViewHolder) {
                NewUserTaskViewHolder newUserTaskViewHolder = (NewUserTaskViewHolder) holder;
                // The custom box index discounts the sign panel row; with a sign panel, position 1
                // reads box 0.
                int index = position - (mHasSignPanel ? 1 : 0);
                CustomBoxInfo customBoxInfo = ListUtils.get(mManager.mCustomBoxList, index, null);
                // A missing box or payload returns early, so a recycled holder keeps its previous
                // content and no show is reported.
                if (customBoxInfo == null) {
                    return;
                }

                int boxId = customBoxInfo.iBoxId;
                byte[] bytes = customBoxInfo.vData;
                if (bytes == null) {
                    return;
                }

                // vData holds a JCE-encoded payload whose class is chosen by the box id below.
                JceInputStream jceInputStream = new JceInputStream(bytes);

                switch (boxId) {
                    case BOX_ID_INVITE_NEW_USER: {
                        GetNewUserInviteInfoRsp rsp = new GetNewUserInviteInfoRsp();
                        rsp.readFrom(jceInputStream);
                        newUserTaskViewHolder.showInviteInfo(boxId, rsp, customBoxInfo.tCustomBoxTitle);
                        break;
                    }
                    case BOX_ID_ERAN_MONEY: {
                        WatchLiveTaskGroup rsp = new WatchLiveTaskGroup();
                        rsp.readFrom(jceInputStream);
                        newUserTaskViewHolder.showWatchTask(boxId, rsp, customBoxInfo.tCustomBoxTitle);
                        break;
                    }
                }

                String mainTitle = "";
                CustomBoxTitle tCustomBoxTitle = customBoxInfo.tCustomBoxTitle;
                if (tCustomBoxTitle != null && tCustomBoxTitle.sMainTitle != null) {
                    mainTitle = tCustomBoxTitle.sMainTitle;
                }
                // A show is reported on every bind, with the watch label for BOX_ID_ERAN_MONEY and
                // the invite label otherwise.
                BoxTaskRecycleAdapter.reportTaskShow(6, mainTitle == null ? "" : mainTitle,
                        customBoxInfo.iBoxId,
                        customBoxInfo.iBoxId == BOX_ID_ERAN_MONEY ? "去观看" : "去邀请");
            } else if (holder instanceof BoxTaskViewHolder) {
                // The level task index skips the sign panel and all custom boxes. With a sign
                // panel and 2 boxes, position 3 reads task 0.
                int index = position - (mHasSignPanel ? 1 : 0) - mManager.mCustomBoxList.size();
                UserLevelTaskInfo userLevelTaskInfo = ListUtils.get(mManager.mLevelTaskList, index, null);
                BoxTaskViewHolder boxTaskViewHolder = (BoxTaskViewHolder) holder;
                boxTaskViewHolder.bindTaskInfo(userLevelTaskInfo,
                        mAnimAnchorLevelView,
                        mAnimAnchorGiftView);
            } else if (holder instanceof BoxListViewHolder) {
                ((BoxListViewHolder) holder).bindBoxList(mManager.mBoxInfoList);
            }

        }

        @Override
        public int getItemViewType(int position) {
            // The sign panel takes position 0 whenever mHasSignPanel is set.
            if (position == 0 && mHasSignPanel) {
                return VIEW_TYPE_SIGN;
            } else {
                int index = position - (mHasSignPanel ? 1 : 0);
                // A custom box gets a typed row only for the two known ids. Any other box falls
                // through to the task-index check below.
                if (index < mManager.mCustomBoxList.size()) {
                    CustomBoxInfo CustomBoxInfo = ListUtils.get(mManager.mCustomBoxList, index, null);
                    if (CustomBoxInfo.iBoxId == BOX_ID_ERAN_MONEY) {
                        return VIEW_TYPE_ERAN_MONEY;
                    } else if (CustomBoxInfo.iBoxId == BOX_ID_INVITE_NEW_USER) {
                        return VIEW_TYPE_INVITE_NEW_USER;
                    }
                }

                // The row right after the last level task is the box list. With a sign panel, 2
                // boxes and 3 tasks, position 6 gives 6-1-2-3 = 0.
                int taskIndex = position - (mHasSignPanel ? 1 : 0) - mManager.mCustomBoxList.size() - mManager.mLevelTaskList.size();
                if(taskIndex == 0){
                    return CustomListAdapter.VIEW_TYPE_SIX_BOX;
                }else{
                    return VIEW_TYPE_TASK;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Matches the layout in getItemViewType. A sign panel, 2 boxes, 3 tasks and a hidden
            // custom list give 2+3+1+1 = 7 rows.
            return mManager.mCustomBoxList.size()
                    + mManager.mLevelTaskList.size()
                    + (mHasSignPanel ? 1 : 0)
                    + (mManager.mShowCustomList ? 0 : 1);
        }

        /**
         * Both show methods forward to the panel's refreshData overload for their payload type.
         */
        public class NewUserTaskViewHolder extends RecyclerView.ViewHolder {
            public NewUserTaskPanel taskPanel;

            public NewUserTaskViewHolder(@NonNull View itemView) {
                super(itemView);
                taskPanel = itemView.findViewById(R.id.new_user_task_panel);
            }

            public void showInviteInfo(int boxId, GetNewUserInviteInfoRsp rsp, CustomBoxTitle title) {
                taskPanel.refreshData(boxId, rsp, title);
            }

            public void showWatchTask(int boxId, WatchLiveTaskGroup rsp, CustomBoxTitle title) {
                taskPanel.refreshData(boxId, rsp, title);
            }
        }

        public class SignPanelViewHolder extends RecyclerView.ViewHolder {

            public NewUserSignPanel signPanel;

            public SignPanelViewHolder(@NonNull View itemView) {
                super(itemView);

                signPanel = itemView.findViewById(R.id.new_user_sign_panel);
            }

            /**
             * The rest-day count is set before the panel refreshes from the response.
             */
            public void bindSignData(GetOldUserBackSignRecordRsp response, int mRestDayCount) {
                signPanel.setRestDayCount(mRestDayCount);
                signPanel.refreshUserSignPanelInfo(response, false);
            }
        }
    }

    /**
     * Adapter for the custom-list row. It has a single box-list item while mShowCustomList holds
     * and is empty otherwise.
     */
    public class CustomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type shared with RedPacketAdapter, so both create a BoxListViewHolder for it.
         */
        public static final int VIEW_TYPE_SIX_BOX = 674;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BoxListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_user_box_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof BoxListViewHolder) {
                ((BoxListViewHolder) holder).bindBoxList(mManager.mBoxInfoList);
            }
        }

        @Override
        public int getItemCount() {
            return mManager.mShowCustomList ? 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE_SIX_BOX;
        }
    }

    public static class CustomListViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;

        public CustomListViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.custom_list);
        }
    }

    /**
     * Views of the red-packet row. These are the nested list, a top container whose margin is set
     * at bind, four countdown fields written by CountDownTick, and the backdrop image.
     */
    public static class RedPacketViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recyclerView;
        public LinearLayout topContainer;
        public TextView dayText;
        public TextView hourText;
        public TextView minuteText;
        public TextView secondText;
        public SimpleDraweeView backgroundImage;

        public RedPacketViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.rv_red_packet);
            topContainer = itemView.findViewById(R.id.top_container);
            dayText = itemView.findViewById(R.id.offset_day);
            hourText = itemView.findViewById(R.id.offset_hour);
            minuteText = itemView.findViewById(R.id.offset_minute);
            secondText = itemView.findViewById(R.id.offset_second);
            backgroundImage = itemView.findViewById(R.id.background_image);
        }
    }

}
