/*
 * Main-thread task that answers the owner's callback with null after a failed user-level request.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

public class NullCallbackTask implements Runnable {
    /**
     * Supplies the callback that run() answers.
     */
    private final UserLevelInfoCallback owner;

    public NullCallbackTask(UserLevelInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onRespon(null);
    }
}
