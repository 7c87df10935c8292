/*
 * Pairs a resource id with the URL that its wall-prop package downloads from.
 */
package com.duowan.kiwi.res.sync.entity.download

data class PropOnWallItem(val resId: String, val resUrl: String) {

}
