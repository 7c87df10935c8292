/*
 * Wraps an existing view as a status view: it reports the content status id and view type -1, and
 * returns the constructor-passed view as is, with no further setup.
 */
package com.duowan.kiwi.listframe.statusview.base

import android.view.View
import android.view.ViewGroup

/**
 * 内容view，直接返回构造时传入的view
 */
class ContentView(private val contentView: View) : BaseStatusView() {
    override fun getId(): String = ViewStatus.CONTENT

    override fun getViewType(): Int = -1

    override fun onCreateView(parent: ViewGroup): View {
        return contentView
    }

    override fun onViewCreated(view: View) {
    }
}
