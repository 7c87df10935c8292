/*
 * Shows a bottom dialog telling the user their new avatar scored low, with the score read from the
 * fragment arguments and highlighted in the text. The companion functions find the dialog by TAG
 * and either create and show it or reuse the existing one with a fresh proxy and arguments; they
 * also dismiss it. Tapping the background or the ignore button dismisses it. The change button
 * dismisses it and then asks picProxy for a pick popup, whose callback gets storage permission
 * before opening the camera or the gallery.
 */
package com.duowan.kiwi.userinfo.widget

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiText
import app.core.PermissionFacade
import app.core.PermissionHelper
import app.core.PopupWindowUtils
import app.core.ServiceCenter2
import app.core.SystemActivityLauncher

class AvatarScoreDialogFragment : DialogFragment() {
    /**
     * Read from arguments on every access, so replacing the arguments changes the score; 0 when
     * the arguments or the key are absent.
     */
    private val avatarScore: Int get() = arguments?.getInt(SCORE_KEY, 0) ?: 0
    /**
     * Held only in memory, not in arguments, so it is set through showAvatarScoreDialogFragment;
     * when it is null the change button still dismisses and reports but shows no popup.
     */
    var picProxy: PicturePickProxy? = null
    companion object {
        const val TAG = "AvatarScoreDialogFragment"
        const val SCORE_KEY = "score"
        /**
         * Does nothing when fragmentManager is null; any exception from the lookup or the
         * transaction is logged and swallowed rather than thrown to the caller.
         */
        fun showAvatarScoreDialogFragment(fragmentManager: FragmentManager?, proxy: PicturePickProxy, score: Int) {
            fragmentManager?.run {
                try {
                    val fragment = fragmentManager.findFragmentByTag(TAG)
                    val transaction = beginTransaction()
                    val argument = Bundle().apply {
                        putInt(SCORE_KEY, score)
                    }
                    // No fragment under TAG yet: a new one gets the proxy and the score and is
                    // shown through its own transaction.
                    if (null == fragment) {
                        AvatarScoreDialogFragment().apply {
                            this.picProxy = proxy
                            this.arguments = argument
                            show(fragmentManager, TAG)
                        }
                    } else {
                        (fragment as? AvatarScoreDialogFragment)?.picProxy = proxy
                        // Arguments are replaced on the reused fragment, and an already created
                        // view has its score text rebuilt.
                        fragment.arguments = argument
                        (fragment as? AvatarScoreDialogFragment)?.takeIf { it.view != null }?.dialogViewChange()
                        // The reused fragment is shown again with state loss allowed, so the
                        // commit does not throw when the host state is already saved.
                        transaction.show(fragment)
                        transaction.commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    KLog.error(TAG, "showAvatarScoreDialogFragment:%s", e.message)
                }
            }
        }

        /**
         * Dismisses only when the fragment under TAG is this class; a missing fragment or a null
         * manager is a no-op.
         */
        fun hideAvatarScoreDialogFragment(fragmentManager: FragmentManager?) {
            fragmentManager?.run {
                try {
                    val fragment = fragmentManager.findFragmentByTag(TAG)
                    if (null != fragment) {
                        (fragment as? AvatarScoreDialogFragment)?.dismissAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    KLog.error(TAG, "hideAvatarScoreDialogFragment:%s", e.message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the BaseDialog theme in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val layoutView = inflater.inflate(R.layout.dialog_avatar_score, container, false)
        // A tap that reaches the root layout closes the dialog.
        layoutView.setOnClickListener {
            hideAvatarScoreDialogFragment(parentFragmentManager)
        }
        return layoutView
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied each time the dialog starts: full width, content height,
        // pinned to the bottom, with no window background so only the layout draws.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the score text from the current arguments; requireView works here because the
        // view has just been created.
        dialogViewChange()
        val changePicButton = requireView().findViewById<View>(R.id.button_change_pic)
        changePicButton.onSingleClick {
            onPicChange()
            // Reports the click with the button label as the key property; the ignore button sends
            // the same event with a different label.
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/avatarunqualifiedbtn/dataeditingpage", mapOf("key" to "去修改"))
        }
        val ignoreButton = requireView().findViewById<View>(R.id.button_ignore)
        ignoreButton.onSingleClick {
            hideAvatarScoreDialogFragment(parentFragmentManager)
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/avatarunqualifiedbtn/dataeditingpage", mapOf("key" to "忽略"))
        }
    }

    private fun dialogViewChange() {
        // Example: score 45 gives "新头像得分仅为45分", and the span runs from prefix.length 7 to length
        // 10, coloring "45分" orange.
        val content = SpannableStringBuilder()
        val prefix = "新头像得分仅为"
        val suffix = "分"
        val score = avatarScore.toString()
        val suffix2 = "，吸引力不佳，建议根据以下规则选择头像"
        content.append(prefix + score + suffix)
        content.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7A00")),
            prefix.length,
            content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Appended after the span is set, and the exclusive flags keep the span from growing, so
        // this sentence keeps the default color.
        content.append(suffix2)
        val scoreView = requireView().findViewById<KiwiText>(R.id.tv_content)
        scoreView.text = content
    }

    private fun onPicChange() {
        // The activity is captured before dismissal and used later by the permission callback; it
        // is null if the fragment is not attached.
        val activity = this.activity
        hideAvatarScoreDialogFragment(parentFragmentManager)
        // Passes the current view along with the callback below, which handles the chosen button.
        picProxy?.showPickPopup(activity, view, object : ChoosePopupWindowBtnCallback{
            override fun interceptClick(chooseBtn: Int): Boolean {
                // Marked before the runtime request and released in both the granted and the
                // denied branch.
                PermissionHelper.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // With no activity no request starts, yet the callback still returns true.
                activity?.let {
                    PermissionFacade.with(it).runtime().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted {
                            PermissionHelper.releasePermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            // 0 opens the camera, 1 opens the gallery
                            when (chooseBtn) {
                                0 -> {
                                    // On M and later the camera permission is checked; if it is
                                    // missing it is requested, through the proxy's helper when
                                    // there is one, and the camera does not open in this pass.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (PermissionChecker.checkSelfPermission(
                                                activity!!,
                                                Manifest.permission.CAMERA
                                            ) != PackageManager.PERMISSION_GRANTED
                                        ) {
                                            if (picProxy?.permissionHelper != null) {
                                                picProxy?.permissionHelper?.requestPermissions(
                                                arrayOf(Manifest.permission.CAMERA),
                                                659
                                            )
                                            } else {
                                                ActivityCompat.requestPermissions(
                                                    activity!!,
                                                    arrayOf(Manifest.permission.CAMERA),
                                                    659
                                                )
                                            }
                                            return@onGranted
                                        }
                                    }
                                    // Reached when camera permission is held or the platform is
                                    // below M; the picture goes to the proxy's URI.
                                    SystemActivityLauncher.openCamera(activity, picProxy?.pictureUri)
                                }
                                1 -> {
                                    SystemActivityLauncher.openGallery(activity)
                                }
                            }
                        }
                        .onDenied {
                            // Storage permission was denied: the mark is released and the user is
                            // asked to enable external storage.
                            PermissionHelper.releasePermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        ToastUtil.showToast("请打开外部存储权限")
                        }
                        .start()
                }
                return true
            }

            fun clickBtn(chooseBtn: Int) {
                // Hands the choice to PopupWindowUtils together with this callback.
                PopupWindowUtils.handleChoice(this, chooseBtn)
            }
        })
        // Reported whether or not picProxy exists.
        ServiceCenter2.getService(IReportModule::class.java).event("sys/pageshow/uploadmodepop/dataeditingpage")
    }
}
