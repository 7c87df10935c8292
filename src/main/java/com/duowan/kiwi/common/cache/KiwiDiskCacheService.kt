/*
 * Builds one disk cache per module listed in a dynamically configured JSON map, then trims those
 * caches once on an IO thread after a configurable delay. On start, and only while a config switch
 * is on, `initAllCache` fills `allCache` from three inputs: the module's conditions from the
 * config, its root directories from `moduleRoots` minus any ignored paths, and the per-root
 * filters in `cacheFilterProvider`. The delayed trim then hands each cache the time of the
 * previous pass, read from a preference, and afterwards records when this pass began. Separately,
 * `updateCacheItemModified` posts a timestamp update for a single file to the IO scheduler.
 */
package com.duowan.kiwi.common.cache

import android.text.TextUtils
import app.core.RouterTools
import app.core.ListUtils
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.preference.LongPreference
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

@Service
class KiwiDiskCacheService : AbsXService(), IKiwiDiskCacheService {
    /**
     * `initAllCache` runs synchronously on the calling thread before the trim is scheduled, so
     * `allCache` is fully built by the time the IO task reads it.
     */
    override fun onStart() {
        if (enableFeature()) {
            initAllCache()
            val delayMinutes = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                    .getInt(KEY_APP_START_DELAY_TRIM_MINUTES, 1)
            // This is a one-shot delayed task; nothing in this service schedules another trim
            // afterwards. With no configured value the delay is 1 minute.
            Schedulers.io().scheduleDirect({
                startTrimCacheItems()
            }, delayMinutes.toLong(), TimeUnit.MINUTES)
        }
    }

    override fun onStop() {
    }

    /**
     * Returns at once and does the update on the IO scheduler. It does not check `enableFeature`,
     * so it still schedules work when trimming is switched off.
     */
    override fun updateCacheItemModified(file: File) {
        Schedulers.io().scheduleDirect {
            KiwiDiskCache.updateLastModifiedTs(file)
        }
    }

    /**
     * Read on each `onStart`; when false, no caches are built and no trim is scheduled.
     */
    private fun enableFeature() = ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getBoolean(KEY_ENABLE_KIWI_DISK_TRIM_CACHE, true) /*灰度开关，默认true*/

    /*******************
     * INIT CACHE
     *******************/

    private fun getCacheConfig(): Map<String, List<CacheCondition>> {
        //默认配置在异常情况下兜底使用
        val config = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getString(KEY_AUTO_CLEAN_CONFIG, DEFAULT_AUTO_CLEAN_CONFIG)
        // If parsing throws, the result is an empty map, not the default config, so no module gets
        // a cache.
        return try {
            // The anonymous `TypeToken` subclass keeps the generic type `Map<String,
            // List<CacheCondition>>` at runtime for the parser.
            val type = object : TypeToken<Map<String, List<CacheCondition>>>() {}.type
            RouterTools.jsonService().parseObject(config, type)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap<String, List<CacheCondition>>()
        }
    }

    /**
     * Expects a JSON array of absolute path strings; an empty or missing value gives an empty
     * list.
     */
    private fun getIgnorePaths(): List<String> {
        val paths = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(KEY_IGNORE_TRIM_PATHS, "")
        if (!TextUtils.isEmpty(paths)) {
            val jsonElement = JsonParser().parse(paths)
            val type = object : TypeToken<List<String>>() {}.type
            return try {
                Gson().fromJson(jsonElement, type)
            } catch (e: Exception) {
                e.printStackTrace()
                return emptyList()
            }
        }
        return emptyList()
    }

    /**
     * Keyed by module name such as "Gift"; written only by `initAllCache`.
     */
    private val allCache = mutableMapOf<String, KiwiDiskCache>()

    private fun initAllCache() {
        val config = getCacheConfig()
        val ignorePaths = getIgnorePaths()
        // The config keys decide which caches exist. A module in the config but absent from
        // `moduleRoots` is skipped, and a module in `moduleRoots` but absent from the config gets
        // no cache.
        for (module in config.keys) {
            // module无关联路径配置则跳过
            MapUtils.get(allCache, module, null) ?: let {
                // `return@let` leaves only this lambda, acting as `continue` for the loop.
                val roots = MapUtils.get(moduleRoots, module, null) ?: return@let //continue
                val targetRoots = ArrayList<File>()
                roots.forEach {
                    //忽略路径排除
                    if (!ListUtils.contains(ignorePaths, it.absolutePath)) {
                        targetRoots.add(it)
                    }
                }
                // The whole `cacheFilterProvider` map is passed in, keyed by root `File`.
                val options = CacheOptions(targetRoots, module,
                        MapUtils.get(config, module, defaultConditions), cacheFilterProvider)
                // Logs `roots` before ignored paths are removed, not `targetRoots`.
                KLog.info(TAG, "initCache module=$module roots=$roots")
                MapUtils.put(allCache, module, KiwiDiskCache(options))
            }
        }
    }

