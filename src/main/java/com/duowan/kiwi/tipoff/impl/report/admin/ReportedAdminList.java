package com.duowan.kiwi.tipoff.impl.report.admin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.RMessage;
import com.duowan.kiwi.tipoff.impl.report.base.AbsReportList;

/**
 * List of reported admins, keyed by their position in the list.
 */
public class ReportedAdminList extends AbsReportList<RMessage, ReportedAdminHolder> {

    public ReportedAdminList(Context context) {
        super(context);
    }

    public ReportedAdminList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportedAdminList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ItemWrapper<RMessage> createItemWrapper(RMessage item, int index) {
        return new AdminWrapper(item, index);
    }

    @Override
    public ReportedAdminHolder createViewHolder(@NonNull View itemView) {
        return new ReportedAdminHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReportedAdminHolder holder, ItemWrapper<RMessage> wrapper, int position) {
        // Passes the list itself as the callback, because it implements HolderCallback.
        holder.bind(wrapper, ReportedAdminList.this, position);
    }

    public static class AdminWrapper extends AbsReportList.ItemWrapper<RMessage> {

        public AdminWrapper(RMessage item, int index) {
            super(item, index);
            // Uses the row index as the id, so each row keeps a distinct id even when the same
            // sender appears in several rows or the uid is large.
            this.itemId = index;
        }
    }
}
