/*
 * Manages one panel fragment, found by the tag "AllInteractionFragment" and placed in the
 * container view given at construction. showAllInteractionFragment creates, re-adds or shows that
 * fragment, writes the open parameters into its arguments, and keeps a weak reference to it so
 * that a later listener change can be passed on. hideAllInteractionFragment hides or removes the
 * fragment through the caller's manager. The visibility and back-press checks instead look the
 * fragment up in the supportFragmentManager of the top activity, so they only see a panel that was
 * added through that activity's manager.
 */
package com.duowan.kiwi.interaction.impl

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.interaction.api.IAllInteractionMgr
import com.duowan.kiwi.interaction.api.InteractionType
import com.duowan.kiwi.interaction.impl.fragment.AllInteractionFragment
import app.core.DynamicFragmentHelper
import java.lang.ref.WeakReference

/**
 * mContainerResId is the view id passed to every add call, so all new and re-added panels are
 * placed in this one container.
 */
class AllInteractionMgr(val mContainerResId: Int) : IAllInteractionMgr {

    companion object {
        const val TAG = "AllInteractionMgr"
    }

    private var mOnVisibleChangeListener: IAllInteractionMgr.OnVisibleChangeListener? = null

    /**
     * This is null until the first show. It is weak so the manager does not keep the fragment
     * alive, and it is only read to pass on listener changes.
     */
    private var mAllInteractionFragmentRef: WeakReference<AllInteractionFragment>? = null

    override fun setOnVisibleChangeListener(onVisibleChangeListener: IAllInteractionMgr.OnVisibleChangeListener?) {
        mOnVisibleChangeListener = onVisibleChangeListener
        mAllInteractionFragmentRef?.get()?.setOnVisibleChangeListener(mOnVisibleChangeListener)
    }

    override fun isAllInteractionFragmentVisible(): Boolean {
        (BaseApp.gStack.topContext as? FragmentActivity)?.takeIf {
            // When the top context is not a FragmentActivity, or is destroyed or finishing, the
            // run block is skipped and the method falls through to return false.
            !it.isDestroyed && !it.isFinishing
        }?.run {
            val fragmentTag = "AllInteractionFragment"
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? AllInteractionFragment
            KLog.info(TAG, "[isAllInteractionFragmentVisible] fragment: $fragment.")
            // This return leaves the whole method, not only the run block. A missing fragment
            // counts as not visible.
            return fragment?.isVisible ?: false
        }

        KLog.error(TAG, "[isAllInteractionFragmentVisible] topActivity is not valid, return.")
        return false
    }

    override fun showAllInteractionFragment(
        fragmentManager: FragmentManager?,
        isLandscape: Boolean,
        useTranslucentStatus: Boolean,
        source: Int,
        type: InteractionType
    ) {
        KLog.info(
            TAG,
            "[showAllInteractionFragment] isLandscape: $isLandscape," +
                    " useTranslucentStatus: $useTranslucentStatus," +
                    " source: $source, type: $type."
        )
        // A null manager is logged and nothing else happens: the weak reference and the listener
        // stay unchanged.
        fragmentManager ?: run {
            KLog.error(TAG, "[showAllInteractionFragment] FragmentManager is null.")
            return
        }

        fragmentManager.beginTransaction().apply {
            val fragmentTag = "AllInteractionFragment"
            // The nullable cast sends a missing fragment into the first branch below, which builds
            // a new one.
            var fragment = DynamicFragmentHelper.getWithRemoveIfHelperNotExist(fragmentManager, fragmentTag)
                    as AllInteractionFragment?
            when {
                // The cases are checked in order: absent, then visible, then not added, then added
                // but hidden. Visible comes before not-added because a visible fragment is already
                // added, so it must stop here before the later add or show branches are tested.
                fragment == null -> {
                    KLog.info(TAG, "[showAllInteractionFragment] AllInteractionPanel new.")
                    fragment = AllInteractionFragment().apply {
                        updateAllInteractionFragmentArguments(
                            isLandscape,
                            useTranslucentStatus,
                            source,
                            type
                        )
                    }
                    add(mContainerResId, fragment, fragmentTag)
                    commitAllowingStateLoss()
                }
                fragment.isVisible -> {
                    KLog.info(TAG, "[showAllInteractionFragment] AllInteractionPanel already visible.")
                }
                !fragment.isAdded -> {
                    KLog.info(TAG, "[showAllInteractionFragment] AllInteractionPanel not added.")
                    fragment.updateAllInteractionFragmentArguments(
                        isLandscape,
                        useTranslucentStatus,
                        source,
                        type
                    )
                    add(mContainerResId, fragment, fragmentTag)
                    commitAllowingStateLoss()
                }
                else -> {
                    KLog.info(TAG, "[showAllInteractionFragment] AllInteractionPanel show.")
                    fragment.updateAllInteractionFragmentArguments(
                        isLandscape,
                        useTranslucentStatus,
                        source,
                        type
                    )
                    show(fragment)
                    commitAllowingStateLoss()
                }
            }
            // These steps run for every branch, including the already-visible one, so each show
            // call turns the animation back on and reattaches the current listener.
            mAllInteractionFragmentRef = WeakReference(fragment)
            fragment.setNeedAnimation(true)
            fragment.setOnVisibleChangeListener(mOnVisibleChangeListener)
        }
    }

