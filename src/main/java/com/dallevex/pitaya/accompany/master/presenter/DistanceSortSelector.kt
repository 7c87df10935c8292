/*
 * Wraps another NodeSelector so that selecting a distance-sort filter first secures location
 * permission, GPS and a current position. For an unselected DistanceSortNode, toggleNode asks the
 * location module to check or request permission. It then takes one location fetch, lets the
 * delegate toggle, and stores the position on the node if it ended up selected. Missing permission
 * or GPS leads to noPermission or noGps, which show dialogs and may report false through
 * afterSelect. Every other toggle goes straight to the delegate, after which a deselected distance
 * node in the group loses its stored location.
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
import com.dallevex.pitaya.accompany.api.domain.DistanceSortNode
import com.dallevex.pitaya.accompany.api.domain.UserLocationNode
import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.NodeGroup
import com.dallevex.pitaya.biz.mutex.node.selector.NodeSelector
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import app.core.ServiceCenter2

/**
 * The fragment supplies the context, the host for permission requests and the view lifecycle; the
 * delegate does the actual selection.
 */
class DistanceSortSelector(private val fragment: Fragment, private val delegate: NodeSelector) : NodeSelector {

    companion object {
        const val TAG = "DistanceSortSelector"
    }

    /**
     * Read on each access, so it is null whenever the fragment is not attached.
     */
    val context: Context? get() = fragment.context

    /**
     * afterSelect(false) is reported on cancel or when no settings screen can be started; when the
     * settings screen opens, afterSelect is not called here.
     */
    private fun noGps(node: DistanceSortNode, afterSelect: (Boolean) -> Unit) {
        KLog.error(TAG, "No GPS")
        KiwiAlert.Builder(context).apply {
            setMessage("同城选项需要开启GPS定位")
            setPositiveButton("去开启")
            setNegativeButton("取消")
            setOnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        this@DistanceSortSelector.context?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } catch (e: ActivityNotFoundException) {
                        ToastUtil.showToast("需要手动开启！")
                        afterSelect(false)
                    }
                } else {
                    afterSelect(false)
                }
            }
            create().show()
        }
    }

    /**
     * Returns without any callback when detached. Otherwise it offers this app's details settings
     * page, but only if some activity can handle it.
     */
    private fun noPermission(node: DistanceSortNode, afterSelect: (Boolean) -> Unit) {
        KLog.error(TAG, "No Grant permission")
        val context = context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setData(Uri.fromParts("package", context.packageName, null))
        // Null means no installed activity handles the app-details intent, so the toast path
        // reports failure instead.
        val resolved = intent.resolveActivity(context.packageManager)
        if (resolved != null) {
            KiwiAlert.Builder(context).run {
                setMessage("距离优先选项需要开启应用定位权限")
                setPositiveButton("去开启")
                setNegativeButton("取消")
                setOnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Opening settings does not call afterSelect; only the cancel path and the
                        // unresolvable case report false.
                        context.startActivity(intent)
                    } else {
                        afterSelect(false)
                    }
                }
                create().show()
            }
        } else {
            ToastUtil.showToast("没有定位权限！")
            afterSelect(false)
        }
    }

    /**
     * Only selecting a DistanceSortNode goes through the location checks; deselecting it and
     * toggling any other node use the else branch.
     */
    override fun toggleNode(group: NodeGroup, node: Node, afterSelect: (Boolean) -> Unit) {
        if (node is DistanceSortNode && !node.isSelected) {
            ServiceCenter2.getService(ILocationModule::class.java)
                .checkOrRequestPermission(fragment, {
                    // The stream is bound to the view lifecycle until ON_DESTROY, and firstElement
                    // keeps only the first emitted location.
                    ServiceCenter2.getService(ILocationModule::class.java).requestLocation(0)
                        .bindLifecycle(fragment.viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
                        .firstElement()
                        .subscribe({ location ->
                            KLog.info(TAG, "location = $location")
                            // The delegate still decides the selection; the location is attached
                            // only if it left the node selected.
                            delegate.toggleNode(group, node) {
                                if (node.isSelected) {
                                    // Longitude goes into dLon, latitude into dLat and the city
                                    // name into sLocation.
                                    val userLocation = UserLocation().apply {
                                        this.dLon = location.mLongitude
                                        this.dLat = location.mLatitude
                                        this.sLocation = location.mCityName
                                    }
                                    (node as DistanceSortNode).userLocation = userLocation
                                }
                                // Reported as success only when the delegate left the node
                                // selected.
                                afterSelect(node.isSelected)
                            }
                        }, { throwable ->
                            KLog.error(TAG, throwable)
                            // A location error skips the delegate entirely, so the node stays
                            // unselected.
                            afterSelect(false)
                        })
                }, {
                    noPermission(node, afterSelect)
                }, {
                    noGps(node, afterSelect)
                })
        } else {
            // After the delegate toggles, the first DistanceSortNode in the group is checked; if
            // it is also a UserLocationNode and is now unselected, its old position is dropped.
            delegate.toggleNode(group, node) {
                // clear UserLocation when deselect location node.
                group.flatMapList.firstOrNull { it is DistanceSortNode }?.let { locationLike ->
                    if (locationLike is UserLocationNode && !locationLike.isSelected) {
                        locationLike.userLocation = null
                    }
                }
                // The delegate's result is passed through unchanged.
                afterSelect(it)
            }
        }
    }
}
