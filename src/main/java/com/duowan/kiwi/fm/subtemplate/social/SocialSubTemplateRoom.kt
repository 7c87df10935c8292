/*
 * Shared base for social rooms. Lifecycle provider calls go to a LifecycleRegistryDelegate created
 * for each instance, and once the view exists a watermark is added to it through the live common
 * UI extender.
 */
package com.duowan.kiwi.fm.subtemplate.social

import android.os.Bundle
import android.view.View
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.fm.subtemplate.FragmentLifecycleProvider
import com.duowan.kiwi.fm.subtemplate.LifecycleRegistryDelegate
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonComponent
import app.core.ServiceCenter2

abstract class SocialSubTemplateRoom : FMSubTemplateRoom, FragmentLifecycleProvider by LifecycleRegistryDelegate() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ServiceCenter2.getService(ILiveCommonComponent::class.java).liveCommonUIExtender.initWaterMark(view)
    }

    override fun onDestroyView() {
    }

}
