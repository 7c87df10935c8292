package app.core;

import com.dallevex.hydecoder.api.HYCDefine;
import com.dallevex.sdk.live.video.harddecode.HYMConstant;

/**
 * NAL checks on Annex-B frames for the hard decoder; codecType is HYCDefine's 200 (H.264) or 201
 * (H.265), frame types are HYCDefine's frame types.
 */
public class H264NalUtil {

    /**
     * True if the first NAL unit is an IDR slice: type 5 for H.264, IDR_W_RADL (19) or IDR_N_LP (20)
     * for H.265.
     */
    public static boolean isIdrFrame(byte[] data, int codecType) {
        if (codecType != HYCDefine.CodecType.VIDEO_CODEC_H265) {
            return HYMConstant.isH264IDR(data);
        }
        if (data.length <= 4 || data[0] != 0x00 || data[1] != 0x00 || (data[2] != 0x01 && (data[2] != 0x00 || data[3] != 0x01))) {
            return false;
        }
        int nalType = data[2] == 0x01 ? (data[3] & 0x7e) >> 1 : (data[4] & 0x7e) >> 1;
        return nalType == 19 || nalType == 20;
    }

    public static boolean isKeyFrameForCodec(byte[] data, int type) {
        return HYMConstant.isGopHeadFrame(data, type);
    }

    public static boolean isReferenceFrame(byte[] data) {
        return HYMConstant.isReferenceFrame(data);
    }
}
