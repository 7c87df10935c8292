/*
 * Backs a RecyclerView of video barrage messages that the user picks one at a time and then
 * reports or deletes. Incoming VideoMessage lists become ReportBarrageItem rows carrying a state
 * of none, selected or reported. onBindViewHolder reads that state to choose one of three bind
 * methods, and the row click handler flips states and calls notifyDataSetChanged so every row
 * rebinds. The action button on the selected row hands the item and its bound position to
 * ReportOrDeleteListener; markReported and deleteItem are the hooks for showing the outcome.
 * insertIfNoExist appends paged results while skipping message ids already held.
 */
package com.duowan.kiwi.videocontroller.report;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.VideoMessage;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.FontUtil;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.DensityUtil2;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.TimeFormat;

public  class ReportBarrageAdapter extends RecyclerView.Adapter<ReportBarrageAdapter.ReportBarrageViewHolder> {

     /**
      * A value of 0 picks the hyvc item layout and the first click event name; any other value
      * picks the lpl layout and the second event name.
      */
     public int uiType;
    /**
     * 标记：无选中
     */
    public static final int USER_NONE_SELECTED = 0;
    /**
     * 标记该行被选中
     */
    public static final int USER_HAS_SELECTED = 1;
    /**
     * 标记该行举报完成
     */
    public static final int USER_HAS_REPORT = 2;
    /**
     * 数据集合
     */
    @NonNull
    public List<ReportBarrageItem> mDataList;

    /**
     * When true the selected row's action button deletes, otherwise it reports; setMode changes
     * it, but a row already bound keeps its old button and listener until it is bound again.
     */
    public boolean isDeleteMode;
    // 举报回调
    public ReportOrDeleteListener mReportOrDeleteListener;
    // 弹幕点击回调
    public ReportBarrageSelectListener mReportBarrageSelectListener;

    /**
     * Receives the item and the adapter position captured when its row was bound.
     */
    public interface ReportOrDeleteListener {
        void onReportClick(ReportBarrageItem vo, int position);

        void onDeleteClick(ReportBarrageItem vo, int position);
    }

    /**
     * Called from the report button just before the report event is logged, with the clicked
     * button as the view.
     */
    public interface ReportBarrageSelectListener{
        void onBarrageClick(ReportBarrageItem vo , View view);
    }

    /**
     * Every row starts unselected, and the items live in a new list built here, so later changes
     * to the passed list do not reach the adapter.
     */
    public ReportBarrageAdapter(@NonNull List<VideoMessage> list, ReportBarrageSelectListener listener, ReportOrDeleteListener mReportOrDeleteListener,int uiType) {
        this.mDataList = parseMessageToVo(list);
        this.mReportOrDeleteListener = mReportOrDeleteListener;
        this.mReportBarrageSelectListener = listener;
        this.uiType = uiType;
    }

    public void setMode(boolean isDeleteMode){
        this.isDeleteMode = isDeleteMode;
    }
    /**
     * 将 message对象转换为VO
     * @param videoMessageList
     * @return
     */
    private List<ReportBarrageItem> parseMessageToVo(@NonNull List<VideoMessage> videoMessageList) {
        List<ReportBarrageItem> lt = new ArrayList<>();
        for (VideoMessage m : videoMessageList) {
            ListUtils.add(lt, new ReportBarrageItem(m, USER_NONE_SELECTED));
        }
        return lt;
    }

