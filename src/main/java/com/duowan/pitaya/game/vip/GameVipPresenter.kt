/*
 * Drives the vip list panel of the game room from the lifecycle of its owner. On create it
 * subscribes to the model's visibility stream. A true value attaches or shows the vip list
 * fragment under the tag FMVipListFragment and hooks the back press so that it hides the panel. A
 * false value removes that fragment and releases the hook. The presenter also keeps the header's
 * vip label in step with the vip count, opens the panel when that label is clicked, and closes the
 * panel on every orientation change until the owner is destroyed.
 */
package com.duowan.pitaya.game.vip

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.Disposable
import app.core.DynamicFragmentHelper
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameBinding
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameHeaderBinding
import com.duowan.kiwi.ranklist.api.IRankModule
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.viplist.api.IVipListComponent
import com.duowan.kiwi.viplist.api.frament.IFMVipListFragment
import com.duowan.pitaya.game.room.GameRoom
import com.duowan.pitaya.game.statistic.GameRoomStatistic
import com.dallevex.pitaya.mvp.rx.LifecycleConvert

internal class GameVipPresenter(
        private val fm: FragmentManager,
        private val room: GameRoom,
        private val rootBinding: PitayaFragmentGameBinding
) : DefaultLifecycleObserver {

    private var interceptBackPress: Disposable? = null
    private val headerBinding: PitayaFragmentGameHeaderBinding = rootBinding.gameHeaderInfoContainer

    @SuppressLint("CheckResult")
    override fun onCreate(owner: LifecycleOwner) {
        (room.vip as DefaultGameVipModel).vipDialogVisible.subscribe { visible ->
            if (visible) {
                // A non-null result is only shown again, while null leads to creating and adding a
                // new fragment.
                var frag = DynamicFragmentHelper.getWithRemoveIfHelperNotExist(fm, "FMVipListFragment") as Fragment?
                if (frag == null) {
                    frag = ServiceCenter2.getService(IVipListComponent::class.java).getUI().createFMVipListFragment(false).fragment
                    (frag as? IFMVipListFragment)?.setOnMobileVipListListener {
                        room.vip.hideVipDialog()
                    }
                    val container = rootBinding.root.findViewById<View>(2131298601)
                    // When the root has no view with that id, a full-size FrameLayout is added so
                    // that the replace below has a container.
                    if (container == null) {
                        FrameLayout(rootBinding.root.context).also {
                            it.id = 2131298601
                            rootBinding.root.addView(it, -1, -1)
                        }
                    }
                    // From API 24 the transaction is committed synchronously with commitNow, and
                    // earlier versions use an asynchronous commit. Both variants allow state loss.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fm.beginTransaction().replace(2131298601,
                                frag,
                                "FMVipListFragment").commitNowAllowingStateLoss()
                    } else {
                        fm.beginTransaction().replace(2131298601,
                                frag,
                                "FMVipListFragment").commitAllowingStateLoss()
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fm.beginTransaction().show(frag).commitNowAllowingStateLoss()
                    } else {
                        fm.beginTransaction().show(frag).commitAllowingStateLoss()
                    }
                }
                // The handler consumes the back press by returning true only while the panel is
                // visible.
                interceptBackPress = room.base.onBackPressed {
                    if (room.vip.isVipDialogVisible()) {
                        room.vip.hideVipDialog()
                        true
                    } else {
                        false
                    }
                }
            } else {
                // Releases the back-press hook from the latest show; nothing happens if none was
                // set.
                interceptBackPress?.dispose()
                val fragment = fm.findFragmentByTag("FMVipListFragment")
                if (fragment != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                    } else {
                        fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    }
                }
            }
        }

        ServiceCenter2.getService(IRankModule::class.java).getVipListModule().bindVipBarCount(this, object : ViewBinder<GameVipPresenter, Int>() {
            override fun bindView(view: GameVipPresenter?, count: Int): Boolean {
                // For example, a count of 12 sets the label to "贵宾 12".
                headerBinding.gameAnchorVip.text = "贵宾 " + count
                return false
            }
        })

        headerBinding.gameAnchorVip.onSingleClick {
            room.vip.showVipDialog()
            GameRoomStatistic.clickVip()
        }

        // Each orientation change hides the panel until ON_DESTROY ends this binding.
        LifecycleConvert.bindLifecycle(room.base.onOrientationChanged(), owner, Lifecycle.Event.ON_DESTROY).subscribe() {
            room.vip.hideVipDialog()
        }
    }

    /**
     * Only the count binding is released here; the vip dialog subscription made in onCreate stays
     * active.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        ServiceCenter2.getService(IRankModule::class.java).getVipListModule().unbindVipBarCount(this)
    }
}
