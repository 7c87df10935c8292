package com.dallevex.rtspuer;

/**
 * Receives Rtspuser session start and stop events, each with CODE_SUCCESS or one of the negative
 * codes below.
 */
public interface PushSessionCallback {

    int CODE_SUCCESS = 0;

    int CODE_EXIT = -1;
    int CODE_CREATE_RTSP_CLIENT_FAIL = -2;
    int CODE_GET_SDP_FAIL = -3;
    int CODE_ANNOUNCE_FAIL = -4;
    int CODE_CREATE_SESSION_FAIL = -5;
    int CODE_INIT_SUBSESSION_FAIL = -6;
    int CODE_SETUP_FAIL = -7;
    int CODE_CREATE_SUB_STREAM_FAIL = -8;
    int CODE_RECORD_FAIL = -9;

    void onSessionStart(Rtspuser pusher, int code);

    void onSessionStop(Rtspuser pusher, int code);
}
