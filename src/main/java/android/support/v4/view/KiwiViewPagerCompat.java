/*
 * Gives code in the support view package a way to pass a DataSetObserver to a PagerAdapter through
 * its setViewPagerObserver hook.
 */
package android.support.v4.view;

import android.database.DataSetObserver;

public class KiwiViewPagerCompat {
    public static void setObserver(PagerAdapter adapter, DataSetObserver observer) {
        adapter.setViewPagerObserver(observer);
    }
}
