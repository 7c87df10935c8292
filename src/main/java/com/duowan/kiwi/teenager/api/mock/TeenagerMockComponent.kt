/*
 * Mock teenager component registered as a service; it hands out one do-nothing module and no UI.
 */
package com.duowan.kiwi.teenager.api.mock

import com.duowan.kiwi.teenager.api.ITeenagerComponent
import com.duowan.kiwi.teenager.api.ITeenagerModule
import com.duowan.kiwi.teenager.api.ITeenagerUI
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class TeenagerMockComponent : AbsMockXService(), ITeenagerComponent{

    /**
     * Created with the component, so each getModule call returns this same instance.
     */
    private val mockModule: ITeenagerModule = TeenagerMockModule()

    override fun getModule(): ITeenagerModule = mockModule

    override fun getUI(): ITeenagerUI? = null

}
