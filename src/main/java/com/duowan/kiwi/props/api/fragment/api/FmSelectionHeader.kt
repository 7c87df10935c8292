/*
 * Declares a header contract that adds a mic-user exclusion toggle, selection-callback
 * registration and a lookup of the current anchor to header actions.
 */
package com.duowan.kiwi.props.api.fragment.api

interface FmSelectionHeader : IHeaderAction {

    /**
     * exclude all mic users
     */
    fun setExcludeAllMicUsers(excludeAllMicUsers : Boolean)

    fun addOnSelectionCallback(callback: OnSelectionCallback?)

    fun removeOnSelectionCallback(callback: OnSelectionCallback?)

    fun clearOnSelectionCallback()

    fun getAnchorInfo(): IAnchorInfo?
}
