package com.dallevex.anchor.live.baseverify.verify;

import com.duowan.HUYA.UserId;

/**
 * Stand-in for the anchor verification SDK (not in any served library): it keeps the user the
 * host asked to check and never marks the anchor verified on its own.
 */
public class HYVerifyHelper {

    public static volatile UserId checkedUser;

    /** Whether the SDK verified the anchor; the stand-in never does. */
    public static volatile boolean verifySuccess = false;

    public static void checkVerifyState(UserId userId) {
        checkedUser = userId;
    }

    /** The user the host last named as the pushing anchor. */
    public static volatile UserId currentUid;

    public static void updateUid(UserId userId) {
        currentUid = userId;
    }

    /** Whether the host asked the SDK to check the anchor as it starts. */
    public static volatile boolean checkOnInit;

    public static void init(UserId userId, boolean check) {
        currentUid = userId;
        checkOnInit = check;
    }
}
