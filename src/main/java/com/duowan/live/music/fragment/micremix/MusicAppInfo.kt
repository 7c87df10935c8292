/*
 * Plain holder for one music app's id, display name, package name and optional icon URL.
 */
package com.duowan.live.music.fragment.micremix

class MusicAppInfo @JvmOverloads constructor(
    var id: String,
    var mName: String,
    var packageName: String,
    var mIconUrl: String? = null
)
