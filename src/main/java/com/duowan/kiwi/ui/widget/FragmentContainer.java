/*
 * Hosts a set of fragments inside this vertical layout, adding each one to this view's id with its
 * array index as the tag ("0", "1", ...). Only the fragment at mCurrent is shown. setFragments
 * must run first because it stores the FragmentManager: setCurrent does nothing before then, and
 * the lookups by index rely on it. Switching hides the fragment tagged with the old index and
 * shows the new one in a single transaction.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.ArrayUtils2;

@SuppressWarnings("NullableProblems")
public class FragmentContainer extends LinearLayout {

    public FragmentManager mFm;
    public int mCurrent = 0;

    public FragmentContainer(Context context) {
        super(context);
        applyVertical();
    }

    public FragmentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyVertical();
    }

    public FragmentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyVertical();
    }

    private Fragment getFragment(Class<Fragment> clz) {
        return Fragment.instantiate(getContext(), clz.getName());
    }

    public final void applyVertical() {
        setOrientation(VERTICAL);
    }

    public int getCurrent() {
        return mCurrent;
    }

    public Fragment getCurrentFragment() {
        return mFm.findFragmentByTag(String.valueOf(mCurrent));
    }

    /**
     * Example: moving from 0 to 2 hides tag "0" and shows tag "2". An index with no fragment shows
     * nothing but still becomes mCurrent.
     */
    public void setCurrent(int idx) {
        if (mFm == null) {      // 未初始化
            return;
        }
        FragmentTransaction ft = mFm.beginTransaction();

        Fragment f = mFm.findFragmentByTag(String.valueOf(mCurrent));
        if (f != null) {
            ft.hide(f);
        }

        f = mFm.findFragmentByTag(String.valueOf(idx));
        if (f != null) {
            ft.show(f);
        }

        ft.commit();

        mCurrent = idx;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setFragments(Class<Fragment>[] fragments, FragmentManager fm) {
        if (fragments == null || fragments.length == 0) {
            return;
        }

        mFm = fm;
        FragmentTransaction trans = fm.beginTransaction();

        for (int i = 0; i < fragments.length; ++i) {
            final Fragment f = getFragment(ArrayUtils2.get(fragments, i, null));
            // This view's id is the container id, so the view must have an id set.
            trans.add(getId(), f, String.valueOf(i));
            if (i == mCurrent) {
                trans.show(f);
            } else {
                trans.hide(f);
            }
        }

        // commit schedules the transaction rather than running it at once, so a lookup by tag
        // right after this call may return null.
        trans.commit();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setFragments(Fragment[] fragments, FragmentManager fm) {
        if (fragments == null || fragments.length == 0) {
            return;
        }

        mFm = fm;
        FragmentTransaction trans = fm.beginTransaction();

        for (int i = 0; i < fragments.length; ++i) {
            // Same scheme as the class-based overload, but with the given instances.
            trans.add(getId(), ArrayUtils2.get(fragments, i, null), String.valueOf(i));
            if (i == mCurrent) {
                trans.show(ArrayUtils2.get(fragments, i, null));
            } else {
                trans.hide(ArrayUtils2.get(fragments, i, null));
            }
        }

        trans.commit();
    }

    public Fragment getFragment(int idx) {
        return mFm.findFragmentByTag(String.valueOf(idx));
    }

}
