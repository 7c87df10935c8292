package com.duowan.kiwi.listframe;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Fragment lifecycle callbacks that a list fragment forwards to its presenter and to every
 * observer registered through IListViewProperty.registerLifeCycle.
 */
public interface ILifeCycle {

    void onCreate(Bundle savedInstanceState);

    void onViewCreated(View view, @Nullable Bundle savedInstanceState, String key);

    void onStart();

    void onResume();

    void onVisibleToUser();

    void onInVisibleToUser();

    void onPause();

    void onStop();

    void onSaveInstanceState(@Nullable Bundle outState, String key);

    void onRestoreInstanceState(@Nullable Bundle savedInstanceState, String key);

    void onDestroyView();

    void onDestroy();
}
