/*
 * Hosts a React Native container whose URL is read back from the fragment arguments under
 * KEY_RN_URL; initParams does nothing with its bundle.
 */
package com.duowan.kiwi.interaction.impl.fragment

import android.os.Bundle
import com.duowan.kiwi.api.rn.BaseRnContainerFragment

class InteractionRNFragment : BaseRnContainerFragment() {

    companion object {
        const val TAG = "InteractionRNFragment"
        const val KEY_RN_URL = "key_rn_url"
    }

    override fun getMessageLifeCycle() = 1000

    /**
     * Falls back to an empty string when there are no arguments or the key is absent.
     */
    override fun getRnUrl() = arguments?.getString(KEY_RN_URL) ?: ""

    override fun initParams(bundle: Bundle) {
    }
}
