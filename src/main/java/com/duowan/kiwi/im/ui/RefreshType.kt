/*
 * Names the two modes that startRefresh accepts: replace the whole list or load another page.
 */
package com.duowan.kiwi.im.ui

object RefreshType {
    const val REPLACE_ALL = 0
    const val LOAD_MORE = 1
}
