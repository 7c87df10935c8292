/*
 * Shared constants and static helpers that classify H.264 and H.265 Annex B data by reading NAL
 * unit headers. Each test finds a 3-byte (00 00 01) or 4-byte (00 00 00 01) start code and masks
 * the header byte after it. The low five bits give the H.264 nal_unit_type, bits 5–6 give the
 * H.264 nal_ref_idc, and bits 1–6 give the H.265 type. Helpers that must look past leading
 * parameter sets first cut the data to 200 bytes and split it on 4-byte start codes, then inspect
 * the last piece. It also holds a static main-looper Handler.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.Arrays;
import java.util.LinkedList;

public class HYMConstant {
    public static final String TAG = "HYMediaPlayerConstant";

    public enum OrientationType {
        Normal,
        Auto,
        Force
    }

    /**
     * Created when the class is first used and shared by all callers for posting to the main
     * thread.
     */
    public static Handler mMainHandler = new Handler(Looper.getMainLooper());

    public final static int CODEC_FAILED_STAGE_BEFORE = 0;
    public final static int CODEC_FAILED_STAGE_AFTER = 1;
    public final static int CODEC_FAILED_STAGE_OTHER = 2;


    public final static int MEDIA_CODEC_NONE = 0x656e6f6e;  // 1701736302 "none"
    public final static int MEDIA_CODEC_H264 = 0x34363268;  // 875967080 "h264"
    public final static int MEDIA_CODEC_H265 = 0x63766568;  // 1668703592 "hevc"

    public final static String CODEC_NONE = "video/unknow";
    public final static String CODEC_H264_MIME = "video/avc";
    public final static String CODEC_H265_MIME = "video/hevc";

    public static int STRATEGY_DROP_BFRAME = 0;
    public static int STRATEGY_DROP_TONEXTGOP = 1;
    public static int STRATEGY_DROP_QUEUE_FAILED = 2;

    /**
     * Frame-kind codes that isGopHeadFrame takes as codecType; these are a different numbering
     * from the MEDIA_CODEC_* values that isNoReferenceFrame expects.
     */
    public static int kVideoIFrame = 0;
    public static int kVideoPFrame = 1;
    public static int kVideoBFrame = 2;
    public static int kVideoPFrameSEI = 3;
    public static int kVideoIDRFrame = 4;
    public static int kVideoSPSFrame = 5;
    public static int kVideoPPSFrame = 6;
    public static int kVideoHeaderFrame = 7;
    public static int kVideoEncodedDataFrame = 8;
    public static int kVideoYYFrame = -10000;
    public static int kVideoUnknowFrame = 255;


    /**
     * Same value as the 200-byte scan limit passed to spitLimitedByteArray below.
     */
    public static final int MAX_SCAN_NUM = 200;

    /**
     * H.265 NAL types with an even number from 0 to 14 are the sub-layer non-reference kinds;
     * RASL_R (9) is listed only for isHevcRASL.
     */
    public static int H265_SLICE_TRAIL_N = 0;

    public static int H265_SLICE_TSA_N = 2;

    public static int H265_SLICE_STSA_N = 4;

    public static int H265_SLICE_RADL_N = 6;

    public static int H265_SLICE_RASL_N = 8;
    public static int H265_SLICE_RASL_R = 9;

    public static int H265_SLICE_RSV_VCL_N10 = 10;

    public static int H265_SLICE_RSV_VCL_N12 = 12;

    public static int H265_SLICE_RSV_VCL_N14 = 14;


    /**
     * True for the even types 0–14; type 1 (TRAIL_R), for example, gives false.
     */
    public static boolean IS_H265_NON_REFERENCE_NAL_SLICE_TYPE(int x) {
        return (x == H265_SLICE_TRAIL_N || x == H265_SLICE_TSA_N || x == H265_SLICE_STSA_N
                || x == H265_SLICE_RADL_N
                || x == H265_SLICE_RASL_N
                || x == H265_SLICE_RSV_VCL_N10 || x == H265_SLICE_RSV_VCL_N12
                || x == H265_SLICE_RSV_VCL_N14);
    }

    /**
     * Only this 4-byte start code is used as a split point; 3-byte start codes inside the data do
     * not split it.
     */
    public static final byte[] head = new byte[]{0x00, 0x00, 0x00, 0x01};

    /**
     * Only an exact "video/hevc" gives H265; every other string, including the unknown-codec mime,
     * falls back to H264, and a null argument throws.
     */
    public static int getCodecTypeByMIME(String mimeType) {
        if (mimeType.equals(CODEC_H264_MIME)) {
            return MEDIA_CODEC_H264;
        } else if (mimeType.equals(CODEC_H265_MIME)) {
            return MEDIA_CODEC_H265;
        }
        return MEDIA_CODEC_H264;
    }



    public static boolean isGopHeadFrame(byte[] data, int codecType) {
        try {
            if (codecType == kVideoIFrame ||
                    codecType == kVideoIDRFrame) {
                return true;
            } else if (codecType == kVideoPFrameSEI ||
                    codecType == kVideoPPSFrame || codecType == kVideoSPSFrame) {
                LinkedList<byte[]> outputBuffers = spitLimitedByteArray(data, 200);
                if (outputBuffers.size() <= 0) {
                    YCLog.info(TAG, "split failed and return false");
                    return false;
                }
                byte[] flag = outputBuffers.get(outputBuffers.size() - 1);
                return isH264IDR(flag);
            } else if (codecType == kVideoYYFrame) {
                return isGopHeadFrame(data);
            }
        } catch (Exception ignored) {
            return false;
        }

        return false;

    }

    /**
     * Checks only the leading NAL unit, which is either an IDR or an SPS.
     */
    public static boolean isGopHeadFrame(byte[] data) {
        return isH264IDR(data) || isH264SPS(data);

    }

    /**
     * Reads the H.265 type of the last NAL: header byte 0x10 gives (0x10 & 0x7e) >> 1 = 8, RASL_N,
     * so it returns true. The 3-byte branch applies when the data did not start with a 4-byte code
     * and was left unsplit.
     */
    public static boolean isHevcRASL(byte[] data) {
        LinkedList<byte[]> outputBuffers = spitLimitedByteArray(data, 200);
        if (outputBuffers.size() <= 0) {
            return false;
        }
        byte[] flag = outputBuffers.get(outputBuffers.size() - 1);
        if (flag.length > 4) {
            if (flag[0] == 0x00 && flag[1] == 0x00) {
                if (flag[2] == 0x01) {
                    int typeData = (flag[3] & 0x7e) >> 1;
                    boolean result = typeData == H265_SLICE_RASL_N || typeData == H265_SLICE_RASL_R;
                    return result;
                } else if (flag[2] == 0x00 && flag[3] == 0x01) {
                    int typeData = (flag[4] & 0x7e) >> 1;
                    boolean result = typeData == H265_SLICE_RASL_N || typeData == H265_SLICE_RASL_R;
                    return result;
                }
            }
        }
        return false;
    }

    /**
     * Checks only the leading NAL: 00 00 00 01 67 gives 0x67 & 0x1f = 7. At least five bytes are
     * needed even with a 3-byte start code.
     */
    public static boolean isH264SPS(byte[] data) {
        if (data.length > 4) {
            if (data[0] == 0x00 && data[1] == 0x00) {
                if (data[2] == 0x01 && (data[3] & 0x1f) == 0x07) {
                    return true;
                } else if (data[2] == 0x00 && data[3] == 0x01) {
                    if ((data[4] & 0x1f) == 0x07) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same leading-NAL test as isH264SPS, with type 5.
     */
    public static boolean isH264IDR(byte[] data) {
        if (data.length > 4) {
            if (data[0] == 0x00 && data[1] == 0x00) {
                if (data[2] == 0x01 && (data[3] & 0x1f) == 0x05) {
                    return true;
                } else if (data[2] == 0x00 && data[3] == 0x01) {
                    if ((data[4] & 0x1f) == 0x05) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same leading-NAL test, with type 6.
     */
    public static boolean isH264SEI(byte[] data) {
        if (data.length > 4) {
            if (data[0] == 0x00 && data[1] == 0x00) {
                if (data[2] == 0x01 && (data[3] & 0x1f) == 0x06) {
                    return true;
                } else if (data[2] == 0x00 && data[3] == 0x01) {
                    if ((data[4] & 0x1f) == 0x06) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same leading-NAL test, with type 8.
     */
    public static boolean isH264PPS(byte[] data) {
        if (data.length > 4) {
            if (data[0] == 0x00 && data[1] == 0x00) {
                if (data[2] == 0x01 && (data[3] & 0x1f) == 0x08) {
                    return true;
                } else if (data[2] == 0x00 && data[3] == 0x01) {
                    if ((data[4] & 0x1f) == 0x08) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Here codecType is a MEDIA_CODEC_* value, and anything other than H265 is read as H.264. For
     * H.264, a header byte of 0x06 has nal_ref_idc 0 and gives true, while 0x41 gives false;
     * exceptions give false.
     */
    public static boolean isNoReferenceFrame(byte[] data, int codecType) {
        try {
            LinkedList<byte[]> outputBuffers = spitLimitedByteArray(data, 200);
            if (outputBuffers.size() <= 0) {
                return false;
            }
            byte[] flag = outputBuffers.get(outputBuffers.size() - 1);
            if (flag.length > 4) {
                if (flag[0] == 0x00 && flag[1] == 0x00) {
                    if (flag[2] == 0x01) {
                        if (codecType == MEDIA_CODEC_H265) {
                            int typeData = (flag[3] & 0x7e) >> 1;
                            return IS_H265_NON_REFERENCE_NAL_SLICE_TYPE(typeData);
                        } else {
                            return (flag[3] & 0x60) == 0;
                        }
                    } else if (flag[2] == 0x00 && flag[3] == 0x01) {
                        if (codecType == MEDIA_CODEC_H265) {
                            int typeData = (flag[4] & 0x7e) >> 1;
                            return IS_H265_NON_REFERENCE_NAL_SLICE_TYPE(typeData);
                        } else {
                            return (flag[4] & 0x60) == 0;
                        }
                    }
                }
            }
        }catch (Exception ignored) {

        }

        return false;

    }

    /**
     * Unlike isNoReferenceFrame, this does no splitting and reads only the leading NAL; the header
     * byte is logged at debug level on a match.
     */
    public static boolean isReferenceFrame(byte[] data) {
        if (data.length > 4) {
            if (data[0] == 0x00 && data[1] == 0x00) {
                if (data[2] == 0x01 && (data[3] & 0x60) != 0) {
                    YCLog.debug(TAG, "dataToDecode[3] = %d", data[3]);
                    return true;
                } else if (data[2] == 0x00 && data[3] == 0x01) {
                    if ((data[4] & 0x60) != 0) {
                        YCLog.debug(TAG, "dataToDecode[4] = %d", data[4]);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * When the data is longer than num, only its first num bytes are copied and split; a NAL cut
     * short at the limit still keeps its header byte.
     */
    public static LinkedList<byte[]> spitLimitedByteArray(byte[] data, int num) {
        if (data.length <= num) {
            return split(head, data);
        } else {
            byte[] tmp = new byte[num];
            System.arraycopy(data, 0, tmp, 0, num);
            return split(head, tmp);
        }
    }

    /**
     * Each piece keeps its leading 4-byte start code. 00 00 00 01 67 AA 00 00 00 01 68 BB splits
     * into [00 00 00 01 67 AA] and [00 00 00 01 68 BB]. Data that does not begin with the pattern
     * comes back as one whole piece, so the list is never empty.
     */
    public static LinkedList<byte[]> split(byte[] pattern, byte[] data) {
        int index = 0;
        LinkedList<byte[]> list = new LinkedList<>();

        if (startWith(data, pattern)) {
            int start = 0;
            while (index < data.length) {
                if (isMatch(pattern, data, index)) {
                    if (index > start) {
                        byte[] tmp = Arrays.copyOfRange(data, start - pattern.length, index);
                        list.add(tmp);
                    }
                    start = index + pattern.length;
                    // Together with the index++ below, the byte just after a start code is skipped
                    // as a match position, so the scan resumes at the second byte of the NAL body.
                    index += pattern.length;
                }
                index++;
            }
            index = start;
        }
        // After splitting, index equals start, so stepping back pattern.length bytes keeps the
        // last piece's start code; with no split, trim is 0.
        int trim = index > 0 ? index - pattern.length : index;
        list.add(Arrays.copyOfRange(data, trim, data.length));
        return list;
    }

    public static boolean startWith(byte[] data, byte[] prefix) {
        if (data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (prefix[i] != data[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * A pattern that would run past the end of the data counts as no match instead of reading out
     * of bounds.
     */
    public static boolean isMatch(byte[] pattern, byte[] data, int offset) {
        for (int i = 0; i < pattern.length; i++) {
            if ((offset + i) >= data.length) {
                return false;
            }
            if (pattern[i] != data[offset + i]) {
                return false;
            }
        }
        return true;
    }

}
