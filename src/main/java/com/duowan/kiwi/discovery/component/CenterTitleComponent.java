/*
 * Renders a list row with a centred title and an optional right-hand text, taking both strings
 * from the presenter's TitleBean rather than from the bound view object. A tap on the right-hand
 * text goes to the list callback, and an analytics event is sent only when that callback reports
 * it handled the click. TitleBean carries the two strings across a Parcel and counts two beans as
 * equal when their titles match.
 */
package com.duowan.kiwi.discovery.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.duowan.base.report.generalinterface.IReportModule;
import com.dallevex.pitaya.R;

import common.BaseComponent;
import common.ItemPresenter;
import app.core.ServiceCenter2;

@ViewComponent(value = R.string.badge_login_alert)
public class CenterTitleComponent extends BaseComponent<CenterTitleComponent.CenterTitleHolder, CenterTitleComponent.TitleBean,
        ItemPresenter> {

    private static final String TAG = "CenterTitleComponent";
    public static final int LAYOUT_ID = com.duowan.kiwi.discovery.impl.R.layout.title_center_text_component;

    public CenterTitleComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    protected void bind(@NonNull Activity activity, @NonNull final CenterTitleHolder holder, @NonNull TitleBean viewObject, @NonNull final ListLineCallback callback) {
        // The title data comes from the presenter, not from viewObject; if the presenter returns
        // null, nothing below runs and the row keeps whatever it showed at its last bind.
        TitleBean item = presenter.getTitleBean();
        if (item == null) {
            KLog.error(TAG, "TitleBean is null");
            return;
        }
        holder.nameText.setText(item.title);

        // An empty subtitle hides the right text with GONE, so it gives up its space instead of
        // leaving a blank gap. VISIBLE is set again in the other branch because a recycled holder
        // may have been hidden by an earlier bind.
        if (!FP.empty(item.subtitle)) {
            holder.rightText.setText(item.subtitle);
            holder.rightText.setVisibility(View.VISIBLE);
        } else {
            holder.rightText.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so it captures this holder and this component's
        // position. data is passed as null, so the callback has to work from the view, holder and
        // position.
        holder.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null
                    && callback.onClick(new ListLineCallback.ParamsBuilder()
                    .view(v)
                    .holder(holder)
                    .data(null)
                    .position(position)
                    .build())) {
                    // The event is reported only when the callback returns true for the click.
                    ServiceCenter2.getService(IReportModule.class).event("Click/MatchTab/History");
                }
            }
        });
    }

    @ComponentViewHolder
    public static class CenterTitleHolder extends ViewHolder {

        public TextView nameText;
        public TextView rightText;
        public View rootView;

        public CenterTitleHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            rightText = (TextView) itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.tv_title_component_right);
            nameText = (TextView) itemView.findViewById(com.duowan.kiwi.discovery.impl.R.id.tv_center_title_component_name);
        }
    }

    /**
     * Equality ignores subtitle: two beans with the same title but different subtitles compare
     * equal, and two null titles are equal through TextUtils.equals.
     */
    public static class TitleBean implements Parcelable {
        public String title;
        public String subtitle;

        /**
         * Fields are read in the order writeToParcel writes them, title then subtitle; changing
         * one side without the other would swap the two strings after unparcelling.
         */
        protected TitleBean(Parcel in) {
            title = in.readString();
            subtitle = in.readString();
        }

        public TitleBean(String title, String subTitle) {
            this.title = title;
            this.subtitle = subTitle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TitleBean titleBean = (TitleBean) o;
            return TextUtils.equals(titleBean.title, title);
        }

        /**
         * This hash is based on the title only, so it agrees with equals.
         */
        @Override
        public int hashCode() {
            return title == null ? 0 : title.hashCode();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subtitle);
        }

        public static final Creator<TitleBean> CREATOR = new Creator<TitleBean>() {
            @Override
            public TitleBean createFromParcel(Parcel in) {
                return new TitleBean(in);
            }

            @Override
            public TitleBean[] newArray(int size) {
                return new TitleBean[size];
            }
        };
    }
}
