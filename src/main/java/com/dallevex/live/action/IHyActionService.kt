/*
 * Declares the contract for opening URLs, floating web pages and component entries from a host
 * activity, tagging each call with a source string. Two overloads accept the two component types,
 * and one method returns a fragment for a component, or null.
 */
package com.dallevex.live.action

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.PresenterFunctionEntry
import com.dallevex.live.interact.game.api.bean.ComponentInfo

interface IHyActionService {
    fun jumpUrl(url: String, from: String, activity: Activity?)
    fun jumpUrl(url: String, from: String, activity: FragmentActivity?, sTitle: String?, detailTitle: String?, detailUrl: String?)
    fun onComponentInfoClick(data: ComponentInfo, from: String, activity: FragmentActivity?)
    fun onComponentInfoClick(data: PresenterFunctionEntry, from: String, activity: FragmentActivity?)
    fun openFloatWeb(url: String, activity: FragmentActivity?)
    fun getComponentInfoView(data: ComponentInfo, activity: FragmentActivity?): Fragment?
}
