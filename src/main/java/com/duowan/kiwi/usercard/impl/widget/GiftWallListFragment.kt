/*
 * Hosts the kiwi-GiftWall React Native module in a scroll container fragment, handing it the uid
 * from the fragment arguments and reporting clicks on the root view to a listener as outside
 * clicks.
 */
package com.duowan.kiwi.usercard.impl.widget

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.duowan.kiwi.api.rn.BaseRnScrollContainerFragment
import com.duowan.kiwi.usercard.api.giftwall.IGiftWallFragment
import com.duowan.kiwi.usercard.api.giftwall.OnClickGiftWallListener

class GiftWallListFragment: BaseRnScrollContainerFragment, IGiftWallFragment {
    /**
     * Must be set through setOnClickGiftWallListener before the view can be clicked, otherwise the
     * lateinit access throws.
     */
    lateinit var mListener: OnClickGiftWallListener

    constructor()

    private fun onGiftWallSideContainerClick(v: View) {
        mListener.onOutSideClick(v)
    }

    override fun initParams(bundle: Bundle) {
        // With no arguments the bundle is left untouched; arguments without a uid give 0.
        val args = getArguments()
        if (args != null) {
            bundle.putLong("uid", args.getLong("uid"))
        }
    }
    override fun getContentViewId(): Int {
        return R.layout.fragment_gift_wall_list
    }

    override fun getFragment(): Fragment {
        return this
    }

    /**
     * A query-only URL naming the RN module and entry; it matches the URL constant.
     */
    override fun getRnUrl(): String {
        return "?hyaction=newrn&rnmodule=kiwi-GiftWall&rnentry=GiftWall"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only clicks that reach the root view itself arrive here.
        view.setOnClickListener { onGiftWallSideContainerClick(it) }
    }

    override fun setUid(uid: Long) {
        val b = Bundle()
        b.putLong("uid", uid)
        // setArguments has to come first, because initParams reads the uid back from the
        // arguments.
        setArguments(b)
        initParams(b)
    }

    override fun setOnClickGiftWallListener(listener: OnClickGiftWallListener) {
        mListener = listener
    }

    companion object {
        const val URL = "?hyaction=newrn&rnmodule=kiwi-GiftWall&rnentry=GiftWall"
        const val TAG = "GiftWallListFragment"
        const val UID = "uid"
    }
}
