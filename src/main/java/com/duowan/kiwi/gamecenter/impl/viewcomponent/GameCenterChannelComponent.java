/*
 * Shows one game card in a row whose item view is itself a GameCenterChannelItemView. On bind the
 * view receives the section id as its gid, then the card with a fixed index of -1 and fixed source
 * and report strings. The ViewObject holds only the card and carries it through a Parcel after the
 * base state. A ViewObject made with the empty constructor has no card, so binding it leaves the
 * row unchanged.
 */
package com.duowan.kiwi.gamecenter.impl.viewcomponent;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.GameCardDetail;
import com.duowan.kiwi.gamecenter.impl.view.GameCenterChannelItemView;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import app.core.ItemClickCallback;

@ViewComponent(86)
public class GameCenterChannelComponent extends BaseListLineComponent<GameCenterChannelComponent.GameCenterHolder,
        GameCenterChannelComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_game_center_channel;

    public static final String TAG = "GameCenterChannelComponent";

    public GameCenterChannelComponent(@NonNull LineItem lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull GameCenterHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback event) {
        // With no card the method returns without touching the view, so a recycled holder keeps
        // its previous card.
        if (viewObject != null && viewObject.mGameCardDetail != null) {
            // The cast relies on the layout's root view being a GameCenterChannelItemView, since
            // the holder keeps no child references.
            GameCenterChannelItemView view = (GameCenterChannelItemView) holder.itemView;
            // The section id is stored as its decimal string, e.g. 7 becomes "7".
            view.setGid(((ListLineParams) getCompactListParams()).getSectionId()+"");
            // Only the card varies between rows; the -1, the empty string and the three source
            // strings are the same for every channel row.
            view.showGameCard(viewObject.mGameCardDetail, -1, "categorytab-smallbanner" , "", "categorytab-smallbanner", "sys/pageshow/categorysmallbanner");
        }
    }

    @ComponentViewHolder
    public static class GameCenterHolder extends ListViewHolder {
        public GameCenterHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {
        public GameCardDetail mGameCardDetail;

        /**
         * Leaves the card null, which makes bind a no-op for this object.
         */
        public ViewObject() {
        }

        public ViewObject(GameCardDetail gameCardDetail) {
            mGameCardDetail = gameCardDetail;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // writeParcelable records the card's class along with its data and accepts null, so a
            // ViewObject without a card survives the round trip.
            dest.writeParcelable(mGameCardDetail, flags);
        }

        public ViewObject(Parcel in) {
            super(in);
            // Read after the base state, in the same order writeToParcel used; GameCardDetail's
            // class loader is passed so the card class can be resolved.
            mGameCardDetail = in.readParcelable(GameCardDetail.class.getClassLoader());
        }

        /**
         * Parcelable factory: createFromParcel uses the Parcel constructor, and newArray returns
         * an array of nulls.
         */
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
