/*
 * Single shared factory for passage UI. Each call builds a new float-window container or passage
 * container on the given parent and passes the optional listeners or size straight through.
 * Callers reach the one instance through the companion, which reads it from a private holder
 * object.
 */
package com.duowan.kiwi.passage.impl

import android.view.ViewGroup

import com.duowan.kiwi.passage.api.IPassageUI
import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.kiwi.passage.api.view.floatwindow.IFloatWindowContainer
import com.duowan.kiwi.passage.impl.view.PassageContainer
import com.duowan.kiwi.passage.impl.view.floatwindow.FloatWindowContainer

class PassageUI : IPassageUI {
    companion object {
        val instance: PassageUI = PassageUIHolder.instance
    }

    private object PassageUIHolder {
        val instance = PassageUI()
    }

    /**
     * Nothing is cached, so two calls on the same parent produce two separate containers.
     */
    override fun createFloatWindowContainer(
        parent: ViewGroup,
        listener: IPassageUI.OnPassageChangedListener?,
        itemListener: IPassageUI.FloatWindowItemListener?
    ): IFloatWindowContainer = FloatWindowContainer(parent, listener, itemListener)

    override fun createPassageContainer(
        parent: ViewGroup,
        listener: IPassageUI.OnPassageChangedListener?,
        size: Pair<Int, Int>?
    ): IPassageContainer = PassageContainer(parent, listener, size)
}
