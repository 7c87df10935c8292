/*
 * Maps reward item types to display strings and drawable ids, and inflates a reward icon with a
 * count label into a container. getItemType turns a prize type into the item types 4, 8, 2001001
 * or 2001002 that the lookups recognise, and returns -1 for any other prize type. The lookups give
 * an empty string or null for any type they do not list.
 */
package com.duowan.kiwi.treasurebox.api.util

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.duowan.ark.app.BaseApp

fun getAwardTypeString(itemType: Int): String {
    val resId = when (itemType) {
        4 -> 2131826137
        8 -> 2131821091
        2001001 -> 2131820684
        2001002 -> 2131821672
        else -> -1;
    }
    // -1 marks an unknown type, which gives an empty string instead of a resource lookup.
    return if (resId == -1) "" else BaseApp.gContext.getString(resId)
}

fun getAwardImageWithBgResId(itemType: Int) : Int ? {
    return when(itemType) {
        4 -> 2131235272
        8 -> 2131235238
        2001001 -> 2131237560
        2001002 -> 2131237558
        else -> null;
    }
}

fun getAwardImageResId(itemType: Int) : Int ? {
    return when(itemType) {
        4 -> 2131237559
        8 -> 2131234733
        2001001 -> 2131237560
        2001002 -> 2131237558
        else -> null;
    }
}

fun addAwardContent(
    num: Int,
    itemType: Int,
    awardContentLayout: ViewGroup,
    layoutInflater: LayoutInflater,
    imageViewLayout: Int = R.layout.treasure_box_task_award_image_view_item,
    textViewLayout: Int = R.layout.treasure_box_task_award_text_view_item
): Boolean {
    // Returns false and adds nothing for a count of zero or less, or for an item type with no
    // image; otherwise it appends exactly two views and returns true.
    if (num <= 0) {
        return false
    }
    val imgId = getAwardImageResId(itemType) ?: return false
    // inflate with a parent attaches the new view to that parent, so the new view is fetched as
    // its last child; the casts need the two layouts to have an ImageView and a TextView as their
    // roots.
    layoutInflater.inflate(
        imageViewLayout,
        awardContentLayout
    )
    val imgView =
        awardContentLayout.getChildAt(awardContentLayout.childCount - 1) as ImageView
    imgView.setImageResource(imgId)

    layoutInflater.inflate(
        textViewLayout,
        awardContentLayout
    )
    val textView =
        awardContentLayout.getChildAt(awardContentLayout.childCount - 1) as TextView
    // The label is an asterisk followed by the count; for example, 3 gives "*3".
    textView.text = "*$num"
    return true
}

// Maps a prize type to the item type used by the award helpers above.
fun getItemType(iPrizeType: Int): Int {
    // Prize types other than 0, 1, 3 and 4 give -1, which has no string or image in the lookups
    // above.
    return when(iPrizeType) {
        0 -> 2001002
        1 -> 2001001
        3 -> 8
        4 -> 4
        else -> -1
    }
}
