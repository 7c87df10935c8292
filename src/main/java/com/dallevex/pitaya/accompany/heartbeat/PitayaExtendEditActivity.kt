/*
 * Runs a screen for editing and publishing a card made of a short text, a cover image and a
 * recorded voice clip. initView wires the click handlers, then subscribes to three viewModel
 * streams (voiceTag, flippedCard, isPublish) that stay bound until ON_DESTROY, and finally asks
 * for any saved draft. The draft handler fills the text, image and voice, the voiceTag handler
 * sets up the voice background and default cover, and the publish handler reports the result.
 * Picked image, voice and default background live in the viewModel so these handlers and the
 * publish button share them. The v_mask overlay is switched from three places: the text watcher,
 * the draft handler and the voiceTag handler.
 */
package com.dallevex.pitaya.accompany.heartbeat

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.duowan.HUYA.ACFlippedImage
import com.duowan.HUYA.ACGetFlippedCardRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseActivity
import com.duowan.ark.util.KLog
import com.duowan.biz.util.PermissionUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.PublishMessage
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.VoiceTag
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.draviria.krouter.annotation.RouterPath
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import app.core.ArrayUtils2
import app.core.AudioPermissionList
import app.core.PermissionFacade
import app.core.PermissionHelper
import app.core.ViewInflater
import kotlin.Pair

@RouterPath(path = "accompanyPitaya/extend_edit")
class PitayaExtendEditActivity : BaseActivity() {


    /**
     * Holds flippedImage, flippedVoice and defaultImage, which the handlers below read and write
     * in turn; publishing sends whatever they hold at click time.
     */
    private val viewModel: FlippedCardViewModel by viewModels()

    /**
     * Null until initView runs; every use goes through ?. so calls made before that do nothing.
     */
    var mEtContent: EditText? = null

    /**
     * Only the first entry of AudioPermissionList.permissions is checked (with "" if the list is
     * empty), but the whole list is requested. Each requestPermission call is matched by
     * releasePermission in both the granted and the denied callback. A denial opens the dialog
     * below, which can call back into this method, so the user may be asked again.
     */
    private fun checkAudioPermission(onGrant: () -> Unit) {
        if (PermissionFacade.with(this).runtime().hasPermission(ArrayUtils2.get(AudioPermissionList.permissions, 0, ""))) {
            onGrant.invoke()
        } else {
            PermissionHelper.requestPermission(this, ArrayUtils2.get(AudioPermissionList.permissions, 0, ""))
            PermissionFacade.with(this)
                .runtime()
                .request(*AudioPermissionList.permissions)
                .onGranted {
                    PermissionHelper.releasePermission(this, ArrayUtils2.get(AudioPermissionList.permissions, 0, ""))
                    onGrant.invoke()
                }
                .onDenied {
                    PermissionHelper.releasePermission(this, ArrayUtils2.get(AudioPermissionList.permissions, 0, ""))
                    dlgForMicrophonePermission(this, onGrant)
                }
                .start()
        }
    }

