/*
 * Mutable holder for one item's on-screen placement: last integer translation, world and plain
 * translations, screen size, a transform matrix and a bitmap. equals and hashCode both use mId
 * alone. Two holders with the same id are therefore the same key in hash sets and maps whatever
 * their other fields hold. Every new instance starts at IN_VALID_ID, so fresh holders equal one
 * another until ids are assigned.
 */
package com.duowan.kiwi.filter;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public class MiddleItemInfo {

    public final static int IN_VALID_ID = -1;

    //上一次trans 位置
    public int mLastTansX;
    public int mLastTansY;
    public int mId = IN_VALID_ID;
    public int mScreenWidth;
    public int mScreenHeight;
    /**
     * The matrix accessors store and return the caller's array itself, so later writes to it show
     * through.
     */
    public float[] mMatrix;
    public Bitmap mBitmap;
    public float mWordTransX, mWordTransY;
    public float mTransX, mTransY;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MiddleItemInfo)) {
            return false;
        }

        // Only the id is compared, which keeps equals consistent with hashCode returning mId.
        return ((MiddleItemInfo) obj).mId == mId;
    }

    public int getLastTansX() {
        return mLastTansX;
    }

    public void setLastTansX(int lastTansX) {
        mLastTansX = lastTansX;
    }

    public int getLastTansY() {
        return mLastTansY;
    }

    public void setLastTansY(int lastTansY) {
        mLastTansY = lastTansY;
    }

    public float[] getMatrix() {
        return mMatrix;
    }

    public void setMatrix(float[] matrix) {
        mMatrix = matrix;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
    }

    @Override
    public int hashCode() {
        return mId;
    }
}
