/*
 * Shared helpers for DIY mount effects. They build effect video URLs from a domain and ids, turn a
 * mount change notice into display text, an effect sub-name and a URL, and keyed by the notice's
 * change type, cover only types 0, 1 and 3. configDIYMountVap installs an image fetcher on a
 * VapRender that fills grade and score placeholders by tag. The cache helpers map a pet id and
 * file name to files under the app resource cache directory.
 */
package com.dallevex.live.diy

import android.graphics.Bitmap

import com.duowan.HUYA.UserDIYMountsChanged
import com.duowan.ark.ArkValue
import com.dallevex.anchor.vap.VapRender
import com.dallevex.anchor.vap.inter.IFetchResource
import com.dallevex.anchor.vap.mix.Resource
import com.dallevex.noble.AppResManager
import com.dallevex.noble.AppResourceHelper

import java.io.File

import app.core.TextUtil

/**
 * 共用地带 获取DIY坐骑 路径和显示元素等
 */
object DIYMountUtils {

    /**
     * Exposed as a plain static field to Java and read at each call, so changing it redirects all
     * URLs built afterwards. It must end with a slash because paths are appended directly.
     */
    @JvmField
    var sDIYDomain: String = "https://static-test.example/diymount/"

    @JvmStatic
    fun buildEnterResUrl(petId: String, isCard: Boolean, resId: String): String {
        // For example, petId "p1", isCard true and resId "r" give the domain followed by
        // "p1/zhushou/card/r.mp4".
        return sDIYDomain + petId +
                (if (isCard) "/zhushou/card/" else "/zhushou/vertical/") + resId + ".mp4"
    }

    @JvmStatic
    fun getMountChangeText(notice: UserDIYMountsChanged): String {
        // The nickname goes through TextUtil.truncateWithEllipsis with a limit of 10 before
        // formatting.
        val nickName: String = TextUtil.truncateWithEllipsis(notice.sUserNickName, 10)
        // Any change type other than 0, 3 or 1 yields an empty string. Type 3 formats the module
        // name and level, and type 1 formats the mount name and level.
        return when (notice.iChangedType) {
            0 -> {
                ArkValue.gContext.getString(
                    R.string.vap_token_buy_mount,
                    nickName,
                    notice.sMountsName
                )
            }
            3 -> {
                ArkValue.gContext.getString(
                    R.string.vap_token_change_style,
                    nickName,
                    notice.sModuleName,
                    notice.sLevel
                )
            }
            1 -> {
                ArkValue.gContext.getString(
                    R.string.vap_token_upgrade_mount,
                    nickName,
                    notice.sMountsName,
                    notice.sLevel
                )
            }
            else -> {
                ""
            }
        }
    }

    @JvmStatic
    fun getDIYMountChangeTypeName(notice: UserDIYMountsChanged): String {
        var vapSubName = ""
        // For example, type 1 with sLevel "3" gives "gradeup_3". Unknown types keep the empty
        // default.
        when (notice.iChangedType) {
            0 -> {
                vapSubName = "buymount"
            }
            3 -> {
                vapSubName = "partup"
            }
            1 -> {
                vapSubName = "gradeup_" + notice.sLevel
            }
        }
        return vapSubName
    }

    @JvmStatic
    fun getDIYMountChangeUrl(notice: UserDIYMountsChanged): String {
        var urlPath = ""
        // The three handled types share one URL built from lMountsId and sEffectName, so for them
        // the effect name alone selects the video. Other types return an empty string.
        when (notice.iChangedType) {
            0, 1, 3 -> {
                urlPath = sDIYDomain + notice.lMountsId + "/zhushou/dynamic/" + notice.sEffectName + ".mp4"
            }
        }
        return urlPath
    }

