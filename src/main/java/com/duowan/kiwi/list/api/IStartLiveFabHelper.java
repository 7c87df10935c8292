/*
 * Lifecycle hooks that a host fragment forwards to a floating start-live button, plus show and
 * hide calls and context setters.
 */
package com.duowan.kiwi.list.api;

import android.app.Activity;

import androidx.annotation.IdRes;

public interface IStartLiveFabHelper {


    void onFragmentInit(Activity activity,@IdRes int fragment);

    void onFragmentVisibleToUser();

    void onFragmentInVisibleToUser();

    void onFragmentDestroy();

    void onFragmentPause();

    void showStartLiveFab();

    void hideStartLiveFab();


    void setGameId(int gameId);

    void setReportTabName(String tabName);
}
