package com.sydarel.core;

/**
 * Stand-in for the sign-in SDK's access-point events (com.sydarel.core), which no registry serves.
 * Only the fields the app reads are here.
 */
public class LoginEvent {

    public static class LoginResNGEvent {
        public int uSrvResCode;
    }

    public static class ETLoginKickoff {
        public int uReason;
        public byte[] strReason;
    }

    public static class ETMyInfoAnonym {
    }
}
