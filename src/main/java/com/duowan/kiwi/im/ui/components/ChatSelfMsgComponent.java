/*
 * List-line component that renders a message sent by the current user. The row holds a message
 * container, a state image button, the text, an avatar, and a pick area with its indicator. After
 * the ViewHolder looks up these views once, bindViewHolderInner applies each params object of the
 * ViewObject to its view. It then skins the text view with the chat bubble named in the row's
 * extras. ViewObject carries the six params through a Parcel in a fixed order, and
 * ChatSelfMsgExtra only fixes the callback type of the line item.
 */
package com.duowan.kiwi.im.ui.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.im.BubbleSkinManager;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import app.core.ItemClickCallback;

/**
 * 图文消息自己消息视图适配器
 */
@ViewComponent(275)
public class ChatSelfMsgComponent extends BaseListLineComponent<ChatSelfMsgComponent.ViewHolder, ChatSelfMsgComponent.ViewObject, ChatSelfMsgComponent.ChatSelfMsgExtra> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_chat_self_msg;

    public ChatSelfMsgComponent(@NonNull LineItem<ViewObject, ChatSelfMsgComponent.ChatSelfMsgExtra> lineItem, int componentPosition) {
        super(lineItem, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // The bindings follow the ViewHolder's field order, and each one shares the same line
        // event, extras bundle and component position.
        viewObject.mImMsgContainerParams.bindViewInner(activity, holder.mImMsgContainer, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mMsgStateImgParams.bindViewInner(activity, holder.mMsgStateImg, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mImContentTextParams.bindViewInner(activity, holder.mImContentText, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mAvatarImgParams.bindViewInner(activity, holder.mAvatarImg, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mFlImChatItemPickParams.bindViewInner(activity, holder.mFlImChatItemPick, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);
        viewObject.mImChatItemPickIndicatorParams.bindViewInner(activity, holder.mImChatItemPickIndicator, getLineEvent(), viewObject.mExtraBundle, mComponentPosition);

        // Extras without a bubble id give 0.
        long bubbleId = viewObject.mExtraBundle.getLong("bundle_item_bubble_id", 0L);
        // The text view is passed as both the container and the text target, so both skin targets
        // are the text itself. The first flag is false here, where the received-message row passes
        // true.
        BubbleSkinManager.getInstance().attachSkinForImUi(bubbleId, holder.mImContentText, holder.mImContentText, 2131231543, 2131101044, false, false, null, 0, "");

    }

    /**
     * Per-row bind data; every field here gets a viewKey in the no-argument constructor.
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
        public ViewParams mImMsgContainerParams = new ViewParams();
        public ViewParams mMsgStateImgParams = new ViewParams();
        public TextViewParams mImContentTextParams = new TextViewParams();
        public SimpleDraweeViewParams mAvatarImgParams = new SimpleDraweeViewParams();
        public ViewParams mFlImChatItemPickParams = new ViewParams();
        public ViewParams mImChatItemPickIndicatorParams = new ViewParams();

        /**
         * Each of the six params gets a viewKey made of the component name plus the view role,
         * e.g. ChatSelfMsgComponent-AVATAR_IMG for the avatar.
         */
        public ViewObject() {
            super();
            mImMsgContainerParams.viewKey = "ChatSelfMsgComponent-IM_MSG_CONTAINER";
            mMsgStateImgParams.viewKey = "ChatSelfMsgComponent-MSG_STATE_IMG";
            mImContentTextParams.viewKey = "ChatSelfMsgComponent-IM_CONTENT_TEXT";
            mAvatarImgParams.viewKey = "ChatSelfMsgComponent-AVATAR_IMG";
            mFlImChatItemPickParams.viewKey = "ChatSelfMsgComponent-FL_IM_CHAT_ITEM_PICK";
            mImChatItemPickIndicatorParams.viewKey = "ChatSelfMsgComponent-IM_CHAT_ITEM_PICK_INDICATOR";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is base fields, container, state image, text, avatar, pick area, indicator.
         * The Parcel constructor reads in the same sequence, so any change must be made in both
         * places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.mImMsgContainerParams, flags);
            dest.writeParcelable(this.mMsgStateImgParams, flags);
            dest.writeParcelable(this.mImContentTextParams, flags);
            dest.writeParcelable(this.mAvatarImgParams, flags);
            dest.writeParcelable(this.mFlImChatItemPickParams, flags);
            dest.writeParcelable(this.mImChatItemPickIndicatorParams, flags);
        }

        /**
         * Skips the no-argument constructor, so the viewKeys are whatever the parceled params
         * carry. The field initializers still run first and are then replaced by the values read
         * here.
         */
        public ViewObject(Parcel in) {
            super(in);
            this.mImChatItemPickIndicatorParams = new ViewParams();
            this.mImMsgContainerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mMsgStateImgParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mImContentTextParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.mAvatarImgParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.mFlImChatItemPickParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.mImChatItemPickIndicatorParams = in.readParcelable(ViewParams.class.getClassLoader());
        }
    }

    /**
     * An empty ItemClickCallback subclass, used only as the extra type of this component and its
     * LineItem.
     */
    public static class ChatSelfMsgExtra extends ItemClickCallback {
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public LinearLayout mImMsgContainer;
        public ImageButton mMsgStateImg;
        public TextView mImContentText;
        public CircleImageView mAvatarImg;
        public FrameLayout mFlImChatItemPick;
        public View mImChatItemPickIndicator;

        /**
         * The views are looked up during construction, before any bind; a view id the layout lacks
         * leaves its field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        public void findViewHolderInner(View itemView) {
            mImMsgContainer = itemView.findViewById(R.id.im_msg_container);
            mMsgStateImg = itemView.findViewById(R.id.msg_state_img);
            mImContentText = itemView.findViewById(R.id.im_content_text);
            mAvatarImg = itemView.findViewById(R.id.avatar_img);
            mFlImChatItemPick = itemView.findViewById(R.id.fl_im_chat_item_pick);
            mImChatItemPickIndicator = itemView.findViewById(R.id.im_chat_item_pick_indicator);
        }

    }

}
