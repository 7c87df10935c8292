package com.sydarel.bean;

/**
 * Stand-in for the sign-in SDK's answer to a union id lookup (com.sydarel.bean), which no registry
 * serves. The stand-in LoginProxy never hands one out, as there is no session.
 */
public class ResGetUidFromUnionId {
    public long uid;

    public long getUid() {
        return uid;
    }
}
