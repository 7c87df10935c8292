/*
 * Shows a frameless dialog that loads a fixed tips page into a KiwiWebView and closes when the
 * backdrop or the back control is tapped. onCreate applies the style first, and onViewCreated then
 * loads the page and wires the click handlers onto the inflated layout.
 */
package com.duowan.kiwi.fm.view.intimacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.oakweb.KiwiWebView
import com.duowan.kiwi.ui.utils.onSingleClick

class IntimacyTipsDialog : DialogFragment() {

    companion object {
        const val TAG = "IntimacyTipsDialog";
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, or the no-frame style is not
        // applied.
        setStyle(STYLE_NO_FRAME, R.style.FM_IntimacyTipDialogStyle);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.view_fm_intimacy_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var intimatyWebview = view.findViewById<KiwiWebView>(R.id.intimaty_webview);
        intimatyWebview.loadUrl("https://promo.example/25389/mobile/index.html");
        // Tapping outside the tips closes the dialog
        view.onSingleClick {
            // Using dismissAllowingStateLoss avoids the exception plain dismiss throws once the
            // host's state has been saved.
            dismissAllowingStateLoss();
        }
        // Swallows clicks on the tips themselves so they don't reach the root
        getView()?.findViewById<View>(R.id.intimacy_tips_container)!!.onSingleClick {
        }
        // The !! throws if the layout has no view with this id.
        getView()?.findViewById<View>(R.id.intimacy_tips_back)!!.onSingleClick {
            dismissAllowingStateLoss()
        }
    }
}
