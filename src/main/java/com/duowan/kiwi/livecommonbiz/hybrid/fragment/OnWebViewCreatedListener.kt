/*
 * Declares one callback, onViewRealCreated, with no arguments.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.fragment

interface OnWebViewCreatedListener {
    fun onViewRealCreated()
}
