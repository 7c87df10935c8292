/*
 * Shows the sticker tabs in a dialog whose window is a 280dp side panel at the end edge in
 * landscape and a bottom sheet in portrait. The fragment is its own LifecycleOwner and passes
 * itself to a StickerTabPresenter, which is made in onCreateView and asked for data there. Results
 * come back through onSuccess or onUpdate, which fill the StickerTabContainer from StickerHelper's
 * shared tab list. Resume and pause broadcast a StickerPanelVisibleEvent, and a configuration
 * change dismisses the dialog. getInstance reuses a fragment already registered under TAG.
 */
package com.dallevex.live.textwidget

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.duowan.ark.ArkUtils
import com.dallevex.live.textwidget.bean.TabStickerInfo
import com.dallevex.live.textwidget.presenter.StickerTabPresenter
import com.dallevex.live.textwidget.utils.helper.StickerHelper
import com.dallevex.live.textwidget.view.IStickerTabView
import com.dallevex.live.textwidget.view.tabcontainer.StickerTabContainer
import com.dallevex.live.ui.BaseSupportDialogFragment
import app.core.DensityUtil5
import props.StickerPanelVisibleEvent
import app.core.WindowUtil

class StickerTabDialogFragment : BaseSupportDialogFragment(), IStickerTabView, LifecycleOwner {

    private var mStcTab: StickerTabContainer? = null
    /**
     * Made once when the fragment is built and replaced in onCreateView, so each new view gets a
     * new presenter; this fragment is passed for both arguments.
     */
    private var mStickerTabPresenter: StickerTabPresenter = StickerTabPresenter(this, this)
    private var mCallback: Callback? = null
    /**
     * Read from the arguments in onCreateView; it is false when there are no arguments or the key
     * is absent.
     */
    private var mIsShowGiftCount: Boolean = false
    /**
     * Only ON_CREATE and ON_DESTROY are sent to this registry, so its observers see CREATED from
     * onCreate until DESTROYED in onDestroy, and never STARTED or RESUMED.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)

    /**
     * Read from the current resources on each access, so it reflects the orientation at the moment
     * of the call.
     */
    private val isLandscape: Boolean
        get() {
            val configuration: Configuration = resources.configuration
            return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The enter and exit animation is picked once, from the orientation at this point;
                // a rotation later dismisses the dialog rather than switching animations.
                window.attributes.windowAnimations = if (isLandscape) R.style.sticker_tab_dialog_fragment_landscape_animation else R.style.sticker_tab_dialog_fragment_animation
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Dismissing allows for state loss, so this does not throw when it runs after the instance
        // state was saved; the landscape and portrait layouts are never switched in place.
        dismissAllowingStateLoss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.sticker_tab_dialog_fragment_anim)
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun getLifecycle(): Lifecycle = mLifecycleRegistry


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sticker_tab, container, false)
        val args = arguments
        mIsShowGiftCount = args?.getBoolean(KEY_IS_SHOW_GIFT_COUNT) ?: false
        // Throws if the layout has no view with this id, or if that view is not a
        // StickerTabContainer.
        mStcTab = view.findViewById(R.id.fragment_sticker_tab_view) as StickerTabContainer
        mStickerTabPresenter = StickerTabPresenter(this, this)
        mStickerTabPresenter.updateData()
        mStickerTabPresenter.fetchData(false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The callback fires when the fragment is destroyed, not when it is dismissed, and before
        // the registry moves to DESTROYED.
        mCallback?.onHide()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    override fun onPause() {
        ArkUtils.send(StickerPanelVisibleEvent(false))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ArkUtils.send(StickerPanelVisibleEvent(true))
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog

        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                if (isLandscape) {
                    // Landscape example: a panel 280dp wide and as tall as the screen, placed at
                    // the end edge.
                    window.setLayout(DensityUtil5.dip2px(280F), ViewGroup.LayoutParams.MATCH_PARENT)
                    window.setGravity(GravityCompat.END)
                    WindowUtil.addFlag(window, false)
                } else {
                    // Portrait: full width, with height wrapping the content, at the bottom of the
                    // screen.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    window.setGravity(Gravity.BOTTOM)
                }
                // A transparent window background, so the default dialog background is not drawn
                // behind the layout.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onSuccess(data: List<TabStickerInfo>) {
        // The data passed in is not used; while the dialog is visible, the view refills itself
        // from StickerHelper.
        if (isVisible) onUpdate()
    }

    override fun onFail() {
    }

    override fun onUpdate() {
        // Throws if called before onCreateView has set mStcTab.
        mStcTab!!.updateData(StickerHelper.getInstance().tabAllStickerInfo, false)
    }

    fun setCallback(callback: StickerTabDialogFragment.Callback?) {
        mCallback = callback
    }

    /**
     * A null manager is ignored without any error.
     */
    fun show(fm: FragmentManager?) {
        if (fm != null) {
            super.show(fm, TAG)
        }
    }

    interface Callback {
        fun onHide()
    }

    companion object {
        const val KEY_IS_SHOW_GIFT_COUNT = "KEY_IS_SHOW_GIFT_COUNT"
        @JvmField
        val TAG = StickerTabDialogFragment::class.java.simpleName

        @JvmStatic
        fun getInstance(fragmentManager: FragmentManager, isShowGiftCount: Boolean, callback: Callback?): StickerTabDialogFragment {
            // An existing fragment is returned as it is: the isShowGiftCount and callback passed
            // here are only applied to a newly created one.
            var fragment = fragmentManager.findFragmentByTag(TAG) as StickerTabDialogFragment?
            if (fragment == null) {
                fragment = StickerTabDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean(KEY_IS_SHOW_GIFT_COUNT, isShowGiftCount)
                fragment.arguments = bundle
                fragment.setCallback(callback)
                return fragment
            }
            return fragment
        }
    }

}