    // Writes into the existing arguments if present; only a fragment without arguments gets a new Bundle set
    private fun AllInteractionFragment.updateAllInteractionFragmentArguments(
        isLandscape: Boolean,
        useTranslucentStatus: Boolean,
        source: Int,
        type: InteractionType
    ) {
        // The landscape flag is passed directly to the fragment as well as being stored under the
        // "key_is_landscape_from_open" key.
        setIsLandscape(isLandscape)
        val currentArguments = arguments
        if (currentArguments == null) {
            arguments = Bundle().apply {
                putBoolean("key_is_landscape_from_open", isLandscape)
                putBoolean("key_live_room_use_translucent_status", useTranslucentStatus)
                putInt("key_open_panel_source", source)
                putSerializable("key_current_interaction_type", type)
            }
        } else {
            currentArguments.apply {
                putBoolean("key_is_landscape_from_open", isLandscape)
                putBoolean("key_live_room_use_translucent_status", useTranslucentStatus)
                putInt("key_open_panel_source", source)
                putSerializable("key_current_interaction_type", type)
            }
        }
    }

    override fun hideAllInteractionFragment(
        fragmentManager: FragmentManager?,
        isRemove: Boolean,
        needAnimation: Boolean
    ) {
        KLog.info(TAG, "[hideAllInteractionFragment] needRemove: $isRemove, needAnim: $needAnimation.")
        fragmentManager ?: run {
            KLog.error(TAG, "[hideAllInteractionFragment] FragmentManager is null.")
            return
        }
        // The same tag is used as in the show path, so only a panel added by
        // showAllInteractionFragment is found here.
        val fragment = fragmentManager.findFragmentByTag("AllInteractionFragment") as AllInteractionFragment?
        fragment ?: run {
            KLog.error(TAG, "[hideAllInteractionFragment] AllInteractionPanel is null.")
            return
        }
        // The animation flag is set before the hide or remove transaction is committed.
        fragment.setNeedAnimation(needAnimation)
        fragmentManager.beginTransaction()
            .run {
                // Removing the fragment means the next show re-adds it, through the first or third
                // branch. Hiding keeps it added, so the next show takes the show branch.
                if (isRemove) {
                    remove(fragment).commitAllowingStateLoss()
                } else {
                    hide(fragment).commitAllowingStateLoss()
                }
            }
    }

    override fun onBackPressed(): Boolean {
        (BaseApp.gStack.topContext as? FragmentActivity)?.takeIf {
            !it.isDestroyed && !it.isFinishing
        }?.run {
            val fragmentTag = "AllInteractionFragment"
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? AllInteractionFragment
            KLog.info(TAG, "[onBackPressed] fragment: $fragment.")
            // The fragment's own onBackPressed runs only when the fragment is found. Otherwise
            // false is returned so the caller handles the back press.
            return fragment != null && fragment.onBackPressed()
        }

        KLog.error(TAG, "[onBackPressed] topActivity is not valid, return.")
        return false
    }
}
