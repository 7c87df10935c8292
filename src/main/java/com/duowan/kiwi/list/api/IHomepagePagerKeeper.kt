/*
 * Declares a read-only property that reports the current tab position.
 */
package com.duowan.kiwi.list.api

interface IHomepagePagerKeeper {

    val currentTabPosition: Int

}
