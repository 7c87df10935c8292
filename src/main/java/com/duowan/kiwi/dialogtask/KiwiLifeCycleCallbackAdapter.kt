/*
 * Gives empty bodies for every LifeCycleManager callback, so a subclass overrides only the ones it
 * needs.
 */
package com.duowan.kiwi.dialogtask

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.duowan.ark.ui.LifeCycleManager

open class KiwiLifeCycleCallbackAdapter : LifeCycleManager.LifeCycleCallback {

    override fun onCreate(bundle: Bundle?) {

    }

    /**
     * onViewCreated and onDestroyView are extra open hooks, not overrides, for subclasses that
     * follow a view's lifetime.
     */
    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onStart() {

    }

    override fun onSaveInstanceState(state: Bundle?) {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    open fun onDestroyView() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onVisibleToUser() {

    }

    override fun onInVisibleToUser() {

    }
}
