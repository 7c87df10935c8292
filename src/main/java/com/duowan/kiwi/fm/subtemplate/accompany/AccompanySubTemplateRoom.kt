package com.duowan.kiwi.fm.subtemplate.accompany

import android.os.Bundle
import android.view.View
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.fm.subtemplate.FragmentLifecycleProvider
import com.duowan.kiwi.fm.subtemplate.LifecycleRegistryDelegate
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonComponent
import app.core.ServiceCenter2

abstract class AccompanySubTemplateRoom(
    private val lifecycleDelegate: FragmentLifecycleProvider = LifecycleRegistryDelegate()
) : FMSubTemplateRoom,
    FragmentLifecycleProvider by lifecycleDelegate {
    /**
     * Extends the delegated onViewCreated, so it moves the view registry to CREATED and also
     * adds the watermark to the content view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleDelegate.onViewCreated(view, savedInstanceState)
        ServiceCenter2.getService(ILiveCommonComponent::class.java).liveCommonUIExtender.initWaterMark(view)
    }
    /**
     * Forwards to the delegated onDestroyView, so the view registry gets ON_DESTROY from here.
     */
    override fun onDestroyView() {
        lifecycleDelegate.onDestroyView()
    }
}
