/*
 * Binds one list line made of a FrameLayout and a time TextView. When the ViewHolder is built it
 * looks up both views by id. bindViewHolderInner then passes each view to its own params object in
 * the ViewObject: a ViewParams for the frame and a TextViewParams for the text. The ViewObject's
 * no-argument constructor tags each params object with a viewKey, and parceling carries only the
 * BaseViewObject state.
 */
package com.duowan.kiwi.listline.ui;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import app.core.ItemClickCallback;

@ViewComponent(207)
public class MatchReplayComponent extends BaseListLineComponent<MatchReplayComponent.ViewHolder, MatchReplayComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_match_replay;

    public MatchReplayComponent(@NonNull LineItem<ViewObject, ItemClickCallback> lineItem, int position) {
        super(lineItem, position);
    }


    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback recycleAdapter) {
            // The frame is bound before its text child. Both calls share the line event, extra
            // bundle and component position.
            viewObject.mFlMatchTimeParams.bindViewInner(activity, holder.mFlMatchTime, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

            viewObject.mTvMatchTimeParams.bindViewInner(activity, holder.mTvMatchTime, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

    }

    /**
     * Holds one final params object per view, created by the field initializers, so both always
     * exist whichever constructor runs.
     */
    static public class ViewObject extends BaseViewObject implements android.os.Parcelable {
        public final ViewParams mFlMatchTimeParams = new ViewParams();

        public final TextViewParams mTvMatchTimeParams = new TextViewParams();

        
        /**
         * The keys follow "MatchReplayComponent-VIEW_NAME". They are set only here, so a
         * Parcel-built instance never receives them.
         */
        public ViewObject() {
            this.mFlMatchTimeParams.viewKey = "MatchReplayComponent-FL_MATCH_TIME";
            this.mTvMatchTimeParams.viewKey = "MatchReplayComponent-TV_MATCH_TIME";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Restores only base state. Any values held in the params objects are lost across a Parcel
         * round trip because writeToParcel does not write them.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Creates instances through the Parcel constructor; newArray returns a null-filled array
         * of the given size.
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

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public FrameLayout mFlMatchTime;

        public TextView mTvMatchTime;

        /**
         * Runs the lookup at construction, so both fields are set before the first bind.
         */
        public ViewHolder(View view) {
            super(view);
            findViewHolderInner(view);
        }

        /**
         * A missing id leaves the field null, and a different widget type under these ids makes
         * the casts throw ClassCastException.
         */
        public void findViewHolderInner(View view) {
            mFlMatchTime = (FrameLayout) view.findViewById(R.id.fl_match_time);
            mTvMatchTime = (TextView) view.findViewById(R.id.tv_match_time);

        }
    }
}
