/*
 * Records one playback stage event as a stage code plus a timestamp, and maps the code to a string
 * key. Stage codes are offsets from 999: 999 to 1004 for the first six stages, then 1010 and 1011
 * for the 302 and 200 header completions, and 1012 for the P2P first slice. getFlvKey, called from
 * the constructor, picks the key without the _NEW suffix for each code; the _NEW names are
 * declared alongside but are not chosen there.
 */
package com.duowan.base.report.data;

public class ReportVideoStageTimeData {
    public static final int E_FLV_SET = 999;
    public static final String FLV_SET = "flvSet";
    public static final String FLV_SET_NEW = "onFlvSet";
    public static final int E_FLV_CONNECT_TIME = E_FLV_SET + 1;
    public static final String FLV_CONNECT = "flvConnect";
    public static final String FLV_CONNECT_NEW = "onFlvConnect";
    public static final int E_FLV_HEADER_COMPLETE_TIME = E_FLV_SET + 2;
    public static final String FLV_HEADER_COMPLETE = "flvHeaderComplete";
    public static final String FLV_HEADER_COMPLETE_NEW = "onFlvHeaderComplete";
    public static final int E_FLV_CDN_PARSE_BEGIN = E_FLV_SET + 3;
    public static final String FLV_CDN_PARSE_BEGIN = "flvCdnParseBegin";
    public static final String FLV_CDN_PARSE_BEGIN_NEW = "onFlvCdnParseBegin";
    public static final int E_FLV_CDN_PARSE_END = E_FLV_SET + 4;
    public static final String FLV_CDN_PARSE_END = "flvCdnParseEnd";
    public static final String FLV_CDN_PARSE_END_NEW = "onFlvCdnParseEnd";
    public static final int E_RECV_FRIST_IFRAME_TIME = E_FLV_SET + 5;
    public static final String FLV_RECV_FRIST_IFRAME = "flvRecvFristIFrame";
    public static final String FLV_RECV_FIRST_IFRAME_NEW = "onFlvRecvFirstIFrame";
    /**
     * Codes jump from E_FLV_SET + 5 to E_FLV_SET + 11, so 1005 through 1009 have no key.
     */
    public static final int E_FLV_HEADER_302_COMPLETE_TIME = E_FLV_SET + 11;
    public static final String FLV_HEADER302_COMPLETE = "flvHeader302Complete";
    public static final String FLV_HEADER302_COMPLETE_NEW = "onFlvHeader302Complete";
    public static final int E_FLV_HEADER_200_COMPLETE_TIME = E_FLV_SET + 12;
    public static final String FLV_HEADER200_COMPLETE = "flvHeader200Complete";
    public static final String FLV_HEADER200_COMPLETE_NEW = "onFlvHeader200Complete";

    /**
     * Equals 1012, the last stage code, and has no key string of its own.
     */
    public static final int P2P_RECV_FRIRST_SLICE_TIME = E_FLV_SET + 13;

    public final int mVideoStage;
    public final long mTimestamp;
    public final String mKey;

    public ReportVideoStageTimeData(int videoStage, long timestamp) {
        mVideoStage = videoStage;
        mTimestamp = timestamp;

        // Derived once at construction. For example, stage 1001 (E_FLV_SET + 2) gives
        // "flvHeaderComplete".
        mKey = getFlvKey(videoStage);
    }

    private String getFlvKey(int type) {
        switch (type) {
        case E_FLV_SET:
            return FLV_SET;
        case E_FLV_CONNECT_TIME:
            return FLV_CONNECT;
        case E_FLV_HEADER_COMPLETE_TIME:
            return FLV_HEADER_COMPLETE;
        case E_FLV_CDN_PARSE_BEGIN:
            return FLV_CDN_PARSE_BEGIN;
        case E_FLV_CDN_PARSE_END:
            return FLV_CDN_PARSE_END;
        case E_RECV_FRIST_IFRAME_TIME:
            return FLV_RECV_FRIST_IFRAME;
        case E_FLV_HEADER_302_COMPLETE_TIME:
            return FLV_HEADER302_COMPLETE;
        case E_FLV_HEADER_200_COMPLETE_TIME:
            return FLV_HEADER200_COMPLETE;

        // Reuses the first I-frame key, so stages 1004 and 1012 both report under
        // "flvRecvFristIFrame".
        case P2P_RECV_FRIRST_SLICE_TIME:
            return FLV_RECV_FRIST_IFRAME;
        }

        // Any other code, such as 1005 or a negative value, leaves mKey null, so readers of mKey
        // must allow for null.
        return null;
    }
}