    /**
     * 开始执行TRIM CACHE操作
     */
    private fun startTrimCacheItems() {
        // Taken before any cache is trimmed, so the stored value marks when this pass started.
        val ts = System.currentTimeMillis()
        for (value in allCache.values) {
            // The same value is read on every iteration, because the preference is written only
            // after the loop ends.
            val lastTs = lastTriggerTrimTime.get()
            KLog.info(TAG, "startTrimCacheItems lastTs=$lastTs roots=${value.cacheOptions.roots}")
            value.triggerTrimCache(lastTs)
        }
        // Reached only if every `triggerTrimCache` call returns normally; if one throws, the
        // previous time stays stored.
        lastTriggerTrimTime.set(ts)
    }

    /*******************
     * PREFERENCE
     *******************/

    private val lastTriggerTrimTime = LongPreference(0L, "last_trigger_trim_time")

    companion object {
        const val TAG = "KiwiDiskCacheService"
        const val KEY_AUTO_CLEAN_CONFIG = "CacheAutoCleanConfig"
        const val KEY_APP_START_DELAY_TRIM_MINUTES = "app_start_delay_trim_minutes"
        const val KEY_IGNORE_TRIM_PATHS = "ignore_trim_paths"
        const val KEY_ENABLE_KIWI_DISK_TRIM_CACHE = "enable_kiwi_disk_trim_cache"
        // Each module has three conditions that pair `expire_day` with `size_mb`, given as
        // strings; for example, Gift pairs 60 days with 1024 MB, 30 with 2048 and 20 with 4096.
        const val DEFAULT_AUTO_CLEAN_CONFIG = """{"Gift":[{"expire_day":"60","size_mb":"1024"},{"expire_day":"30","size_mb":"2048"},{"expire_day":"20","size_mb":"4096"}],"Privilege":[{"expire_day":"60","size_mb":"1024"},{"expire_day":"30","size_mb":"2048"},{"expire_day":"20","size_mb":"4096"}],"Ad":[{"expire_day":"60","size_mb":"1024"},{"expire_day":"30","size_mb":"2048"},{"expire_day":"20","size_mb":"4096"}]}"""
        const val PROPS_RELEASE_DIR_NAME = ".props"
        const val PROPS_DEBUG_DIR_NAME = "props"
        const val BANNER_RELEASE_DIR_NAME = ".banner"
        const val BANNER_DEBUG_DIR_NAME = "banner"
        const val USERPET_RELEASE_DIR_NAME = ".userpet"
        const val USERPET_DEBUG_DIR_NAME = "userpet"
        const val MP4MODEL_RELEASE_DIR_NAME = ".mp4model"
        const val MP4MODEL_DEBUG_DIR_NAME = "mp4model"
        const val PRIVILEGE_RELEASE_DIR_NAME = ".privilege"
        const val PRIVILEGE_DEBUG_DIR_NAME = "privilege"
        // Splash has only a release directory name, with no debug counterpart.
        const val SPLASH_RELEASE_DIR_NAME = "splash"

        const val MODULE_Gift = "Gift"
        const val MODULE_Privilege = "Privilege"
        const val MODULE_Ad = "Ad"

        // Built when the companion object is first initialised, which reads `BaseApp.gContext`, so
        // the context must be set by then. Debug directories are added only when
        // `ArkValue.debuggable()` is true.
        val moduleRoots = mutableMapOf(MODULE_Gift to let {
            //礼物使用.props目录
            val cacheRoots = arrayListOf<File>()
            ListUtils.add(cacheRoots, File(BaseApp.gContext.filesDir, PROPS_RELEASE_DIR_NAME))
            //banner位于files文件夹中
            ListUtils.add(cacheRoots, File(BaseApp.gContext.filesDir, BANNER_RELEASE_DIR_NAME))
            if (ArkValue.debuggable()) { //调试选项
                ListUtils.add(cacheRoots, File(BaseApp.gContext.filesDir, PROPS_DEBUG_DIR_NAME))
                ListUtils.add(cacheRoots, File(BaseApp.gContext.filesDir, BANNER_DEBUG_DIR_NAME))
            }
            cacheRoots
        },
                MODULE_Privilege to let {
                    //权益相关目录
                    val cacheRoots = arrayListOf<File>()
                    ListUtils.add(cacheRoots, File(BaseApp.gContext.filesDir, USERPET_RELEASE_DIR_NAME))
                    ListUtils.add(cacheRoots, File(BaseApp.gContext.filesDir, MP4MODEL_RELEASE_DIR_NAME))
                    ListUtils.add(cacheRoots, File(BaseApp.gContext.filesDir, PRIVILEGE_RELEASE_DIR_NAME))
                    if (ArkValue.debuggable()) { //调试选项
                        ListUtils.add(cacheRoots, File(BaseApp.gContext.filesDir, USERPET_DEBUG_DIR_NAME))
                        ListUtils.add(cacheRoots, File(BaseApp.gContext.filesDir, MP4MODEL_DEBUG_DIR_NAME))
                        ListUtils.add(cacheRoots, File(BaseApp.gContext.filesDir, PRIVILEGE_DEBUG_DIR_NAME))
                    }
                    cacheRoots
                },
                MODULE_Ad to let {
                    //闪屏下的资源文件
                    val cacheRoots = arrayListOf<File>()
                    ListUtils.add(cacheRoots, File(BaseApp.gContext.filesDir, SPLASH_RELEASE_DIR_NAME))
                    cacheRoots
                })

        // Accepts a directory whose parent name is all digits after stripping "ex" and then
        // "skin". Traced: "123skinex" becomes "123skin" and then "123", so it is accepted;
        // "123exskin" becomes "123ex", so it is rejected. The empty check is needed because
        // `isDigitsOnly("")` returns true.
        val propsCacheFilter: (File) -> Boolean = { file ->
            val parentName = file.parentFile?.name?.removeSuffix("ex")?.removeSuffix("skin")
            file.isDirectory &&
                    file.parentFile != null &&
                    !TextUtils.isEmpty(parentName) &&
                    TextUtils.isDigitsOnly(parentName)
        }
        // Accepts a directory whose immediate parent has a non-empty all-digit name; for example,
        // `.banner/42/x` is accepted when `x` is a directory.
        val bannerCacheFilter: (File) -> Boolean = { file ->
            file.isDirectory &&
                    file.parentFile != null &&
                    !TextUtils.isEmpty(file.parentFile.name) &&
                    TextUtils.isDigitsOnly(file.parentFile.name)
        }
        // Same rule as `bannerCacheFilter`.
        val userPetCacheFilter: (File) -> Boolean = { file ->
            file.isDirectory &&
                    file.parentFile != null &&
                    !TextUtils.isEmpty(file.parentFile.name) &&
                    TextUtils.isDigitsOnly(file.parentFile.name)
        }
        // Same rule as `bannerCacheFilter`.
        val mp4ModelCacheFilter: (File) -> Boolean = { file ->
            file.isDirectory &&
                    file.parentFile != null &&
                    !TextUtils.isEmpty(file.parentFile.name) &&
                    TextUtils.isDigitsOnly(file.parentFile.name)
        }
        // Accepts a directory whose parent is one of the preset names, or whose parent name is
        // digits once any "activityanim_" prefix is removed. Both "activityanim_7" and plain "12"
        // therefore pass.
        val privilegeCacheFilter: (File) -> Boolean = { file ->
            val parentFileName = file.parentFile?.name.orEmpty()
            val suffixNumUnderLine = TextUtils.isDigitsOnly(parentFileName.removePrefix("activityanim_"))
            val isPresetPrivilege = parentFileName in listOf("anchorcertifylabel",
                    "bigbanner",
                    "crash_animation",
                    "diy_mount",
                    "flowbg",
                    "flowpet",
                    "flowpet_supervip",
                    "guard",
                    "marquee",
                    "NobleCard_divide",
                    "superfans",
                    "virtual_room_start")
            file.isDirectory &&
                    file.parentFile != null &&
                    (isPresetPrivilege ||
                            suffixNumUnderLine)
        }
        // Unlike the other filters, this one has no `isDirectory` check, so plain files also match
        // when their parent is one of these names.
        val splashCacheFilter: (File) -> Boolean = { file ->
            val parentFileName = file.parentFile?.name.orEmpty()
            parentFileName in listOf("splash_resources",
                    "splash_zips",
                    "dynamic_btn")
        }

        // Lookups rely on `File` path equality, so the keys are built from `filesDir` and the same
        // names as in `moduleRoots`. Debug roots are mapped here even when the app is not
        // debuggable.
        val cacheFilterProvider: Map<File, (File) -> Boolean> = mutableMapOf(
                File(BaseApp.gContext.filesDir, PROPS_DEBUG_DIR_NAME) to propsCacheFilter,
                File(BaseApp.gContext.filesDir, PROPS_RELEASE_DIR_NAME) to propsCacheFilter,
                //banner位于files文件夹中
                File(BaseApp.gContext.filesDir, BANNER_DEBUG_DIR_NAME) to bannerCacheFilter,
                File(BaseApp.gContext.filesDir, BANNER_RELEASE_DIR_NAME) to bannerCacheFilter,
                File(BaseApp.gContext.filesDir, USERPET_DEBUG_DIR_NAME) to userPetCacheFilter,
                File(BaseApp.gContext.filesDir, USERPET_RELEASE_DIR_NAME) to userPetCacheFilter,
                File(BaseApp.gContext.filesDir, MP4MODEL_DEBUG_DIR_NAME) to mp4ModelCacheFilter,
                File(BaseApp.gContext.filesDir, MP4MODEL_RELEASE_DIR_NAME) to mp4ModelCacheFilter,
                File(BaseApp.gContext.filesDir, PRIVILEGE_DEBUG_DIR_NAME) to privilegeCacheFilter,
                File(BaseApp.gContext.filesDir, PRIVILEGE_RELEASE_DIR_NAME) to privilegeCacheFilter,
                File(BaseApp.gContext.filesDir, SPLASH_RELEASE_DIR_NAME) to splashCacheFilter)
    }
}
