/*
 * Holds integer constants shared with native detection code: rotation codes 0 to 3 for clockwise
 * quarter turns, pixel-format codes, hand action codes and face action bit flags. A ResultCode
 * enum maps named results to native integer codes.
 */
package com.dallevex.ai;

public class HYCommonNative {

    /** clockwise rotate 0 degree */
    public static final int HY_CLOCKWISE_ROTATE_0 = 0;
    /** clockwise rotate 90 degree */
    public static final int HY_CLOCKWISE_ROTATE_90 = 1;
    /** clockwise rotate 180 degree */
    public static final int HY_CLOCKWISE_ROTATE_180 = 2;
    /** clockwise rotate 270 degree */
    public static final int HY_CLOCKWISE_ROTATE_270 = 3;

    /**
     * The pixel-format codes are not contiguous, since no constant here uses 4 or 6, so a value in
     * 0 to 9 is not necessarily one of them.
     */
    public static final int HYPixelFormatRGBA = 0;//RGBA
    public static final int HYPixelFormatBGRA = 0x1;//BGRA
    public static final int HYPixelFormatNV21 = 0x2;//NV21
    public static final int HYPixelFormatNV12 = 0x3;//NV12
    public static final int HYPixelFormatRGB = 0x5;//RGB
    public static final int HYPixelFormatBGR = 0x7;//BGR
    public static final int HYPixelFormatYUV420P = 0x8;//I420
    public static final int HYPixelFormatGRAY8 = 0x9; //GRAY

    /*! \brief hand action style */
    public static final int HYBodyAction_Crosshand = 1;
    public static final int HYBodyAction_Upwardhand = 2;
    public static final int HYBodyAction_Uphand = 3;

    /**
     * Each face action is a distinct single bit, so several fit in one int. For example, EYE_BLINK
     * | MOUTH_AH = 0x20 | 0x40 = 0x60, and a single flag is tested with (mask & flag) != 0.
     */
    public static final int HY_FACE_ACTION_HEAD_YAW_LEFT = 0x01;
    public static final int HY_FACE_ACTION_HEAD_YAW_RIGHT = (0x01 << 1);
    public static final int HY_FACE_ACTION_MOUTH_POUT = (0x01 << 2);
    public static final int HY_FACE_ACTION_EYE_CLOSE_LEFT = (0x01 << 3);
    public static final int HY_FACE_ACTION_EYE_CLOSE_RIGHT = (0x01 << 4);
    public static final int HY_FACE_ACTION_EYE_BLINK = (0x01 << 5);
    public static final int HY_FACE_ACTION_MOUTH_AH = (0x01 << 6);
    public static final int HY_FACE_ACTION_HEAD_YAW = (0x01 << 7);
    public static final int HY_FACE_ACTION_HEAD_PITCH = (0x01 << 8);
    public static final int HY_FACE_ACTION_BROW_JUMP = (0x01 << 9);

    /**
     * HY_OK is 0 and every failure is negative. Compare getResultCode(), not ordinal(), because
     * they differ: HY_E_FAIL has ordinal 3 but code -4.
     */
    public enum ResultCode {
        HY_OK(0),
        HY_E_INVALIDARG(-1),
        HY_E_HANDLE(-2),
        HY_E_FAIL(-4),
        HY_E_INVALID_PIXEL_FORMAT(-6),
        HY_E_FILE_NOT_FOUND(-7),
        HY_E_INVALID_FILE_FORMAT(-8),
        HY_E_FACE_DETECTOR_INIT(-10),
        HY_E_STATE_CONFILICT(-11),
        HY_E_DETECT_CONFIG_PARAM(-12);

        public final int resultCode;

        ResultCode(int code) {
            this.resultCode = code;
        }

        public int getResultCode() {
            return this.resultCode;
        }
    }
}
