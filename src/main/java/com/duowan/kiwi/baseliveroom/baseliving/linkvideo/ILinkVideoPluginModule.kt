/*
 * Declares the link-video operations the wrapper forwards to: click handling, reset, sei byte
 * delivery, session manager and SDK initialization, role setting, and extra React native modules
 * for react pages.
 */
package com.duowan.kiwi.baseliveroom.baseliving.linkvideo

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ILinkVideoPluginModule {
    fun reset()
    fun onLinkClick()
    fun onLinkManageClick()
    fun onSeiHardCall(sei: ByteArray?)
    fun initLinkSessionMgr()
    fun initLinkSdk()
    fun setLinkRole(role: Int)

    /**
     * react页面相关的原生新增Module列表
     */
    fun getExtModule(reactContext: ReactApplicationContext?, bridge: ReactInstanceManager?): List<NativeModule>?
}
