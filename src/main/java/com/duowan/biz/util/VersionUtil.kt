/*
 * Compares the installed app version, read from the application context on every call, with dotted
 * version strings. afterVersion and beforeVersion split both strings on dots and compare them
 * segment by segment as integers, and isVersion is an exact string match; the under, over, between
 * and within helpers combine these three.
 */
package com.duowan.biz.util

import com.duowan.ark.app.BaseApp
import app.core.ParseUtil2
import app.core.ListUtils

object VersionUtil {

    @JvmStatic
    fun getCurVersion():String{
        return com.dallevex.mtp.utils.VersionUtil.getLocalName(BaseApp.gContext)
    }

    @JvmStatic
    fun underVersion(version: String): Boolean {
        // Equality is exact text, so with current 1.2 this gives false for 1.2.0: the strings
        // differ and no segment is smaller.
        return beforeVersion(version) || isVersion(version)
    }
    @JvmStatic
    fun overVersion(version: String): Boolean {
        return afterVersion(version) || isVersion(version)
    }
    @JvmStatic
    fun betweenVersion(minVersion: String, maxVersion: String): Boolean {
        // Includes both ends, while withinVersion excludes both, so current 2.0 is between 2.0 and
        // 3.0 but not within them.
        return overVersion(minVersion) && underVersion(maxVersion)
    }
    @JvmStatic
    fun withinVersion(minVersion: String, maxVersion: String): Boolean {
        return afterVersion(minVersion) && beforeVersion(maxVersion)
    }
    @JvmStatic
    fun isVersion(version: String): Boolean {
        return getCurVersion() == version
    }
    @JvmStatic
    fun afterVersion(version: String): Boolean {
        val curVersion = getCurVersion()
        val curVersions = curVersion.split(".").map {
            ParseUtil2.parseInt(it, 0)
        }
        val versions = version.split(".").map {
            ParseUtil2.parseInt(it, 0)
        }
        // 逐段比较，目标版本缺少的段按0处理
        return curVersions.forEachIndexed { index, item ->
            val targetNumber = ListUtils.get(versions, index, 0)
            // Only the current version's segments are walked, so extra target segments are
            // ignored: current 1.2 against 1.2.1 finds no difference, and let turns the loop's
            // Unit into false.
            if (item > targetNumber) {
                return true
            } else if (item < targetNumber) {
                return false
            }
        }.let { false }
    }
    @JvmStatic
    fun beforeVersion(version: String): Boolean {
        val curVersion = getCurVersion()
        val curVersions = curVersion.split(".").map {
            ParseUtil2.parseInt(it, 0)
        }
        val versions = version.split(".").map {
            ParseUtil2.parseInt(it, 0)
        }
        // 逐段比较，目标版本缺少的段按0处理
        return (0 until maxOf(curVersions.size, versions.size)).forEach { index ->
            val item = ListUtils.get(curVersions, index, 0)
            val targetNumber = ListUtils.get(versions, index, 0)
            // Here both lists are padded with 0 up to the longer length, so current 1.2 against
            // 1.2.1 compares 0 < 1 at index 2 and returns true.
            if (item < targetNumber) {
                return true
            } else if (item > targetNumber) {
                return false
            }
        }.let { false }
    }

    @JvmStatic
    fun inVersionList(list: List<String>?):Boolean{
        return if (list == null) {
            false
        }else{
            ListUtils.contains(list, getCurVersion())
        }
    }
    @JvmStatic
    fun inVersionList(list: String?):Boolean{
        // Matches when the current version occurs anywhere in the text as a substring; a null list
        // gives false.
        return list?.contains(getCurVersion())?:false
    }
}
