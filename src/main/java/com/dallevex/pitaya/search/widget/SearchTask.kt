/*
 * Gets search suggestions for one keyword, preferring the server and falling back to a local
 * SearchNative search. start posts a 500ms timeout on the main handler and then asks ISearchModule
 * for associated keywords. Server replies and errors both move to the main thread and end in
 * onRequestFinish. Whichever comes first wins: the timeout sets isTimeout so a late reply is
 * dropped, and a reply removes the pending timeout. Setting isCanceled from outside suppresses the
 * callback on either path, which gives the caller each result both as SearchSuggestion objects and
 * as plain strings.
 */
package com.dallevex.pitaya.search.widget

import android.text.TextUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.GetSearchSuggestionByKeywordRsp
import com.duowan.HUYA.SearchSuggestion
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.base.SearchNative
import com.duowan.kiwi.search.api.ISearchModule
import java.lang.ref.WeakReference

class SearchTask(
    private val keyWord: String,
    private val searchNative: SearchNative,
    private val callback: TaskCallback
) {
    // Requests server suggestions; the native search is used if no answer arrives within 500ms.
    fun start() {
        // The timeout is posted before the request is made, so a slow service still leads to the
        // native fallback.
        BaseApp.gMainHandler.postDelayed(timeOutTask, 500)
        ServiceCenter2.getService(ISearchModule::class.java)
            .getAssociateKeyWord(keyWord, WeakReference(object :
                DataCallback<GetSearchSuggestionByKeywordRsp>() {
                override fun onError(callbackError: CallbackError) {
                    ThreadUtils.runOnMainThread {
                        if (ArkValue.debuggable()){
                            KLog.debug(TAG+"-$keyWord"+", error cost ${System.currentTimeMillis()-startTime}ms")
                        }
                        onRequestFinish(null)
                    }
                }

                override fun onResponse(
                    response: GetSearchSuggestionByKeywordRsp?,
                    extra: Any?
                ) {
                    ThreadUtils.runOnMainThread {
                        if (ArkValue.debuggable()) {
                            KLog.debug(
                                TAG,
                                "search(%s), response cost ${System.currentTimeMillis()-startTime}ms",
                                keyWord
                            )
                        }
                        onRequestFinish(response?.vSuggestion)
                    }
                }
            }))
        // The debug costs logged by both callbacks are measured from this moment.
        startTime = System.currentTimeMillis()
    }

    /**
     * This runs on the main thread, like timeOutTask, so checking isTimeout and removing the
     * callback cannot interleave with the timeout.
     */
    private fun onRequestFinish(rspKeys: ArrayList<SearchSuggestion>?) {
        if (isTimeout) {
            return
        }
        if (isCanceled) {
            return
        }
        BaseApp.gMainHandler.removeCallbacks(timeOutTask)
        // A failed request passes null. Both null and an empty server list fall back to the native
        // search, so every call that gets past the checks above reports a result.
        if (rspKeys == null || rspKeys.isEmpty()) {
            val result = searchNative.search(keyWord)
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onRequestFinish, use native result, size=%d", result.size)
            }
            callback.onTaskFinish(keyWord, toSearchSuggestionList(result), result)
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onRequestFinish, use server result")
            }
            callback.onTaskFinish(keyWord, rspKeys, toStringList(rspKeys))
        }
    }

    /**
     * Null or empty keywords are skipped, so the string list can be shorter than rspKeys. For
     * example, keywords "a", "" and null give just "a".
     */
    private fun toStringList(rspKeys: ArrayList<SearchSuggestion>): List<String> {
        val list: MutableList<String> = ArrayList<String>()
        for (item in rspKeys) {
            if (item.sKeyword != null && item.sKeyword!!.length > 0) {
                list.add(item.sKeyword!!)
            }
        }
        return list
    }

    /**
     * Empty strings are skipped, and each remaining text is wrapped with 0 and null as its other
     * two constructor arguments.
     */
    private fun toSearchSuggestionList(source: List<String>): List<SearchSuggestion> {
        val validStrings = ArrayList<String>()
        for (text in source) {
            if (!TextUtils.isEmpty(text)) {
                validStrings.add(text)
            }
        }
        val keySuggestionList = ArrayList<SearchSuggestion>(validStrings.size)
        for (text in validStrings) {
            keySuggestionList.add(SearchSuggestion(text, 0, null))
        }
        return keySuggestionList
    }

    /**
     * The task is marked as timed out first, so a server reply arriving later returns early in
     * onRequestFinish.
     */
    private val timeOutTask: Runnable = Runnable {
        isTimeout = true
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "search(%s) time out", keyWord)
        }
        if (!isCanceled) {
            val result = searchNative.search(keyWord)
            callback.onTaskFinish(keyWord, toSearchSuggestionList(result), result)
        }
    }
    private var startTime = 0L
    /**
     * The owner sets this to cancel. This class only reads it and never resets it.
     */
    var isCanceled = false
    private var isTimeout = false

    interface TaskCallback {
        fun onTaskFinish(keyWord: String, result: List<SearchSuggestion>, resultOfStr: List<String>)
    }

    companion object {
        const val TAG = "SearchTask"
    }
}
