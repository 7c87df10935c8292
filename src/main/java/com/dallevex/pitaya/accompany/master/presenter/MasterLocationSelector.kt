/*
 * Wraps another NodeSelector so that selecting a location node first obtains the user's position.
 * Toggling an unselected UserLocationNode checks or requests location permission through
 * ILocationModule, takes one location fix tied to the fragment's view lifecycle, and only then
 * lets the delegate toggle the node, storing the coordinates and city on it. The error,
 * no-permission and no-GPS paths set locationFail and report false. Every other toggle goes
 * straight to the delegate, which is followed by clearing the stored location of any location node
 * left unselected.
 */
package com.dallevex.pitaya.accompany.master.presenter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.duowan.HUYA.UserLocation
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.location.api.ILocationModule
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.pitaya.accompany.api.domain.UserLocationNode
import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.NodeGroup
import com.dallevex.pitaya.biz.mutex.node.selector.NodeSelector
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import app.core.ServiceCenter2.getService

class MasterLocationSelector(
        val fragment: Fragment,
        private val delegate: NodeSelector
) : NodeSelector {

    /**
     * afterSelect receives the final selection state. It is never called when the fragment has no
     * activity, or when the user follows a dialog to a settings screen.
     */
    override fun toggleNode(group: NodeGroup, node: Node, afterSelect: (Boolean) -> Unit) {
        if (fragment.activity == null) {
            return
        }
        // A location node that is already selected takes the else branch, so deselecting it needs
        // no permission or fix.
        if (node is UserLocationNode && !node.isSelected) {
            getService(ILocationModule::class.java)
                .checkOrRequestPermission(fragment, {
                    // Grant permission
                    LifecycleConvert.bindLifecycle(
                        getService(ILocationModule::class.java).requestLocation(0),
                        fragment.viewLifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                        .firstElement()
                        .subscribe({ result ->
                            KLog.info(TAG, "location = $result")
                            // The delegate toggles only after a fix arrives; firstElement ends the
                            // stream after the first result, and the binding drops it once the
                            // view hits ON_DESTROY.
                            delegate.toggleNode(group, node) {
                                if (node.isSelected) {
                                    // Location data is written only if the delegate left the node
                                    // selected.
                                    node.locationFail = false
                                    node.userLocation = UserLocation().apply {
                                            dLon = result.mLongitude
                                            dLat = result.mLatitude
                                            sLocation = result.mCityName
                                        }
                                }
                                afterSelect(node.isSelected)
                            }
                        }, { error ->
                            KLog.error(TAG, error)
                            // On error the delegate is never asked, so the node keeps its
                            // unselected state.
                            node.locationFail = true
                            afterSelect(false)
                        })
                }, {
                    // No permission
                    noPermission(node, afterSelect)
                }, {
                    // No GPS
                    noGps(node, afterSelect)
                })
        } else {
            delegate.toggleNode(group, node) {
                // Only the first UserLocationNode in the group's flattened list is checked; if
                // this toggle left it unselected, its stale location is cleared.
                val locationNode = group.flatMapList.find { it is UserLocationNode }
                if (locationNode is UserLocationNode && !locationNode.isSelected) {
                    locationNode.userLocation = null
                }
                afterSelect(it)
            }
        }
    }

    private fun noPermission(showNode: UserLocationNode, afterSelect: (Boolean) -> Unit) {
        KLog.error(TAG, "No Grant permission")
        // Without a context this returns without calling afterSelect.
        val context = getContext() ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts("package", context.packageName, null)
        }
        // The dialog is shown only when some activity can open this app's details screen;
        // otherwise the user gets a toast and the selection fails.
        if (intent.resolveActivity(context.packageManager) != null) {
            val builder = KiwiAlert.Builder(context)
            builder.setMessage("同城选项需要开启应用定位权限")
            builder.setPositiveButton("去开启")
            builder.setNegativeButton("取消")
            builder.setOnClickListener(DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Leaving for settings does not report a result; the user must toggle again
                    // after granting permission.
                    context.startActivity(intent)
                } else {
                    showNode.locationFail = true
                    afterSelect(false)
                }
            })
            builder.create().show()
        } else {
            ToastUtil.showToast("没有定位权限！")
            showNode.locationFail = true
            afterSelect(false)
        }
    }

    private fun noGps(showNode: UserLocationNode, afterSelect: (Boolean) -> Unit) {
        KLog.error(TAG, "No GPS")
        // getContext() may return null here, because this path does not check for a missing
        // context.
        val builder: KiwiAlert.Builder = KiwiAlert.Builder(getContext())
        builder.setMessage("同城选项需要开启GPS定位")
        builder.setPositiveButton("去开启")
        builder.setNegativeButton("取消")
        builder.setOnClickListener(DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The catch covers devices that have no location-source settings screen.
                try {
                    getContext()?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } catch (ex: ActivityNotFoundException) {
                    ToastUtil.showToast("需要手动开启！")
                    showNode.locationFail = true
                    afterSelect(false)
                }
            } else {
                showNode.locationFail = true
                afterSelect(false)
            }
        })
        builder.create().show()
    }

    /**
     * Returns null while the fragment is not attached.
     */
    fun getContext(): Context? = fragment.context

    companion object {
        const val TAG = "MasterLocationSelector"
    }
}
