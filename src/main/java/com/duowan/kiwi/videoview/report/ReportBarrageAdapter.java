/*
 * A RecyclerView adapter for barrage messages where the user selects at most one row and then
 * reports or deletes it. Each VideoMessage is wrapped in a BarrageItem whose state is unselected,
 * selected or reported, and onBindViewHolder renders each row from that state. Tapping a row
 * toggles its selection, clears any other selection and redraws the whole list. The action button
 * on the selected row calls ReportOrDeleteListener, and setMode decides whether it reports or
 * deletes. Later pages of messages are appended through insertIfNoExist or addWithNotExist, which
 * skip message ids already in the list.
 */
package com.duowan.kiwi.videoview.report;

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
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.TimeFormat;

public class ReportBarrageAdapter extends RecyclerView.Adapter<ReportBarrageAdapter.ReportBarrageViewHolder> {
    public List<BarrageItem> mDataList;
    public ReportOrDeleteListener mReportOrDeleteListener;
    /**
     * 0 selects the reports_reportbarrage_item layout and the "Video-HP" click event; any other
     * value selects the half-screen layout and the "Video-SP" event.
     */
    public int uiType;
    /**
     * False until setMode is called; it is read only when a selected row is bound.
     */
    public boolean isDeleteMode;

    public ReportBarrageAdapter(@NonNull List<VideoMessage> data, ReportOrDeleteListener listener, int uiType) {
        // Wraps every message as unselected. The source list is not kept, so later changes go
        // through insertIfNoExist or deleteItem.
        mDataList = parseMessageToVo(data);
        this.mReportOrDeleteListener = listener;
        this.uiType = uiType;
    }

