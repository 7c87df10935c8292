/*
 * Supplies the home page top tabs as a Single subscribed on the IO scheduler. When the stored
 * homeEnableAll flag is set, it returns a fixed test list with no network call. Otherwise it
 * requests the tabs with a five-second timeout and caches each non-empty reply as a string in
 * LocalStore. On a timeout, an error or an empty list it reads that cache instead, and if the
 * cache also fails it returns DefaultTabs. Responses from the network or the cache are mapped to
 * MainSubTabId, and the entry whose id equals the server's default id is marked selected.
 */
package com.dallevex.pitaya.home.main

import com.duowan.PTY.GetHomePageTopTabReq
import com.duowan.PTY.GetHomePageTopTabRsp
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.taf.jce.JceInputStream
import com.dallevex.pitaya.home.tabinfo.MainSubTabId
import com.dallevex.pitaya.mvp.common.LocalStore

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

import app.core.ServiceCenter2

internal object MainRepository {
    /**
     * Holds the serialized response bytes as a UTF-8 string, and a blank value means nothing is
     * cached.
     */
    private var rememberTabs by LocalStore(key = "HomePageTabs", defaultValue = "")
    private var homePageEnableAllTabs by LocalStore(key = "homeEnableAll", defaultValue = false)

    /**
     * The second argument is the selected flag, as in the mapping below, so here the middle tab
     * starts selected.
     */
    val DefaultTabs = arrayOf(
        MainSubTabId("default", false, 1, "订阅"),
        MainSubTabId("default", true, 0, "推荐"),
        MainSubTabId("default", false, 3, "附近")
    )

    val ForceBTabs = arrayOf(
        MainSubTabId("345_B", false, 1, "订阅"),
        MainSubTabId("345_B", true, 0, "推荐"),
        MainSubTabId("345_B", false, 3, "附近")
    )

    val ForceCTabs = arrayOf(
        MainSubTabId("345_C", false, 1, "订阅"),
        MainSubTabId("345_C", true, 0, "推荐"),
        MainSubTabId("345_C", false, 2, "视频")
    )

    val ForceDTabs = arrayOf(
        MainSubTabId("345_D", false, 1, "订阅"),
        MainSubTabId("345_D", true, 0, "推荐"),
        MainSubTabId("345_D", false, 2, "视频")
    )

    /**
     * Returned unchanged when homeEnableAll is set, with only the "推荐A" entry selected.
     */
    val TestAllTabs = arrayOf(
        MainSubTabId("345_D", false, 1, "订阅"),
        MainSubTabId("default", true, 0, "推荐A"),
        MainSubTabId("345_B", false, 0, "推荐B"),
        MainSubTabId("345_C", false, 0, "推荐C"),
        MainSubTabId("345_D", false, 0, "推荐D"),
        MainSubTabId("345_D", false, 2, "视频"),
        MainSubTabId("345_B", false, 3, "附近")
    )

    private val myUid: Long
        get() {
            return ServiceCenter2.getService(ILoginModule::class.java).uid
        }

    fun fetchHomepageTabs(): Single<Array<MainSubTabId>> {
        return if (homePageEnableAllTabs) {
            Single.just(TestAllTabs)
        } else {
            val req = GetHomePageTopTabReq()
            req.tId = WupHelper.getUserId()

            val single = sendRequest("pitaya_ui", "getHomePageTopTab", req, GetHomePageTopTabRsp())

            // Falls back to the cached tabs, then to the default tabs
            single.timeout(5, TimeUnit.SECONDS)
                .doOnSuccess { rsp ->
                    if (rsp.vTab.isEmpty()) throw IllegalArgumentException("HomePage tabs can't be empty")
                    // Reached only for a non-empty list, because the throw above turns an empty
                    // reply into an error that skips the save and falls through to the cache.
                    saveToString(rsp)
                }
                .onErrorResumeNext { _: Throwable -> readFromString() }
                .map { rsp ->
                    rsp.vTab.map {
                        // For example, with iDefaultTabId 0 and tab ids 1, 0, 3, only the second
                        // tab is selected, and if no id matches then no tab is selected.
                        val isSelected = it.iTabId == rsp.iDefaultTabId
                        MainSubTabId(it.sType, isSelected, it.iTabId, it.sTitle)
                    }.toTypedArray()
                }
                .onErrorReturnItem(DefaultTabs)
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * Serializes the reply with its Jce toByteArray before turning the bytes into a string for
     * LocalStore.
     */
    private fun saveToString(jce: GetHomePageTopTabRsp) {
        val bs = jce.toByteArray()
        val str = String(bs, Charsets.UTF_8)

        rememberTabs = str
    }

    /**
     * Emits the cached reply only when the string is not blank and the decoded vTab is non-empty.
     * Otherwise it signals NoSuchElementException, which onErrorReturnItem turns into DefaultTabs.
     * A throw from readFrom inside create is also delivered as an error.
     */
    private fun readFromString(): Single<GetHomePageTopTabRsp> {
        return Single.create { emitter ->
            val str = rememberTabs

            if (!str.isNullOrBlank()) {
                val bs = str!!.toByteArray(Charsets.UTF_8)

                val rsp = GetHomePageTopTabRsp()
                rsp.readFrom(JceInputStream(bs))

                if (rsp.vTab.isNotEmpty()) {
                    emitter.onSuccess(rsp)
                    // Returning here keeps the error signal below from also being emitted.
                    return@create
                }
            }

            emitter.tryOnError(NoSuchElementException("No local tabs"))
        }
    }
}
