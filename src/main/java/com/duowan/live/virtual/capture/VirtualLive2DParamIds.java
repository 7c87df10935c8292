/*
 * Holds string constants naming facial and body parameters of a 2D model, grouped as head angle,
 * eyes, brows, mouth and body angle. Each value is its constant's name with the _id prefix
 * dropped, and a new id should follow the same pattern.
 */
package com.duowan.live.virtual.capture;

public class VirtualLive2DParamIds {
    //2d脸部参数
    public static final String _idParamAngleX = "ParamAngleX";
    public static final String _idParamAngleY = "ParamAngleY";
    public static final String _idParamAngleZ = "ParamAngleZ";


    /**
     * Eye ids come in left and right pairs marked L and R, except the shared eyeball position and
     * eyeball form ids.
     */
    public static final String _idParamEyeLOpen = "ParamEyeLOpen";
    public static final String _idParamEyeROpen = "ParamEyeROpen";
    public static final String _idParamEyeBallX = "ParamEyeBallX";
    public static final String _idParamEyeBallY = "ParamEyeBallY";
    public static final String _idParamEyeLSmile = "ParamEyeLSmile";
    public static final String _idParamEyeRSmile = "ParamEyeRSmile";
    public static final String _idParamEyeBallForm = "ParamEyeBallForm";

    public static final String _idParamBrowLX = "ParamBrowLX";
    public static final String _idParamBrowLY = "ParamBrowLY";
    public static final String _idParamBrowRX = "ParamBrowRX";
    public static final String _idParamBrowRY = "ParamBrowRY";
    public static final String _idParamBrowLAngle = "ParamBrowLAngle";
    public static final String _idParamBrowRAngle = "ParamBrowRAngle";
    public static final String _idParamBrowLForm = "ParamBrowLForm";
    public static final String _idParamBrowRForm = "ParamBrowRForm";

    public static final String _idParamMouthForm = "ParamMouthForm";
    public static final String _idParamMouthOpenY = "ParamMouthOpenY";

    /**
     * Body angle ids mirror the head angle ids above on the same X, Y and Z axes.
     */
    public static final String _idParamBodyAngleX = "ParamBodyAngleX";
    public static final String _idParamBodyAngleY = "ParamBodyAngleY";
    public static final String _idParamBodyAngleZ = "ParamBodyAngleZ";
}
