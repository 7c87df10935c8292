/*
 * Keeps a process-wide registry that maps each name string to one shared LiveBeautyKey instance,
 * and builds lists of those keys for UI groups. The init block fills the map with fixed names, ten
 * of which name "thin_face" as their parent. setEffectPath later attaches effect paths to those
 * same instances or registers new ones. Every lookup and list reads the one map, so a path set
 * through setEffectPath is seen by later lookups and by lists already returned.
 */
package com.dallevex.live.beauty.base.bean

object LBKeyManager {
    /**
     * A standalone key for "face_none" that is never put into mKeyMap, so fromValue("face_none")
     * returns null rather than this instance.
     */
    val FACE_NONE_INFO = LiveBeautyKey("face_none")

    /**
     * Name-to-key registry; because it is a HashMap, lists built by iterating it come back in no
     * defined order, unlike the fixed-order group lists below.
     */
    private val mKeyMap: HashMap<String?, LiveBeautyKey?> = HashMap()

    /**
     * Returns every registered key except exposure_compensation, and includes thin_body only when
     * filterThinBody is true. With just the init entries, false gives 32 keys and true gives 33.
     */
    fun onlyBeautyValues(filterThinBody: Boolean): ArrayList<LiveBeautyKey?> {
        val beautyKeys = ArrayList<LiveBeautyKey?>()
        for ((key, value) in mKeyMap) {
            // The nullable equals extension returns false for a null entry, so a null value would
            // pass both checks and be added.
            if (value?.value.equals("exposure_compensation")) {
                continue
            }
            if (value?.value.equals("thin_body")) {
                if (filterThinBody) {
                    beautyKeys.add(value)
                }
                continue
            }
            beautyKeys.add(value)
        }
        return beautyKeys
    }

    /**
     * Null and empty names return null before the map is read; otherwise the result is the shared
     * instance, or null for an unregistered name.
     */
    fun fromValue(value: String?): LiveBeautyKey? {
        if (value == null || value.isEmpty()) {
            return null
        } else {
            return mKeyMap[value]
        }
    }

    fun getEffectPath(value: String?): String? {
        if (value == null || value.isEmpty()) {
            return null
        }
        return mKeyMap[value]?.effectPath
    }

    /**
     * For an unknown value this registers a new key carrying the given path.
     */
    fun setEffectPath(value: String?, path: String?) {
        if (value == null || value.isEmpty()) {
            return
        }
        // An existing key is changed in place, so any list or caller already holding that instance
        // sees the new path.
        if (mKeyMap.containsKey(value)) {
            val liveBeautyKey = mKeyMap[value]
            liveBeautyKey?.effectPath = path
        } else {
            mKeyMap[value] = LiveBeautyKey(value).apply { effectPath = path }
        }
    }

    /**
     * Compares by name only; a null key2 never matches, since key1 cannot be null.
     */
    fun isSameKey(key1: String, key2: LiveBeautyKey?): Boolean {
        return key1 == key2?.value
    }

    /**
     * Two null keys compare equal here, because both sides evaluate to null.
     */
    fun isSameKey(key1: LiveBeautyKey?, key2: LiveBeautyKey?): Boolean {
        return key1?.value == key2?.value
    }

    /**
     * Copies all registered keys into a new list in HashMap order; the list is new, but the key
     * objects are the shared instances.
     */
    fun getAllList(): ArrayList<LiveBeautyKey?> {
        val beautyKeys = ArrayList<LiveBeautyKey?>()
        for ((key, value) in mKeyMap) {
            beautyKeys.add(value)
        }
        return beautyKeys
    }

    //全部脸型
    fun getAllFaceList(supportExposureCompensation: Boolean): ArrayList<LiveBeautyKey?> {
        val beautyKeys = ArrayList<LiveBeautyKey?>()
        for ((key, value) in mKeyMap) {
            // Keeps only top-level keys, meaning those whose fatherValue is null or empty. Among
            // the init entries this drops the ten "thin_face" sub-keys but keeps thin_face_normal,
            // which has no parent set.
            if (value?.fatherValue == null || value.fatherValue.isEmpty()) {
                if (value?.value == "exposure_compensation" && !supportExposureCompensation) {
                    continue
                }
                beautyKeys.add(value)
            }
        }
        return beautyKeys
    }

    //全部皮肤
    fun getSkinList(): ArrayList<LiveBeautyKey?> {
        val beautyKeys = ArrayList<LiveBeautyKey?>()
        mKeyMap["dermabrasion"]?.let { beautyKeys.add(it) }
        mKeyMap["white"]?.let { beautyKeys.add(it) }
        mKeyMap["black_eye"]?.let { beautyKeys.add(it) }
        mKeyMap["decree"]?.let { beautyKeys.add(it) }
        return beautyKeys
    }

    //全部眼睛
    fun getEyeList(): ArrayList<LiveBeautyKey?> {
        val beautyKeys = ArrayList<LiveBeautyKey?>()
        mKeyMap["big_eye"]?.let { beautyKeys.add(it) }
        mKeyMap["bright_eye"]?.let { beautyKeys.add(it) }
        mKeyMap["eye_distance"]?.let { beautyKeys.add(it) }
        mKeyMap["eye_angle"]?.let { beautyKeys.add(it) }
        return beautyKeys
    }

