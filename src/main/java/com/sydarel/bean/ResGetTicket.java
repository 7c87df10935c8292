package com.sydarel.bean;

/**
 * Stand-in for the sign-in SDK's ticket answer (com.sydarel.bean), which no registry serves. The
 * stand-in LoginProxy hands out the signed-in account's ticket, and none without a session.
 */
public class ResGetTicket {
    public int tokenType;
    public long uid;
    public String token;

    public int getTokenType() {
        return tokenType;
    }

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
