/*
 * Shows a privacy screen whose switches mirror whether the app holds location, camera, storage and
 * microphone permissions, and lets the user grant them or open the app's system settings page.
 * onCreate sets the layout, then initView binds the switch rows, labels them and attaches
 * listeners. refreshCheckStatus re-reads the grants and sets the switches; it runs at setup, on
 * resume, after permission results and when a dialog is cancelled. Turning a switch on goes
 * through requestPermission, which either asks the system or shows a dialog leading to settings. A
 * denied result goes to requestPermissionFail, and clicks on either dialog are reported with the
 * button text.
 */
package com.dallevex.pitaya.my

import android.Manifest
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import app.core.ArrayUtils2
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.ui.PitayaBaseActivity
import com.duowan.biz.util.PermissionUtils
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.utils.ClickUtil
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.ui.widget.switchs.PitayaSwitch
import com.google.gson.JsonObject

class PitayaPrivacySettingActivity : PitayaBaseActivity() {

    /**
     * The switch fields stay null until initView binds them, and every use goes through ?. so
     * calls made earlier do nothing.
     */
    var mLocationSwitch: PitayaSwitch? = null
    var mCameraSwitch: PitayaSwitch? = null
    var mStorageSwitch: PitayaSwitch? = null
    var mMicrophoneSwitch: PitayaSwitch? = null
    var mSpeechSwitch: PitayaSwitch? = null
    /**
     * Holds the most recent dialog from showToSettingDialog so that the next call, or the cancel
     * button, can dismiss it.
     */
    var mAlert: KiwiAlert? = null

    /**
     * The storage switch reflects only the write-external-storage grant.
     */
    private fun getAlbumPermission(): Boolean = PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED

