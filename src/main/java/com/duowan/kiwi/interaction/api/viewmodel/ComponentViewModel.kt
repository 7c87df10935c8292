/*
 * Holds the list of interactive component panel items for the ORIGIN interaction type and exposes
 * it as LiveData. On construction it registers a binder with the interaction module. Each list the
 * module delivers is posted to the LiveData unchanged. It is then filtered down to the items that
 * are switched on and don't open a direct-jump HyAction, and the filtered list is handed back to
 * the module for the view pager. Binding happens in init and unbinding in onCleared, so the module
 * stops calling back once the ViewModel is gone.
 */
package com.duowan.kiwi.interaction.api.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.common.base.viewmodel.BaseViewModel
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.interaction.api.InteractionType
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo
import com.duowan.kiwi.springboard.api.ISpringBoard

class ComponentViewModel : BaseViewModel() {

    private val _componentPanelItemInfoLiveData =
        MutableLiveData<List<ComponentPanelItemInfo>>(emptyList())

    init {
        // Every list the module pushes for ORIGIN is routed into setComponentData.
        ServiceCenter2.getService(IInteractionComponent::class.java).module.bindVisibleToUserComponentInfo(this, InteractionType.ORIGIN, object : ViewBinder<ComponentViewModel, List<ComponentPanelItemInfo>>() {
            override fun bindView(
                view: ComponentViewModel?,
                vo: List<ComponentPanelItemInfo>?
            ): Boolean {
                setComponentData(vo)
                return true
            }

        })
    }

    /**
     * 判断链接是否为支持直接跳转的 HyAction
     */
    private fun isSupportHyAction(jumpUrl: String?): Boolean {
        // All three checks must pass: the URL is non-null, the springboard recognises it as a
        // HyAction, and it carries directjump=1. A recognised URL without directjump=1 returns
        // false, so that component still gets a page.
        return jumpUrl != null && ServiceCenter2.getService(ISpringBoard::class.java)
            .isSupportHyAction(jumpUrl) && jumpUrl.contains(
            "directjump=1"
        )
    }

    private fun setComponentData(list: List<ComponentPanelItemInfo>?) {
        // Null and empty input both clear the LiveData and skip the view pager update, so the
        // pager keeps whatever list it had before.
        if (list == null || list.isEmpty()) {
            _componentPanelItemInfoLiveData.postValue(emptyList())
        } else {
            // The result is a copy, so later changes to the caller's list don't alter what
            // observers or the filter see.
            val srcData = list.toList()
            // postValue allows this to run off the main thread; observers get the full unfiltered
            // list, not the pager subset.
            _componentPanelItemInfoLiveData.postValue(srcData)
            val list = ArrayList<ComponentPanelItemInfo>()
            srcData.forEach { itemInfo ->
                var visibleItemInfo: ComponentPanelItemInfo? = null
                // Items lacking static or dynamic info are dropped, as are those whose iComState
                // isn't 1.
                itemInfo.interactiveComInfo.tStaticInfo?.also { staticInfo ->
                    itemInfo.interactiveComInfo.tDynInfo?.also { dynInfo ->
                        // 组件状态为开启且链接不支持直接跳转时，才放入分页列表
                        if ((dynInfo.iComState == 1) && (!isSupportHyAction(staticInfo.sVUrl))) {
                            visibleItemInfo = ComponentPanelItemInfo(itemInfo.componentType, itemInfo.interactiveComInfo)
                        }
                    }
                }
                visibleItemInfo?.also {
                    list.add(it) }
            }
            // The filtered list is sent even when every item was filtered out, giving the pager an
            // empty list.
            ServiceCenter2.getService(IInteractionComponent::class.java).module.setComponentListInViewPager(InteractionType.ORIGIN, list)
        }

    }

    fun getComponentPanelItemInfoLiveData(): LiveData<List<ComponentPanelItemInfo>> {
        return _componentPanelItemInfoLiveData
    }

    override fun onCleared() {
        super.onCleared()
        // Mirrors the bind in init, using the same owner and type.
        ServiceCenter2.getService(IInteractionComponent::class.java).module.unbindVisibleToUserComponentInfo(this, InteractionType.ORIGIN)
    }

}
