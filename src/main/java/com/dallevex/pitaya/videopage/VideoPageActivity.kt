/*
 * Hosts one VideoPageWrapperFragment in R.id.container under the tag "VideoPageWrapperFragment",
 * and passes the launching intent's extras to it as its arguments. Back presses go to that
 * fragment first. The activity finishes only when the fragment does not use the press. A new
 * intent that carries a mom_id merges its extras into the fragment and rebuilds the video page. A
 * missing mom_id only triggers crashIfDebug.
 */
package com.dallevex.pitaya.videopage

import android.content.Intent
import android.os.Bundle
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils
import com.dallevex.pitaya.mvp.presenter.MvpBasePresenter
import com.dallevex.pitaya.mvp.view.MvpFragmentActivity
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "videoPitaya/VideoPage")
class VideoPageActivity :
    MvpFragmentActivity<VideoPageActivity, VideoPageActivity.Presenter>() {

    /**
     * Re-read from the current intent on every access, so after setIntent it reflects the new
     * intent; it is null only when there are no extras, since a missing key with extras present
     * reads as 0.
     */
    private val momentId get() = intent?.extras?.getLong("mom_id")

    class Presenter : MvpBasePresenter<VideoPageActivity>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareUtils.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun createPresenter(): Presenter {
        return Presenter()
    }

    override fun onBackPressed() {
        // The safe cast gives null when no fragment has this tag, and in that case the activity
        // finishes.
        val videoPageWrapperFragment = supportFragmentManager.findFragmentByTag("VideoPageWrapperFragment") as? VideoPageWrapperFragment
        val backFromWrapper = videoPageWrapperFragment?.onBackPressed() == true

        if (!backFromWrapper) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_page)

        // Only crashes in debug builds; otherwise creation carries on without a moment id.
        if (momentId == null) ArkUtils.crashIfDebug("No momentId found for VideoPageActivity")

        // Reuses a fragment that the FragmentManager restored after recreation, so a second copy
        // is not stacked in the container.
        val fragment = supportFragmentManager.findFragmentByTag("VideoPageWrapperFragment") ?: VideoPageWrapperFragment()
        fragment.arguments = intent.extras
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction().show(fragment).commit()
        } else {
            // The tag must match the one that onBackPressed looks up.
            supportFragmentManager.beginTransaction().add(R.id.container, fragment, "VideoPageWrapperFragment").commit()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent == null) return
        // This must run before momentId is read, because momentId reads from the activity's
        // intent.
        setIntent(intent)
        if (momentId != null) {
            val fragment = (supportFragmentManager.findFragmentById(R.id.container) ?: VideoPageWrapperFragment()) as VideoPageWrapperFragment
            // putAll lays the new extras over the old ones, so keys absent from the new intent
            // keep their earlier values.
            if (fragment.arguments != null) {
                fragment.requireArguments().putAll(intent.extras)
                fragment.recreateVideoFragment()
            } else {
                fragment.arguments = intent.extras
            }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment, "VideoPageWrapperFragment")
                .commit()
        } else ArkUtils.crashIfDebug("No momentId found for VideoPageActivity")
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen under a fixed page name each time it resumes.
        ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer.changePage("图片视频详情页");
    }
}
