package com.dallevex.pitaya.personalpage.impl.activity

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.draviria.krouter.annotation.RouterPath

/**
 * 头像大图：路由 personalpage/personalPortrait 打开，全屏显示 "url_portrait" 给出的头像，点击关闭
 */
@RouterPath(path = "personalpage/personalPortrait")
class PersonalPortraitActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val portrait = SimpleDraweeView(this).apply {
            setBackgroundColor(Color.BLACK)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setOnClickListener { finish() }
        }
        setContentView(portrait)
        ImageLoader.getInstance().displayImage(intent?.getStringExtra("url_portrait"), portrait)
    }
}
