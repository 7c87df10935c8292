/*
 * Post-login screen where the user sets a nickname and, optionally, a cropped avatar. Tapping
 * upload sends the nickname for audit. A passing audit submits it as the initial nickname. The
 * resulting user-info update either uploads the avatar or closes the screen, and a successful
 * avatar upload closes it too. Recommended nicknames are fetched once and then cycled locally.
 * ControlHelper keeps the last name and avatar so they can be sent again after a web verification
 * page quits.
 */
package com.duowan.kiwi.userinfo

import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.common.event.Event_Web
import com.duowan.kiwi.kotlinext.afterTextChange
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.duowan.kiwi.userinfo.widget.ClearableEditText
import com.duowan.kiwi.userinfo.widget.PicturePickProxy
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.FP
import com.draviria.krouter.annotation.RouterPath
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlinx.android.synthetic.main.userinfo_activity_fill_nick.*
import app.core.BooleanPair
import app.core.MathUtils2
import app.core.ChineseLengthFilter
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.ViewInflater
import java.io.File

@RouterPath(path = "userinfo/fill_nick", desc = "登录后修改昵称界面")
public class FillNickActivity  :  KiwiBaseActivity {
    /**
     * Assigned in onCreate before initViews runs, because the head click listener uses it.
     */
    lateinit var mPicturePickProxy: PicturePickProxy
    var mRecommendNickList: List<String>?=null
     /**
      * Empty means no avatar was cropped; onUserInfoUpdate uses this to choose between uploading
      * the portrait and finishing.
      */
     var mImageIconPath: String ="";
     var mImageIconMD5: String ="";
    var mCurrentNickName: String =""
    /**
     * Starts at -1 so the first fill lands on index 0.
     */
    var mRecommendIndex: Int = -1
     var helper: ControlHelper
    /**
     * Set only by a tap on the new-nick button, so a failed automatic fetch in onCreate stays
     * silent while a failed user-triggered one shows a toast.
     */
    var mClickRefreshNick:Boolean = false

    constructor() : super() {
        helper = ControlHelper()
    }

    private fun fillRecommendNick() {
        if (!mRecommendNickList.isNullOrEmpty()) {
            // Wraps around the list, e.g. size 3 and index 2 gives (2+1)%3 = 0; max(...,1) keeps
            // the divisor from being zero.
            mRecommendIndex = (mRecommendIndex+1) % MathUtils2.max(mRecommendNickList!!.size,1)
            userinfo_et_nick.setText(ListUtils.get(mRecommendNickList!!, mRecommendIndex,""))
            // Moves the cursor to the end of the inserted nickname.
            userinfo_et_nick.setSelection(userinfo_et_nick.text.toString().length)
        }
    }

    private fun initListener() {
        userinfo_fill_nick_skip_hint.setOnClickListener {
            onSkipClicked()
        }
        userinfo_fill_nick_head.setOnClickListener {
            // The cropped result comes back through the crop listener set in onCreate.
            mPicturePickProxy.showPickPopup(this, userinfo_fill_nick_head)
            ServiceCenter2.getService(IReportModule::class.java).event("usr/click/changepicbtn/completeprofilepage");
        }
        userinfo_fill_nick_upload.setOnClickListener {
            onUploadClicked()
        }
        userinfo_et_nick.setOnClickListener {
            ServiceCenter2.getService(IReportModule::class.java).event("Click/CompleteProfliePage/EditName")
        }
        userinfo_fill_nick_new_nick.setOnClickListener {
            mClickRefreshNick = true
            ServiceCenter2.getService(IReportModule::class.java).event("usr/click/changenamebtn/completeprofilepage");
            refreshRecommendNick()
        }
    }

    private fun initViews() {
        initListener()
        // Upload is enabled only while the field has text, and each edit clears any earlier audit
        // or failure hint.
        userinfo_et_nick.afterTextChange {
                userinfo_fill_nick_upload.isEnabled = it.isNotEmpty()
                userinfo_fill_nick_hint.setText("")
        }
        // Replaces any existing filters with a single ChineseLengthFilter built with 20.
        val fillers =  arrayOf<InputFilter>(ChineseLengthFilter(20))
        userinfo_et_nick.setFilters(fillers)
    }