    private List<BarrageItem> parseMessageToVo(@NonNull List<VideoMessage> src) {
        List<ReportBarrageAdapter.BarrageItem> ret = new ArrayList<>();
        for (VideoMessage srcm : src) {
            ListUtils.add(ret, new BarrageItem(srcm, USER_NONE_SELECTED));
        }
        return ret;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public ReportBarrageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportBarrageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(uiType == 0 ? R.layout.reports_reportbarrage_item : R.layout.halfscreen_reportbarrage_item, parent, false));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(ReportBarrageViewHolder holder, int position) {
        // A stale position returns null here, and the row is then left as it was.
        final BarrageItem item = ListUtils.get(mDataList, position, null);
        if (null == item) return;
        setBarrage(item.message.sContent, holder.contentView);
        holder.timeView.setText(TimeFormat.formatDuration(item.message.lMessageTime));
        // A reported row is disabled and gets no new click listener; bindReportedStatus also marks
        // it not clickable.
        if (item.isReported()) {
            bindReportedStatus(holder);
        } else {
            // Re-enables text that a recycled holder may have disabled while it showed a reported
            // row.
            holder.contentView.setEnabled(true);
        }
        if (!item.isReported()) {
            if (!item.isSelected()) {
                bindUnselectedStatus(holder);
            } else {
                bindSeletedStatus(holder, position, item);
            }
            holder.itemView.setClickable(true);
            // A tap on a selected row unselects it; otherwise every other selection is cleared
            // first, so at most one item is selected. notifyDataSetChanged rebinds all rows so the
            // previously selected row redraws too.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isSelected()) {
                        item.state = USER_NONE_SELECTED;
                    } else {
                        clearOtherNoSelected();
                        item.state = USER_HAS_SELECTED;
                    }
                    notifyDataSetChanged();
                }

            });
        }
    }

    /**
     * Values stored in BarrageItem.state. Only markReported sets 2, and items in that state skip
     * selection toggling.
     */
    public static final int USER_NONE_SELECTED = 0;
    public static final int USER_HAS_SELECTED = 1;
    public static final int USER_HAS_REPORT = 2;


    /**
     * Pairs a message with its UI state. The same instance goes to the listener callbacks, so a
     * listener can call markReported, and the row shows as reported once it is rebound.
     */
    public static class BarrageItem {
        public VideoMessage message;
        public int state;

        public BarrageItem(VideoMessage message, int state) {
            this.message = message;
            this.state = state;
        }

        public void markReported() {
            state = USER_HAS_REPORT;
        }

        public boolean isSelected() {
            return state == USER_HAS_SELECTED;
        }

        public boolean isReported() {
            return state == USER_HAS_REPORT;
        }
    }

    public static class ReportBarrageViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView checkBox;
        public TextView contentView;
        public Button actionButton;
        public View reportedView;
        public View dividerView;

        /**
         * Looks up each view by id in the inflated row; the bind methods use every one of them
         * except dividerView, so both item layouts need those ids.
         */
        public ReportBarrageViewHolder(View contentView) {
            super(contentView);

            timeView = (TextView) contentView.findViewById(R.id.time);
            FontUtil.setTextCommonBoldTypeface(timeView);
            checkBox = (ImageView) contentView.findViewById(R.id.iv_check);
            actionButton = (Button) contentView.findViewById(R.id.bt_report);
            this.contentView = (TextView) contentView.findViewById(R.id.content);
            this.dividerView = contentView.findViewById(R.id.divider);
            reportedView = contentView.findViewById(R.id.tv_reported);
        }
    }

    /**
     * Resets every selected item to unselected; runs just before a new item is selected.
     */
    private void clearOtherNoSelected() {
        for (BarrageItem item : mDataList) {
            if (item.isSelected()) {
                item.state = USER_NONE_SELECTED;
            }
        }
    }

    /**
     * Shows the time, hides the action button and the reported label, and leaves the check box
     * enabled but not selected.
     */
    private void bindUnselectedStatus(ReportBarrageViewHolder holder) {
        holder.timeView.setVisibility(View.VISIBLE);
        holder.reportedView.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.GONE);
        holder.checkBox.setSelected(false);
        holder.checkBox.setEnabled(true);
    }

    /**
     * Position and item are captured when the row is bound, and the listener later receives those
     * values. Delete mode gets a delete button; otherwise the row gets a report button that logs a
     * click event first.
     */
    private void bindSeletedStatus(ReportBarrageViewHolder holder, final int position, final BarrageItem item) {
        holder.checkBox.setEnabled(true);
        holder.checkBox.setSelected(true);
        holder.timeView.setVisibility(View.GONE);
        holder.reportedView.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.VISIBLE);
        if (isDeleteMode) {
            holder.actionButton.setText(R.string.barrage_delete_btn_text);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mReportOrDeleteListener) {
                        mReportOrDeleteListener.onDeleteClick(item, position);
                    }
                }
            });
        } else {
            holder.actionButton.setText(R.string.barrage_report_btn_text);
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mReportOrDeleteListener) {
                        // The first path segment names the fullscreen player in landscape and is
                        // empty in portrait; the event is sent before the listener is called.
                        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(DensityUtil2.isPortrait() ? "" : "全屏视频播放器",
                                "播放设置按钮", "播放设置弹窗", "举报按钮");
                        ServiceCenter2.getService(INewReportModule.class).eventWithRef(uiType == 0 ? "Click/Video-HP/Setting/ReportBarrage/Report" : "Click/Video-SP/Setting/ReportBarrage/Report", refInfo);
                        mReportOrDeleteListener.onReportClick(item, position);
                    }
                }
            });
        }
    }

    /**
     * Disables the row, clears the check box, hides time and button, and shows the reported label.
     */
    private void bindReportedStatus(ReportBarrageViewHolder holder) {
        holder.contentView.setEnabled(false);
        holder.checkBox.setSelected(false);
        holder.checkBox.setEnabled(false);
        holder.itemView.setClickable(false);
        holder.timeView.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.GONE);
        holder.reportedView.setVisibility(View.VISIBLE);
    }

    /**
     * Renders emoticons only when the emoticon module finds a smile in the content; otherwise it
     * sets the plain text.
     */
    private void setBarrage(String sContent, TextView mText) {
        if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().hasSmile(sContent)) {
            mText.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, sContent));
        } else {
            mText.setText(sContent);
        }
    }

    /**
     * Two messages count as the same only when their lMessageId values match; content and time are
     * ignored.
     */
    public boolean compareWithNewData(@NonNull VideoMessage ori, @NonNull VideoMessage other) {
        return ori.lMessageId == other.lMessageId;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void insertIfNoExist(List<VideoMessage> dataList) {
        // A null or empty input leaves the list unchanged.
        if (FP.empty(dataList)) {
            return;
        }
        for (VideoMessage insertMsg : dataList) {
            int size = mDataList.size();
            boolean hasExist = false;
            for (int i = 0; i < size; i++) {
                final BarrageItem dbi = ListUtils.get(mDataList, i, null);
                if (dbi != null && compareWithNewData(insertMsg, dbi.message)) {
                    hasExist = true;
                    break;
                }
            }
            if (!hasExist) {
                ListUtils.add(mDataList, new BarrageItem(insertMsg, USER_NONE_SELECTED));
            }
        }
    }

    /**
     * Implemented by the list's owner; which method fires depends on isDeleteMode when the
     * selected row was bound.
     */
    public interface ReportOrDeleteListener {
        public void onReportClick(BarrageItem clickBarrage, int position);

        public void onDeleteClick(BarrageItem clickBarrage, int position);
    }

    public void deleteItem(int index) {
        // Ignores an index past the end. A negative index is passed through to
        // ListUtils.remove.
        if (index < getItemCount() && index < mDataList.size()) {
            ListUtils.remove(mDataList, index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Delegates to insertIfNoExist, so it has the same duplicate rule and sends no change
     * notification.
     */
    public void addWithNotExist(ArrayList<VideoMessage> dataList) {
        insertIfNoExist(dataList);
    }

    /**
     * Affects only rows bound afterwards; a selected row already on screen keeps its old button
     * until it is rebound.
     */
    public void setMode(boolean isDeleteMode) {
        this.isDeleteMode = isDeleteMode;
    }

}
