/*
 * Declares storing ad views by string id, fetching one by id and orientation, and reading
 * container height.
 */
package com.duowan.kiwi.livead.api.adpreview.view

import android.view.View

/**
 * 保存view
 */
interface IAdvertiseView {

   fun saveAdvertiseView(id:String, view: View)

   fun requireAdvertiseViewById(id: String?,isLandscape:Boolean): View?

   fun getViewContainerHeight(): Float

}
