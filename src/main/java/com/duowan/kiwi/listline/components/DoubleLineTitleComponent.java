/*
 * Draws a title row with a line on each side and an optional icon to the right of the title.
 * bindViewHolderInner applies its ViewObject in order: icon visibility, then title text and style
 * with a click hook, then root padding and background, then both lines' layout params. For the
 * lines, shared size and margins are filled first and the per-side gravity after. The two lines
 * mirror each other, with the outer margin on the far side of each line and the inner margin on
 * the side facing the title. Title clicks go to the optional LineEvent.
 */
package com.duowan.kiwi.listline.components;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.R;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.core.ItemClickCallback;

/**
 * 线-字样-线
 * 中间是字样，两边都是线
 */
@ViewComponent(201)
public class DoubleLineTitleComponent extends BaseListLineComponent<DoubleLineTitleComponent.DoubleLineTitleViewHolder, DoubleLineTitleComponent.ViewObject, DoubleLineTitleComponent.LineEvent> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_double_line_title;


    /**
     * The GRAVITY_* values select a branch in fillGravityParams; any other value falls into that
     * switch's default, which behaves like GRAVITY_INNER.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public static final int GRAVITY_INNER = 0;
        public static final int GRAVITY_OUTER = 1;
        public static final int GRAVITY_CENTER = 2;

        /**
         * Only field set by the String constructor; every other field keeps its default unless a
         * caller changes it.
         */
        public String title;
        @DrawableRes
        public int rightIcon = -1;
        @ColorRes
        public int titleTextColor = 2131101047;
        /**
         * Plain number, not a resource id: TextView.setTextSize(float) reads it in sp, so 14 means
         * 14sp.
         */
        public int titleTextSize = 14;
        /**
         * Applied as fake bold on the text paint, not by switching to a bold typeface.
         */
        public boolean titleBold = false;
        /**
         * Margin on each line's far side: left of the left line and right of the right line.
         */
        @DimenRes
        public int lineMarginOutter = 2131165570;
        /**
         * Margin on each line's side nearer the title.
         */
        @DimenRes
        public int lineMarginInner = 2131165570;
        @DimenRes
        public int lineWidth = 2131165438;
        @DimenRes
        public int lineHeight = 2131165659;
        /**
         * When true both lines are MATCH_PARENT and lineWidth is ignored.
         */
        public boolean lineIsFull = false;
        /**
         * One of the GRAVITY_* constants; the default 0 is GRAVITY_INNER.
         */
        public int gravity = 0;
        @ColorRes
        public int bgColor = 2131101451;
        public
        @DimenRes
        int paddingTop = 2131166114;

        public
        @DimenRes
        int paddingBottom = 2131166114;

        public ViewObject(String title) {
            this.title = title;
        }

        /**
         * Booleans are written as single bytes; the parcel constructor must read fields in exactly
         * this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.title);
            dest.writeInt(this.rightIcon);
            dest.writeInt(this.titleTextColor);
            dest.writeInt(this.titleTextSize);
            dest.writeByte(this.titleBold ? (byte) 1 : (byte) 0);
            dest.writeInt(this.lineMarginOutter);
            dest.writeInt(this.lineMarginInner);
            dest.writeInt(this.lineWidth);
            dest.writeInt(this.lineHeight);
            dest.writeByte(this.lineIsFull ? (byte) 1 : (byte) 0);
            dest.writeInt(this.gravity);
            dest.writeInt(this.bgColor);
            dest.writeInt(this.paddingTop);
            dest.writeInt(this.paddingBottom);
        }

        public ViewObject(Parcel in) {
            super(in);
            this.title = in.readString();
            this.rightIcon = in.readInt();
            this.titleTextColor = in.readInt();
            this.titleTextSize = in.readInt();
            // Any nonzero byte reads back as true.
            this.titleBold = in.readByte() != 0;
            this.lineMarginOutter = in.readInt();
            this.lineMarginInner = in.readInt();
            this.lineWidth = in.readInt();
            this.lineHeight = in.readInt();
            this.lineIsFull = in.readByte() != 0;
            this.gravity = in.readInt();
            this.bgColor = in.readInt();
            this.paddingTop = in.readInt();
            this.paddingBottom = in.readInt();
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

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public DoubleLineTitleComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    private void bindIcon(DoubleLineTitleViewHolder holder, ViewObject viewObject) {
        // Toggles visibility on every bind, because a reused holder may still show an earlier
        // row's icon.
        if (viewObject.rightIcon == -1) {
            holder.mImageView.setVisibility(View.GONE);
        } else {
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.mImageView.setImageResource(viewObject.rightIcon);
        }
    }

    private void bindTitle(@NonNull Activity activity, DoubleLineTitleViewHolder holder, ViewObject viewObject) {
        holder.mTvTitle.setText(viewObject.title);
        holder.mTvTitle.setTextColor(ResourcesCompat.getColor(activity.getResources(), viewObject.titleTextColor, activity.getTheme()));
        holder.mTvTitle.setTextSize(viewObject.titleTextSize);
        holder.mTvTitle.getPaint().setFakeBoldText(viewObject.titleBold);
        // A fresh listener is set on each bind; getLineEvent is checked at click time, so with no
        // LineEvent the click does nothing.
        holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getLineEvent() != null) {
                    getLineEvent().onLineClick(v);
                }
            }
        });
    }

    private void bindRootView(@NonNull Activity activity, DoubleLineTitleViewHolder holder, ViewObject viewObject) {
        // Padding ids are resolved through the application context, while the background colour
        // below uses the activity's resources and theme.
        int paddingTop = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingTop);
        int paddingBottom = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.paddingBottom);
        holder.mRootView.setPadding(0, paddingTop, 0, paddingBottom);
        holder.mRootView.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), viewObject.bgColor, activity.getTheme()));
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull DoubleLineTitleViewHolder vh, @NonNull ViewObject viewObject, @NonNull ListLineCallback listLineCallback) {
        // 1.右侧icon显示, 左侧不显示
        bindIcon(vh, viewObject);
        // 2.标题展示
        bindTitle(activity, vh, viewObject);
        // 3.上下padding
        bindRootView(activity, vh, viewObject);
        // 4.设置左右两条线的展示，1）设置宽度，2）间距
        FrameLayout.LayoutParams lpLeft = (FrameLayout.LayoutParams) vh.mLeftLine.getLayoutParams();
        // Both casts require the two lines' parents to be FrameLayouts, since gravity and margins
        // are set through FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lpRight = (FrameLayout.LayoutParams) vh.mRightLine.getLayoutParams();
        // 4.先处理公共属性
        fillBasicParams(viewObject, lpLeft, lpRight);
        // 5.设置左右两边不一样的属性
        fillGravityParams(viewObject, lpLeft, lpRight);
        // Params are edited in place by the two fill methods; setting them back here triggers the
        // re-layout.
        vh.mLeftLine.setLayoutParams(lpLeft);
        vh.mRightLine.setLayoutParams(lpRight);
    }

    /**
     * Margins mirror across the title; for example, with an outer margin of 16 px and an inner one
     * of 8 px, the left line gets 16 left and 8 right, and the right line gets 8 left and 16
     * right.
     */
    private void fillBasicParams(ViewObject viewObject, FrameLayout.LayoutParams lpLeft, FrameLayout.LayoutParams lpRight) {
        if (viewObject.lineIsFull) {
            lpLeft.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lpRight.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            lpLeft.width = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.lineWidth);
            lpRight.width = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.lineWidth);
        }
        lpLeft.height = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.lineHeight);
        lpRight.height = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.lineHeight);
        lpLeft.leftMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.lineMarginOutter);
        lpLeft.rightMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.lineMarginInner);
        lpRight.leftMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.lineMarginInner);
        lpRight.rightMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(viewObject.lineMarginOutter);
    }

    private void fillGravityParams(ViewObject viewObject, FrameLayout.LayoutParams lpLeft, FrameLayout.LayoutParams lpRight) {
        // default sits on GRAVITY_INNER, so an unknown value falls through to the inner layout.
        // Inner pushes the left line to its frame's right edge and the right line to its frame's
        // left edge. Outer does the reverse, and center centres both.
        switch (viewObject.gravity) {
            default:
            case ViewObject.GRAVITY_INNER:
                lpLeft.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                lpRight.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case ViewObject.GRAVITY_OUTER:
                lpLeft.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                lpRight.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            case ViewObject.GRAVITY_CENTER:
                lpLeft.gravity = Gravity.CENTER;
                lpRight.gravity = Gravity.CENTER;
                break;

        }
    }

    /**
     * Lint-only list of the allowed gravity values; with SOURCE retention it is absent at runtime.
     */
    @IntDef({ViewObject.GRAVITY_INNER, ViewObject.GRAVITY_OUTER, ViewObject.GRAVITY_CENTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DOUBLE_LINE_GRAVITY {
    }


    @ComponentViewHolder
    public static class DoubleLineTitleViewHolder extends ListViewHolder {
        public ImageView mImageView;
        public TextView mTvTitle;
        /**
         * The root id must be a LinearLayout in the inflated layout, or this cast throws when the
         * holder is created.
         */
        public LinearLayout mRootView;
        public View mLeftLine;
        public View mRightLine;

        public DoubleLineTitleViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.right_icon);
            mTvTitle = (TextView) view.findViewById(R.id.title);
            mRootView = (LinearLayout) view.findViewById(R.id.root);
            mLeftLine = view.findViewById(R.id.left_line);
            mRightLine = view.findViewById(R.id.right_line);
        }
    }

    /**
     * The default onLineClick does nothing; a subclass supplied as the line event receives clicks
     * on the title.
     */
    public static class LineEvent extends ItemClickCallback {
        public void onLineClick(View v) {

        }
    }

}
