/*
 * Renders one list line made of six views: a ConstraintLayout container, a Button, three TextViews
 * and a SimpleDraweeView. ViewHolder looks each view up once, when it is created. ViewObject
 * carries one params object per view, each tagged with its own viewKey string. bindViewHolderInner
 * hands each params object its matching view, along with the line event, the object's extra bundle
 * and the component position, so all of the line's view state comes from the ViewObject. The
 * Parcelable support of ViewObject defers entirely to BaseViewObject.
 */
package com.duowan.kiwi.accompany.ui.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.ConstraintLayoutParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ItemClickCallback;

/**
 * The generic arguments tie the component to the ViewHolder, ViewObject and Event declared below.
 * IBindManual is met by the bindViewHolderInner override, which binds each view explicitly.
 */
@ViewComponent(282)
public class SkillExtComponent
        extends BaseListLineComponent<SkillExtComponent.ViewHolder, SkillExtComponent.ViewObject, SkillExtComponent.Event>
        implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_skill_ext;

    /**
     * The item is typed with this component's own ViewObject and Event, so the base class hands
     * those exact types back to bindViewHolderInner.
     */
    public SkillExtComponent(@NonNull LineItem<ViewObject, SkillExtComponent.Event> item, int position) {
        super(item, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject object,
            @NonNull ListLineCallback callback) {
        // All six calls share the same line event, extra bundle and position; only the params
        // object and target view differ. Adding a view means adding a params field, a holder
        // field, a lookup and a call here.
        object.mMasterSkillExtContainerParams.bindViewInner(activity, holder.mMasterSkillExtContainer, getLineEvent(),
                object.mExtraBundle, mComponentPosition);
        object.mMasterSkillExtBtnParams.bindViewInner(activity, holder.mMasterSkillExtBtn, getLineEvent(),
                object.mExtraBundle, mComponentPosition);
        object.mMasterSkillExtSubTitleParams.bindViewInner(activity, holder.mMasterSkillExtSubTitle, getLineEvent(),
                object.mExtraBundle, mComponentPosition);
        object.mMasterSkillExtDescParams.bindViewInner(activity, holder.mMasterSkillExtDesc, getLineEvent(),
                object.mExtraBundle, mComponentPosition);
        object.mMasterSkillExtTitleParams.bindViewInner(activity, holder.mMasterSkillExtTitle, getLineEvent(),
                object.mExtraBundle, mComponentPosition);
        object.mMasterSkillExtImageParams.bindViewInner(activity, holder.mMasterSkillExtImage, getLineEvent(),
                object.mExtraBundle, mComponentPosition);
    }

    /**
     * Adds nothing to ItemClickCallback; it gives the component's generic signature an event type
     * of its own.
     */
    public static class Event extends ItemClickCallback {}

    public static class ViewObject extends BaseViewObject implements Parcelable {
        /**
         * The standard Parcelable creator: createFromParcel goes through the Parcel constructor,
         * and newArray allocates an array of the requested size with null entries.
         */
        public static final Parcelable.Creator<ViewObject> CREATOR = new Parcelable.Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel parcel) {
                return new ViewObject(parcel);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
        /**
         * These fields are final and built with each ViewObject, so they are never null and no two
         * ViewObjects share a params instance.
         */
        public final ConstraintLayoutParams mMasterSkillExtContainerParams = new ConstraintLayoutParams();
        public final ViewParams mMasterSkillExtBtnParams = new ViewParams();
        public final TextViewParams mMasterSkillExtSubTitleParams = new TextViewParams();
        public final TextViewParams mMasterSkillExtDescParams = new TextViewParams();
        public final TextViewParams mMasterSkillExtTitleParams = new TextViewParams();
        public final SimpleDraweeViewParams mMasterSkillExtImageParams = new SimpleDraweeViewParams();

        public ViewObject() {
            // Each key is the component's class name plus a view tag, so the six keys are distinct
            // from each other and carry the component name as a prefix.
            mMasterSkillExtContainerParams.viewKey = "SkillExtComponent-MASTER_SKILL_EXT_CONTAINER";
            mMasterSkillExtBtnParams.viewKey = "SkillExtComponent-MASTER_SKILL_EXT_BTN";
            mMasterSkillExtSubTitleParams.viewKey = "SkillExtComponent-MASTER_SKILL_EXT_SUB_TITLE";
            mMasterSkillExtDescParams.viewKey = "SkillExtComponent-MASTER_SKILL_EXT_DESC";
            mMasterSkillExtTitleParams.viewKey = "SkillExtComponent-MASTER_SKILL_EXT_TITLE";
            mMasterSkillExtImageParams.viewKey = "SkillExtComponent-MASTER_SKILL_EXT_IMAGE";
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Only the base class state is written; none of the six params objects is written
            // here.
            super.writeToParcel(parcel, flags);
        }

        /**
         * Reads back what BaseViewObject wrote; the params fields still get fresh instances from
         * their field initializers.
         */
        public ViewObject(Parcel parcel) {
            super(parcel);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        /**
         * All six fields are filled once in the constructor and are then reused on every bind.
         */
        public Button mMasterSkillExtBtn;
        public ConstraintLayout mMasterSkillExtContainer;
        public TextView mMasterSkillExtDesc;
        public SimpleDraweeView mMasterSkillExtImage;
        public TextView mMasterSkillExtSubTitle;
        public TextView mMasterSkillExtTitle;

        public ViewHolder(View view) {
            super(view);
            // Doing the lookup once per holder spares each bind a search of the view tree.
            findViewHolderInner(view);
        }

        public void findViewHolderInner(View view) {
            // Each cast must match the widget type in the inflated layout or a ClassCastException
            // is thrown here; an id absent from the layout leaves its field null.
            mMasterSkillExtContainer = (ConstraintLayout) view.findViewById(2131300656);
            mMasterSkillExtBtn = (Button) view.findViewById(2131300655);
            mMasterSkillExtSubTitle = (TextView) view.findViewById(2131300659);
            mMasterSkillExtDesc = (TextView) view.findViewById(2131300657);
            mMasterSkillExtTitle = (TextView) view.findViewById(2131300660);
            mMasterSkillExtImage = (SimpleDraweeView) view.findViewById(2131300658);
        }
    }
}
