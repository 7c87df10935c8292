/*
 * Shows a horizontally scrolling strip of subscribed accounts as one list line, hiding the strip
 * when there are none. Each bind reads the subscriber list from the stored line item and hands it
 * to an inner SubscribeAdapter. The component keeps that adapter for its later binds and only
 * swaps its data. The adapter fills each item's avatar and name. Tapping an item opens either a
 * presenter page or a personal home page, using an activity that is held weakly, and sends a click
 * report.
 */
package com.duowan.biz.subscribe.impl.component;

import android.net.Uri;
import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.SubscriberStat;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.extension.Reg;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.KiwiHorizontalListView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.ImageConfigConstants;
import app.core.ItemClickCallback;
import app.core.ServiceCenter2;

@ViewComponent(506)
public class SubscribeScrollListComponent extends BaseListLineComponent<SubscribeScrollListComponent.SubscribeScrollListViewHolder, SubscribeScrollListComponent.ViewObject, ItemClickCallback>
        implements BaseListLineComponent.IBindManual{

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_subscribe_scroll_list;


    /**
     * Created on the first bind that has a non-empty list and kept for later binds, which only
     * replace its data; it therefore keeps the activity from that first bind.
     */
    public SubscribeAdapter mSubscribeAdapter;

    public SubscribeScrollListComponent(LineItem<ViewObject, ItemClickCallback> viewObject, int position) {
        super(viewObject, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull SubscribeScrollListViewHolder holder, @NonNull ViewObject object, @NonNull ListLineCallback callback) {
        // Data comes from the stored line item rather than the object argument; with no line item
        // the holder is left untouched, so a recycled holder keeps whatever it showed before.
        if (mListLineItem.getLineItem() == null) {
            return;
        }
        List<SubscriberStat> subscriberStats = mListLineItem.getLineItem().mSubscriberStats;
        // When FP.empty reports the list empty, the strip is hidden and the existing adapter keeps
        // its old data.
        if (!FP.empty(subscriberStats)) {
            if (mSubscribeAdapter == null) {
                mSubscribeAdapter = new SubscribeAdapter(activity, subscriberStats);
            } else {
                mSubscribeAdapter.replaceDate(subscriberStats);
            }
            // setAdapter runs on every bind because the holder may have been bound to another line
            // before; notifyDataSetChanged then redraws the strip with the replaced data.
            holder.mSubscribeHorizontalListView.setAdapter(mSubscribeAdapter);
            mSubscribeAdapter.notifyDataSetChanged();
            holder.mSubscribeHorizontalListView.setVisibility(View.VISIBLE);
        } else {
            holder.mSubscribeHorizontalListView.setVisibility(View.GONE);
        }
    }

    static public class ViewObject implements Parcelable {

        public List<SubscriberStat> mSubscriberStats;

        public ViewObject(Parcel in) {
            // Reads the list in the same typed-list form that writeToParcel writes, so the two
            // methods must change together.
            this.mSubscriberStats = in.createTypedArrayList(SubscriberStat.CREATOR);
        }

        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {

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
            dest.writeTypedList(mSubscriberStats);
        }

        public ViewObject(List<SubscriberStat> subscriberStats) {
            this.mSubscriberStats = subscriberStats;
        }
    }


    @ComponentViewHolder
    public static class SubscribeScrollListViewHolder extends ListViewHolder {

        public KiwiHorizontalListView mSubscribeHorizontalListView;


        public SubscribeScrollListViewHolder(View viewItem) {
            super(viewItem);
            mSubscribeHorizontalListView = (KiwiHorizontalListView) viewItem.findViewById(R.id.subscribe_list);
        }
    }


    /**
     * Non-static inner class, one instance per component, each created with that component's
     * subscriber list.
     */
    public class SubscribeAdapter extends KiwiHorizontalListView.ScrollAdapter<SubscriberStat, SubscribeScrollItemViewHolder> {


        /**
         * Held weakly so the adapter does not keep the activity alive; the click handler checks it
         * before every use.
         */
        public WeakReference<Activity> mActivity;

        public SubscribeAdapter(Activity activity, List<SubscriberStat> data) {
            super(data);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onBindViewHolder(SubscribeScrollItemViewHolder holder, SubscriberStat subscriber, int postion) {
            // A new listener is set on every bind and captures that bind's subscriber, so a reused
            // item view always opens the account it currently shows; with a null subscriber the
            // click does nothing.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mActivity.get() == null) {
                        return;
                    }

                    if (subscriber != null) {
                        Reg reg = new Reg(subscriber);

                        // Presenters open through a springboard URI built from the Reg with the
                        // "mine/subscribeList" source; any other account goes to the personal home
                        // page with its uid, nick and avatar.
                        if (reg.mIsPresenter) {
                            ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
                            Uri uri = springBoard.parseModelReg(reg, "reg", "mine/subscribeList");
                            springBoard.iStart(mActivity.get(), uri);
                        } else {
                            RouterHelper.goPersonalHome(mActivity.get(), reg.uid, reg.nick, reg.avatar);
                        }

                        // Sent after either branch, so presenter clicks and personal-page clicks
                        // report the same event.
                        ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/NotLive");
                    }
                }
            });
            if (subscriber != null) {
                // Name lookup order, for example: a live nick "A" wins over a profile nickname
                // "B"; with no live nick, "B" is shown; with neither, the empty string clears text
                // left on a reused item.
                String presenterName = "";
                if (subscriber.tLive != null && !FP.empty(subscriber.tLive.sNick)) {
                    presenterName = subscriber.tLive.sNick;
                } else if (subscriber.tUserProfile != null && subscriber.tUserProfile.tUserBase != null && !FP.empty(subscriber.tUserProfile.tUserBase.sNickName)) {
                    presenterName = subscriber.tUserProfile.tUserBase.sNickName;
                }
                holder.name.setText(presenterName);
                // Stays null when the profile or its base is missing, and is passed to the loader
                // unchanged.
                String avatarUrl = null;
                if (subscriber.tUserProfile != null && subscriber.tUserProfile.tUserBase != null) {
                    avatarUrl = subscriber.tUserProfile.tUserBase.sAvatarUrl;
                }
                ImageLoader.getInstance().displayImage(avatarUrl, holder.image, ImageConfigConstants.DisplayConfigs.smallCacheConfig);
            }
        }

        @Override
        public SubscribeScrollItemViewHolder onCreateViewHolder(View root) {
            return new SubscribeScrollItemViewHolder(root);
        }

        @Override
        public int getLayoutId(int position) {
            return R.layout.hui_list_items_subscribe;
        }
    }

    /**
     * Binds the root, avatar and name views from the item layout that getLayoutId returns for
     * every position.
     */
    public static class SubscribeScrollItemViewHolder extends ViewHolder {

        public View root;
        public CircleImageView image;
        public TextView name;

        public SubscribeScrollItemViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.subscribe_root);
            image = (CircleImageView) itemView.findViewById(R.id.subscribe_image);
            name = (TextView) itemView.findViewById(R.id.subscribe_name);
        }
    }
}
