package com.dallevex.pitaya.personalpage.impl.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dallevex.pitaya.personalpage.impl.fragment.PitayaPersonalFragment
import com.draviria.krouter.annotation.RouterPath

/**
 * 个人主页：路由 personalpage/personalPage 打开，intent 的参数（uid、src_type、ref）原样交给 PitayaPersonalFragment。
 * 页面自带标题栏和返回按钮，所以这里不设 ActionBar
 */
@RouterPath(path = "personalpage/personalPage")
class PitayaPersonalActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 重建时 FragmentManager 已恢复原来的页面，不再添加第二份
        if (supportFragmentManager.findFragmentByTag(TAG) == null) {
            val fragment = PitayaPersonalFragment().apply { arguments = intent.extras }
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, TAG).commit()
        }
    }

    companion object {
        const val TAG = "PitayaPersonalFragment"
    }
}
