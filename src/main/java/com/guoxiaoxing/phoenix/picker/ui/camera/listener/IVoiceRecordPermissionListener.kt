package com.guoxiaoxing.phoenix.picker.ui.camera.listener

/**
 * Declares success and failure callbacks for a voice recording permission check.
 */
interface IVoiceRecordPermissionListener {
  fun onSuccess()
  fun onFail()
}
