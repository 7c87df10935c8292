package com.duowan.kiwi.accompany.ui.components

import android.os.Parcelable
import com.duowan.kiwi.accompany.api.ICommentFactory
import com.duowan.kiwi.listframe.component.LineItem
import app.core.ItemClickCallback
import app.core.ListUtils

class CommentFactory : ICommentFactory {
    /**
     * Returns an empty list when the params or their items are null. The delegate is passed to
     * every parsed line.
     */
    override fun build(params: ICommentFactory.CommentBuilderParams?, multiPicEventDelegate: ICommentFactory.BaseCommentEventDelegate): MutableList<LineItem<out Parcelable, out ItemClickCallback>> {
        if(params == null) {
            return mutableListOf()
        }

        if(params.evaluateListItems == null) {
            return mutableListOf()
        }

        val list = mutableListOf<LineItem<out Parcelable, out ItemClickCallback>>()
        params.evaluateListItems?.forEach {
            // ListUtils.add handles the case where the parser returns nothing for an item, so
            // the rest of the list is still built.
            ListUtils.add(list,CommentListParser.parse(it,multiPicEventDelegate))
        }
        return list
    }

}
