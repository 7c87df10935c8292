package com.dallevex.live.beauty.base.bean

/**
 * A beauty key, registered once in LBKeyManager by its value; the face-shape sub-styles name their
 * parent in fatherValue, and a key with sub-styles has hasChild set. effectPath is set on the
 * registered instance, so every holder of the key sees it.
 */
class LiveBeautyKey @JvmOverloads constructor(
    @JvmField val value: String,
    @JvmField val hasChild: Boolean = false,
    @JvmField val fatherValue: String? = null
) {
    @JvmField
    var effectPath: String? = null

    /** The key name the config stores (its value). */
    val key: String
        get() = value

    fun value(): String = value

    /** The type this key stands for when stored as the current beauty type: its value. */
    fun getCurrentType(): String = value

    fun getEffectPath(): String? = effectPath

    fun setEffectPath(path: String?) {
        effectPath = path
    }

    override fun toString(): String = value
}
