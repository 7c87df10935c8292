/*
 * Fragment that inflates a layout and sets its title from the constructor's index, choosing
 * between two fixed strings.
 */
package com.duowan.kiwi.fm.view.loveletter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.ark.ui.BaseFragment
import com.duowan.kiwi.fm.R
import com.dallevex.kiwiui.widget.KiwiText

class IMInLiveFragment(var index: Int) : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fm_fragment_im_in_live, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an index of exactly 0 gets the first title; every other value, negative or
        // positive, gets the second.
        if (index == 0) {
            getView()?.findViewById<KiwiText>(R.id.tv_title)!!.text = "\u5385\u5185\u6d88\u606f"
        }else{
            getView()?.findViewById<KiwiText>(R.id.tv_title)!!.text = "\u5168\u90e8\u6d88\u606f"
        }
    }
}
