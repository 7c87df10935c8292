/*
 * Renders a section header line showing a title and a "more" icon. The title comes from a
 * parcelable ViewObject, and the click on the icon is passed up to the list callback. Each bind
 * runs the base binding first, then sets the title and a new click listener. A click first sends a
 * report tagged with a reference to the icon view, then passes a click event up to the list
 * callback.
 */
package com.duowan.biz.subscribe.impl.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import app.core.ItemClickCallback;
import app.core.ServiceCenter2;

@ViewComponent(247)
public class TitleAndMoreComponent extends BaseListLineComponent<TitleAndMoreComponent.ViewHolder, TitleAndMoreComponent.ViewObject, ItemClickCallback> implements
        BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_title_and_more;

    public static final String TAG = "TitleAndMoreComponent";

    public TitleAndMoreComponent(@NonNull LineItem<ViewObject, ItemClickCallback> viewObject, int position) {
        super(viewObject, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback) {
        // Runs the base class binding before this line sets its own views.
        super.bindViewHolderInner(activity, viewHolder, viewObject, callback);
        viewHolder.title.setText(viewObject.title);
        // Report first, then the callback. The report uses a view reference built from the icon
        // and a fixed location label. The click event carries the title as extra, the icon as view
        // and this component's position, so the callback can tell which section's "more" was
        // tapped.
        viewHolder.more.setOnClickListener(view -> {
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/subscribe/recommend/more", RefManager.getInstance().getViewRefWithLocation(viewHolder.more, "直播/猜你喜欢"));
            callback.onClick(new ListLineCallback.ClickEventBuilder().setExtra(viewObject.title).setView(viewHolder.more).addPosition(mComponentPosition).build());
        });
    }

    public static class ViewObject implements Parcelable {

        public String title;

        /**
         * Reads only the title, in the same form that writeToParcel writes it.
         */
        public ViewObject(Parcel in) {
            this.title = in.readString();
        }

        public static final Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {

            @Override
            public ViewObject createFromParcel(Parcel source) {
                return new ViewObject(source);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
        }

        public ViewObject(String title) {
            this.title = title;
        }
    }

    /**
     * Holds the title text view and the "more" image view that bindViewHolderInner fills on every
     * bind.
     */
    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {

        public TextView title;
        public ImageView more;

        public ViewHolder(View viewItem) {
            super(viewItem);
            title = (TextView) viewItem.findViewById(R.id.title);
            more = (ImageView) viewItem.findViewById(R.id.more);
        }
    }
}