    //全部脸型
    fun getFaceList(): ArrayList<LiveBeautyKey?> {
        val beautyKeys = ArrayList<LiveBeautyKey?>()
        mKeyMap["thin_face"]?.let { beautyKeys.add(it) }
        mKeyMap["shaved_face"]?.let { beautyKeys.add(it) }
        mKeyMap["small_face"]?.let { beautyKeys.add(it) }
        mKeyMap["hair_line"]?.let { beautyKeys.add(it) }
        mKeyMap["cheekbone"]?.let { beautyKeys.add(it) }
        mKeyMap["lower_jaw_bone"]?.let { beautyKeys.add(it) }
        mKeyMap["face_chin"]?.let { beautyKeys.add(it) }
        return beautyKeys
    }

    //全部其他
    fun getOtherList(supportExposureCompensation: Boolean): ArrayList<LiveBeautyKey?> {
        val beautyKeys = ArrayList<LiveBeautyKey?>()
        mKeyMap["thin_nose"]?.let { beautyKeys.add(it) }
        mKeyMap["long_nose_v2"]?.let { beautyKeys.add(it) }
        mKeyMap["shrinking"]?.let { beautyKeys.add(it) }
        mKeyMap["month_frame"]?.let { beautyKeys.add(it) }
        mKeyMap["sharpness_intensity_v2"]?.let { beautyKeys.add(it) }
        // exposure_compensation goes last and only when supported, the same rule getAllFaceList
        // applies.
        if (supportExposureCompensation) {
            mKeyMap["exposure_compensation"]?.let { beautyKeys.add(it) }
        }
        return beautyKeys
    }

    /**
     * Object initializers run in declaration order, so this block relies on mKeyMap being declared
     * above it.
     */
    init {
        mKeyMap["white"] = LiveBeautyKey("white")
        mKeyMap["dermabrasion"] = LiveBeautyKey("dermabrasion")
        mKeyMap["big_eye"] = LiveBeautyKey("big_eye")

        mKeyMap["thin_face"] = LiveBeautyKey("thin_face", true)
        mKeyMap["shaved_face"] = LiveBeautyKey("shaved_face")
        mKeyMap["small_face"] = LiveBeautyKey("small_face")
        mKeyMap["face_chin"] = LiveBeautyKey("face_chin")
        mKeyMap["thin_nose"] = LiveBeautyKey("thin_nose")
        mKeyMap["bright_eye"] = LiveBeautyKey("bright_eye")
        mKeyMap["eye_distance"] = LiveBeautyKey("eye_distance")
        mKeyMap["eye_angle"] = LiveBeautyKey("eye_angle")
        mKeyMap["month_frame"] = LiveBeautyKey("month_frame")
        mKeyMap["long_nose"] = LiveBeautyKey("long_nose")
        mKeyMap["hair_line"] = LiveBeautyKey("hair_line")
        mKeyMap["cheekbone"] = LiveBeautyKey("cheekbone")
        mKeyMap["black_eye"] = LiveBeautyKey("black_eye")
        mKeyMap["decree"] = LiveBeautyKey("decree")

        mKeyMap["shrinking"] = LiveBeautyKey("shrinking")
        mKeyMap["long_nose_v2"] = LiveBeautyKey("long_nose_v2")

        mKeyMap["thin_body"] = LiveBeautyKey("thin_body")
        mKeyMap["lower_jaw_bone"] = LiveBeautyKey("lower_jaw_bone")
        mKeyMap["sharpness_intensity_v2"] = LiveBeautyKey("sharpness_intensity_v2")
        mKeyMap["exposure_compensation"] = LiveBeautyKey("exposure_compensation")

        // thin_face_normal is registered without a parent, so getAllFaceList lists it beside
        // thin_face. Every entry below names "thin_face" as fatherValue and is left out of that
        // list.
        mKeyMap["thin_face_normal"] = LiveBeautyKey("thin_face_normal")
        mKeyMap["thin_face_natural"] = LiveBeautyKey("thin_face_natural", fatherValue = "thin_face")
        mKeyMap["thin_face_round_face"] = LiveBeautyKey("thin_face_round_face", fatherValue = "thin_face")
        mKeyMap["thin_face_long_face"] = LiveBeautyKey("thin_face_long_face", fatherValue = "thin_face")
        mKeyMap["thin_face_oval_face"] = LiveBeautyKey("thin_face_oval_face", fatherValue = "thin_face")
        mKeyMap["thin_face_ori_face"] = LiveBeautyKey("thin_face_ori_face", fatherValue = "thin_face")
        mKeyMap["thin_face_reserve_1"] = LiveBeautyKey("thin_face_reserve_1", fatherValue = "thin_face")
        mKeyMap["thin_face_reserve_2"] = LiveBeautyKey("thin_face_reserve_2", fatherValue = "thin_face")
        mKeyMap["thin_face_reserve_3"] = LiveBeautyKey("thin_face_reserve_3", fatherValue = "thin_face")
        mKeyMap["thin_face_reserve_4"] = LiveBeautyKey("thin_face_reserve_4", fatherValue = "thin_face")
        mKeyMap["thin_face_reserve_5"] = LiveBeautyKey("thin_face_reserve_5", fatherValue = "thin_face")
    }

}
