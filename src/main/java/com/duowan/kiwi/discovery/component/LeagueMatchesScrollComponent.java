/*
 * Shows a horizontally scrolling list of matches, each with a logo, a name and a state badge, and
 * hides the list when there are no matches. On the first bind that has matches, bindViewHolder
 * builds a HotLeagueAdapter wrapped in a HeaderAndFooterRecyclerViewAdapter. Later binds only swap
 * new data into that same pair, so each component instance owns its adapters across binds. The
 * constructor stores a pixel padding in a static field that every HotLeagueAdapter reads when it
 * lays out items. Tapping an item goes through openLiveRoom to the springboard service and also
 * sends a click report event.
 */
package com.duowan.kiwi.discovery.component;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.DiscoverHotLeagueMatch;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.springboard.api.action.Live;
import com.duowan.kiwi.ui.widget.KiwiHorizontalListView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.duowan.base.report.generalinterface.IReportModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.pitaya.R;

import java.lang.ref.WeakReference;
import java.util.List;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter;
import ryxq.ImageDisplayConfig;
import ryxq.ImageLoaderHelper;
import ryxq.ItemPresenter;
import app.core.ServiceCenter2;
import ryxq.SpringBoardUriHelper;

@ViewComponent(layoutResId = R.string.action_set_top)
public class LeagueMatchesScrollComponent extends BaseListLineComponent<LeagueMatchesScrollComponent.HotLeagueScrollListViewHolder, LeagueMatchesScrollComponent.ViewObject, ItemPresenter> {

    private static final String TAG = "LeagueMatchesScrollComp";

    /**
     * Created lazily on the first bind that has matches. adapter and wrapperAdapter are always
     * assigned together, so a non-null wrapperAdapter means adapter is set as well.
     */
    private HeaderAndFooterRecyclerViewAdapter wrapperAdapter;
    /**
     * Static, so it is shared by every component instance and by the static HotLeagueAdapter. Each
     * constructor call overwrites it with the same dimension.
     */
    private static int itemPadding;
    HotLeagueAdapter adapter;

    @Override
    protected void bindViewHolder(@NonNull Activity activity, @NonNull HotLeagueScrollListViewHolder vh, @NonNull ViewObject vo, @NonNull ListLineCallback listLineCallback) {
        final List<DiscoverHotLeagueMatch> leagueMatches = vo.matches;
        // When the list is empty the row is hidden but the adapters are kept, so a later bind with
        // data reuses them.
        if (!FP.empty(leagueMatches)) {
            if (wrapperAdapter == null) {
                // First bind with data: the adapter is created for this activity, held only
                // weakly, and installed on the holder's list.
                adapter = new HotLeagueAdapter(activity, leagueMatches);
                wrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
                vh.listView.setAdapter(wrapperAdapter);
            }
            else {
                // On later binds the adapters are reused: replaceData swaps the list, then the
                // inner adapter is told the whole data set changed. The activity captured at
                // creation is kept, so clicks still open rooms through the first bind's activity.
                adapter.replaceData(leagueMatches);
                wrapperAdapter.getInnerAdapter().notifyDataSetChanged();
                // A recycled holder may still show another component's adapter.
                if (vh.listView.getAdapter() != wrapperAdapter) {
                    vh.listView.setAdapter(wrapperAdapter);
                }
            }
            vh.listView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the empty list takes no space in the row.
            vh.listView.setVisibility(View.GONE);
        }
    }

    public LeagueMatchesScrollComponent(LineItem lineItem, int position){
        super(lineItem, position);
        // getDimensionPixelOffset truncates the scaled value to whole pixels; for example, 10dp at
        // density 1.5 gives 15.
        itemPadding = BaseApp.gContext.getResources().getDimensionPixelOffset(com.duowan.kiwi.discovery.impl.R.dimen.dp10);
    }

    @ComponentViewHolder
    public static class HotLeagueScrollListViewHolder extends ViewHolder {
        public KiwiHorizontalListView listView;

