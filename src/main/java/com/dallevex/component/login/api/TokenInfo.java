package com.dallevex.component.login.api;

/**
 * A login ticket: its type, the uid it belongs to and the token text.
 */
public class TokenInfo {
    private final int tokenType;
    private final long uid;
    private final String token;

    public TokenInfo(int tokenType, long uid, String token) {
        this.tokenType = tokenType;
        this.uid = uid;
        this.token = token;
    }

    public int getTokenType() {
        return tokenType;
    }

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "TokenInfo{tokenType=" + tokenType + ", uid=" + uid + '}';
    }
}
