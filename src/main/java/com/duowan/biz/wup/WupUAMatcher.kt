/*
 * Decides whether a client UA string matches a rule expression, returning 1 to accept, -1 to
 * reject or 0 for no match. HuyaUA.parse splits the UA into platform, numeric version and channel.
 * UAMatcher.create turns the rule text into per-platform lists of rules. match checks the UA's own
 * platform first and falls back to the "*" entry only when that gives 0. Within a platform, the
 * first rule whose channel and version range both fit decides the result.
 */
package com.duowan.biz.wup

import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ListUtils
import app.core.CollectionUtils

object WupUAMatcher {

    /**
     * Example: UA "adr&7.1.0&google" with matcher "adr:7.0.0~7.2.0:google" gives version 459008,
     * which lies within 458752..459264, so the result is 1.
     */
    fun uAFilterMatch(uaStr: String, matcher: String): Int {
        val huyaUA = WupUAMatcher.HuyaUA.parse(uaStr)
        val uAMatcher = WupUAMatcher.UAMatcher.create(matcher)
        return uAMatcher.match(huyaUA)
    }

    class UAMatcher {
        /**
         * A bound of -1 leaves that side of the range open, and both bounds are inclusive.
         */
        class UAMatcherVersion {
            var min = 0
            var max = 0
        }
        class UAMatcherRule {
            var version: ArrayList<UAMatcherVersion> = ArrayList()
            var channel: HashSet<String> = HashSet()
            var reject = false
        }
        class UAMatcherPlatform {
            var rule = ArrayList<UAMatcherRule>()
        }

        /**
         * Keys are platform names, including a literal "*" used as the fallback. Each value keeps
         * its rules in the order they were parsed.
         */
        private val platform = HashMap<String, UAMatcherPlatform?>()

        fun match(huyaUA: HuyaUA): Int {
            var result = matchImp(huyaUA, huyaUA.platform)
            // Only a 0 falls through to the wildcard, so a platform-specific -1 is never
            // overridden by a "*" accept.
            return if (result == 0) {
                matchImp(huyaUA,"*")
            } else {
                result
            }
        }

        private fun matchImp(huyaUA: HuyaUA, plt: String): Int {
            if (MapUtils.containsKey(platform, plt, false)) {
                // A key that is present but mapped to null counts as no match.
                val uamp = platform[plt] ?: return 0
                for (uamr in uamp.rule) {
                    // A rule applies when its channel set names the UA's channel or contains "*".
                    if (CollectionUtils.contains(uamr.channel, huyaUA.channel, false) ||
                        CollectionUtils.contains(uamr.channel, "*", false)
                    ) {
                        // A rule with an empty version list never matches, because this loop has
                        // nothing to test.
                        for (uamv in uamr.version) {
                            val l = uamv.min == -1 || uamv.min <= huyaUA.version
                            val r = uamv.max == -1 || uamv.max >= huyaUA.version
                            if (l && r) {
                                // The first fitting rule ends the search, so earlier rules take
                                // precedence over later ones.
                                return if (uamr.reject) -1 else 1
                            }
                        }
                    }
                }
            }
            return 0
        }

