package com.dallevex.rtspuer;

/**
 * Receives BandwidthMeasurer events on its handler thread; the negative codes are passed to
 * onMeasureError.
 */
public interface MeasureBandwidthCallback {

    public static final int CODE_GET_MEASURE_URL_FAIL = -1;
    public static final int CODE_INVALID_MEASURE_URL = -2;
    public static final int CODE_CREATE_SOCKET_FAIL = -3;
    public static final int CODE_CONNECT_MEASURE_SERVER_FAIL = -4;

    /**
     * BandwidthMeasurer passes beginTime, endTime and bandwidth to these three ints, in that
     * order.
     */
    void onReportBandwidth(BandwidthMeasurer measurer, int kpbs, int time, int bps);

    void onMeasureStart(BandwidthMeasurer measurer);

    void onMeasureStop(BandwidthMeasurer measurer, int reasonCode, int result);

    void onMeasureError(BandwidthMeasurer measurer, int code);
}
