/*
 * Binds one reported-admin row. The base holder first applies the treated or selected state from
 * the list. This holder then fills the message content, the sender nickname and a report-count
 * line taken from the message statistics. The enable and disable overrides extend the base state
 * to the name and description views, so the whole row greys out together when it is treated.
 */
package com.duowan.kiwi.tipoff.impl.report.admin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.RMessage;
import com.duowan.HUYA.RMessageBase;
import com.duowan.HUYA.RMessageStatistics;
import com.duowan.kiwi.tipoff.impl.report.base.AbsReportHolder;
import com.duowan.kiwi.tipoff.impl.report.base.AbsReportList;

public class ReportedAdminHolder extends AbsReportHolder<RMessage> {

    public TextView name;
    public TextView desc;

    public ReportedAdminHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_admin_name);
        desc = itemView.findViewById(R.id.tv_reported_desc);
    }

    @Override
    public void bind(final AbsReportList.ItemWrapper<RMessage> wrapper, @NonNull HolderCallback<RMessage> callback, int position) {
        // The base state is applied before the null check. If tBase is null, the method returns
        // without touching the barrage, name or description views.
        super.bind(wrapper, callback, position);
        final RMessageBase msgBase = wrapper.item.tBase;
        if(msgBase == null) {
            return;
        }
        setBarrage(msgBase.sContent);
        name.setText(msgBase.sSenderNick);
        RMessageStatistics statistics = wrapper.item.tStat;
        int rcCount = 0; //收到的的举报次数
        // Missing statistics give a count of 0, so the description is still formatted, showing the
        // count as 0.
        if (statistics != null) {
            rcCount = statistics.iRCount;
        }
        desc.setText(formatDesc(rcCount));
    }

    private String formatDesc(int count) {
        Context context = name.getContext();
        // When the view has no context this returns null, and setText with null shows an empty
        // description.
        return context != null ? context.getString(R.string.lt_tipoff_admin_list_desc, count) : null;
    }

    @Override
    public void showAsDisabled() {
        super.showAsDisabled();
        desc.setEnabled(false);
        name.setEnabled(false);
    }

    @Override
    public void showAsEnabled() {
        super.showAsEnabled();
        desc.setEnabled(true);
        name.setEnabled(true);
    }
}
