/*
 * Event object that carries a single locked or unlocked flag, set once in the constructor.
 */
package com.duowan.kiwi.livead.api.adfloat.events;

public class LockPubEvent {
    public boolean mIsLocked;

    public LockPubEvent(boolean isLocked) {
        mIsLocked = isLocked;
    }

    public boolean isLocked() {
        return mIsLocked;
    }
}
