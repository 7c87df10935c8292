/*
 * Declares starting the helper, fetching login messages, and trying to show them as message or
 * image dialogs.
 */
package com.duowan.kiwi.base.login.api;

import android.content.Context;

public interface ILoginMessageQueryHelper {
    void start();

    void getLoginMessage();

    void tryShowMessageDialog();

    void tryShowImageDialog(Context activity, boolean force);
}