    @Override
    @NonNull
    public ReportBarrageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent because RecyclerView attaches the row itself.
        ReportBarrageViewHolder holder = new ReportBarrageViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                uiType == 0 ?R.layout.hyvc_layout_report_barrage_item : R.layout.lpl_hyvc_layout_report_barrage_item,
                parent, false));
        return holder;
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onBindViewHolder(ReportBarrageViewHolder holder, final int position) {
        //数据为空闪退
        final ReportBarrageItem item = ListUtils.get(mDataList, position, null);
        // A position with no backing item returns early, so the recycled holder keeps whatever it
        // last displayed.
        if (item == null) {
            return;
        }
        //默认是显示弹幕内容
        setBarrage(item.message.sContent, holder.contentView);
        holder.timeView.setText(TimeFormat.formatDuration(item.message.lMessageTime));
        //1. 已经被举报完成  2. 未勾选不能被举报 3. 未勾选被举报
        if (item.isReported()) {
            bindReportedStatus(holder);
        } else {
            // Re-enabled here because a recycled holder may come from a reported row, which
            // disabled the content view.
            holder.contentView.setEnabled(true);
            //设置显示勾选状态
            if (!item.isSelected()) {
                bindUnselectedStatus(holder);
            } else {
                bindSeletedStatus(holder, position, item);
            }
            holder.itemView.setClickable(true);
            // The listener is replaced on every bind so it closes over the current item. Example:
            // row A is selected and B is not; tapping B clears A, selects B, and the full refresh
            // moves the action button from A to B; tapping B again leaves no row selected.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //不能被举报
                    if (item.isSelected()) {
                        //改为未选中
                        item.state = USER_NONE_SELECTED;
                    } else {//被举报 0->1,改变为选中/删除状态,update类
                        //改变其他类
                        clearOtherNoSelected();
                        item.state = USER_HAS_SELECTED;
                    }
                    // A full refresh is used because clearing another row's selection changes rows
                    // other than the tapped one.
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void setBarrage(String sContent, TextView contentView) {
        // Content that the emoticon module says holds smileys is replaced by the module's matched
        // text; anything else is shown as the raw string.
        if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().hasSmile(sContent)) {
            contentView.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, sContent));
        } else {
            contentView.setText(sContent);
        }
    }

    /**
     * The reported state hides the action button and time, shows the reported label and disables
     * the icon and content.
     */
    private void bindReportedStatus(ReportBarrageViewHolder holder) {
        holder.contentView.setEnabled(false);
        holder.selectIcon.setSelected(false);
        holder.selectIcon.setEnabled(false);
        //不被点击
        holder.itemView.setClickable(false);
        holder.timeView.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.GONE);
        holder.reportedView.setVisibility(View.VISIBLE);
    }

    /**
     * 已勾选的数据操作(举报/删除)
     *
     * @param holder
     * @param position
     */
    private void bindSeletedStatus(ReportBarrageViewHolder holder, final int position, final ReportBarrageItem data) {
        //按钮能被点击
        holder.selectIcon.setEnabled(true);
        holder.selectIcon.setSelected(true);
        holder.timeView.setVisibility(View.GONE);
        holder.reportedView.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.VISIBLE);
        // The position passed to the listener is the one captured at bind time.
        if (isDeleteMode) {
            holder.actionButton.setText(R.string.hyvc_delete_str);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mReportOrDeleteListener != null) {
                        mReportOrDeleteListener.onDeleteClick(data, position);
                    }
                }
            });
        } else {
            holder.actionButton.setText(R.string.hyvc_report_str);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a report listener the click does nothing, not even the select
                    // callback or the event.
                    if (mReportOrDeleteListener != null) {
                        if (mReportBarrageSelectListener != null) {
                            mReportBarrageSelectListener.onBarrageClick(data , v);
                        }
                        // The event location is empty in portrait and a full-screen player label
                        // otherwise.
                        String location = DensityUtil2.isPortrait() ?
                                "" :
                                "全屏视频播放器";

                        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(
                                location ,
                                "播放设置按钮", "播放设置弹窗", "举报按钮");
                        // The event name depends on uiType: 0 uses one path, any other value the
                        // other.
                        ServiceCenter2.getService(INewReportModule.class)
                                .eventWithRef(
                                        uiType  == 0 ?"Click/Video-HP/Setting/ReportBarrage/Report" : "Click/Video-SP/Setting/ReportBarrage/Report",
                                        refInfo
                                );
                        mReportOrDeleteListener.onReportClick(data, position);
                    }
                }
            });
        }
    }

    /**
     * 设置非勾选状态:
     *
     * @param holder
     */
    private void bindUnselectedStatus(ReportBarrageViewHolder holder) {
        // Resets each view that a selected or reported bind may have changed, since holders are
        // reused.
        holder.timeView.setVisibility(View.VISIBLE);
        holder.reportedView.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.GONE);
        holder.selectIcon.setSelected(false);
        holder.selectIcon.setEnabled(true);
    }

    //清除掉没有举报的
    private void clearOtherNoSelected() {
        // Clears every selected row so that, with the one the click handler then selects, at most
        // one row is selected at a time; reported rows are left as they are.
        for (ReportBarrageItem d : mDataList) {
            if (d.isSelected()) {
                d.state = USER_NONE_SELECTED;
            }
        }
    }

    public void deleteItem(int position) {
        // Both checks compare against the same size, so a position at or past the end is ignored.
        if (position < getItemCount() && position < mDataList.size()) {
            ListUtils.remove(mDataList, position);
            this.notifyItemRemoved(position);
        }
    }

    /**
     * Delegates to insertIfNoExist, which raises no adapter notification, so new rows appear only
     * once the adapter is refreshed.
     */
    public void addWithNotExist(ArrayList<VideoMessage> videoMessages) {
        insertIfNoExist(videoMessages);
    }

    /**
     * 比较新老数据messageid是否相同
     * @param preItem
     * @param newItem
     * @return
     */
    public boolean compareWithNewData(@NonNull VideoMessage preItem , @NonNull VideoMessage newItem) {
        // Two messages count as the same only when their lMessageId values match; content and time
        // are not compared.
        if (preItem.lMessageId == newItem.lMessageId) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void insertIfNoExist(List<VideoMessage> messageList) {
        if (FP.empty(messageList)) {
            return;
        }
        for (VideoMessage message : messageList) {
            boolean isExist = false;
            int messageCount = mDataList.size();
            for (int index = 0; index < messageCount; index++) {
                ReportBarrageItem preItem = ListUtils.get(mDataList, index ,null);
                if (preItem != null) {
                    if (compareWithNewData(message , preItem.message)) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (!isExist) {
                ListUtils.add(mDataList, new ReportBarrageItem(message, USER_NONE_SELECTED));
            }
        }
    }

    /**
     * Pairs a message with its row state, which holds one of the adapter's USER_ constants.
     */
    public static class ReportBarrageItem {

        public VideoMessage message;
        //0表示未勾选，1表示勾选 2表示已举报
        public int state;

        public ReportBarrageItem(VideoMessage message, int state) {
            this.message = message;
            this.state = state;
        }


        /**
         * Moves the row to the reported state, which the next bind shows as a disabled reported
         * row.
         */
        public void markReported() {
            state = USER_HAS_REPORT;
        }

        public boolean isReported() {
            return state == USER_HAS_REPORT;
        }

        public boolean isSelected() {
            return state == USER_HAS_SELECTED;
        }

    }

    public static class ReportBarrageViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public ImageView selectIcon;
        public Button actionButton;
        //底部已经举报view
        public View reportedView;

        public TextView contentView;
        public View extraView;


        /**
         * Looks up each child view by id once per holder and applies the bold typeface to the time
         * text.
         */
        public ReportBarrageViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_msg_time);
            FontUtil.setTextCommonBoldTypeface(timeView);
            selectIcon = itemView.findViewById(R.id.iv_msg_select);
            actionButton = itemView.findViewById(R.id.btn_msg_action);
            contentView = itemView.findViewById(R.id.tv_msg_content);
            extraView = itemView.findViewById(R.id.v_msg_extra);
            reportedView = itemView.findViewById(R.id.tv_msg_report);
        }

    }
}
