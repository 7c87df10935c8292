/*
 * Base row holder for the report lists. bind picks one of three looks by asking a HolderCallback,
 * which AbsReportList implements. A treated row is disabled and unclickable and shows the done
 * stub instead of the button. A selected row shows its flag selected and a clickable button. Any
 * other row hides the button container. Clicks on an untreated row or on its button go back to the
 * callback with the bound position and wrapper, so the list holds all selection state.
 * ReportedAdminHolder calls super.bind before filling its own text and extends showAsDisabled and
 * showAsEnabled.
 */
package com.duowan.kiwi.tipoff.impl.report.base;

import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;

import app.core.ServiceCenter2;

/**
 * 举报弹幕以及被举报的管理员列表item
 */
public abstract class AbsReportHolder<T> extends RecyclerView.ViewHolder {

    public ImageView flag;
    public Button button;
    public TextView barrage;
    public View buttonContainer;
    public View buttonStub;

    public AbsReportHolder(View itemView) {
        super(itemView);
        flag = itemView.findViewById(R.id.iv_flag);
        button = itemView.findViewById(R.id.btn_report);
        barrage = itemView.findViewById(R.id.tv_barrage);
        buttonContainer = itemView.findViewById(R.id.layout_barrage_report_button);
        buttonStub = itemView.findViewById(R.id.btn_barrage_report_done);
    }

    public void bind(final AbsReportList.ItemWrapper<T> wrapper, @NonNull final HolderCallback<T> callback, final int position) {
        // Treated is checked before selection, so a treated row is never drawn as selected.
        if (callback.isItemTreated(wrapper)) {
            showAsDisabled();
            flag.setSelected(false);
            flag.setEnabled(false);
            itemView.setClickable(false);
            // Holders are recycled, so each branch sets the flag, button, stub and container
            // states explicitly rather than relying on defaults.
            button.setVisibility(View.GONE);
            buttonStub.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.VISIBLE); //must be visible
        } else {
            showAsEnabled();
            if (callback.isItemSelected(wrapper)) {
                flag.setEnabled(true);
                flag.setSelected(true);
                buttonStub.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                // A new listener is created on each bind and captures this position and wrapper,
                // so a recycled holder reports the row it currently shows.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onItemBtnClicked(position, wrapper);
                    }
                });
                buttonContainer.setVisibility(View.VISIBLE);
            } else {
                flag.setSelected(false);
                flag.setEnabled(true);
                buttonContainer.setVisibility(View.GONE);
            }
            itemView.setClickable(true);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemViewClicked(position, wrapper);
                }
            });
        }
    }

    public void setBarrage(String content) {
        // Content that the emoticon module reports as containing smileys is turned into a
        // SpannableString by that module. Anything else is set as plain text.
        if (ServiceCenter2.getService(IEmoticonComponent.class).getModule().hasSmile(content)) {
            SpannableString ss = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, content);
            barrage.setText(ss);
        } else {
            barrage.setText(content);
        }
    }

    /**
     * Subclasses that add views override these and call super so the barrage text follows the row
     * state.
     */
    public void showAsDisabled() {
        barrage.setEnabled(false);
    }

    public void showAsEnabled() {
        barrage.setEnabled(true);
    }

    /**
     * Implemented by AbsReportList. In bind, isItemTreated is consulted before isItemSelected.
     */
    public interface HolderCallback<T> {

        boolean isItemSelected(AbsReportList.ItemWrapper<T> wrapper);

        void onItemBtnClicked(int position, AbsReportList.ItemWrapper<T> wrapper);

        void onItemViewClicked(int position, AbsReportList.ItemWrapper<T> wrapper);

        boolean isItemTreated(AbsReportList.ItemWrapper<T> wrapper);
    }
}
