package com.dallevex.mtp.utils;

/**
 * 三段式版本号 major.minor.build
 */
public class Ver {
    public int mMajor;
    public int mMinor;
    public int mBuild;

    public boolean bigThan(Ver v) {
        return compare(v) > 0;
    }

    public boolean smallThan(Ver v) {
        return compare(v) < 0;
    }

    public int compare(Ver v) {
        if (mMajor != v.mMajor) {
            return mMajor - v.mMajor;
        }
        if (mMinor != v.mMinor) {
            return mMinor - v.mMinor;
        }
        return mBuild - v.mBuild;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Ver && compare((Ver) o) == 0;
    }

    @Override
    public int hashCode() {
        return (mMajor * 31 + mMinor) * 31 + mBuild;
    }

    @Override
    public String toString() {
        return mMajor + "." + mMinor + "." + mBuild;
    }
}
