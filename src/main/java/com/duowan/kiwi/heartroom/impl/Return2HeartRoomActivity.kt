package com.duowan.kiwi.heartroom.impl

import android.content.Intent
import android.os.Bundle
import app.core.RouterActivityAction
import com.duowan.ark.ui.BaseActivity
import com.duowan.ark.util.KLog
import com.draviria.krouter.annotation.RouterAction

/**
 * 回到心动厅：把已在任务里的心动厅页面提到前台（没有时新开一个），自身随即关闭
 */
class Return2HeartRoomActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.info(TAG, "return to HeartRoomActivity")
        startActivity(Intent(this, HeartRoomActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        finish()
    }

    @RouterAction(hyAction = "return2HeartRoomActivity")
    class HyAction : RouterActivityAction() {
        override fun getComponent(): Class<*> {
            return Return2HeartRoomActivity::class.java
        }
    }

    companion object {
        private const val TAG = "Return2HeartRoomActivity"
    }
}
