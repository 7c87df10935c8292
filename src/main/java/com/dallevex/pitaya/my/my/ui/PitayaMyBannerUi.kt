/*
 * Fetches one activity entry from a remote request and shows it as a tappable banner image, hiding
 * the banner when nothing usable comes back. The nested presenter builds the request with the
 * current user id, keeps only the first activity in the response, and delivers it on the main
 * thread bound to the fragment's view lifecycle. The UI class subscribes once in onViewCreated and
 * fills the ImageView from the result.
 */
package com.dallevex.pitaya.my.my.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.duowan.HUYA.ACMyTabActivityEntry
import com.duowan.HUYA.GetACMyTabActivityEntryReq
import com.duowan.HUYA.GetACMyTabActivityEntryRsp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.ui.utils.onSingleClick
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.KRouterCore

class PitayaMyBannerUi(lifecycle: LifecycleProvider<FragmentEvent>) {

    private val presenter = MyBannerPresenter(lifecycle)

    fun onViewCreated(root: View) {
        // The two-argument subscribe receives either the entry or an error, and on error entry is
        // null. So a failed request or an empty activity list both land in the else branch and
        // hide the banner.
        presenter.requestBannerInfo()
            .subscribe { entry, e ->
                if (entry != null && !entry.sImage.isNullOrEmpty()) {
                    root.findViewById<ImageView>(R.id.my_banner).visibility = View.VISIBLE
                    ImageLoader.getInstance().loaderImage(
                        root.findViewById<ImageView>(R.id.my_banner), entry.sImage, null,
                        object : IImageLoaderStrategy.BitmapLoadListener {
                            override fun onLoadingComplete(bitmap: Bitmap?) {
                                root.findViewById<ImageView>(R.id.my_banner)
                                    .setImageBitmap(bitmap)
                            }

                            // A failed image load clears the bitmap but leaves the banner visible
                            // and clickable.
                            override fun onLoadingFail(reason: String?) {
                                root.findViewById<ImageView>(R.id.my_banner)
                                    .setImageBitmap(null)
                            }
                        })
                    root.findViewById<ImageView>(R.id.my_banner).onSingleClick {
                        KRouterCore.builderFromString(entry.sAction).start(it.context)
                    }
                } else {
                    root.findViewById<ImageView>(R.id.my_banner).visibility = View.GONE
                }
            }
    }

    class MyBannerPresenter(val lifecycle: LifecycleProvider<FragmentEvent>) {
        /**
         * A null or empty vActivity becomes a NullPointerException error, so the Single never
         * emits a null entry.
         */
        fun requestBannerInfo(): Single<ACMyTabActivityEntry> {
            return GetACMyTabActivityEntryReq().run {
                tId = WupHelper.getUserId()
                sendRequest("pitaya_ui", "getACMyTabActivityEntry", this, GetACMyTabActivityEntryRsp())
                    .map { it.vActivity?.firstOrNull() ?: throw NullPointerException("没有活动！") }
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            }
        }
    }
}
