/*
 * List-line component that renders a message received from the other party: a row with a pick
 * indicator, an avatar, and a message container holding the text. The list framework builds the
 * ViewHolder, which looks up its views once, and then calls bindViewHolderInner. That method
 * applies each params object of the ViewObject to its view and finally dresses the container and
 * text in the chat bubble named by the row's extras. ViewObject carries those params through a
 * Parcel in a fixed field order, and ChatOtherMsgExtra only fixes the callback type of the line
 * item.
 */
package com.duowan.kiwi.im.ui.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.im.BubbleSkinManager;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.FrameLayoutParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ItemClickCallback;

/**
 * 图文表情消息对方消息视图适配器
 */
@ViewComponent(274)
public class ChatOtherMsgComponent extends BaseListLineComponent<ChatOtherMsgComponent.ViewHolder, ChatOtherMsgComponent.ViewObject, ChatOtherMsgComponent.ChatOtherMsgExtra> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_chat_other_msg;

    /**
     * Passes the line item and its position to the base component; mComponentPosition and
     * getLineEvent(), used during binding, are inherited from it.
     */
    public ChatOtherMsgComponent(@NonNull LineItem<ViewObject, ChatOtherMsgComponent.ChatOtherMsgExtra> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // Each params object is bound to the view with the matching role, and all of them share
        // the same line event, extras bundle and component position. The bubble skin is applied
        // only after all of them, so it is the last thing to touch the container and text.
        viewObject.mItemViewParams.bindViewInner(activity, holder.itemView, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mPickContainerParams.bindViewInner(activity, holder.mPickContainer, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mPickView.bindViewInner(activity, holder.mPickIndicator, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mCivHeadIconParams.bindViewInner(activity, holder.mCivHeadIcon, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mLlMsgContainerParams.bindViewInner(activity, holder.mLlMsgContainer, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mTvContentParams.bindViewInner(activity, holder.mTvContent, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

        // A row with no bubble id in its extras yields 0.
        long bubbleId = viewObject.mExtraBundle.getLong("bundle_item_bubble_id", 0L);
        // Unlike the self-message row, the skin goes onto the separate message container rather
        // than the text view, and the first flag is true.
        BubbleSkinManager.getInstance().attachSkinForImUi(bubbleId, holder.mLlMsgContainer, holder.mTvContent, 2131231541, 2131101044, true, false, null, 0, "");

    }


    /**
     * Per-row data, with one params object per bound view, in the same order that
     * bindViewHolderInner binds them.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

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

        public ViewParams mItemViewParams = new ViewParams();
        public FrameLayoutParams mPickContainerParams = new FrameLayoutParams();
        public ViewParams mPickView = new ViewParams();
        public SimpleDraweeViewParams mCivHeadIconParams = new SimpleDraweeViewParams();
        public ViewParams mLlMsgContainerParams = new ViewParams();
        public TextViewParams mTvContentParams = new TextViewParams();

        /**
         * Only four of the six params get a viewKey here; mItemViewParams and mPickView keep
         * whatever viewKey ViewParams starts with.
         */
        public ViewObject() {
            super();
            mPickContainerParams.viewKey = "ChatOtherMsgComponent-LL_PICK_CONTAINER";
            mCivHeadIconParams.viewKey = "ChatOtherMsgComponent-CIV_HEAD_ICON";
            mLlMsgContainerParams.viewKey = "ChatOtherMsgComponent-LL_MSG_CONTAINER";
            mTvContentParams.viewKey = "ChatOtherMsgComponent-TV_CONTENT";

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the base fields first, then the six params. The Parcel constructor must read them
         * back in exactly this order, because Parcel data carries no field names.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.mItemViewParams, flags);
            dest.writeParcelable(this.mPickContainerParams, flags);
            dest.writeParcelable(this.mPickView, flags);
            dest.writeParcelable(this.mCivHeadIconParams, flags);
            dest.writeParcelable(this.mLlMsgContainerParams, flags);
            dest.writeParcelable(this.mTvContentParams, flags);
        }

        /**
         * Does not run the no-argument constructor, so the viewKey values come from the parceled
         * params rather than being assigned again.
         */
        public ViewObject(Parcel in) {
            super(in);
            this.mTvContentParams = new TextViewParams();
            this.mItemViewParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mPickContainerParams = in.readParcelable(FrameLayoutParams.class.getClassLoader());
            this.mPickView = in.readParcelable(ViewParams.class.getClassLoader());
            this.mCivHeadIconParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.mLlMsgContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mTvContentParams = in.readParcelable(TextViewParams.class.getClassLoader());
        }
    }

    /**
     * Adds nothing to ItemClickCallback and serves only as the extra type parameter of this
     * component and its LineItem.
     */
    public static class ChatOtherMsgExtra extends ItemClickCallback {
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public FrameLayout mPickContainer;
        public View mPickIndicator;
        public SimpleDraweeView mCivHeadIcon;
        public LinearLayout mLlMsgContainer;
        public TextView mTvContent;

        /**
         * Looks up the views during construction, so the fields are filled before the first bind;
         * an id missing from the layout leaves its field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView){
            mPickContainer =  itemView.findViewById(R.id.ll_pick_container);
            mPickIndicator =  itemView.findViewById(R.id.selected);
            mCivHeadIcon =  itemView.findViewById(R.id.civ_avatar_icon);
            mLlMsgContainer =  itemView.findViewById(R.id.ll_msg_container);
            mTvContent =  itemView.findViewById(R.id.tv_content);
        }
    }
}
