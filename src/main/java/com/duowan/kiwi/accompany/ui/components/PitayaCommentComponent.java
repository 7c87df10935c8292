/*
 * Draws one comment row inside the list framework. All display data for the row travels in a
 * ViewObject, which holds one parameter object per child view, each tagged with a string key from
 * ElementKeys. ViewHolder looks up the child views once. bind then sets the top padding from the
 * row position and lets each parameter object apply itself to its matching view. ViewObject can be
 * written to a Parcel and rebuilt from it field by field in one fixed order, and resetParams
 * clears every parameter's changed flag.
 */
package com.duowan.kiwi.accompany.ui.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listline.params.FlowLayoutParams;
import com.duowan.kiwi.listline.params.LinearLayoutParams;
import com.duowan.kiwi.listline.params.RatingBarParams;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.duowan.kiwi.listline.params.TextViewParams;
import com.duowan.kiwi.listline.params.ViewParams;
import com.duowan.kiwi.ui.widget.FlowLayout;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.pitaya.R;

import ryxq.ItemPresenter;
import ryxq.ListItemComponent;

@ViewComponent(layoutId = R.string.audit_nick_fail)
public class PitayaCommentComponent extends ListItemComponent<PitayaCommentComponent.ViewHolder, PitayaCommentComponent.ViewObject, PitayaCommentComponent.ExtraBinder> {

    /**
     * Pixel top padding for the first row, read from app resources once when the class loads;
     * itemPaddingTop below is used for every other row.
     */
    private static final int firstItemPaddingTop = BaseApp.gContext.getResources().getDimensionPixelSize(com.duowan.kiwi.accompany.impl.R.dimen.dp20);
    private static final int itemPaddingTop = BaseApp.gContext.getResources().getDimensionPixelSize(com.duowan.kiwi.accompany.impl.R.dimen.dp16);

    public PitayaCommentComponent(@NonNull LineItem<ViewObject, ExtraBinder> item, int i) {
        super(item, i);
    }

    @Override
    public void bind(@NonNull Activity activity, @NonNull ViewHolder holder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback) {
        // Only the top padding is replaced, and the current left, right and bottom values are
        // kept. Row 0 gets the dp20 value and any other position gets the dp16 value.
        final int paddingLeft = holder.containerLayout.getPaddingLeft();
        final int paddingRight = holder.containerLayout.getPaddingRight();
        final int paddingBottom = holder.containerLayout.getPaddingBottom();
        if (position == 0) {
            holder.containerLayout.setPadding(paddingLeft, firstItemPaddingTop, paddingRight, paddingBottom);
        } else {
            holder.containerLayout.setPadding(paddingLeft, itemPaddingTop, paddingRight, paddingBottom);
        }
        // Every parameter object gets the same activity, layout type, extras and position, and
        // applies its own settings to its view.
        viewObject.containerParams.bindViewParams(activity, holder.containerLayout, getLayoutType(), viewObject.extras, position);
        viewObject.avatarParams.bindViewParams(activity, holder.avatarView, getLayoutType(), viewObject.extras, position);
        viewObject.nicknameParams.bindViewParams(activity, holder.nameView, getLayoutType(), viewObject.extras, position);
        viewObject.timeParams.bindViewParams(activity, holder.timeView, getLayoutType(), viewObject.extras, position);
        viewObject.contentParams.bindViewParams(activity, holder.contentView, getLayoutType(), viewObject.extras, position);
        viewObject.ratingParams.bindViewParams(activity, holder.ratingBar, getLayoutType(), viewObject.extras, position);
        // The tag group is emptied before its parameters are bound again. Without this, tag views
        // from an earlier binding of this holder would stay next to the new ones.
        holder.tagsLayout.removeAllViews();
        viewObject.tagsParams.bindViewParams(activity, holder.tagsLayout, getLayoutType(), viewObject.extras, position);
        viewObject.receptionTagsParams.bindViewParams(activity, holder.receptionTagsView, getLayoutType(), viewObject.extras, position);
    }

    /**
     * Keys naming each child view. The no-argument ViewObject constructor stamps one onto each
     * parameter object as its viewKey.
     */
    public static class ElementKeys {
        public static final String PROCESSING_CONTAINER = "CommentComponent-MPROCESSINGCONTAINER";
        public static final String AVATAR_IMAGE = "CommentComponent-MAVATARIMAGE";
        public static final String TIME = "CommentComponent-MTIME";
        public static final String CONTENT = "CommentComponent-MCONTENT";
        public static final String NICKNAME = "CommentComponent-MNICKNAME";
        public static final String RATING = "CommentComponent-MRATING";
        public static final String TAGS = "CommentComponent-MTAGS";
        public static final String RECEPTION_TAGS = "CommentComponent-MRECEPTIONTAGS";
    }

