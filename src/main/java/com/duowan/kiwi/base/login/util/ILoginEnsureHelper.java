/*
 * Declares a single operation that ensures a login for a given activity.
 */
package com.duowan.kiwi.base.login.util;

import android.app.Activity;

public interface ILoginEnsureHelper {

    void ensureLogin(Activity activity);

}