    private fun onSkipClicked() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSkipClicked")
        }
        // Skipping reports an empty nickname with false and closes without waiting for any event.
        ServiceCenter2.getService(IUserInfoModule::class.java).modifyNickNameWhenInitialize("", false)
        ServiceCenter2.getService(IReportModule::class.java).event("Click/CompleteProfliePage/Skip")
        finish()
    }

    private fun onUploadClicked() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onUploadClicked")
        }
        // When offline, shows a toast and returns before any audit or progress dialog starts.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.bd)
            return
        }
        mCurrentNickName = userinfo_et_nick.getText().toString()
        // The audit result arrives asynchronously in onAuditUserNick; the name is also stored in
        // the helper so onWebQuit can audit it again.
        ServiceCenter2.getService(IUserInfoModule::class.java).auditUserNick(mCurrentNickName)
        helper.markName(mCurrentNickName)
        // Maps which fields are filled to a report value, e.g. nickname typed with no avatar gives
        // "onlyName".
        val data = if ((mCurrentNickName.isEmpty() && mImageIconPath.isEmpty())) "empty" else if ((mCurrentNickName.isEmpty() && mImageIconPath.isNotEmpty())) "onlyAvatar" else if ((mCurrentNickName.isNotEmpty() && mImageIconPath.isEmpty())) "onlyName" else "avatarAndName"
        ServiceCenter2.getService(IReportModule::class.java).eventDelegate("Click/CompleteProfliePage/OK")
                .put("profileData", data)
                .send()

        // Tagged with TAG; onAuditUserNick on failure, onSetUserInfoFail and onUserInfoUpdate
        // dismiss it by the same tag.
        ProgressDialogFragment.showProgress(TAG, this, "", false, null);
    }

    /**
     * Uses the cached list when there is one; otherwise requests it, and onGetRecommendNick fills
     * the field.
     */
    private fun refreshRecommendNick() {
        if (!mRecommendNickList.isNullOrEmpty()) {
            fillRecommendNick()
        } else {
            if (!ArkUtils.networkAvailable()) {
                ToastUtil.showToastResId(R.string.bd)
                return
            }
            ServiceCenter2.getService(IUserInfoModule::class.java).getRecommendNick()
        }
    }


    override fun finish() {
        super .finish()
        // Releases inflated views after finishing, then plays the exit animation.
        ViewInflater.release(window.decorView)
        overridePendingTransition(0, R.anim.kiwi_anim_out)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAuditUserNick(event: EventUserInfo.AuditUserNickEvent) {
        KLog.info(TAG, "onAuditUserNick,is success:"+event.isSuccess+",is legal:"+event.isLegal+",message:"+event.message)
        // Only a success with isLegal equal to 0 passes; the progress dialog stays up and the next
        // step comes from onUserInfoUpdate or onSetUserInfoFail.
        if (event.isSuccess && event.isLegal==0) {
            ServiceCenter2.getService(IUserInfoModule::class.java).modifyNickNameWhenInitialize(userinfo_et_nick.getText().toString(),true)
        } else {
            val msg = event.message
            // Falls back to a fixed string resource when the server sent no message.
            if (FP.empty (msg)) {
                userinfo_fill_nick_hint.setText(R.string.audit_user_nick_fail)
            } else {
                userinfo_fill_nick_hint.setText(msg)
            }
            ProgressDialogFragment.dismiss(TAG, this)
        }
    }

    /**
     * Back does nothing, so the screen closes only through skip, a finished update without an
     * avatar, or a successful avatar upload.
     */
    override fun onBackPressed() {
        KLog.info(TAG, "onBackPressed not response")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super .onCreate(savedInstanceState)
        overridePendingTransition(R.anim.kiwi_anim_in, 0)
        ServiceCenter2.getService(IUserInfoModule::class.java).markInitNickNamePageShow();
        setContentView(R.layout.userinfo_activity_fill_nick)
        mPicturePickProxy = PicturePickProxy(this, "fill_nick_head")
        // Stores the cropped file path and source md5, then shows the file with disk and memory
        // caches disabled so a new crop is read from the file and not from a cache.
        mPicturePickProxy.setCropListener { cropedUri, sourceimagemd5 ->
                mImageIconPath = cropedUri
                mImageIconMD5 = sourceimagemd5
                val uri = Uri.fromFile(File(cropedUri))
                try {
                    userinfo_fill_nick_head.setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).disableDiskCache().disableMemoryCache().build())
                    userinfo_fill_nick_head.setRoundAsCircle(true)
                } catch (e: Exception) {
                    KLog.error("upload avatar failed, %s", e)
                }
            }
        initViews()
        refreshRecommendNick()
        ServiceCenter2.getService(IReportModule::class.java).event("PageView/CompleteProfliePage")
        // The helper subscribes separately and stays registered until onDestroy.
        ArkUtils.register (helper)
    }

    override fun onDestroy() {
        super .onDestroy()
        ArkUtils.unregister (helper)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetRecommendNick(event: EventUserInfo.GetRecommendNickEvent) {
        if (event.isSuccess) {
            // Replaces the list without resetting mRecommendIndex, so cycling continues from the
            // old position modulo the new size.
            mRecommendNickList = event.response.vNick
            fillRecommendNick()
        } else if( mClickRefreshNick) {
            ToastUtil.showToast(event.response.sMessage)
        }
    }


    override fun onResume() {
        super .onResume()
        // Runs on every resume, but reUpload sends only after a VerifyQuit event.
        helper.reUpload()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSetUserInfoFail(result: EventUserInfo.SetUserInfoFail) {
        KLog.info(TAG, "onSetUserInfoFail")
        ProgressDialogFragment.dismiss(TAG, this)
        // Shows the failure reason in the hint under the field and leaves the screen open.
        userinfo_fill_nick_hint.setText(result.failReason)
    }

    /**
     * Delivered on the main thread; finish is called from there when the upload succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onUploadAvatarRes(res: EventUserInfo.UploadPortraitResult) {
        // A failed upload leaves the screen open so the user can retry.
        if (res.success) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onUserInfoUpdate(result: BooleanPair) {
        KLog.info(TAG, "onUserInfoUpdate")
        ProgressDialogFragment.dismiss(TAG, this)
        // The avatar goes up only after the nickname update; the helper keeps the path and md5 so
        // reUpload can send them again.
        if (!FP.empty(mImageIconPath)) {
            helper.markUriAndmd5(mImageIconPath, mImageIconMD5)
            ServiceCenter2.getService(IUserInfoModule::class.java).uploadMyPortrait(mImageIconPath, mImageIconMD5)
        } else {
            finish()
        }
    }


    /**
     * Event-bus subscriber that remembers the last nickname and avatar across a web verification
     * flow.
     */
    class ControlHelper {
        var mMarkQuit = false
        var mMarkName: String? = null
        var mCropedUri: String? = null
        var mSourceimagemd5: String? = null
        fun markName(name: String?) {
            KLog.info(TAG, "markName："+name)
            mMarkName = name
        }

        fun markUriAndmd5(uri: String?, md5: String?) {
            KLog.info(TAG, "markUriAndmd5")
            mCropedUri = uri
            mSourceimagemd5 = md5
        }

        @Subscribe
        fun onVerifyQuit(e: Event_Web.VerifyQuit?) {
            KLog.info(TAG, "onVerifyQuit")
            // The default thread mode is used, so this flag may be set off the main thread.
            mMarkQuit = true
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onWebQuit(event: Event_Web.WebQuitEvent2) {
            // Audits the stored name again, so the result flows back into onAuditUserNick.
            ServiceCenter2.getService(IUserInfoModule::class.java).auditUserNick(mMarkName)
        }

        fun reUpload() {
            // Needs a stored avatar and a prior VerifyQuit; clearing uri and md5 means each stored
            // avatar is resent at most once, and the quit flag resets on every call.
            if ((mCropedUri != null) && (mSourceimagemd5 != null) && mMarkQuit) {
                KLog.info(TAG, "reUpload")
                ServiceCenter2.getService(IUserInfoModule::class.java).uploadMyPortrait(mCropedUri, mSourceimagemd5)
                mCropedUri = null
                mSourceimagemd5 = null
            }
            mMarkQuit = false
        }
    }

    companion object {
         const val TAG = "FillNickActivity"
    }
}