    // 按占位符tag提供等级和分数位图, 分数不足5位时用"end"图补位
    @JvmStatic
    fun configDIYMountVap(vapRender: VapRender, petId: String, level: String?, score: String?) {

        // Captures petId, level and score. Each placeholder tag asks for one bitmap, and anything
        // unresolved is answered with null.
        val iScore = object :  IFetchResource {

            override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                // If either value is missing, every placeholder, grade included, gets null.
                if (level == null || score == null) {
                    result.invoke(null)
                    return
                }
                // Tag iscore_N shows digit N of the score, and the slot right after the last digit
                // gets the "end" image. Score "123" traces to 1, 2, 3, then "end" for iscore_4,
                // and null for iscore_5 and "end". Score "12345" fills all five slots, and the
                // "end" tag gets the end image. A sixth digit is never shown. An empty score
                // resolves nothing.
                when (resource.tag) {
                    "grade" -> {
                        val bitmap: Bitmap? = AppResourceHelper.getMountGradeBitmap(petId, level)
                        if (bitmap != null) {
                            result.invoke(bitmap)
                            return
                        }
                    }
                    "iscore_1" -> {
                        if (score.isNotEmpty()) {
                            val bitmap: Bitmap? = AppResourceHelper.getMountScoreBitmap(
                                petId,
                                score[0].toString()
                            )
                            if (bitmap != null) {
                                result.invoke(bitmap)
                                return
                            }
                        }
                    }
                    "iscore_2" -> {
                        if (score.length >= 2) {
                            val bitmap: Bitmap? = AppResourceHelper.getMountScoreBitmap(
                                petId,
                                score[1].toString()
                            )
                            if (bitmap != null) {
                                result.invoke(bitmap)
                                return
                            }
                        } else if (score.length == 1) {
                            val bitmap: Bitmap? = AppResourceHelper.getMountScoreBitmap(
                                petId,
                                "end"
                            )
                            if (bitmap != null) {
                                result.invoke(bitmap)
                                return
                            }
                        }
                    }
                    "iscore_3" -> {
                        if (score.length >= 3) {
                            val bitmap: Bitmap? = AppResourceHelper.getMountScoreBitmap(
                                petId,
                                score[2].toString()
                            )
                            if (bitmap != null) {
                                result.invoke(bitmap)
                                return
                            }
                        } else if (score.length == 2) {
                            val bitmap: Bitmap? = AppResourceHelper.getMountScoreBitmap(
                                petId,
                                "end"
                            )
                            if (bitmap != null) {
                                result.invoke(bitmap)
                                return
                            }
                        }
                    }
                    "iscore_4" -> {
                        if (score.length >= 4) {
                            val bitmap: Bitmap? = AppResourceHelper.getMountScoreBitmap(
                                petId,
                                score[3].toString()
                            )
                            if (bitmap != null) {
                                result.invoke(bitmap)
                                return
                            }
                        } else if (score.length == 3) {
                            val bitmap: Bitmap? = AppResourceHelper.getMountScoreBitmap(
                                petId,
                                "end"
                            )
                            if (bitmap != null) {
                                result.invoke(bitmap)
                                return
                            }
                        }
                    }
                    "iscore_5" -> {
                        if (score.length >= 5) {
                            val bitmap: Bitmap? = AppResourceHelper.getMountScoreBitmap(
                                petId,
                                score[4].toString()
                            )
                            if (bitmap != null) {
                                result.invoke(bitmap)
                                return
                            }
                        } else if (score.length == 4) {
                            val bitmap: Bitmap? = AppResourceHelper.getMountScoreBitmap(
                                petId,
                                "end"
                            )
                            if (bitmap != null) {
                                result.invoke(bitmap)
                                return
                            }
                        }
                    }
                    "end" -> {
                        if (score.length >= 5) {
                            val bitmap: Bitmap? = AppResourceHelper.getMountScoreBitmap(
                                petId,
                                "end"
                            )
                            if (bitmap != null) {
                                result.invoke(bitmap)
                                return
                            }
                        }
                    }
                }
                // Reached for unknown tags, for tags whose digit slot does not apply, and whenever
                // AppResourceHelper returns null, so the callback is invoked exactly once per
                // request.
                result.invoke(null)
            }

            override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                // No text placeholder is ever filled.
                result.invoke(null)
            }

            override fun releaseResource(resources: MutableList<Resource>) {
                // Recycles each non-null bitmap on the released resources, so bitmaps handed out
                // by fetchImage must not be used after release.
                for (resource in resources) {
                    resource.bitmap?.recycle()
                }
            }

        }

        // Replaces any fetcher previously set on this render.
        vapRender.fetchResource = iScore
    }


    @JvmStatic
    fun getDIYMountDir(petId: String): File {
        // Resolves to the cache directory, then a separator, then petId.
        val path = (AppResManager.getInstance().getCacheDir()
                + File.separator + petId)
        val dir = File(path)
        // The result of mkdirs is ignored, so the returned directory may still not exist.
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    @JvmStatic
    fun getDIYMountFile(fileName: String, petId: String): File {
        // Builds the same per-pet path plus the file name, but does not create the parent
        // directory; getDIYMountDir does that.
        val path = (AppResManager.getInstance().getCacheDir()
                + File.separator + petId + File.separator + fileName)
        return File(path)
    }

}
