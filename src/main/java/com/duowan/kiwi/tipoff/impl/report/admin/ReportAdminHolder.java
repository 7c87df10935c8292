/*
 * Row holder for the admin barrage list. It puts the sender's nickname in its own TextView and
 * passes the content to the base holder's setBarrage. It extends the base's enabled and disabled
 * states so the name view follows the rest of the row.
 */
package com.duowan.kiwi.tipoff.impl.report.admin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.tipoff.impl.report.base.AbsReportHolder;
import com.duowan.kiwi.tipoff.impl.report.base.AbsReportList;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;

public class ReportAdminHolder extends AbsReportHolder<ISpeakerBarrage> {

    public TextView name;

    public ReportAdminHolder(View itemView) {
        super(itemView);

        name = itemView.findViewById(R.id.report_admin_name);
    }

    @Override
    public void bind(final AbsReportList.ItemWrapper<ISpeakerBarrage> itemWrapper,
                     @NonNull final HolderCallback<ISpeakerBarrage> callback, int position) {
        // The base bind runs before this method reads the item's fields.
        super.bind(itemWrapper, callback, position);
        ISpeakerBarrage item = itemWrapper.item;
        name.setText(item.getNickName());
        setBarrage(item.getContent());
    }

    @Override
    public void showAsDisabled() {
        super.showAsDisabled();
        name.setEnabled(false);
    }

    @Override
    public void showAsEnabled() {
        super.showAsEnabled();
        name.setEnabled(true);
    }
}
