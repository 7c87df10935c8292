/*
 * Shows a single switch that adds or removes the user passed in the "uid" extra from the
 * blacklist, starting from the "blacked" extra. Turning the switch on opens a confirmation dialog:
 * confirm calls addBlack, and cancel turns the switch back off without firing the handler. Turning
 * it off calls deleteBlack straight away. Both calls go through the IRelation service with a null
 * callback.
 */
package com.dallevex.pitaya.personalpage.impl.activity

import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import com.duowan.biz.ui.PitayaBaseActivity
import com.duowan.kiwi.im.api.IRelation
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.ui.widget.switchs.PitayaSwitch
import com.dallevex.pitaya.personalpage_pitaya.impl.R
import app.core.ServiceCenter2

class PitayaPersonalMoreActivity : PitayaBaseActivity() {


    var targetUid:Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pitaya_personal_more_layout)
        // A missing extra or a null intent both leave the uid at 0.
        targetUid = intent?.getLongExtra("uid", 0) ?: 0
        setTitle(R.string.more_action)
        findViewById<TextView>(R.id.name).setText(R.string.add_to_blacklist)
        // The switch state is set before the listener is attached, so this initial value does not
        // trigger doBlackChange.
        findViewById<PitayaSwitch>(R.id.switcher).isChecked = intent?.getBooleanExtra("blacked", false) ?: false
        findViewById<PitayaSwitch>(R.id.switcher).setOnCheckedChangeListener { _, isChecked ->
            doBlackChange(isChecked)
        }
    }

    private fun doBlackChange(isChecked: Boolean) {
        if (isChecked) {
            // The dialog cannot be cancelled, so it closes only through a button, and each button
            // either blacklists or puts the switch back.
            KiwiAlert.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.personal_page__black_tip)
                .setPositiveButton(R.string.confirm)
                .setNegativeButton(R.string.cancel)
                .setOnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            doBlack(targetUid)
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            // This resets the switch quietly, because a normal uncheck would reach
                            // doBlackChange(false) and call deleteBlack for a user who was never
                            // added.
                            setBlackFloatingSilence(false)
                        }
                    }
                    dialog?.dismiss()
                }
                .create().show()
        } else {
            doUnBlack(targetUid)
        }
    }

    private fun doBlack(targetUid: Long) {
        //用户点击确定的操作
        ServiceCenter2.getService(IRelation::class.java).addBlack(targetUid, null)
    }

    private fun doUnBlack(targetUid: Long) {
        ServiceCenter2.getService(IRelation::class.java).deleteBlack(targetUid, null)
    }

    private fun setBlackFloatingSilence(checked: Boolean) {
        // The listener is removed while isChecked is set, so this change from code is not taken as
        // a user toggle, and the same handler is attached again afterwards.
        findViewById<PitayaSwitch>(R.id.switcher).setOnCheckedChangeListener(null)
        findViewById<PitayaSwitch>(R.id.switcher).isChecked = checked
        findViewById<PitayaSwitch>(R.id.switcher).setOnCheckedChangeListener { _, isChecked ->
            doBlackChange(isChecked)
        }
    }
}