    /**
     * True only when both the read and write calendar permissions are granted.
     */
    private fun getCalendarPermission(): Boolean = PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.WRITE_CALENDAR) == PermissionChecker.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.READ_CALENDAR) == PermissionChecker.PERMISSION_GRANTED

    private fun getCameraPermission(): Boolean = PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED

    private fun getLocationPermission(): Boolean = PermissionUtils.hasLocationPermission()

    private fun getMicPermission(): Boolean = PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED

    private fun getTelPermission(): Boolean = PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED

    /**
     * Used as the request code for every permission request and every settings launch in this
     * class, not only camera; onRequestPermissionsResult does not compare it.
     */
    @JvmField
    val RC_CAMERA_PERMISSION = 659

    /**
     * Maps a denied permission to a dialog with matching title, message and report key; a
     * permission with no branch here shows nothing.
     */
    fun requestPermissionFail(mission: String) {
        when (mission) {
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR -> {
                showToSettingDialog("“小鹿电竞”想访问您的日历", "以便您在\"小鹿电竞\"中基于日历提醒等", "usr/click/AlbumWindow/SetUp_Privacy_SystemPermissions")

            }
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                showToSettingDialog("“小鹿电竞”想查看您的地理位置", "以便您在\"小鹿电竞\"中基于位置提供服务功能", "usr/click/positionWindow/SetUp_Privacy_SystemPermissions")
            }
            Manifest.permission.RECORD_AUDIO -> {
                showToSettingDialog("“小鹿电竞”想访问您的麦克风", "以便您在\"小鹿电竞\"中发表语音", "usr/click/MicrophoneWindow/SetUp_Privacy_SystemPermissions")
            }
            Manifest.permission.CAMERA -> {
                showToSettingDialog("“小鹿电竞”想访问您的相机", "以便您在\"小鹿电竞\"中拍摄图片、视频等", "usr/click/cameraWindow/SetUp_Privacy_SystemPermissions")
            }
        }
    }

    private fun showToSettingDialog(title: String, msg: String, reportConst: String) {
        // Dismisses any earlier dialog first, so that only one is on screen and mAlert always
        // points at the newest.
        if (mAlert != null) mAlert!!.dismiss()
        val builder = KiwiAlert.Builder(this)
        builder.setTitle(title)
                .setMessage(msg)
                .setPositiveButton("去设置")
                .setNegativeButton("取消")
                .setOnClickListener { _, which ->
                    var obj = JsonObject()
                    // On cancel the dialog closes and the switches are resynced, because a switch
                    // the user turned on would otherwise stay checked without a grant.
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            obj.addProperty("buttontext", "去设置")
                            // If the settings screen cannot be started, the exception is ignored
                            // and the click is still reported below.
                            try {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.fromParts("package", packageName, null))
                                // Returning from settings resumes this activity, and onResume then
                                // refreshes the switches to match any change made there.
                                startActivityForResult(intent, RC_CAMERA_PERMISSION)
                            } catch (e: Exception) {
                            }
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            obj.addProperty("buttontext", "取消")
                            if (mAlert != null) mAlert!!.dismiss()
                            refreshCheckStatus()
                        }
                    }
                    // Runs for every click, so the event is sent even when which matches neither
                    // button, in which case obj has no buttontext.
                    ServiceCenter2.getService(IReportModule::class.java).event(reportConst, obj)
                }
        mAlert = builder.show()
    }

    /**
     * Only the first permission decides the branch, but all of them are passed to the system
     * request. Example: on API 23+, CAMERA with no rationale due shows the camera dialog and
     * returns without calling requestPermissions.
     */
    private fun requestPermission(vararg mission: String) {
        // With no permissions given, nothing happens.
        if (mission.isNullOrEmpty()) return
        // ArrayUtils2.getString is given index 0 and "" as the default.
        val currentPermission = ArrayUtils2.getString(mission, 0, "")

        // Below API 23 the rationale check is skipped entirely and the system request is made
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (currentPermission == Manifest.permission.WRITE_EXTERNAL_STORAGE ||
                    currentPermission == Manifest.permission.READ_PHONE_STATE ||
                    currentPermission == Manifest.permission.ACCESS_FINE_LOCATION ||
                    currentPermission == Manifest.permission.CAMERA ||
                    currentPermission == Manifest.permission.RECORD_AUDIO) {
                // Only when the platform says a rationale should be shown does control fall
                // through to the system prompt; otherwise the matching settings dialog is shown.
                if (!shouldShowRequestPermissionRationale(currentPermission)) {
                    // Send the user to the system settings instead of asking again
                    when (currentPermission) {
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR -> {
                            showToSettingDialog("“小鹿电竞”想访问您的日历", "以便您在\"小鹿电竞\"中基于日历提醒等", "usr/click/AlbumWindow/SetUp_Privacy_SystemPermissions")
                        }
                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                            showToSettingDialog("“小鹿电竞”想查看您的地理位置", "以便您在\"小鹿电竞\"中基于位置提供服务功能", "usr/click/positionWindow/SetUp_Privacy_SystemPermissions")
                        }
                        Manifest.permission.READ_PHONE_STATE -> {
                            showToSettingDialog("“小鹿电竞”想访问您的电话", "以便您在\"小鹿电竞\"中确定您的手机状态是否断网等", "usr/click/TelephoneWindow/SetUp_Privacy_SystemPermissions")
                        }
                        Manifest.permission.CAMERA -> {
                            showToSettingDialog("“小鹿电竞”想访问您的相机", "以便您在\"小鹿电竞\"中拍摄图片、视频等", "usr/click/cameraWindow/SetUp_Privacy_SystemPermissions")
                        }
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            showToSettingDialog("“小鹿电竞”想访问您的内存卡存储", "以便您在\"小鹿电竞\"中发表、存储图片", "usr/click/MemoryCardWindow/SetUp_Privacy_SystemPermissions")
                        }
                        Manifest.permission.RECORD_AUDIO -> {
                            showToSettingDialog("“小鹿电竞”想访问您的麦克风", "以便您在\"小鹿电竞\"中发表语音", "usr/click/MicrophoneWindow/SetUp_Privacy_SystemPermissions")
                        }
                    }
                    // Returning here keeps the system prompt from appearing on top of the settings
                    // dialog.
                    return
                }
            }
        }
        // The outcome arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, mission, RC_CAMERA_PERMISSION)
    }

    /**
     * Turning a switch off calls this, which opens the app's system settings page instead of
     * changing anything in this screen; a failed launch is ignored.
     */
    fun goPermissionSetting() {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", packageName, null))
            startActivityForResult(intent, RC_CAMERA_PERMISSION)
        } catch (e: Exception) {
        }
    }

    /**
     * Each row is an included layout that reuses the ids white_name_tv and white_name_switch, so
     * every lookup is first scoped to the row container. The speech row gets a label and a bound
     * switch here but no listener.
     */
    fun initView() {
        findViewById<View>(R.id.location_switch).findViewById<TextView>(R.id.white_name_tv).setText(R.string.im_location_permission)
        findViewById<View>(R.id.camera_switch).findViewById<TextView>(R.id.white_name_tv).setText(R.string.im_camera_permission)
        findViewById<View>(R.id.storage_switch).findViewById<TextView>(R.id.white_name_tv).setText(R.string.im_storage_permission)
        findViewById<View>(R.id.microphone_switch).findViewById<TextView>(R.id.white_name_tv).setText(R.string.im_microphone_permission)
        findViewById<View>(R.id.speech_switch).findViewById<TextView>(R.id.white_name_tv).setText(R.string.speech_recognition)
        mLocationSwitch = findViewById<View>(R.id.location_switch).findViewById(R.id.white_name_switch)
        mCameraSwitch = findViewById<View>(R.id.camera_switch).findViewById(R.id.white_name_switch)
        mStorageSwitch = findViewById<View>(R.id.storage_switch).findViewById(R.id.white_name_switch)
        mMicrophoneSwitch = findViewById<View>(R.id.microphone_switch).findViewById(R.id.white_name_switch)
        mSpeechSwitch = findViewById<View>(R.id.speech_switch).findViewById(R.id.white_name_switch)
        // Runs after the switches are bound, so their first state matches the current grants
        // before any listener is attached.
        refreshCheckStatus()
        // Checking requests the permission, and unchecking opens system settings; the other three
        // switches follow the same pattern.
        mLocationSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                if (!isChecked) {
                    goPermissionSetting()
                }
            }
        }
        mCameraSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requestPermission(Manifest.permission.CAMERA)
            } else {
                if (!isChecked) {
                    goPermissionSetting()
                }
            }
        }
        mStorageSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                if (!isChecked) {
                    goPermissionSetting()
                }
            }
        }
        mMicrophoneSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requestPermission(Manifest.permission.RECORD_AUDIO)
            } else {
                if (!isChecked) {
                    goPermissionSetting()
                }
            }
        }

        // The recommend entry is shown unless dynamic config returns false, with true as the
        // default.
        if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_privacy_recommend_need_show", true)) {
            findViewById<TextView>(R.id.tv_privacy_recommend)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_privacy_recommend)?.visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_privacy_recommend)?.setOnClickListener {
            val intent = Intent()
            // The target is named only by this string, so renaming that class means updating it
            // here.
            intent.setComponent(ComponentName(this@PitayaPrivacySettingActivity, "com.dallevex.pitaya.my.PitayaPersonalPrivacySetting"))
            startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.security_title)
        setContentView(R.layout.privacy_layout)
        // Must run after setContentView, because initView looks up views in that layout.
        initView()
    }

    /**
     * Sets each of the four permission switches through checkSilently from the current grants; the
     * speech switch is not touched.
     */
    fun refreshCheckStatus() {
        mLocationSwitch?.checkSilently(getLocationPermission())
        mCameraSwitch?.checkSilently(getCameraPermission())
        mStorageSwitch?.checkSilently(getAlbumPermission())
        mMicrophoneSwitch?.checkSilently(getMicPermission())
    }

    /**
     * Only the first result is examined. Example: permissions [CAMERA] with grantResults
     * [PERMISSION_DENIED] calls requestPermissionFail(CAMERA) and returns without a refresh, so
     * the switch stays on until the dialog is cancelled or the screen resumes. Empty or mismatched
     * arrays, or a grant, just refresh.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.size == grantResults.size && permissions.size > 0
                && ArrayUtils2.getInt(grantResults, 0, 0) != PackageManager.PERMISSION_GRANTED) {
            val currentPermission = ArrayUtils2.getString(permissions, 0, "")
            requestPermissionFail(currentPermission)
            return
        }
        refreshCheckStatus()
    }

    override fun onResume() {
        super.onResume()
        // Catches permission changes made while the user was away, such as in system settings.
        refreshCheckStatus()
    }

    fun onBlackListClick(v: View){
        RouterHelper.imBlackList(this)
    }

    fun onPrivacyClick(v: View) {
        // Returns early when ClickUtil.canClick reports false, so the survey page opens only when
        // it allows.
        if (!ClickUtil.canClick()) {
            return
        }
        ServiceCenter2.getService(ISpringBoard::class.java).iStart(this,resources.getString(R.string.participate_survey_url))
    }

}
