/*
 * Plain int and String constants that callers pass around as codes: driver ids, pixel color
 * formats, clockwise rotation steps, inference engines, backend devices, model file names, a
 * frame-mode enum and the Minigame action ids. Each int group starts at 0 and counts up by one, so
 * values from different groups overlap: 0 is at once FACEMAP, GRAY, ROTATE_0, INFERENCE_DEFAULT
 * and CPU. Nothing in the types stops a driver id from being passed where a color format is
 * expected, so callers must pick the constant from the right group. The class keeps no state and
 * has no methods beyond the enum constructor.
 */
package com.dallevex.ai.huyadriver;

/**
 * 驱动类型
 */
public class HYDType {
    /**
     * Driver ids run without gaps from 0 to 23. The EX entries 13 to 17 are separate ids from the
     * segmentation ids 2 and 6 to 9, not aliases of them.
     */
    public final static int HYD_DRIVER_FACEMAP = 0;
    public final static int HYD_DRIVER_GESTURE = 1;
    public final static int HYD_DRIVER_BODYSEGMENT = 2;
    public final static int HYD_DRIVER_FACESTYLE = 3;
    public final static int HYD_DRIVER_SPEECH2FACE = 4;
    public final static int HYD_DRIVER_FACEANIMATION = 5;
    public final static int HYD_DRIVER_HAIRSEGMENT = 6;
    public final static int HYD_DRIVER_FACESEGMENT = 7;
    public final static int HYD_DRIVER_HEADSEGMENT = 8;
    public final static int HYD_DRIVER_HANDSEGMENT = 9;
    public final static int HYD_DRIVER_CARTOON = 10;    //动漫风格化
    public final static int HYD_DRIVER_CARTOON_TWO_STAGE = 11;  //两阶段人体动漫风格化
    public final static int HYD_DRIVER_MINIGAME = 12;  //小游戏
    public final static int HYD_DRIVER_BODYSEGMENTEX = 13;  //人体分割（新版）
    public final static int HYD_DRIVER_HAIRSEGMENTEX = 14;  //发丝（新版）
    public final static int HYD_DRIVER_FACESEGMENTEX = 15;  //面部分割（新版）
    public final static int HYD_DRIVER_HEADSEGMENTEX = 16;  //头部分割（新版）
    public final static int HYD_DRIVER_HANDSEGMENTEX = 17;  //手部分割（新版）
    public final static int HYD_DRIVER_SUPERRESOLUTION = 18; //超分
    public final static int HYD_DRIVER_DISNEYCARTOON = 19;   //新版动漫风格化
    public final static int HYD_DRIVER_DISNEYBAREHEADED = 20;   //光头
    public final static int HYD_DRIVER_DISNEYBEAUTY = 21;   //美瞳瘦脸风格化
    public final static int HYD_DRIVER_SKINSEGMENT = 22;   //皮肤分割
    public final static int HYD_DRIVER_ENHANCE = 23;   //画质增强


    /**
     * Color format codes run from 0 to 7. For the 4:2:0 YUV layouts (NV21, YU12, NV12), a frame
     * takes width*height*3/2 bytes, which is the size Utils.mockYUV allocates.
     */
    public final static int HYD_COLOR_GRAY = 0;
    public final static int HYD_COLOR_RGB = 1;
    public final static int HYD_COLOR_RGBA = 2;
    public final static int HYD_COLOR_BGR = 3;
    public final static int HYD_COLOR_BGRA = 4;
    public final static int HYD_COLOR_NV21 = 5;
    public final static int HYD_COLOR_YU12 = 6;
    public final static int HYD_COLOR_NV12 = 7;
    //HYD_CLOCKWISE_ROTATE 旋转按照顺时针角度定义
    public final static int HYD_CLOCKWISE_ROTATE_0 = 0;
    public final static int HYD_CLOCKWISE_ROTATE_90 = 1;
    public final static int HYD_CLOCKWISE_ROTATE_180 = 2;
    public final static int HYD_CLOCKWISE_ROTATE_270 = 3;

    //后端inference类型
    public final static int HYD_INFERENCE_DEFAULT = 0;  //默认
    public final static int HYD_INFERENCE_TFLITE = 1;  //TFLITE
    public final static int HYD_INFERENCE_MNN = 2;      //MNN
    public final static int HYD_INFERENCE_COREML = 3;    //COREML
    public final static int HYD_INFERENCE_HYNN = 4;    //HYNN

    //Inferenc后端设备类型
    //0表示为CPU，1表示为GPU，2表示为NPU
    public final static int HYD_BACKEND_CPU = 0;
    public final static int HYD_BACKEND_OPENCL = 1;
    public final static int HYD_BACKEND_NPU = 2;
    public final static int HYD_BACKEND_DSP = 3;

