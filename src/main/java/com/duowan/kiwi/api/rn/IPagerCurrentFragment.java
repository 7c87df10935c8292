/*
 * Lets a pager container report which child fragment it currently shows.
 */
package com.duowan.kiwi.api.rn;

import androidx.fragment.app.Fragment;

public interface IPagerCurrentFragment {
    /**
     * 获取当前显示的fragment
     */
    Fragment getCurrentFragment();
}
