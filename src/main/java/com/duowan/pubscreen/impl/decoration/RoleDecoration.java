/*
 * Base class for public-screen decorations that show a single ImageView sized by an IViewAttr.
 * Subclasses build their view in createView, which setup calls with the viewType fixed at
 * construction. A subclass gets its ImageView through getDecorationChild, which asks the pubscreen
 * component's decoration UI for this decoration's child and then applies fresh LinearLayout params
 * built from attr. setImageResource is the shortcut that does that and sets a background drawable.
 */
package com.duowan.pubscreen.impl.decoration;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.duowan.pubscreen.api.IDecoration;
import com.duowan.pubscreen.api.IPubscreenComponent;
import com.duowan.pubscreen.api.util.ChatListHelper;

import app.core.ServiceCenter2;

public abstract class RoleDecoration implements IDecoration {

    /**
     * These two shared instances are what the boolean constructor chooses between, so every
     * decoration built that way reuses the same sizing object.
     */
    public static final IViewAttr itemAttr = new ItemViewAttr(0.8f);
    public static final IViewAttr iconAttr = new IconViewAttr(0.8f);

    public interface IViewAttr {
        int getWidth();

        int getHeight();

        int getLeftMargin();

        int getRightMargin();
    }

    public static class FixedViewAttr implements IViewAttr {
        public final int width;
        public final int height;
        public final int margin;

        public FixedViewAttr(int width, int height, int margin) {
            this.width = width;
            this.height = height;
            this.margin = margin;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        /**
         * The left margin is always 0; only the right margin carries the configured spacing, so
         * adjacent decorations are separated on one side only.
         */
        @Override
        public int getLeftMargin() {
            return 0;
        }

        @Override
        public int getRightMargin() {
            return margin;
        }
    }

    public static class ScaledViewAttr extends FixedViewAttr {
        public ScaledViewAttr(int size, float scale, int margin) {
            // The height stays the full size and only the width is scaled, with the cast
            // truncating, e.g. size 25 and scale 0.8 give width 20 and height 25, while size 21
            // gives width 16.
            super((int) (size * scale), size, margin);
        }
    }

    public static class IconViewAttr extends ScaledViewAttr {
        public IconViewAttr(float scale) {
            super(ChatListHelper.ICON_SIZE, scale, ChatListHelper.ICON_MARGIN);
        }
    }

    public static class ItemViewAttr extends ScaledViewAttr {
        public ItemViewAttr(float scale) {
            super(ChatListHelper.ItemIconSize, scale, ChatListHelper.ItemIconMargin);
        }
    }

    public final IViewAttr attr;
    public final int viewType;

    public RoleDecoration(int viewType, boolean item) {
        // A true item picks itemAttr (ChatListHelper item sizes); false picks iconAttr
        // (ChatListHelper icon sizes).
        this(viewType, item ? itemAttr : iconAttr);
    }

    public RoleDecoration(int viewType, IViewAttr attr) {
        this.viewType = viewType;
        this.attr = attr;
    }

    @Override
    public View setup(Context context) {
        return createView(viewType);
    }

    public abstract View createView(int viewType);

    @Override
    public View createChild(Context context) {
        ImageView ic = new ImageView(context);

        // With FIT_XY, an image drawable is stretched to the view's bounds regardless of aspect
        // ratio.
        ic.setScaleType(ImageView.ScaleType.FIT_XY);
        return ic;
    }

    public final ImageView getDecorationChild() {
        ImageView child = (ImageView) ServiceCenter2.getService(IPubscreenComponent.class).getDecorationUI().getChild(this);

        // New params are created on every call, replacing whatever layout params the child had
        // before.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(attr.getWidth(), attr.getHeight());
        params.leftMargin = attr.getLeftMargin();
        params.rightMargin = attr.getRightMargin();
        child.setLayoutParams(params);

        return child;
    }

    public final View setImageResource(@DrawableRes int resource) {
        ImageView child = getDecorationChild();
        // This sets the background rather than the image drawable, so the FIT_XY scale type does
        // not apply; the background is drawn to the view's bounds.
        child.setBackgroundResource(resource);
        return child;
    }

}