        companion object {
            // Rules are separated by '|'; each rule lists platforms, versions and channels separated by ':' or '&'.
            fun create(uaMatcher: String): UAMatcher {
                // Holds one platform name from field 0, where a leading "!" marks that platform's
                // rule as a reject.
                class ParserTmpPlatform(
                    var reject: Boolean,
                    var plt: String
                )

                val uamp = UAMatcher()
                val rules = Regex("\\|").split(uaMatcher)
                for (rule in rules) {
                    /**
                     * ':' and '&' are interchangeable separators, so "adr&1.0&x" and "adr:1.0:x"
                     * parse the same way.
                     */
                    val fields = Regex(":|&").split(rule)
                    if (fields.isEmpty()) continue
                    val lstPlatform = ArrayList<ParserTmpPlatform>()
                    for (item in Regex(",").split(ListUtils.get(fields, 0, ""))) {
                        if (item.startsWith("!")) {
                            ListUtils.add(lstPlatform, ParserTmpPlatform(true, item.removePrefix("!")))
                        } else {
                            ListUtils.add(lstPlatform, ParserTmpPlatform(false, item))
                        }
                    }
                    /**
                     * This list and the channel set below are shared by every platform named in
                     * the same rule text.
                     */
                    var lstVersion = ArrayList<UAMatcherVersion>()
                    if (fields.size > 1) {
                        for (v in Regex(",").split(ListUtils.get(fields, 1, ""))) {
                            val uamv = UAMatcherVersion()
                            if (v == "*") {
                                uamv.min = -1
                                uamv.max = -1
                            } else {
                                // "7.0~" splits to ["7.0", ""], which gives an open maximum, and
                                // "~7.2" gives an open minimum. A single value such as "7.1"
                                // matches only that exact version.
                                val minMaxArray = Regex("~|-").split(v)
                                if (minMaxArray.size == 1) {
                                    uamv.min = HuyaUA.parseVersion(ListUtils.get(minMaxArray, 0, ""))
                                    uamv.max = uamv.min
                                } else if (minMaxArray.size > 1) {
                                    // Entries that cannot be read are skipped rather than added
                                    // with default bounds.
                                    val vMin = ListUtils.get(minMaxArray, 0, null) ?: continue
                                    val vMax = ListUtils.get(minMaxArray, 1, null) ?: continue
                                    uamv.min = if (vMin.isNotEmpty()) HuyaUA.parseVersion(vMin) else -1
                                    uamv.max = if (vMax.isNotEmpty()) HuyaUA.parseVersion(vMax) else -1
                                } else {
                                    continue
                                }
                            }
                            ListUtils.add(lstVersion, uamv)
                        }
                    }
                    var lstChannel = HashSet<String>()
                    if (fields.size > 2) {
                        // Field 2 is a comma list of channels. A missing or empty field means any
                        // channel ("*").
                        val channelStr = ListUtils.get(fields, 2, null) ?: continue
                        val channelList = Regex(",").split(channelStr)
                        if (channelStr.isEmpty()) {
                            CollectionUtils.add(lstChannel, "*")
                        } else {
                            channelList.forEach { c ->
                                CollectionUtils.add(lstChannel, c)
                            }
                        }
                    } else {
                        CollectionUtils.add(lstChannel, "*")
                    }
                    /**
                     * Every platform from field 0 gets its own rule object, but each one points at
                     * the same version list and channel set.
                     */
                    for (epl in lstPlatform) {
                        if (!MapUtils.containsKey(uamp.platform, epl.plt, false)) {
                            uamp.platform[epl.plt] = UAMatcherPlatform()
                            MapUtils.put(uamp.platform, epl.plt, UAMatcherPlatform())
                        }
                        val pUAMP = MapUtils.get(uamp.platform, epl.plt, null) ?: continue
                        val ruleTmp = UAMatcherRule()
                        ruleTmp.reject = epl.reject
                        ruleTmp.version = lstVersion
                        ruleTmp.channel = lstChannel
                        ListUtils.add(pUAMP.rule, ruleTmp)
                    }
                }
                return uamp
            }
        }
    }

    /**
     * Fields missing from the UA keep their defaults, which are the empty string and version 0.
     */
    class HuyaUA {
        var platform: String = ""
        var version: Int = 0
        var versionStr: String = ""
        var channel: String = ""
        companion object {
            fun parse(ua: String?): HuyaUA {
                val huyaUA = HuyaUA()
                if (ua != null) {
                    // Only the first three '&' fields are read as platform, version and channel,
                    // and any later fields are ignored.
                    val fieldArray = Regex("&").split(ua)
                    if (fieldArray.isNotEmpty()){
                        huyaUA.platform = ListUtils.get(fieldArray, 0, null)
                    }
                    if (fieldArray.size >= 2) {
                        huyaUA.versionStr = ListUtils.get(fieldArray, 1, null)
                        huyaUA.version = parseVersion(huyaUA.versionStr)
                    }
                    if (fieldArray.size >= 3) {
                        huyaUA.channel = ListUtils.get(fieldArray, 2, null)
                    }
                }
                return huyaUA
            }
            // Encodes "major.minor.patch" as (major shl 16) + (minor shl 8) + patch.
            fun parseVersion(uaVersion: String): Int {
                // Example: "1.2.3" gives 65536 + 512 + 3 = 66051. Each component is parsed
                // separately, so a bad part adds 0 without discarding the others. Ordering holds
                // only while minor and patch stay below 256.
                var version = 0
                val f = Regex("\\.").split(uaVersion)
                if (f.isNotEmpty()) {
                    try {
                        if (f.isNotEmpty()) {
                            version += ParseUtil2.parseInt(ListUtils.get(f, 0, null), 0) shl 16
                        }
                    } catch (ignore: java.lang.Exception) {
                    }
                    try {
                        if (f.size > 1) {
                            version += ParseUtil2.parseInt(ListUtils.get(f, 1, null), 0) shl 8
                        }
                    } catch (ignore: java.lang.Exception) {
                    }
                    try {
                        if (f.size > 2) {
                            version += ParseUtil2.parseInt(ListUtils.get(f, 2, null), 0)
                        }
                    } catch (ignore: java.lang.Exception) {
                    }
                }
                return version
            }
        }
    }
}
