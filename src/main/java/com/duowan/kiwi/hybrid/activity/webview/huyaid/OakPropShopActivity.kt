/*
 * Hosts OakPropShopFragment as a routable single-fragment screen, passes the intent extras to it
 * as fragment arguments and sends back presses to it.
 */
package com.duowan.kiwi.hybrid.activity.webview.huyaid

import android.content.Intent
import androidx.fragment.app.Fragment
import app.core.FileChooserManager2
import com.duowan.kiwi.ui.widget.SingleFragmentActivity
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "web/prop_shop")
class OakPropShopActivity: SingleFragmentActivity() {

    override fun getFragmentTag(): String {
        return OakPropShopFragment::class.java.name
    }

    override fun initFragment(data: Intent?): Fragment {
        return Fragment.instantiate(this, getFragmentTag(), data?.extras)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 20005 with RESULT_OK closes the screen; any other result goes to
        // FileChooserManager2, but only when it recognizes the request code.
        if(requestCode == 20005 && resultCode == RESULT_OK) {
            finish()
        }else {
            if (FileChooserManager2.getInstance().isFileChooserRequest(requestCode)) {
                FileChooserManager2.getInstance().handleActivityResult(this, requestCode, resultCode, data);
            }
        }
    }

    /**
     * super is not called, so the activity closes only when the fragment finishes it; the cast
     * assumes the hosted fragment implements IPropShopFragment.
     */
    override fun onBackPressed() {
        (fragment as IPropShopFragment).clickBack()
    }

}
