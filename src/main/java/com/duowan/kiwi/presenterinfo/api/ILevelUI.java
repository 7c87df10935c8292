/*
 * Opens a presenter's level dialog for a uid within an activity.
 */
package com.duowan.kiwi.presenterinfo.api;

import android.app.Activity;

public interface ILevelUI {

    void showPresenterLevelDialog(Activity activity, long presenterUid);
}
