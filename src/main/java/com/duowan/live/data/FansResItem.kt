/*
 * Holds a resource path and the extension that set takes from its last dot, with the dot included.
 */
package com.duowan.live.data

class FansResItem {
	var type: String = ""
	var path: String = ""

	fun set(path: String) {
		this.path = path
		val index = path.lastIndexOf(".")
		if (-1 != index) {
			type = path.substring(index, path.length)
		}
	}
}