    /**
     * On the positive button the permission is checked again. If it is held at that moment, the
     * app settings page opens with request code 9904. If not, checkAudioPermission runs again with
     * the same onGrant, so a later grant still continues the original action.
     */
    private fun dlgForMicrophonePermission(context: Activity, onGrant: () -> Unit) {
        val builder = KiwiAlert.Builder(context)
        builder.setMessage("未开启录音权限，当前无法录音。\n请在设置应用权限中允许使用录音权限")
        builder.setNegativeButton(R.string.cancel)
        builder.setPositiveButton("去设置")
        builder.setOnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (PermissionFacade.with(context).runtime().hasPermission(ArrayUtils2.get(AudioPermissionList.permissions, 0, ""))) {
                    PermissionUtils.openAppDetailsSettings(context, 9904)
                } else {
                    checkAudioPermission(onGrant)
                }
            }
        }
        builder.show()
    }


    private fun initView() {
        val backView = findViewById<ImageView>(R.id.extend_back)
        onSingleClick(backView) {
            onBackPressed()
        }
        mEtContent = findViewById(R.id.et_extend_content)
        mEtContent?.addTextChangedListener(watcher)
        // Posted with a 100 ms delay so the keyboard is requested on a later pass of the message
        // queue, not during setup.
        mEtContent?.postDelayed({
            ViewInflater.showSoftInput(mEtContent)
        }, 100)

        val defaultBg = findViewById<BLTextView>(R.id.bg_upload_btn)
        onSingleClick(defaultBg) {
            // Without a network the picker is not opened; only a toast is shown.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showToast("当前网络不可用，请检查网络设置")
                return@onSingleClick
            }
            showBgSelectDialog()
        }

        val voiceBg = findViewById<BLTextView>(R.id.voice_record_btn)
        onSingleClick(voiceBg) {
            // show() can throw IllegalStateException once the activity state is saved, so the
            // error is caught and logged instead of crashing.
            checkAudioPermission {
                val voiceFragment = VoiceRecordDlgFragment()
                try {
                    voiceFragment.show(supportFragmentManager, "VoiceRecordDlgFragment")
                } catch (e: IllegalStateException) {
                    KLog.error(TAG, "VoiceRecordDlgFragment: ${e.message}")
                }
            }
        }

        val publishBtn = findViewById<BLTextView>(R.id.extend_publish)
        onSingleClick(publishBtn) {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showToast("当前网络不可用，请检查网络设置")
                return@onSingleClick
            }
            val content = mEtContent?.text
            // Logged before validation, so every tap that gets past the network check is counted,
            // including ones rejected just below.
            FlippedStatistic.publishFlippedCard(
                content.toString(),
                viewModel.flippedImage?.sOriginalCover ?: "",
                viewModel.flippedVoice?.sContent ?: ""
            )
            // Text is checked first, then voice. For example, text "hi" with no flippedVoice gets
            // the voice toast. A voice whose sContent is an empty string, not null, passes this
            // check.
            when {
                content == null || content.length == 0 -> {
                    ToastUtil.showToast("需要上传扩列宣言哦~")
                }
                viewModel.flippedVoice?.sContent == null -> {
                    ToastUtil.showToast("需要上传语音哦~")
                }
                else -> {
                    viewModel.updateFlippedCard(content.toString())
                }
            }
        }

        // All three subscriptions are disposed at ON_DESTROY.
        LifecycleConvert.bindLifecycle(viewModel.voiceTag, this, Lifecycle.Event.ON_DESTROY).subscribe {
            updateBackground(it)
        }
        LifecycleConvert.bindLifecycle(viewModel.flippedCard, this, Lifecycle.Event.ON_DESTROY).subscribe {
            updateFlippedCardDraft(it)
        }
        LifecycleConvert.bindLifecycle(viewModel.isPublish, this, Lifecycle.Event.ON_DESTROY).subscribe {
            publishCallback(it)
        }
        viewModel.requestFlippedCard()
    }

    /**
     * On success the message is shown and the screen closes through onBackPressed; on failure the
     * user stays to retry.
     */
    private fun publishCallback(content: PublishMessage) {
        if (content.success) {
            ToastUtil.showToast(content.message)
            onBackPressed()
        } else {
            ToastUtil.showToast(content.message)
        }
    }

    /**
     * onBgChange only shows the chosen image; it does not touch viewModel.flippedImage. The
     * default option uses defaultImage, which updateBackground sets, and falls back to the bundled
     * drawable while it is empty; in that case flippedImage is left as it was.
     */
    private fun showBgSelectDialog() {
        val bgSelectFragment = BgSelectDialogFragment()
        bgSelectFragment.setOnBgChange {
            ImageLoader.getInstance().displayImage(it, findViewById<RoundCornerImageView>(R.id.iv_cover))
        }
        bgSelectFragment.setUseDefaultBg {
            // 使用默认背景
            if (viewModel.defaultImage.isNullOrEmpty()) {
                findViewById<RoundCornerImageView>(R.id.iv_cover).setImageDrawable(
                    BaseApp.gContext.resources.getDrawable(R.drawable.mini_default_background, null)
                )
            } else {
                ImageLoader.getInstance().displayImage(viewModel.defaultImage, findViewById<RoundCornerImageView>(R.id.iv_cover))
                viewModel.flippedImage = ACFlippedImage("", viewModel.defaultImage, 0)
            }

        }
        bgSelectFragment.setBaseActivity(this)
        try {
            bgSelectFragment.show(supportFragmentManager, "BgSelectDialogFragment")
        } catch (e: IllegalStateException) {
            KLog.error(TAG, "BgSelectDialogFragment: ${e.message}")
        }
    }

    /**
     * Results without a tag or a bgUrl are ignored, and the Throwable half of the pair is never
     * read. The duration shows 0 when there is no voice, e.g. iDuration 15 gives 15".
     */
    private fun updateBackground(result: Pair<VoiceTag?, Throwable?>) {
        val voiceTag = result.first
        if (voiceTag == null || voiceTag.bgUrl.isNullOrEmpty()) {
            return
        }
        findViewById<Group>(R.id.group_voice).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_duration).text =
            "${viewModel.flippedVoice?.iDuration ?: 0}\""
        ImageLoader.getInstance().displayImage(voiceTag.tag?.sBackGround, findViewById<RoundCornerImageView>(R.id.edit_voice_container))
        viewModel.defaultImage = voiceTag.bgUrl
        // The first callback switches the icon to stop and starts the Lottie animation. The second
        // restores the start icon, pauses the animation and rewinds it to 0.
        onSingleClick(findViewById<RoundCornerImageView>(R.id.edit_voice_container)) {
            viewModel.toggleVoicePlayer(viewModel.flippedVoice?.sContent ?: "", {
                findViewById<ImageView>(R.id.iv_play).setImageDrawable(BaseApp.gContext.resources.getDrawable(R.drawable.icon_stop_play, null))
                findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
            }, {
                findViewById<ImageView>(R.id.iv_play).setImageDrawable(BaseApp.gContext.resources.getDrawable(R.drawable.icon_start_play, null))
                findViewById<LottieAnimationView>(R.id.animation_view).pauseAnimation()
                findViewById<LottieAnimationView>(R.id.animation_view).setProgress(0f)
            })
        }


        // Only when no image is set, or the image has iType 0 (the type this file gives to default
        // and tag backgrounds), is the cover replaced by bgUrl and the tips dialog shown. A cover
        // with any other iType is kept.
        if (viewModel.flippedImage == null || viewModel.flippedImage?.iType == 0) {
            viewModel.flippedImage = ACFlippedImage("", voiceTag.bgUrl, 0)
            ImageLoader.getInstance().displayImage(voiceTag.bgUrl, findViewById<RoundCornerImageView>(R.id.iv_cover))
            val tipsDialog = VoiceTipsDlgFragment()
            tipsDialog.setVoiceTag(voiceTag.tag)
            tipsDialog.setBaseActivity(this)
            tipsDialog.setUploadByMyself {
                // 自己上传背景
                showBgSelectDialog()
            }
            try {
                tipsDialog.show(supportFragmentManager, "VoiceTipsDlgFragment")
            } catch (e: IllegalStateException) {
                KLog.error(TAG, "VoiceTipsDlgFragment: ${e.message}")
            }
        }
        // Here the mask depends only on the text, unlike the watcher, which also needs a voice.
        if (mEtContent?.text?.length == 0) {
            findViewById<BLView>(R.id.v_mask)?.visibility = View.VISIBLE
        } else {
            findViewById<BLView>(R.id.v_mask)?.visibility = View.GONE

        }
    }

    /**
     * A draft with empty sText counts as no draft: only the mask is shown. Otherwise image and
     * voice are stored in the viewModel before setText, because setText fires the watcher, which
     * reads flippedVoice to decide the mask. The cursor is placed at the end of the loaded text.
     */
    private fun updateFlippedCardDraft(rsp: ACGetFlippedCardRsp) {
        if (rsp.tCard?.sText.isNullOrEmpty()) {
            // 草稿箱没有展示界面，要带一个遮罩
            findViewById<BLView>(R.id.v_mask)?.visibility = View.VISIBLE
            return
        }
        viewModel.flippedImage = rsp.tCard?.tImage
        viewModel.flippedVoice = rsp.tCard?.tVoice
        findViewById<Group>(R.id.group_voice).visibility = View.VISIBLE
        findViewById<BLView>(R.id.v_mask)?.visibility = View.GONE
        mEtContent?.setText(rsp.tCard?.sText)
        mEtContent?.setSelection(rsp.tCard?.sText?.length ?: 0)
        findViewById<TextView>(R.id.tv_duration).text =
            "${rsp.tCard?.tVoice?.iDuration}\""
        onSingleClick(findViewById<RoundCornerImageView>(R.id.edit_voice_container)) {
            viewModel.toggleVoicePlayer(rsp.tCard?.tVoice?.sContent ?: "", {
                findViewById<ImageView>(R.id.iv_play).setImageDrawable(BaseApp.gContext.resources.getDrawable(R.drawable.icon_stop_play, null))
                findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
            }, {
                findViewById<ImageView>(R.id.iv_play).setImageDrawable(BaseApp.gContext.resources.getDrawable(R.drawable.icon_start_play, null))
                findViewById<LottieAnimationView>(R.id.animation_view).pauseAnimation()
                findViewById<LottieAnimationView>(R.id.animation_view).setProgress(0f)
            })
        }
        ImageLoader.getInstance()
            .displayImage(rsp.tCard?.tImage?.sOriginalCover, findViewById<RoundCornerImageView>(R.id.iv_cover))
        ImageLoader.getInstance()
            .displayImage(
                rsp.tCard?.tVoice?.tTag?.sBackGround,
                findViewById<RoundCornerImageView>(R.id.edit_voice_container)
            )
    }

    /**
     * The layout must be set before initView, which looks up every view by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page draws its own back button, so the window's action bar is hidden.
        supportActionBar?.hide()
        setContentView(R.layout.activity_pitaya_extend_edit)
        initView()
    }

    /**
     * The listener is removed and the keyboard hidden before super.onDestroy, while the views
     * still exist.
     */
    override fun onDestroy() {
        mEtContent?.clearFocus()
        mEtContent?.removeTextChangedListener(watcher)
        ViewInflater.hideSoftInput(mEtContent)
        super.onDestroy()
    }

    /**
     * Length comes from mEtContent, not from the Editable passed in, e.g. 12 characters shows
     * 12/50. The mask hides only when there is text and a voice is present.
     */
    inner class ExtendTextWatch : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val length = mEtContent?.text.toString().length
            findViewById<TextView>(R.id.tv_extend_limit).text = "扩列宣言 ${length}/50"
            if (length > 0 && viewModel.flippedVoice != null) {
                findViewById<BLView>(R.id.v_mask)?.visibility = View.GONE
            } else {
                findViewById<BLView>(R.id.v_mask)?.visibility = View.VISIBLE
            }

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    companion object {
        const val TAG = "PitayaExtendEditActivity"
    }

    /**
     * Created when the activity is constructed, so it already exists when initView adds it in
     * onCreate and when onDestroy removes it.
     */
    val watcher = ExtendTextWatch()

}