        public HotLeagueScrollListViewHolder(View convertView) {
            super(convertView);
            listView = (KiwiHorizontalListView) convertView.findViewById(com.duowan.kiwi.discovery.impl.R.id.hot_league_component_list);
            // Turns off nested scrolling, so this horizontal list does not take part in its
            // parent's nested-scroll dispatch.
            listView.setNestedScrollingEnabled(false);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable{
        /**
         * Package-private and read directly by bindViewHolder. It is null if the list constructor
         * is given null.
         */
        List<DiscoverHotLeagueMatch> matches;

        /**
         * Reads the base state, then the match list, mirroring writeToParcel. createTypedArrayList
         * rebuilds each match through DiscoverHotLeagueMatch.CREATOR.
         */
        public ViewObject(Parcel in) {
            super(in);
            matches = in.createTypedArrayList(DiscoverHotLeagueMatch.CREATOR);
        }

        public ViewObject(List<DiscoverHotLeagueMatch> matches){
            this.matches = matches;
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest,flags);
            // writeTypedList records a null list as length -1, and createTypedArrayList turns that
            // back into null, so a null list survives the round trip.
            dest.writeTypedList(matches);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class HotLeagueAdapter extends KiwiHorizontalListView.HorizontalAdapter<DiscoverHotLeagueMatch, HotLeagueItemViewHolder> {

        /**
         * A weak reference, so the adapter, which outlives single binds, does not keep the
         * activity alive. get() returns null once the activity is collected, and openLiveRoom then
         * only logs.
         */
        private WeakReference<Activity> activityRef;

        public HotLeagueAdapter(Activity activity, List<DiscoverHotLeagueMatch> data) {
            super(data);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public HotLeagueItemViewHolder createItemViewHolder(View convertView) {
            return new HotLeagueItemViewHolder(convertView);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return com.duowan.kiwi.discovery.impl.R.layout.discovery_match_horizontal_item;
        }

        @Override
        public void bindItem(HotLeagueItemViewHolder holder, final DiscoverHotLeagueMatch match, int position) {
            // The last item also gets right padding, so the row ends with the same gap it starts
            // with. For example, when getItemCount() is 5, positions 0 to 3 get left padding only
            // and position 4 gets both.
            if(position == getItemCount() - 1) {
                holder.rootView.setPadding(itemPadding, 0, itemPadding, 0);
            } else {
                holder.rootView.setPadding(itemPadding, 0, 0, 0);
            }
            holder.nameText.setText(match.name);
            ImageLoaderHelper.displayImage(match.logo_pic_url, holder.picture, ImageDisplayConfig.DraweeOptionsBuilder.defaultOptions);
            // A new listener is set on every bind and captures this position's match, so a
            // recycled item view clicks through to the match bound to it now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLiveRoom(activityRef.get(), match);
                    ServiceCenter2.getService(IReportModule.class).event("Click/MatchTab/All/HotMatch", match.name);
                }
            });
            // state 1: living, state 2: replay
            if (match.getState() == 1) {
                holder.stateText.setBackgroundResource(com.duowan.kiwi.discovery.impl.R.drawable.state_orange_soild_bg);
                holder.stateText.setText(com.duowan.kiwi.discovery.impl.R.string.active_state_living);
                holder.stateText.setVisibility(View.VISIBLE);
            } else if (match.getState() == 2) {
                holder.stateText.setBackgroundResource(com.duowan.kiwi.discovery.impl.R.drawable.state_71baff_soild_bg);
                holder.stateText.setText(com.duowan.kiwi.discovery.impl.R.string.mobile_replay);
                holder.stateText.setVisibility(View.VISIBLE);
            } else {
                // Any other state hides the badge, so a recycled item never keeps the previous
                // match's badge.
                holder.stateText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the Live action only while the activity exists and is not finishing; otherwise it just
     * logs the match title. The uid and an is_living flag are added as query parameters. is_living
     * is "true" for state 1 and state 2 alike, and "false" for any other state.
     */
    private static void openLiveRoom(Activity activity, DiscoverHotLeagueMatch match) {
        if (activity != null && !activity.isFinishing()) {
            ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
            springBoard.iStart(activity, SpringBoardUriHelper.toUriBuilder(new Live().action).appendQueryParameter("uid", String.valueOf(match.getUid()))
                    .appendQueryParameter("is_living", String.valueOf(match.getState() == 1 || match.getState() == 2)).build());
        } else {
            KLog.debug(TAG, "click leagueMatch title %s", match.getTitle());
        }
    }

    /**
     * Views are looked up once per inflated item. rootView receives the edge padding and itemView
     * receives the click listener in bindItem.
     */
    public static class HotLeagueItemViewHolder extends ViewHolder {
        public View rootView;
        public SimpleDraweeView picture;
        public TextView nameText;
        public TextView stateText;

        public HotLeagueItemViewHolder(View convertView) {
            super(convertView);
            rootView = convertView.findViewById(com.duowan.kiwi.discovery.impl.R.id.root_discovery_horizontal_item);
            picture = (SimpleDraweeView) convertView.findViewById(com.duowan.kiwi.discovery.impl.R.id.sdv_discovery_horizontal_item);
            nameText = (TextView) convertView.findViewById(com.duowan.kiwi.discovery.impl.R.id.tv_discovery_horizontal_item_name);
            stateText = (TextView) convertView.findViewById(com.duowan.kiwi.discovery.impl.R.id.tv_discovery_horizontal_item_state);
        }
    }
}
