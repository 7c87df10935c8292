/*
 * Holds the colours and title size that the action bar applies in initTheme. Instances come only
 * from ActionBarStyleBuilder, whose setters each change one field and return the builder for
 * chaining. Fields that are never set keep the defaults declared below.
 */
package com.dallevex.hybrid.webview.fragment.view.actionbar;

import android.graphics.Color;

public class ActionBarStyle {
    /**
     * Stored as the float default of mTitleSize and later passed to TextView.setTextSize, which
     * reads a bare value as sp.
     */
    public static final int DEFAULT_TTITL_SIZE = 15; //15sp
    /**
     * Opaque white in ARGB.
     */
    public static final int DEFAULT_BACKGROUND_COLOR = 0xffffffff;
    /**
     * Full alpha byte, so when used as an ARGB colour filter it is opaque.
     */
    public static final int DEFAULT_BTN_COLOR = 0xff484852;

    public static final int DEFAULT_TITLE_COLOR = Color.BLACK;


    public int mBackgroundColor = DEFAULT_BACKGROUND_COLOR;
    public int mBackBtnColor = DEFAULT_BTN_COLOR;
    public int mCloseBtnColor = DEFAULT_BTN_COLOR;
    public int mTitleColor = DEFAULT_TITLE_COLOR;
    public float mTitleSize = DEFAULT_TTITL_SIZE;
    public int mShareBtnColor = DEFAULT_BTN_COLOR;
    public int mRefreshBtnColor = DEFAULT_BTN_COLOR;


    public int getBackBtnColor() {
        return mBackBtnColor;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getCloseBtnColor() {
        return mCloseBtnColor;
    }

    public int getRefreshBtnColor() {
        return mRefreshBtnColor;
    }

    public int getShareBtnColor() {
        return mShareBtnColor;
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public float getTitleSize() {
        return mTitleSize;
    }

    /**
     * Private so a style can only be obtained through the builder.
     */
    private ActionBarStyle() {

    }

    public static class ActionBarStyleBuilder {
        /**
         * build returns this same object, not a copy, so setter calls made after build still
         * change a style already handed out.
         */
        public ActionBarStyle mStyle;

        public ActionBarStyleBuilder() {
            mStyle = new ActionBarStyle();
        }

        public ActionBarStyleBuilder backBtnColor(int color) {
            mStyle.mBackBtnColor = color;
            return this;
        }

        public ActionBarStyleBuilder backgroundColor(int color) {
            mStyle.mBackgroundColor = color;
            return this;
        }

        public ActionBarStyle build() {
            return mStyle;
        }

        public ActionBarStyleBuilder closeBtnColor(int color) {
            mStyle.mCloseBtnColor = color;
            return this;
        }

        public ActionBarStyleBuilder refreshBtnColor(int color) {
            mStyle.mRefreshBtnColor = color;
            return this;
        }

        public ActionBarStyleBuilder shareBtnColor(int color) {
            mStyle.mShareBtnColor = color;
            return this;
        }

        public ActionBarStyleBuilder titleColor(int color) {
            mStyle.mTitleColor = color;
            return this;
        }

        public ActionBarStyleBuilder titleSize(float size) {
            mStyle.mTitleSize = size;
            return this;
        }
    }
}
