/*
 * Shows a horizontally scrolling strip of game cards inside a drag layout. Pulling past the end
 * and releasing opens the game center home. The facade that drives the strip belongs to each
 * GameCenterHolder. On bind the component takes that facade into mGameCenterFacade, sets its
 * activity and its gid from the section id, and sets up the recycler and drag layout the first
 * time. It then hands the facade new card data only when isNeedUpdateData says so, and finally
 * binds the holder. onDestroy recycles whichever facade was last bound.
 */
package com.duowan.kiwi.gamecenter.impl.viewcomponent;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.GameCenter.GameCardDetail;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gamecenter.impl.view.HorizontalDragLayout;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.GameCenterBannerFacade;
import app.core.ItemClickCallback;
import app.core.ReactGameCenterHelper;

@ViewComponent(532)
public class GameCenterBannerComponent extends BaseListLineComponent<GameCenterBannerComponent.GameCenterHolder, GameCenterBannerComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_game_center_banner;

    public static final String TAG = "GameCenterBannerComponent";

    /**
     * Null until the first bind with a non-empty card list, and replaced by each holder's facade
     * on later binds.
     */
    public GameCenterBannerFacade mGameCenterFacade;

    public GameCenterBannerComponent(@NonNull LineItem lineItem, int position) {
        super(lineItem, position);
    }

    /**
     * The dp offsets become pixels through dip2px; at a density of 2.0, for example, 76, 42 and 10
     * dp come to about 152, 84 and 20 px.
     */
    private void initDragLayout(@NonNull Activity activity, HorizontalDragLayout mDragLayout) {
        mDragLayout.setMHorizontalListener(new HorizontalDragLayout.OnHorizontalDragListener() {
            @Override
            public void onRelease() {
                // The release callback captures the activity from the bind that first set up this
                // drag layout.
                ReactGameCenterHelper.openGameCenterHome(activity, "categorytab-bigbanner");
            }
        });
        mDragLayout.setMBgIconEndOffset(DensityUtil.dip2px(BaseApp.gContext, 76f));
        mDragLayout.setMArcEndOffset(DensityUtil.dip2px(BaseApp.gContext, 42f));
        mDragLayout.setMTextMaxRightOffset(DensityUtil.dip2px(BaseApp.gContext, 10f));
        mDragLayout.setMTextPulling(BaseApp.gContext.getString(R.string.game_center_drag_pulling));
        mDragLayout.setMTextRelease(BaseApp.gContext.getString(R.string.game_center_drag_release));
    }

    /**
     * Drag layout first, then the recycler; both read state this component has just set, so this
     * must run after mGameCenterFacade is assigned in bind.
     */
    private void initHolder(@NonNull Activity activity, GameCenterHolder holder) {
        initDragLayout(activity, holder.mDragLayout);
        initRecyclerView(activity, holder);
    }

    private void initRecyclerView(@NonNull Activity activity, GameCenterHolder holder) {
        // A horizontal, non-reversed layout manager is set before the facade receives the
        // recycler.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        holder.mGameCenterRv.setLayoutManager(linearLayoutManager);
        // The post defers updateVisibility until the queued layout work on the recycler has run.
        holder.mGameCenterRv.post(new Runnable() {
            @Override
            public void run() {
                mGameCenterFacade.updateVisibility();
            }
        });
        mGameCenterFacade.bindRecyclerView(holder.mGameCenterRv);
    }

    /**
     * Asks the facade whether the list differs and pushes it with onDataChange only if so, so an
     * unchanged list leaves the strip as it is.
     */
    private void updateDataIfNeed(List<GameCardDetail> list, GameCenterHolder holder) {
        boolean flag = mGameCenterFacade.isNeedUpdateData(list);
        // The flag is logged only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateDataIfNeed, needUpdateData=%b", flag);
        }
        if (flag) {
            mGameCenterFacade.onDataChange(list);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a component that never bound non-empty data, since
        // mGameCenterFacade is set only past the empty-list return.
        if (null != mGameCenterFacade)
            mGameCenterFacade.recycle();
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull GameCenterHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback event) {
        // An empty or null card list returns before anything is touched, so the holder keeps
        // whatever it showed before.
        List<GameCardDetail> data = viewObject.mGameCardDetails;
        if (FP.empty(data))
            return;
        if (holder instanceof GameCenterHolder) {
            // The facade is taken from the holder, so a recycled holder brings its own facade and
            // its earlier state.
            mGameCenterFacade = holder.mGameCenterFacade;
            mGameCenterFacade.setActivity(activity);
            // The section id is stored as its decimal string, e.g. 12 becomes "12".
            mGameCenterFacade.gid = ((ListLineParams) getCompactListParams()).getSectionId() + "";
            // Setup runs while the recycler has no adapter; once one is attached, later binds of
            // this holder skip it.
            if (null == holder.mGameCenterRv.getAdapter()) {
                initHolder(activity, holder);
            }
            updateDataIfNeed(data, holder);
            // Runs after any data change so the holder is bound against the current list.
            mGameCenterFacade.bindViewHolder(holder);
        }
    }

    @ComponentViewHolder
    public static class GameCenterHolder extends ListViewHolder {
        public RecyclerView mGameCenterRv;
        public HorizontalDragLayout mDragLayout;
        /**
         * Created with the holder and never reassigned, so each holder keeps one facade for its
         * lifetime.
         */
        public GameCenterBannerFacade mGameCenterFacade = new GameCenterBannerFacade();

        public GameCenterHolder(View itemView) {
            super(itemView);
            mGameCenterRv = (RecyclerView) itemView.findViewById(R.id.game_center_rv);
            mDragLayout = (HorizontalDragLayout) itemView.findViewById(R.id.drag_layout);
        }

        /**
         * Forwards to the facade with true.
         */
        public void onInVisible() {
            mGameCenterFacade.onInvisible(true);
        }

        public void tryPlayCurrentItem() {
            // Posted to the recycler so the attempt runs after pending layout work.
            mGameCenterRv.post(new Runnable() {
                @Override
                public void run() {
                    mGameCenterFacade.tryPlayCurrentItem();
                }
            });
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Kept by reference from the constructor argument; after a round trip through a Parcel it
         * is a new ArrayList.
         */
        public List<GameCardDetail> mGameCardDetails;

        public ViewObject(ArrayList<GameCardDetail> data) {
            mGameCardDetails = data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Written right after the base state; the Parcel constructor must read it in that same
            // position.
            dest.writeTypedList(mGameCardDetails);
        }

        public ViewObject(Parcel in) {
            super(in);
            // createTypedArrayList reads the list in the form writeTypedList wrote it, rebuilding
            // each card through GameCardDetail.CREATOR.
            mGameCardDetails = in.createTypedArrayList(GameCardDetail.CREATOR);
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
    }
}
