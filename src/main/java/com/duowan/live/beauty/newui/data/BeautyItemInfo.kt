/*
 * Holds one selectable beauty list entry: its type, id, tab, label, icon and attached data.
 * Secondary constructors fill unused fields with defaults.
 */
package com.duowan.live.beauty.newui.data

import com.duowan.auk.NoProguard

class BeautyItemInfo(var itemType: Int, var id: String, var tabType: BeautyTabType,
                     var name: String?, var icon: String?, var iconResId: Int?, var select: Boolean, var data: Any?) : NoProguard {
    var hasNext = false

    /**
     * This constructor always uses itemType 0 and sets hasNext only after the primary constructor
     * runs.
     */
    constructor(id: String, tabType: BeautyTabType, name: String?, url: String?,
                iconResId: Int?, isSelect: Boolean, data: Any?, hasNext: Boolean) : this(0, id, tabType, name, url, iconResId, isSelect, data) {
        this.hasNext = hasNext
    }

    /**
     * Builds an unselected item with no attached data.
     */
    constructor(itemType: Int, id: String, tabType: BeautyTabType, name: String?, url: String?,
                iconResId: Int?) : this(itemType, id, tabType, name, url, iconResId, false, null){

    }

    /**
     * Builds an unselected item with only type, id and tab; name, icon, iconResId and data are all
     * null.
     */
    constructor(itemType: Int, id: String, tabType: BeautyTabType) : this(itemType, id, tabType, null, null, null, false, null)

    /**
     * Only id, itemType, tabType and name appear; icon, select and data are left out.
     */
    override fun toString(): String {
        return "BeautyItemInfo(id='$id', itemType=$itemType, tabType=$tabType, name=${name})"
    }
}
