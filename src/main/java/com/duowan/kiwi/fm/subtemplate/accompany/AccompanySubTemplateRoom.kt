package com.duowan.kiwi.fm.subtemplate.accompany

import android.os.Bundle
import android.view.View
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.fm.subtemplate.FragmentLifecycleProvider
import com.duowan.kiwi.fm.subtemplate.LifecycleRegistryDelegate
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonComponent
import app.core.ServiceCenter2

abstract class AccompanySubTemplateRoom : FMSubTemplateRoom,
    FragmentLifecycleProvider by LifecycleRegistryDelegate() {
    /**
     * Replaces the delegated onViewCreated, so it adds the watermark to the content view instead
     * of moving the view registry to CREATED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ServiceCenter2.getService(ILiveCommonComponent::class.java).liveCommonUIExtender.initWaterMark(view)
    }
    /**
     * Replaces the delegated onDestroyView, so the view registry gets no ON_DESTROY from here.
     */
    override fun onDestroyView() {}
}
