/*
 * Extension helpers read corner-mark content from a ViewCard and decode typed payloads from view
 * data. Each corner-mark accessor follows one null-safe chain: tPart, then the mCornerMark entry
 * for the index, then that entry's vText list. Single-value helpers take the first item, and list
 * helpers collect one field from every item. The parseViewData overloads compare the data's iType
 * with the requested type. Only on a match do they pass the raw vData to JceParser.parseJce with a
 * struct from the factory, and they return null otherwise.
 */
package com.duowan.HUYA

import com.duowan.taf.jce.JceParser
import com.duowan.taf.jce.JceStruct

fun ViewCard.cornerMarkAction(index: Int): String? {
    // The first IconText only; later items in vText are ignored, and an empty vText gives null.
    return tPart?.mCornerMark?.get(index)?.vText?.firstOrNull()?.let {
        it.sAction
    }
}

fun ViewCard.cornerMarkFirstText(index: Int): String? {
    return tPart?.mCornerMark?.get(index)?.vText?.firstOrNull()?.let {
        it.tText?.sText
    }
}

fun ViewCard.cornerMarkIcon(index: Int): String? {
    return tPart?.mCornerMark?.get(index)?.vText?.firstOrNull()?.let {
        it.sIcon
    }
}

fun ViewCard.cornerMarkIconList(index: Int): List<String>? {
    // Null when the entry or its vText is missing; an empty vText gives an empty list, and items
    // whose sIcon is null are skipped, so the list may be shorter than vText.
    return tPart?.mCornerMark?.get(index)?.vText?.run {
        mutableListOf<String>().also { list ->
            forEach { item ->
                item.sIcon?.run {
                    list.add(this)
                }
            }
        }
    }
}

fun ViewCard.cornerMarkIconText(index: Int): IconText? {
    return tPart?.mCornerMark?.get(index)?.vText?.firstOrNull()
}

fun ViewCard.cornerMarkIconTextList(index: Int): MutableList<IconText>? {
    return tPart?.mCornerMark?.get(index)?.vText
}

fun ViewCard.cornerMarkImage(index: Int): String? {
    return tPart?.mCornerMark?.get(index)?.vText?.firstOrNull()?.let {
        it.sImage
    }
}

fun ViewCard.cornerMarkImageList(index: Int): List<String>? {
    // Same collection rule as the icon list, but reading sImage; items without an image are left
    // out.
    return tPart?.mCornerMark?.get(index)?.vText?.run {
        mutableListOf<String>().also { list ->
            forEach { item ->
                item.sImage?.run {
                    list.add(this)
                }
            }
        }
    }
}

fun ViewCard.cornerMarkText(index: Int): String? {
    // Goes through TextList.text below, which reads the first item's text, so the result matches
    // cornerMarkFirstText for the same index.
    return tPart?.mCornerMark?.get(index)?.text
}

fun ViewCard.cornerMarkTextList(index: Int): List<String>? {
    // Items with a null tText or null sText are skipped rather than added as null.
    return tPart?.mCornerMark?.get(index)?.vText?.run {
        mutableListOf<String>().also { list ->
            forEach { item ->
                item.tText?.sText?.run {
                    list.add(this)
                }
            }
        }
    }
}

/**
 * Null when vText is null or empty, or when its first item has no tText or sText.
 */
inline val TextList.text: String?
    get() {
        return vText?.firstOrNull()?.let {
            it.tText?.sText
        }
    }

/**
 * 获取泛化的数据
 *
 * @param type viewType
 * @param jceStruct jceStruct
 */
inline fun <reified JCE : JceStruct> ViewData?.parseViewData(type: Int, jceStruct: () -> JCE): JCE? {
    // A null receiver makes iType null, which never equals an Int, so null is returned without
    // parsing.
    return if (this?.iType == type) {
        // The factory runs only after a type match, so no struct is built for mismatched data.
        JceParser.parseJce(vData, jceStruct())
    } else {
        null
    }
}

/**
 * 获取泛化的数据
 *
 * @param type viewType
 * @param jceStruct jceStruct
 */
inline fun <reified JCE : JceStruct> ViewCard?.parseViewData(type: Int, jceStruct: () -> JCE): JCE? {
    val viewData = this?.tData
    // tData is read once, and the smart cast lets vData be read without a second null check.
    return if (viewData?.iType == type) {
        JceParser.parseJce(viewData.vData, jceStruct())
    } else {
        null
    }
}

/**
 * 获取泛化的数据
 *
 * @param type viewType
 * @param jceStruct jceStruct
 */
inline fun <reified JCE : JceStruct> NestedViewCard?.parseViewData(type: Int, jceStruct: () -> JCE): JCE? {
    val viewData = this?.tData
    return if (viewData?.iType == type) {
        JceParser.parseJce(viewData.vData, jceStruct())
    } else {
        null
    }
}

/**
 * 获取泛化的数据
 *
 * @param type viewType
 * @param jceStruct jceStruct
 */
inline fun <reified JCE : JceStruct> ViewGroup?.parseViewData(type: Int, jceStruct: () -> JCE): JCE? {
    val viewData = this?.tData
    return if (viewData?.iType == type) {
        JceParser.parseJce(viewData.vData, jceStruct())
    } else {
        null
    }
}
