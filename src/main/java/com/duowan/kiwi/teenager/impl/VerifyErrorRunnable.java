/*
 * Main-thread task that reports a failed password check as (false, null) to the request's
 * callback, if one is set.
 */
package com.duowan.kiwi.teenager.impl;

public class VerifyErrorRunnable implements Runnable {

    public final PsdVerifyRequest owner;

    public VerifyErrorRunnable(PsdVerifyRequest owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onResult(false, null);
        }
    }

}
