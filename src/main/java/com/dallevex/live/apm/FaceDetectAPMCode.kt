/*
 * Report code category FACE_DETECT holding one preset code, 100, for face data uploads.
 */
package com.dallevex.live.apm

class FaceDetectAPMCode(code:Int, msg:String) :app.core.BaseCode(code,msg) {
    override fun func(): String {
        return "FACE_DETECT"
    }


    object Code{


        @JvmField
        var FACE_DATA: FaceDetectAPMCode = FaceDetectAPMCode(100, "人脸数据上报")

    }
}
