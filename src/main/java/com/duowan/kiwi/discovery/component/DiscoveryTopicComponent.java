/*
 * Shows a row of topic cards as a horizontally scrolling list inside a feed, spanning the full
 * width when the feed uses a staggered grid. Each component builds its TopicAdapter and header
 * wrapper on the first bind that has topics and reuses them afterwards. TopicAdapter binds a title
 * and cover per card and reports each bound card to a TopicListener. On tap it opens the topic
 * detail through the springboard service while the hosting activity is still reachable. Card
 * spacing lives in a static field that every constructor writes and the static adapter reads.
 */
package com.duowan.kiwi.discovery.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.discovery.api.IDiscoveryFactory;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.KiwiHorizontalListView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.pitaya.R;

import java.lang.ref.WeakReference;
import java.util.List;

import common.BaseComponent;
import common.DiscoverConfig;
import common.HeaderWrapperAdapter;
import com.duowan.biz.util.image.ImageLoader;
import app.core.ServiceCenter2;

@ViewComponent(value = R.string.action_set_top)
public class DiscoveryTopicComponent extends BaseComponent<DiscoveryTopicComponent.HotLeagueScrollListViewHolder, DiscoveryTopicComponent.ViewObject, IDiscoveryFactory.TopicListener> {

    private static final String TAG = "DiscoveryTopicComponent";
    /**
     * Static and shared by every instance: each constructor overwrites it with the same dimension.
     * TopicAdapter is a static class with no component reference, so it reads the spacing from
     * here.
     */
    private static int itemSpacing;

    public static final int LAYOUT_ID = com.duowan.kiwi.discovery.impl.R.layout.hot_league_match_component_list;

    /**
     * In bind this is assigned in the same branch as wrapperAdapter, so the else branch can use it
     * whenever wrapperAdapter is set.
     */
    TopicAdapter adapter;
    private HeaderWrapperAdapter wrapperAdapter;

    public DiscoveryTopicComponent(LineItem item, int position) {
        super(item, position);
        itemSpacing = BaseApp.gContext.getResources().getDimensionPixelOffset(com.duowan.kiwi.discovery.impl.R.dimen.dp10);
    }

