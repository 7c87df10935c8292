/*
 * Shows a compact placeholder line in one of three modes: a running loading animation, an error or
 * empty message with an icon, or fully caller-supplied content. bindViewHolderInner picks the mode
 * from ViewObject.emptyType. The error and empty modes first write default title and icon
 * resources into the ViewObject. Every non-loading mode then goes through bindInner for text, icon
 * and background, and through initLayoutParams for padding and top margin. ViewObject holds all
 * resource ids and is parcelable, so the line can be saved and restored.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.NetworkUtils;
import app.core.ItemClickCallback;

@ViewComponent(0x101)
public class EmptyThinViewComponent extends BaseListLineComponent<EmptyThinViewComponent.EmptyThinViewHolder, EmptyThinViewComponent.ViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_empty_thin_view;

    public EmptyThinViewComponent(LineItem item, int componentPosition) {
        super(item, componentPosition);
    }

    /**
     * Error and empty modes overwrite titleRes and iconRes on the passed ViewObject itself, so
     * values the caller chose for those fields do not survive a bind in those modes; only
     * TYPE_CUSTOM keeps them.
     */
    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull EmptyThinViewHolder viewHolder, @NonNull ViewObject obj, @NonNull ListLineCallback clickConsumer) {
        switch (obj.emptyType) {
            // Loading shows only the animation container; the ViewObject's padding and margin are
            // not applied in this branch.
            case ViewObject.TYPE_DEFAULT_LOADING:
                viewHolder.mLoadingLayout.setVisibility(View.VISIBLE);
                viewHolder.mContent.setVisibility(View.GONE);
                viewHolder.mLoadingAnimation.runAnimation();
                break;
            case ViewObject.TYPE_DEFAULT_ERROR:
                fillDefaultErrorViewData(obj);
                bindInner(viewHolder, obj);
                initLayoutParams(viewHolder, obj);
                break;
            case ViewObject.TYPE_CUSTOM:
                bindInner(viewHolder, obj);
                initLayoutParams(viewHolder, obj);
                break;
            // Any other emptyType lands here, including 0, the field's default, so a freshly built
            // ViewObject renders as the empty state.
            default:
                fillDefaultEmptyViewData(obj);
                bindInner(viewHolder, obj);
                initLayoutParams(viewHolder, obj);
                break;
        }
    }

    /**
     * Resolves the three dimension resources to pixel offsets. It puts the margin on the content
     * view and gives both the content and loading containers the same vertical padding.
     */
    private void initLayoutParams(EmptyThinViewHolder viewHolder, ViewObject obj) {
        int paddingTop = BaseApp.gContext.getResources().getDimensionPixelOffset(obj.topPadding);
        int paddingBottom = BaseApp.gContext.getResources().getDimensionPixelOffset(obj.bottomPadding);
        int marginTop = BaseApp.gContext.getResources().getDimensionPixelOffset(obj.topMargin);
        // The cast requires the content view's layout params to be FrameLayout params; any other
        // type would throw ClassCastException.
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) viewHolder.mContent.getLayoutParams();
        frameParams.topMargin = marginTop;
        viewHolder.mContent.setLayoutParams(frameParams);
        viewHolder.mContent.setPadding(0, paddingTop, 0, paddingBottom);
        viewHolder.mLoadingLayout.setPadding(0, paddingTop, 0, paddingBottom);
    }

    @ComponentViewHolder
    public static class EmptyThinViewHolder extends ListViewHolder {
        public View mContent;

        public TextView mFirstTextView;

        public TextView mEmptyTextView;
        public ImageView mEmptyImage;

        public View mLoadingLayout;
        public FrameAnimationView mLoadingAnimation;
        public FrameLayout mEmptyLayout;

        public EmptyThinViewHolder(View itemView) {
            super(itemView);

            mContent = itemView.findViewById(R.id.empty_content);
            mEmptyImage = itemView.findViewById(2131299812);
            mEmptyTextView = itemView.findViewById(2131303892);
            mFirstTextView = itemView.findViewById(2131303891);
            mLoadingLayout = itemView.findViewById(R.id.loading_container);
            mLoadingAnimation = itemView.findViewById(R.id.animation_view_root);
            mEmptyLayout = itemView.findViewById(2131297906);
        }
    }

    /**
     * Hides the loading container and shows the content view before filling it; each part is
     * hidden when its resource id is -1.
     */
    private void bindInner(EmptyThinViewHolder viewHolder, ViewObject obj) {
        viewHolder.mContent.setBackgroundResource(obj.bgColor);
        viewHolder.mLoadingLayout.setVisibility(View.GONE);
        viewHolder.mContent.setVisibility(View.VISIBLE);
        // The title stays visible if either source is set, and titleStr wins over titleRes: with
        // titleStr "Hi" and titleRes also set, the text shown is "Hi".
        if (obj.titleRes == -1 && obj.titleStr == null) {
            viewHolder.mEmptyTextView.setVisibility(View.GONE);
        } else {
            viewHolder.mEmptyTextView.setVisibility(View.VISIBLE);
            viewHolder.mEmptyTextView.setText(obj.titleStr == null ? BaseApp.gContext.getString(obj.titleRes) : obj.titleStr);
        }
        // An iconRes of -1 hides the image; otherwise the drawable is loaded through the app-wide
        // context.
        if (obj.iconRes == -1) {
            viewHolder.mEmptyImage.setVisibility(View.GONE);
        } else {
            viewHolder.mEmptyImage.setVisibility(View.VISIBLE);
            viewHolder.mEmptyImage.setImageDrawable(BaseApp.gContext.getResources().getDrawable(obj.iconRes));
        }
        if (obj.contentRes == -1) {
            viewHolder.mFirstTextView.setVisibility(View.GONE);
        } else {
            viewHolder.mFirstTextView.setText(BaseApp.gContext.getString(obj.contentRes));
            viewHolder.mFirstTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the title by current network availability; the icon is the same in both branches.
     */
    private void fillDefaultErrorViewData(ViewObject obj) {
        if (!NetworkUtils.isNetworkAvailable()) {
            obj.titleRes = 2131824796;
            obj.iconRes = 2131237683;
        } else {
            obj.titleRes = 2131824788;
            obj.iconRes = 2131237683;
        }
    }

    private void fillDefaultEmptyViewData(ViewObject obj) {
        obj.titleRes = 2131825403;
        obj.iconRes = 2131237677;
    }

    /**
     * The resource ids have defaults, so an unmodified object shows a title but no icon or content
     * text. -1 is the sentinel that bindInner treats as absent.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {

        public static final int TYPE_DEFAULT_LOADING = 0x1;
        public static final int TYPE_DEFAULT_ERROR = 0x2;
        public static final int TYPE_CUSTOM = 0x3;

        public static final int ICON_RES_EMPTY = 2131237677;
        public static final int ICON_RES_NO_PRIVACY = 2131237685;

        /**
         * Compared against the TYPE_ constants; any value other than 1, 2 or 3 selects the default
         * empty state.
         */
        public int emptyType;
        @StringRes
        public int titleRes = 2131825403;

        @DrawableRes
        public int iconRes = -1;
        @StringRes
        public int contentRes = -1;

        @ColorRes
        public int bgColor = 2131101451;
        @DimenRes
        public int topPadding = 2131165660;
        @DimenRes
        public int bottomPadding = 2131165660;
        @DimenRes
        public int topMargin = 2131165435;


        /**
         * When non-null, this literal title overrides titleRes.
         */
        public String titleStr;

        public ViewObject() {

        }

        /**
         * Base fields are written first, then these fields in a fixed order that the Parcel
         * constructor mirrors. A new field must be added at matching positions in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(emptyType);
            dest.writeInt(titleRes);
            dest.writeInt(iconRes);
            dest.writeInt(contentRes);
            dest.writeInt(topPadding);
            dest.writeInt(bottomPadding);
            dest.writeString(titleStr);
            dest.writeInt(bgColor);
            dest.writeInt(topMargin);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ViewObject(Parcel in) {
            super(in);
            emptyType = in.readInt();
            titleRes = in.readInt();
            iconRes = in.readInt();
            contentRes = in.readInt();
            topPadding = in.readInt();
            bottomPadding = in.readInt();
            titleStr = in.readString();
            bgColor = in.readInt();
            topMargin = in.readInt();
        }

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
}