    /**
     * One parameter object per child view. The fields start non-null, so a freshly built object
     * can be bound at once.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public ViewParams containerParams = new ViewParams();
        public SimpleDraweeViewParams avatarParams = new SimpleDraweeViewParams();
        public TextViewParams nicknameParams = new TextViewParams();
        public TextViewParams timeParams = new TextViewParams();
        public TextViewParams contentParams = new TextViewParams();
        public RatingBarParams ratingParams = new RatingBarParams();
        public FlowLayoutParams tagsParams = new FlowLayoutParams();
        public TextViewParams receptionTagsParams = new TextViewParams();

        /**
         * Only objects built here get their keys from ElementKeys. Objects rebuilt from a Parcel
         * carry whatever keys were written for them.
         */
        public ViewObject() {
            containerParams.viewKey = ElementKeys.PROCESSING_CONTAINER;
            avatarParams.viewKey = ElementKeys.AVATAR_IMAGE;
            nicknameParams.viewKey = ElementKeys.NICKNAME;
            timeParams.viewKey = ElementKeys.TIME;
            contentParams.viewKey = ElementKeys.CONTENT;
            ratingParams.viewKey = ElementKeys.RATING;
            tagsParams.viewKey = ElementKeys.TAGS;
            receptionTagsParams.viewKey = ElementKeys.RECEPTION_TAGS;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads the base class data first, then the eight fields in exactly the order
         * writeToParcel writes them. Changing the order on one side only would hand each field
         * another field's data.
         */
        public ViewObject(Parcel in) {
            super(in);
            this.containerParams = in.readParcelable(ViewParams.class.getClassLoader());
            this.avatarParams = in.readParcelable(SimpleDraweeViewParams.class.getClassLoader());
            this.nicknameParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.timeParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.contentParams = in.readParcelable(TextViewParams.class.getClassLoader());
            this.ratingParams = in.readParcelable(RatingBarParams.class.getClassLoader());
            this.tagsParams = in.readParcelable(LinearLayoutParams.class.getClassLoader());
            this.receptionTagsParams = in.readParcelable(TextViewParams.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.containerParams, flags);
            dest.writeParcelable(this.avatarParams, flags);
            dest.writeParcelable(this.nicknameParams, flags);
            dest.writeParcelable(this.timeParams, flags);
            dest.writeParcelable(this.contentParams, flags);
            dest.writeParcelable(this.ratingParams, flags);
            dest.writeParcelable(this.tagsParams, flags);
            dest.writeParcelable(this.receptionTagsParams, flags);
        }

        /**
         * Sets the changed flag of all eight parameter objects to false in one call.
         */
        public void resetParams() {
            containerParams.setChanged(false);
            avatarParams.setChanged(false);
            nicknameParams.setChanged(false);
            timeParams.setChanged(false);
            contentParams.setChanged(false);
            ratingParams.setChanged(false);
            tagsParams.setChanged(false);
            receptionTagsParams.setChanged(false);
        }

        /**
         * Parcelable factory that rebuilds a ViewObject through the Parcel constructor and makes
         * arrays of the requested size.
         */
        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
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

    /**
     * Extra binding hook whose bind has an empty body, so by default it adds nothing to a row.
     */
    public static class ExtraBinder extends ItemPresenter {
        protected void bind(Activity activity, ViewHolder holder, ViewObject viewObject) {
        }
    }

    /**
     * Finds the eight child views once when the holder is built, so bind can reach them through
     * these fields without further lookups.
     */
    @ComponentViewHolder
    public static class ViewHolder extends com.duowan.ark.ui.widget.ViewHolder {
        public LinearLayout containerLayout;
        public SimpleDraweeView avatarView;
        public TextView nameView;
        public TextView receptionTagsView;
        public TextView timeView;
        public RatingBar ratingBar;
        public TextView contentView;
        public FlowLayout tagsLayout;

        public ViewHolder(@NonNull View view) {
            super(view);
            findViews(view);
        }

        /**
         * The ids come from the accompany impl module's R class, not from the R imported for the
         * ViewComponent annotation.
         */
        public void findViews(View view) {
            containerLayout = view.findViewById(com.duowan.kiwi.accompany.impl.R.id.ll_comment_item);
            avatarView = view.findViewById(com.duowan.kiwi.accompany.impl.R.id.iv_avatar);
            nameView = view.findViewById(com.duowan.kiwi.accompany.impl.R.id.tv_name);
            contentView = view.findViewById(com.duowan.kiwi.accompany.impl.R.id.tv_content);
            timeView = view.findViewById(com.duowan.kiwi.accompany.impl.R.id.tv_time);
            ratingBar = view.findViewById(com.duowan.kiwi.accompany.impl.R.id.rb_comment);
            tagsLayout = view.findViewById(com.duowan.kiwi.accompany.impl.R.id.ll_tags_group);
            receptionTagsView = view.findViewById(com.duowan.kiwi.accompany.impl.R.id.tv_tag);
        }

    }

}
