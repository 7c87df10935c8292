/*
 * Describes a fragment-backed dialog that DynamicDialogHelper.show mounts: show reads its tag and
 * Fragment and sets its root container id, while the layout, data and show or dismiss methods are
 * not called there.
 */
package com.duowan.kiwi.common.helper.dialog

import androidx.fragment.app.Fragment
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate

interface IDynamicDialogFragment {

    fun getFragmentTag(): String

    fun asFragment(): Fragment

    fun setRootContainerId(rootId: Int)

    fun setLZDelegate(delegate: ILZNodeContextDelegate?)

    fun setLZData(data: Any?)

    fun setLZGlobalVars(globalVars: Map<String, Any>?)

    fun setLayout(
        x: Int,
        y: Int,
        w: Int,
        h: Int,
        alpha: Double,
        visible: Boolean
    )

    fun show()

    fun dismiss()
}
