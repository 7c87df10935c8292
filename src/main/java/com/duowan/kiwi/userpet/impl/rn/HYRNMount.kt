package com.duowan.kiwi.userpet.impl.rn

import app.core.ParseUtil2
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.userpet.api.IUserPetComponent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.dallevex.mtp.utils.FP

class HYRNMount(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object{
        const val TAG = "HYRNMount"
        const val REACT_CLASS = "HYRNMount"

        /** [ReadableMap] key: 坐骑id */
        const val KEY_PET_ID = "petId"

        /** [ReadableMap] key: 坐骑等阶 */
        const val KEY_PET_GRADE = "petGrade"
    }

    @ReactMethod
    fun getUserMountGradePath(params: ReadableMap?, promise: Promise?) {
        if(ArkValue.debuggable()) {
            KLog.debug(TAG, "getUserMountGradePath")
        }
        if (params == null) {
            promise?.reject(TAG, "")
            return
        }

        // Absent keys become empty strings, so an empty id rejects below, while an empty or
        // unparseable grade becomes 0.
        val petId = params.getString(KEY_PET_ID) ?: ""
        val petGrade = params.getString(KEY_PET_GRADE) ?: ""
        if (FP.empty(petId)) {
            promise?.reject(TAG, "")
            return
        }

        val userPetInfo = ServiceCenter2.getService(IUserPetComponent::class.java)
            .userPetModule.getUserPetInfo(ParseUtil2.parseLong(petId, 0L))
        // The template receives two integers: the parsed grade and a literal 0.
        val gradeImgPath = String.format(
            userPetInfo.diyPetEnterGrade,
            ParseUtil2.parseInt(petGrade, 0),
            0
        )
        val gradePath = "file://$gradeImgPath"
        promise?.resolve(gradePath)
    }

    override fun getName(): String {
        return REACT_CLASS
    }
}
