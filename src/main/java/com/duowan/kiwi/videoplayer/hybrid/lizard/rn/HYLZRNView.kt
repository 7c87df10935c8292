/*
 * Hosts an RN fragment inside a FrameLayout for a Lizard component. addRNViewWithUrl turns the
 * router params into a Bundle and asks IDynamicResInterceptor to build the fragment
 * asynchronously. The callback then adds or replaces that fragment in this view, found by its id,
 * under one fixed tag. The context must itself be a FragmentActivity; otherwise
 * getFragmentActivity asserts and nothing is attached.
 */
package com.duowan.kiwi.videoplayer.hybrid.lizard.rn

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnAttach
import androidx.fragment.app.FragmentActivity
import app.core.ServiceCenter2
import com.duowan.kiwi.api.IDynamicResInterceptor
import com.dallevex.lizard.component.IComponentView
import com.dallevex.lizard.devtools.LZAssert

class HYLZRNView(context: Context, var mComponent: HYLZRNComponent) :
    FrameLayout(context, null), IComponentView<HYLZRNComponent> {

    init {
        // Fragment transactions find their container by view id, so a unique generated id is
        // needed for add and replace to target this view.
        id = View.generateViewId()
    }

    override fun getComponent(): HYLZRNComponent {
        return mComponent
    }

    /**
     * Every fragment this view commits uses this one tag, and the lookup goes through the
     * activity's fragment manager. A later config therefore replaces the existing fragment rather
     * than stacking a second one.
     */
    private val RN_FRAGMENT_TAG = "lizard_rn_container"

    override fun updateComponent(component: HYLZRNComponent) {
        mComponent = component
    }

    @SuppressLint("AvoidJavaCollection")
    fun addRNViewWithUrl(url: String, extAppInfo: Map<String, Any>?, extRouterParams: Map<String, Any>?) {
        // Each map entry becomes a Bundle key/value pair, and bundleOf throws
        // IllegalArgumentException for value types a Bundle cannot hold. A null map gives a null
        // bundle.
        val bundle = extRouterParams?.let { bundleOf(*it.toList().toTypedArray()) }
        ServiceCenter2.getService(IDynamicResInterceptor::class.java)
            .createRNFragmentWithUriAsync(Uri.parse(url), bundle, extAppInfo, null, null
            ) { fragment ->
                // The transaction finds its container by this view's id, so it runs once the view is
                // in the window: props arrive before the view is added, and a removed view gets none.
                doOnAttach {
                    getFragmentActivity()?.let { activity ->
                        val fragmentManager = activity.supportFragmentManager ?: return@let
                        // If a fragment with the tag already exists it is replaced; otherwise the
                        // new one is added. commitAllowingStateLoss lets the commit go through
                        // after the activity saved its state, but that change is then lost on
                        // restore.
                        val lastContainer = fragmentManager.findFragmentByTag(RN_FRAGMENT_TAG)
                        if (null == lastContainer) {
                            fragmentManager.beginTransaction()
                                .add(id, fragment, RN_FRAGMENT_TAG).commitAllowingStateLoss()
                        } else {
                            fragmentManager.beginTransaction()
                                .replace(id, fragment, RN_FRAGMENT_TAG).commitAllowingStateLoss()
                        }
                    }
                }
            }
    }

    fun getFragmentActivity(): FragmentActivity? {
        // Only a context that is directly a FragmentActivity works; a ContextWrapper around one is
        // not unwrapped.
        if (context is FragmentActivity) {
            return context as FragmentActivity
        }
        LZAssert.assertWithAndroidContext(false, context,
            "the activity that contain lizard view must be FragmentActivity：%s", context)
        return null
    }
}
