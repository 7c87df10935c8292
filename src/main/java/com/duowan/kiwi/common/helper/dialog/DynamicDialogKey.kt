/*
 * Names the string keys for dynamic dialog parameters and groups most of them in
 * DYNAMIC_DIALOG_KEYS, which is the set containKey checks.
 */
package com.duowan.kiwi.common.helper.dialog

import app.core.CollectionUtils

class DynamicDialogKey {

    companion object {

        /**
         * Checks membership in DYNAMIC_DIALOG_KEYS; any other key returns false.
         */
        fun containKey(key: String): Boolean {
            return CollectionUtils.contains(DYNAMIC_DIALOG_KEYS, key, false)
        }

        /**
         * Declaring a key here does not put it in DYNAMIC_DIALOG_KEYS; only the keys listed in
         * that set count.
         */
        const val KEY_DYNAMIC_TYPE = "_dynamic_type"
        const val KEY_URL = "_url"
        const val KEY_ORIG_X = "_orig_x"
        const val KEY_ORIG_Y = "_orig_y"
        const val KEY_ORIG_W = "_orig_w"
        const val KEY_ORIG_H = "_orig_h"
        const val KEY_NEED_CLICK_DISMISS = "_click_dismiss"
        const val KEY_BACKGOUNR_COLOR = "_background_color"
        const val KEY_CONTENT_BACKGROUND_COLOR = "_content_background_color"
        const val KEY_IN_ANIMATION = "_animationin_type"
        const val KEY_OUT_ANIMATION = "_animationout_type"
        const val KEY_ANIMATION_DURATION = "_animation_duration"
        const val KEY_LZ_DATA = "_lz_data"
        const val KEY_LZ_GLOBAL = "_lz_global"
        const val KEY_SCENE = "_scene"
        const val KEY_FROM_BUSY = "_frombusy"
        const val KEY_FORCE_PORTRAIT = "_force_portrait"
        const val KEY_COM_ID = "_com_id"
        const val KEY_USE_LOCAL = "_use_local"

        /**
         * Holds fifteen of the constants plus the literal "hyaction". KEY_FROM_BUSY,
         * KEY_FORCE_PORTRAIT, KEY_COM_ID and KEY_USE_LOCAL are left out, so containKey("_com_id")
         * is false. setOf returns a read-only Set, so its contents cannot be changed through this
         * field.
         */
        @JvmField
        val DYNAMIC_DIALOG_KEYS = setOf(
            KEY_DYNAMIC_TYPE,
            KEY_URL,
            KEY_ORIG_X,
            KEY_ORIG_Y,
            KEY_ORIG_W,
            KEY_ORIG_H,
            KEY_NEED_CLICK_DISMISS,
            KEY_BACKGOUNR_COLOR,
            KEY_CONTENT_BACKGROUND_COLOR,
            KEY_IN_ANIMATION,
            KEY_OUT_ANIMATION,
            KEY_ANIMATION_DURATION,
            KEY_LZ_DATA,
            KEY_LZ_GLOBAL,
            KEY_SCENE,
            "hyaction"
        )
    }


}
