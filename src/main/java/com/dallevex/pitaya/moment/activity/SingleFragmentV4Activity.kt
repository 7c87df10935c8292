/*
 * Shows one fragment, named by intent extras, full-screen in a plain container, and restyles the
 * status bar on every start. Saved fragment state is wiped before the superclass restores it, so
 * each create adds exactly one new fragment.
 */
package com.dallevex.pitaya.moment.activity

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment
import com.trello.rxlifecycle2.components.support.RxFragmentActivity
import com.draviria.krouter.annotation.RouterPath
import app.core.ServiceCenter2
import app.core.StatusBarHelper

/**
 * @Description Activity hosting a single Fragment given by the intent extras
 */
@RouterPath(path = "pitayamoment/singleFragment")
class SingleFragmentV4Activity : RxFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate. Since a fresh fragment is added on every create, a
        // restored one would otherwise sit beside it after recreation.
        clearSavedFragmentState(savedInstanceState)
        super.onCreate(savedInstanceState)
        val frameLayout = FrameLayout(this)
        // The transaction needs a real container id to attach the fragment to.
        frameLayout.id = View.generateViewId()
        setContentView(frameLayout, ViewGroup.LayoutParams(-1, -1))
        val className = getFragmentClassName()
        // The intent extras become the fragment's arguments.
        supportFragmentManager.beginTransaction().add(frameLayout.id,
            Fragment.instantiate(this, className, intent.extras)).commit()
        // Only the lookup matters here; the returned service is not used
        ServiceCenter2.getService(IPitayaMoment::class.java)
    }

    override fun onStart() {
        super.onStart()
        StatusBarHelper.with(this)
                .darkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(Color.parseColor("#FAFAFA"))
                .applyStyle()
    }

    private fun getFragmentClassName(): String {
        intent?.apply {
            (getSerializableExtra("fragment_class") as? Class<*>)?.run {
                return name
            }
            getStringExtra("fragment_class_name")?.run {
                return this
            }
        }
        throw NullPointerException("Can't found param 'fragment_class' or 'fragment_class_name'")
    }

    // Drops the saved support fragment state so old fragments are not restored
    private fun clearSavedFragmentState(savedInstanceState: Bundle?) {
        savedInstanceState?.putParcelable("android:support:fragments", null)
    }
}
