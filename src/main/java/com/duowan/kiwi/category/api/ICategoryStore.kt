/*
 * Binds a view to Int home category click values; unbind removes that view's binding.
 */
package com.duowan.kiwi.category.api

import com.duowan.ark.bind.ViewBinder

interface ICategoryStore {
    fun <V> bindHomeCategoryClicked(view: V, onHomeCategoryClicked: ViewBinder<V, Int>)
    fun <V> unbindHomeCategoryClicked(view: V)
}
