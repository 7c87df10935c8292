/*
 * Renders one list line for a subscribed user or contact. Binding takes the line's view data from
 * the wrapped line item, loads the avatar, sets the title and lets updateSubscribeState choose the
 * subscribe icon, text and visibility. A tap anywhere on the row goes to the line event's
 * onItemClick with that same data object. SimpleSubscribeViewData is built from either a Reg or an
 * IImModel.MsgSession and travels as a Parcelable, so its writeToParcel and Parcel constructor
 * must keep one field order. The holder looks up its child views once, and each bind only changes
 * their content.
 */
package com.duowan.kiwi.im.ui.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.extension.Reg;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.FP;

import app.core.ItemClickCallback;
import app.core.ImageOptions2;
import app.core.MessageTimeUtil;

@ViewComponent(329)
public class SimpleSubscribeComponent extends BaseListLineComponent<SimpleSubscribeComponent.SimpleSubscribeHolder, SimpleSubscribeComponent.SimpleSubscribeViewData, SimpleSubscribeComponent.SubscribeLineEvent> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_simple_subscribe;

    public SimpleSubscribeComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    /**
     * Reads the data from mListLineItem.getLineItem(), not from the _data parameter, and returns
     * early with the views untouched when there is none.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull SimpleSubscribeHolder holder, final @NonNull SimpleSubscribeViewData _data, @NonNull ListLineCallback listView) {
        if (mListLineItem.getLineItem() == null) {
            return;
        }
        final SimpleSubscribeViewData data = mListLineItem.getLineItem();
        if(data == null) {
            KLog.error("SimpleSubscribeComponent", "bindViewHolderInner viewData null");
            return;
        }
        ImageLoader.getInstance().displayImage(data.iconUrl, holder.mHeadIcon, ImageOptions2.progressiveConfig);
        holder.mNameView.setText(data.title);

        // Which icon and text show, and whether the container shows at all, depends on
        // isInContactList first and then on userRelation.
        updateSubscribeState(holder.mSubscribeContainer, holder.mSubscribeIcon, holder.mSubscribeTextView, data.userRelation, data.isInContactList);
        // A view that is not clickable does not consume the tap, so touches on the container reach
        // the row listener set below.
        holder.mSubscribeContainer.setClickable(false);

        // The debug line shows only on local builds and is set to GONE otherwise, so a recycled
        // holder cannot keep debug text from an earlier bind.
        if (ArkValue.isLocalBuild()) {
            holder.mDebugView.setVisibility(View.VISIBLE);
            // For data built by fromReg the timestamp is Long.MAX_VALUE, and that is the value
            // passed to the time formatter here.
            String debugText = String.format("relation:%d,is stranger?%s,contact?%s,time:%s",
                    data.userRelation,
                    IRelation.RelationType.isSubscribeTo(data.userRelation),
                    data.isFromContact,
                    MessageTimeUtil.formatTimeAlt(data.timestamp));
            holder.mDebugView.setText(debugText);
        } else{
            holder.mDebugView.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this bind's data, so a reused row always
        // reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line event can be absent, and then the click does nothing.
                if (getLineEvent() != null) {
                    getLineEvent().onItemClick(data);
                }
            }
        });
    }

    /**
     * The default onItemClick is empty; a subclass overrides it to react when a row is tapped.
     */
    public static class SubscribeLineEvent extends ItemClickCallback {
        public void onItemClick(SimpleSubscribeViewData data) {
        }
    }

    /**
     * Sets the subscribe action icon and text for the given relation;
     * the container is hidden when the user is neither a contact nor subscribed to.
     */
    public static void updateSubscribeState(View view, ImageView iconView, TextView textView, int relation, boolean isContact) {
        // Visibility is reset first because a recycled container may have been hidden by the
        // previous row.
        view.setVisibility(View.VISIBLE);
        int res_icon;
        int res_text;
        // Contact status takes precedence: when isContact is true, the contact resources are used
        // whatever the relation is.
        if (isContact) {
            res_icon = 2131235253;
            res_text = 2131821731;
        } else {
            if (IRelation.RelationType.isSubscribeTo(relation)) {
                res_icon = 2131235261;
                res_text = 2131821735;
            } else {
                // The container is hidden, but its icon and text are still set, so they are ready
                // if a later bind shows it again.
                view.setVisibility(View.GONE);
                res_icon = 2131235282;
                res_text = 2131821736;
            }
        }
        iconView.setImageResource(res_icon);
        textView.setText(res_text);
    }

    @ComponentViewHolder
    public static class SimpleSubscribeHolder extends ListViewHolder {
        public SimpleDraweeView mHeadIcon;
        public TextView mNameView;
        public TextView mDebugView;
        public View mSubscribeContainer;
        public ImageView mSubscribeIcon;
        public TextView mSubscribeTextView;

        /**
         * The avatar is found through a named id and the other views through raw resource ids; a
         * wrong view type fails here with ClassCastException.
         */
        public SimpleSubscribeHolder(View rootView) {
            super(rootView);
            mHeadIcon = (SimpleDraweeView) rootView.findViewById(R.id.image);
            mNameView = (TextView) rootView.findViewById(2131301044);
            mDebugView = (TextView) rootView.findViewById(2131297622);
            mSubscribeContainer = rootView.findViewById(2131302742);
            mSubscribeIcon = (ImageView) rootView.findViewById(2131302756);
            mSubscribeTextView = (TextView) rootView.findViewById(2131302770);
        }
    }

    public static class SimpleSubscribeViewData implements Parcelable {
        public String iconUrl;
        public String title;
        public long   uid;
        public int    userRelation;
        public long   timestamp;

        /**
         * fromReg sets this to true and fromMsgSession sets it to false; it only appears in the
         * debug text.
         */
        public boolean isFromContact;
        /**
         * This flag drives updateSubscribeState, and both factories leave it at its default of
         * false.
         */
        public boolean isInContactList;

        /**
         * The title is the nick unless FP.empty reports it empty, in which case it falls back to
         * name; userRelation is fixed at 3 and timestamp at Long.MAX_VALUE.
         */
        public static SimpleSubscribeViewData fromReg(Reg reg) {
            SimpleSubscribeViewData data = new SimpleSubscribeViewData();
            data.iconUrl = reg.avatar;
            if (!FP.empty(reg.nick)) {
                data.title = reg.nick;
            } else{
                data.title = reg.name;
            }
            data.uid = reg.uid;
            data.userRelation = 3;
            data.timestamp = Long.MAX_VALUE;
            data.isFromContact = true;
            return data;
        }

        /**
         * The session id becomes uid, and the session's relation and most recent message time are
         * copied as they are.
         */
        public static SimpleSubscribeViewData fromMsgSession(IImModel.MsgSession msgSession) {
            SimpleSubscribeViewData data = new SimpleSubscribeViewData();
            data.iconUrl = msgSession.getMsgIcon();
            data.title = msgSession.getMsgTitle();
            data.uid = msgSession.getMsgSessionId();
            data.userRelation = msgSession.getUserRelation();
            data.timestamp = msgSession.getRecentMsgTime();
            data.isFromContact = false;
            return data;
        }

        public static final Parcelable.Creator<SimpleSubscribeViewData> CREATOR
                = new Parcelable.Creator<SimpleSubscribeViewData>() {
            public SimpleSubscribeViewData createFromParcel(Parcel in) {
                return new SimpleSubscribeViewData(in);
            }

            public SimpleSubscribeViewData[] newArray(int size) {
                return new SimpleSubscribeViewData[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because none of the fields holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must match the reads in the Parcel constructor exactly; booleans
            // are stored as bytes 1 or 0.
            dest.writeString(iconUrl);
            dest.writeString(title);
            dest.writeLong(uid);
            dest.writeInt(userRelation);
            dest.writeLong(timestamp);
            dest.writeByte((byte) (isFromContact ? 1 : 0));
            dest.writeByte((byte) (isInContactList ? 1 : 0));
        }

        public SimpleSubscribeViewData() {
        }

        public SimpleSubscribeViewData(Parcel in) {
            iconUrl = in.readString();
            title = in.readString();
            uid = in.readLong();
            userRelation = in.readInt();
            timestamp = in.readLong();
            // Any nonzero byte reads as true, which mirrors the 1/0 written by writeToParcel.
            isFromContact = in.readByte() != 0;
            isInContactList = in.readByte() != 0;
        }
    }
}
