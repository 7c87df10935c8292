/*
 * Sits in the ViewPager widget package so it can call PagerAdapter's package-level
 * setViewPagerObserver, which lets code in other packages attach an observer to an adapter.
 */
package androidx.viewpager.widget;

import android.database.DataSetObserver;

public class KiwiViewPagerCompat {

    public static void setObserver(PagerAdapter adapter, DataSetObserver observer) {
        adapter.setViewPagerObserver(observer);
    }
}
