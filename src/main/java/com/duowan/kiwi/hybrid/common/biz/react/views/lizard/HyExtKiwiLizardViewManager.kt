/*
 * Registers HYRNLizardView with React Native as RCTLizardLoader. The config prop picks the Lizard
 * source, loads it into the view and binds data and global variables. The height and width props
 * only mark that a dimension was given. The three direct events are exported under the names
 * LizardViewEvent dispatches. Views are released when RN drops them.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.lizard

import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dallevex.mtp.utils.FP

class HyExtKiwiLizardViewManager: SimpleViewManager<HYRNLizardView>() {
    companion object{
        const val VIEW_NAME = "RCTLizardLoader"
        const val CONFIG_URL = "url"
        const val CONFIG_NAME = "name"
        const val CONFIG_DATA = "data"
        const val CONFIG_GLOBAL_VARIABLES = "globalVariables"
    }
    override fun getName(): String {
        return VIEW_NAME
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        // Each entry maps a native event name to a JS prop of the same name. For example,
        // onBindData events from triggerEventAtTime reach the element's onBindData prop.
        return MapBuilder.of(
            LizardViewEvent.EVENT_NAME_ON_BIND_DATA, MapBuilder.of("registrationName", LizardViewEvent.EVENT_NAME_ON_BIND_DATA),
            LizardViewEvent.EVENT_NAME_ON_SET_STATE, MapBuilder.of("registrationName", LizardViewEvent.EVENT_NAME_ON_SET_STATE),
            LizardViewEvent.EVENT_NAME_ON_FRAME_SET, MapBuilder.of("registrationName", LizardViewEvent.EVENT_NAME_ON_FRAME_SET)
        )
    }

    @ReactProp(name = "config")
    fun setConfig(view: HYRNLizardView, config: ReadableMap){

        // url wins over name. If url is empty and name is "card", the url becomes "?_name=card".
        // If both are empty, the method returns without loading or binding.
        var url = config.getString(CONFIG_URL)
        if(FP.empty(url))
        {
            val name = config.getString(CONFIG_NAME)
            if(!FP.empty(name)){
                url = "?_name=${name}"
            }
        }
        if(FP.empty(url)){
            return
        }

        // Once isContextLoaded reports true, loadContext is skipped, so later config props only
        // rebind data to the loaded context.
        if(!view.isContextLoaded()){
            view.loadContext(url!!, false)
        }

        // ReadableMaps are turned into plain Java maps before bindData.
        val data = config.getMap(CONFIG_DATA)?.run {
            this.toHashMap()
        } as Map<String, Any>?
        val extra = config.getMap(CONFIG_GLOBAL_VARIABLES)?.run {
            this.toHashMap()
        } as Map<String, Any>?
        view.bindData(data, extra)
    }



    @ReactProp(name = "height")
    fun setHeight(view: HYRNLizardView, height: Dynamic){
        // The value itself is unused; only the fact that a height prop arrived matters. The
        // Dynamic is then recycled.
        view.hasSetHeight()
        height.recycle()
    }

    @ReactProp(name = "width")
    fun setWidth(view: HYRNLizardView, width: Dynamic){
        view.hasSetWidth()
        width.recycle()
    }

    override fun createViewInstance(reactContext: ThemedReactContext): HYRNLizardView {
        return HYRNLizardView(reactContext, null)
    }

    /**
     * release is called after the superclass has dropped the view.
     */
    override fun onDropViewInstance(view: HYRNLizardView) {
        super.onDropViewInstance(view)
        view.release()
    }
}
