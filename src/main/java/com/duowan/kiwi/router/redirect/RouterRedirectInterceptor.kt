/*
 * Rewrites route urls from old paths to new ones during routing. The redirectMap is filled through
 * addRedirectPath or passed to the constructor, and it is read on each interception. A lookup uses
 * the url without its query, and a match replaces only that path part. This rewrites the builder's
 * uri and each value in its customClass map in place.
 */
package com.duowan.kiwi.router.redirect

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import app.core.MapUtils
import app.core.RouterInterceptor
import app.core.UrlUtils
import com.draviria.krouter.KRBuilder

open class RouterRedirectInterceptor(val redirectMap: MutableMap<String, String> = mutableMapOf()) :
    RouterInterceptor {

    open fun addRedirectPath(oldPath: String, newPath: String) {
        MapUtils.put(redirectMap, oldPath, newPath)
    }

    open fun allRedirectPath() = redirectMap.iterator()

    @SuppressLint("NewApi")
    override fun onIntercepting(context: Context?, krBuilder: KRBuilder?): Boolean {
        // Only builders that carry a uri are handled. Their customClass values are also rewritten
        // only inside this branch.
        krBuilder?.takeIf { it.uri != null }?.let { info ->
            info.uri?.run {
                this@RouterRedirectInterceptor.replace(toString())
            }?.takeIf {
                !it.isNullOrBlank()
            }?.let {
                info.uri = Uri.parse(it)
            }
            // Entries are updated through setValue. Entries with no mapping keep their value,
            // because replace returns null for them.
            info.customClass?.entries?.forEach {
                this@RouterRedirectInterceptor.replace(it.value)?.run {
                    it.setValue(this)
                }
            }
        }
        // Returns false in every case, whether or not a redirect was applied.
        return false
    }

    /**
     * redirectMap  -> key: old hyUrl, value: new hyUrl
     */
    private fun replace(url: String?): String? {
        return url?.run {
            // The lookup key is the url without its query. A blank key, for example from a url
            // that is only a query, yields null.
            UrlUtils.urlWithoutQuery(this).takeIf {
                !it.isNullOrBlank()
            }?.let {
                val newValue = MapUtils.get(redirectMap, it, "")
                // A missing mapping comes back as the "" default and is turned into null, so
                // callers leave the value as it was.
                if (newValue.isNullOrBlank()) {
                    null
                } else {
                    // Only the first match of the old path, the path part, is replaced and the
                    // query is kept, so "search/searchHome?k=1" becomes
                    // "pitayasearch/searchHome?k=1".
                    url.replaceFirst(it, newValue)
                }
            }
        }
    }
}
