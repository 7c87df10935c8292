package com.dallevex.anchor.live.baseverify.verify;

import com.duowan.HUYA.UserId;

/**
 * Stand-in for the anchor verification SDK (not in any served library): it keeps the user the
 * host asked to check and never marks the anchor verified on its own.
 */
public class HYVerifyHelper {

    public static volatile UserId checkedUser;

    public static void checkVerifyState(UserId userId) {
        checkedUser = userId;
    }
}
