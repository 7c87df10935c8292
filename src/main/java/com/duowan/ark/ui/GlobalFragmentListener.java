/*
 * Callbacks that receive a Fragment at creation, when it becomes visible or invisible, and at
 * destruction.
 */
package com.duowan.ark.ui;

import androidx.fragment.app.Fragment;

public interface GlobalFragmentListener {

    void onCreate(Fragment fragment);

    void onVisibleToUser(Fragment fragment);
    void onInvisibleToUser(Fragment fragment);

    void onDestroy(Fragment fragment);

}