    @Override
    protected void bind(@NonNull Activity activity, @NonNull HotLeagueScrollListViewHolder holder, @NonNull ViewObject item, @NonNull final ListLineCallback callback) {

        // This applies only under a staggered-grid parent, where full span makes the horizontal
        // list fill the whole row instead of one column. Other layout params are left alone.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }

        final List<IDiscoveryFactory.DiscoveryTopicInnerObject> topics = item.topics;
        if (!FP.empty(topics)) {
            // The adapter pair is built once per component and then reused; later binds swap in
            // the topic list, notify through the wrapper's inner adapter and reattach the wrapper
            // to the (possibly recycled) holder's list, so the listener
            // chosen at creation stays for the component's life.
            if (wrapperAdapter == null) {
                adapter = new TopicAdapter(activity, topics, createListener());
                wrapperAdapter = new HeaderWrapperAdapter(adapter);
                holder.listView.setAdapter(wrapperAdapter);
            } else {
                adapter.setTopics(topics);
                wrapperAdapter.getWrappedAdapter().notifyDataSetChanged();
                // A recycled holder may carry another component's adapter or none, so the wrapper
                // is set again only when it differs.
                if (holder.listView.getAdapter() != wrapperAdapter) {
                    holder.listView.setAdapter(wrapperAdapter);
                }
            }
            holder.listView.setVisibility(View.VISIBLE);
        } else {
            // An empty topic list hides the list but keeps any adapter built earlier, ready for a
            // later non-empty bind.
            holder.listView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the presenter's listener when it has one; otherwise it returns a listener that
     * ignores show and click events, so TopicAdapter can call it without null checks. bind calls
     * this only when it first creates the adapter.
     */
    private IDiscoveryFactory.TopicListener createListener() {
        if (presenter.getTopicListener() != null) {
            return presenter.getTopicListener();
        } else {
            return new IDiscoveryFactory.TopicListener() {
                @Override
                public void onTopicShow(IDiscoveryFactory.DiscoveryTopicInnerObject viewObject) {

                }

                @Override
                public void onTopicClick(IDiscoveryFactory.DiscoveryTopicInnerObject viewObject) {

                }
            };
        }
    }

    public static class TopicAdapter extends KiwiHorizontalListView.HorizontalAdapter {
        /**
         * Held weakly so the adapter does not keep a finished activity reachable. Clicks do
         * nothing once the reference has been cleared.
         */
        private WeakReference<Activity> activityRef;

        IDiscoveryFactory.TopicListener listener;
        public TopicAdapter(Activity activity, List<IDiscoveryFactory.DiscoveryTopicInnerObject> dataSet, IDiscoveryFactory.TopicListener listener) {
            super(dataSet);
            activityRef = new WeakReference<>(activity);
            this.listener = listener;
        }

        public HotLeagueItemViewHolder createHolder(View rootView) {
            return new HotLeagueItemViewHolder(rootView);
        }

        @Override
        public int getItemLayoutId(int position) {
            return com.duowan.kiwi.discovery.impl.R.layout.discovery_video_topic_horizontal_item;
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemHolder(View itemView) {
            return createHolder(itemView);
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, Object o, int position) {
            bindItem((HotLeagueItemViewHolder) holder, (IDiscoveryFactory.DiscoveryTopicInnerObject) o, position);
        }

        public void bindItem(HotLeagueItemViewHolder holder, final IDiscoveryFactory.DiscoveryTopicInnerObject topic, int position) {
            // Every card gets left padding and only the last also gets right padding, so the row
            // has spacing at both ends. With 3 items, positions 0 and 1 get (itemSpacing, 0, 0, 0)
            // and position 2 gets (itemSpacing, 0, itemSpacing, 0).
            if (position == getItemCount() - 1) {
                holder.itemRoot.setPadding(itemSpacing, 0, itemSpacing, 0);
            } else {
                holder.itemRoot.setPadding(itemSpacing, 0, 0, 0);
            }
            holder.nameView.setText(topic.title);
            ImageLoader.getInstance().displayImage(topic.cover, holder.logoView, DiscoverConfig.DraweeOptionsBuilder.topicImageOptions);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the activity is gone, neither navigation nor onTopicClick happens. The
                    // numeric id is made a string by concatenating it with an empty string, then
                    // parsed together with the title into a detail target.
                    if (activityRef.get() != null) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activityRef.get(),
                                ServiceCenter2.getService(ISpringBoard.class).iParseTopicDetail(topic.title, topic.id
                        + ""));
                        listener.onTopicClick(topic);
                    }
                }
            });
            // This is called on every bind, so the same topic is reported again whenever its card
            // is rebound, for example after notifyDataSetChanged.
            listener.onTopicShow(topic);
        }

    }

    public static class HotLeagueItemViewHolder extends ViewHolder {
        public View itemRoot;
        public SimpleDraweeView logoView;
        public TextView nameView;

        public HotLeagueItemViewHolder(View rootView) {
            super(rootView);
            itemRoot = rootView.findViewById(com.duowan.kiwi.discovery.impl.R.id.root_discovery_horizontal_item);
            logoView = (SimpleDraweeView) rootView.findViewById(com.duowan.kiwi.discovery.impl.R.id.sdv_discovery_horizontal_item);
            nameView = (TextView) rootView.findViewById(com.duowan.kiwi.discovery.impl.R.id.tv_discovery_horizontal_item_name);
        }
    }

    @ComponentViewHolder
    public static class HotLeagueScrollListViewHolder extends ViewHolder {

        public KiwiHorizontalListView listView;

        public HotLeagueScrollListViewHolder(View rootView) {
            super(rootView);
            listView = (KiwiHorizontalListView) rootView.findViewById(com.duowan.kiwi.discovery.impl.R.id.hot_league_component_list);
            // Nested scrolling is turned off so this horizontal list does not take part in nested
            // scroll handling with its parent.
            listView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Writes the base fields first and then the topic list, and the Parcel constructor reads them
     * in that same order. The no-arg constructor leaves topics null until a caller sets it.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public List<IDiscoveryFactory.DiscoveryTopicInnerObject> topics;

        public ViewObject(Parcel in) {
            super(in);
            topics = in.createTypedArrayList(IDiscoveryFactory.DiscoveryTopicInnerObject.CREATOR);
        }

        public ViewObject() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(topics);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
    }
}
