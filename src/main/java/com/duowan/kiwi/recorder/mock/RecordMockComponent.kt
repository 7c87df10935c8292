/*
 * Mock recorder component service that hands out one share-module mock, one recorder-module mock
 * and one UI mock. Each mock is built once when the component is built, so repeated getter calls
 * return the same object.
 */
package com.duowan.kiwi.recorder.mock

import com.duowan.kiwi.recorder.IRecorderComponent
import com.duowan.kiwi.recorder.api.IRecordShareModule
import com.duowan.kiwi.recorder.api.IRecorderModule
import com.duowan.kiwi.recorder.api.IRecorderUI
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class RecordMockComponent : AbsMockXService(), IRecorderComponent{

    /**
     * JvmField exposes these as plain Java fields; the getters below return the same objects.
     */
    @JvmField
    val shareModule = RecordShareMockModule()
    @JvmField
    val module = RecoderMockModule()
    @JvmField
    val ui = RecorderMockUI()

    /**
     * Holds no resources, so there is nothing to release.
     */
    fun onDestroy() {
    }

    override fun getRecorderModule(): IRecorderModule {
        return module
    }
    fun getRecordShareModule(): IRecordShareModule {
        return shareModule
    }
    fun getRecorderUI(): IRecorderUI {
        return ui
    }
}