    //推理引擎model name
    public static final String HYD_MODELNAME_SPEECH2FACE = "s2f.bin";
    public static final String HYD_MODELNAME_SPEECH2FACE_ENG_ID0 = "engine_huya_s52_fps50_ct4_h128";
    public static final String HYD_MODELNAME_SPEECH2FACE_ENG_ID1 = "engine_huya_s52_fps50_ct4_h128_td0";
    public static final String HYD_MODELNAME_SPEECH2FACE_ENG_ID2 = "engine_huya_s52_fps50_ct4_h128_td1";
    public static final String HYD_MODELNAME_FACEANIMATION = "faceanimation";
    public static final String HYD_MODELNAME_CARTOON = "douyin2anime6_ngf16_nblock4_f2_dn3k3_320_zero_eye__0_tflitere0.onnx.tflite";
    public static final String HYD_MODELNAME_DISNEYCARTOON = "disney_cartoon_256x192.mnn";
    public static final String HYD_MODELNAME_DISNEYCARTOON_NEW = "ONNX_disney_stable_256x192x4.mnn";
    public static final String HYD_MODELNAME_DISNEYBALD = "bald_litex4_224x224.mnn";
    public static final String HYD_MODELNAME_DISNEYFRINGE = "fringe_litex4_160x256.mnn";
    public static final String HYD_MODELNAME_MINIGAME = "minigame";
    public static final String HYD_MODELNAME_FACEMAP_DISW = "disw.npy";
    public static final String HYD_MODELNAME_FACEMAP_IDMAT = "idmat.npy";
    public static final String HYD_MODELNAME_FACEMAP_COREID = "coreid.npy";
    public static final String HYD_MODELNAME_FACEMAP_ST68IDX = "st68_idx.txt";
    public static final String HYD_MODELNAME_FACEMAP_NEUXX = "neuxx.txt";
    public static final String HYD_MODELNAME_BODYSEG_TF_98 = "mobile_0111_96_bodyseg.tflite";
    public static final String HYD_MODELNAME_GESTURE = "gesture.mnn";
    public static final String HYD_MODELNAME_GESTURE_TRACK = "HandDetect.mnn";
    public static final String HYD_MODELNAME_SUPERRESOLUTION = "sr_mobile_fixed.mnn";
    public static final String HYD_MODELNAME_ENHANCE = "gaotongnetv2_qat_int8.mnn";
    public static final String HYD_MODELNAME_STMOBILE_FACE = "M_SenseME_Face_Picture_5.3.3.model";

    /**
     * The frame mode is carried as an explicit int: SERIESFRAME is 0 and ONEFRAM is 1. It is read
     * from the public type field rather than ordinal(), so the numbers stay fixed even if the
     * constants are reordered.
     */
    public enum EFRAMETYPE {
        HYD_SERIESFRAME(0),
        HYD_ONEFRAM(1);
        public final int type;
        EFRAMETYPE(int type){
            this.type = type;
        }

    }

    /**
     * Minigame is a non-static inner class, but its fields are compile-time constants, so code
     * reads them as HYDType.Minigame.Blink with no HYDType instance. Ids run without gaps from 0
     * to 31.
     */
    public class Minigame{
        public static final int Blink = 0;
        public static final int TongueOut = 1;
        public static final int Kiss = 2;
        public static final int rage = 3;
        public static final int RollWhiteEye = 4;
        public static final int Smile = 5;
        public static final int Dull = 6;
        public static final int Laugh = 7;
        public static final int RightChin = 8;
        public static final int LeftChin = 9;
        public static final int BothChin = 10;
        public static final int RightFist = 11;
        public static final int LeftFist = 12;
        public static final int BothFist = 13;
        public static final int RightHorn = 14;
        public static final int LeftHorn = 15;
        public static final int BothHorn = 16;
        public static final int RightHeadV = 17;
        public static final int LeftHeadV = 18;
        public static final int TopHeadV = 19;
        public static final int RightEyeV = 20;
        public static final int LeftEyeV = 21;
        public static final int BothEyeV = 22;
        public static final int RightCatpad = 23;
        public static final int LeftCatpad = 24;
        public static final int BothCatpad = 25;
        public static final int RightFaceOk = 26;
        public static final int LeftFaceOk = 27;
        public static final int BothFaceOk = 28;
        public static final int RightHeadOk = 29;
        public static final int LeftHeadOk = 30;
        public static final int BothHeadOk = 31;
    }



}
