/*
 * Runs on the main thread after an add-tally request fails, turning the Volley error into a
 * message that the task's presenter passes to its view.
 */
package com.dallevex.live.giftcount.presenter;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkValue;
import com.duowan.auk.http.v2.wup.WupError;

public class AddItemErrorRunnable implements Runnable {

    public final AddItemTallyTask tallyTask;

    public final VolleyError error;

    public AddItemErrorRunnable(AddItemTallyTask tallyTask, VolleyError error) {
        this.tallyTask = tallyTask;
        this.error = error;
    }

    @Override
    public void run() {
        // A WupError carries a server code, which is appended to the message; any other error is
        // shown as no network connection.
        if (error instanceof WupError) {
            GiftCountInputPresenter.reportEditFailure(tallyTask.presenter, ArkValue.gContext.getString(R.string.screenshot_failed) + " wupError=" + ((WupError) error).mCode);
        } else {
            GiftCountInputPresenter.reportEditFailure(tallyTask.presenter, ArkValue.gContext.getString(R.string.network_is_not_connected));
        }
    }
}
