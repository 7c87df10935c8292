/*
 * Binds an admin online-user line made of a noble avatar with a badge and a nickname text.
 * bindViewHolderInner passes each of the two views to its params' bindViewInner. The ViewObject
 * parcels only its base state. Its two params fields are final and are recreated by their
 * initializers in every constructor, so an unparceled object has fresh params without the viewKey
 * values the no-arg constructor assigns.
 */
package com.duowan.kiwi.accompany.ui.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.NobleAvatarWithBadgeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import app.core.ItemClickCallback;

@ViewComponent(31)
public class FmAdminUserOnlineListComponent extends BaseListLineComponent<FmAdminUserOnlineListComponent.ViewHolder, FmAdminUserOnlineListComponent.ViewObject, FmAdminUserOnlineListComponent.AdminUserOnlineEvent> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_fm_admin_user_online;

    public FmAdminUserOnlineListComponent(@NonNull LineItem<ViewObject, AdminUserOnlineEvent> item, int componentPosition) {
        super(item, componentPosition);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder vh, @NonNull ViewObject vo, @NonNull ListLineCallback callback) {
        // The avatar and nickname binds are independent, and both receive the same line event,
        // bundle and position.
        vo.mAccompanyAdminUserOnlineListItemAvatarParams.bindViewInner(activity, vh.mAccompanyAdminUserOnlineListItemAvatar, getLineEvent(), vo.mExtraBundle, mComponentPosition);

        vo.mAccompanyAdminUserOnlineListItemNickParams.bindViewInner(activity, vh.mAccompanyAdminUserOnlineListItemNick, getLineEvent(), vo.mExtraBundle, mComponentPosition);
    }

    public static class ViewObject extends BaseViewObject implements Parcelable {

        /**
         * Final, so the object is never swapped. Callers configure it in place before the bind.
         */
        public final NobleAvatarWithBadgeViewParams mAccompanyAdminUserOnlineListItemAvatarParams = new NobleAvatarWithBadgeViewParams();

        public final TextViewParams mAccompanyAdminUserOnlineListItemNickParams = new TextViewParams();

        /**
         * Sets the viewKey of both params; the Parcel constructor does not run this.
         */
        public ViewObject() {
            mAccompanyAdminUserOnlineListItemAvatarParams.viewKey = "AccompanyAdminOnlineComponent-ACCOMPANY_ADMIN_USER_ONLINE_LIST_ITEM_AVATAR";
            mAccompanyAdminUserOnlineListItemNickParams.viewKey = "AccompanyAdminOnlineComponent-ACCOMPANY_ADMIN_USER_ONLINE_LIST_ITEM_NICK";
        }

        /**
         * The Android Parcelable factory; createFromParcel delegates to the Parcel constructor.
         */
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

        /**
         * Only the base state is written. The two params fields are not part of the parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }

        /**
         * Reads only what writeToParcel wrote, which is the base state.
         */
        public ViewObject(Parcel in) {
            super(in);
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {

        public NobleAvatarWithBadgeView mAccompanyAdminUserOnlineListItemAvatar;

        public TextView mAccompanyAdminUserOnlineListItemNick;

        public ViewHolder(View itemView) {
            super(itemView);
            findViewHolderInner(itemView);
        }

        /**
         * A layout without these ids leaves the fields null, and the next bind then fails on them.
         */
        public void findViewHolderInner(View view) {
            mAccompanyAdminUserOnlineListItemAvatar = (NobleAvatarWithBadgeView) view.findViewById(R.id.iv_avatar);

            mAccompanyAdminUserOnlineListItemNick = (TextView) view.findViewById(R.id.tv_nickname);
        }
    }

    /**
     * Empty subtype of ItemClickCallback that serves as this component's event type, so
     * getLineEvent is typed to it.
     */
    public static class AdminUserOnlineEvent extends ItemClickCallback {

    }
}
