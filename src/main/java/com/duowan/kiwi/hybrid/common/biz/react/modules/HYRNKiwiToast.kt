/*
 * Gives React Native JavaScript a show(config) method that turns a ReadableMap of options into a
 * KiwiToastBuilder and shows the toast on the current activity. Each optional key is read only
 * when present, so absent keys leave the builder's defaults. Icon settings sit in the nested
 * iconProps map, whose uri is resolved and then attached as an icon or a drawable depending on its
 * position.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules

import android.content.res.Resources
import android.util.Size
import android.view.Gravity

import com.duowan.kiwi.kotlinext.so
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.dallevex.huyaui.helper.HuyaToastLocation
import com.dallevex.kiwiui.widget.KiwiToastBuilder
import com.dallevex.lizard.utils.ImageUtils

class HYRNKiwiToast(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {
    companion object {
        const val TAG = "HYRNKiwiToast"
        const val KEY_TITLE = "title"
        const val KEY_POSITION = "position"
        const val KEY_COUNTDOWN = "countdown"
        const val KEY_ICON_PROPS = "iconProps"
        const val KEY_ICON_URI = "uri"
        /**
         * Same string as KEY_POSITION, but read from the nested iconProps map rather than the
         * top-level config.
         */
        const val KEY_ICON_POSITION = "position"
        const val KEY_ICON_HEIGHT = "height"
        const val KEY_ICON_WIDTH = "width"
    }

    override fun getName(): String {
        return "HYRNKiwiToast"
    }

    @ReactMethod
    fun show(config: ReadableMap) {
        // With no current activity the call returns and nothing is shown; the activity is also
        // needed to resolve local icon resources.
        val activity = reactApplicationContext?.currentActivity ?: return

        val builder = KiwiToastBuilder()
        if (config.hasKey(KEY_TITLE)) {
            // The !! requires a present title to be a non-null string.
            val title = config.getString(KEY_TITLE)!!
            builder.withText(title)
        }
        if (config.hasKey(KEY_COUNTDOWN)) {
            val duration = config.getInt(KEY_COUNTDOWN)
            builder.withDuration(duration)
        }
        // Only the exact value "center" changes placement, to a centered location with zero
        // offsets; any other value keeps the default.
        if (config.hasKey(KEY_POSITION) && config.getString(KEY_POSITION) == "center") {
            builder.showLocation(HuyaToastLocation(Gravity.CENTER, 0, 0))
        }
        if (config.hasKey(KEY_ICON_PROPS)) {
            val iconProps = config.getMap(KEY_ICON_PROPS)
            var uri: String? = null
            // the icon is only applied when a uri is given
            (iconProps?.hasKey(KEY_ICON_URI)).so {
                // A local resource reference is rewritten into a loadable uri using the activity;
                // other uris pass through unchanged.
                uri = iconProps?.getString(KEY_ICON_URI)
                if (ImageUtils.isLocalRes(uri)) {
                    // 支持本地资源映射
                    uri = ImageUtils.getLocalResUri(activity, uri)
                }

                // Defaults to "left"; any other value, not just "right", takes the drawable
                // branch.
                var iconPosition = "left"
                (iconProps?.hasKey(KEY_ICON_POSITION)).so {
                    iconPosition = iconProps!!.getString(KEY_ICON_POSITION)!!
                }
                // -1 marks a size as unset; if either width or height is missing, no explicit size
                // is passed.
                var height = -1
                (iconProps?.hasKey(KEY_ICON_HEIGHT)).so {
                    height = iconProps!!.getInt(KEY_ICON_HEIGHT)
                }
                var width = -1
                (iconProps?.hasKey(KEY_ICON_WIDTH)).so {
                    width = iconProps!!.getInt(KEY_ICON_WIDTH)
                }
                if (iconPosition == "left") {
                    if (height == -1 || width == -1) {
                        builder.withIcon(uri)
                    } else {
                        // Sizes are treated as dp and scaled by system density, e.g. 20 at density
                        // 3.0 gives 60 px; toInt drops fractions.
                        builder.withIcon(
                            uri,
                            Size(
                                (width * Resources.getSystem().displayMetrics.density).toInt(),
                                (height * Resources.getSystem().displayMetrics.density).toInt()
                            )
                        )
                    }
                } else {
                    if (height == -1 || width == -1) {
                        builder.withDrawable(uri)
                    } else {
                        builder.withDrawable(
                            uri,
                            Size(
                                (width * Resources.getSystem().displayMetrics.density).toInt(),
                                (height * Resources.getSystem().displayMetrics.density).toInt()
                            )
                        )
                    }
                }
            }
        }
        // Runs even when config has no known keys, showing a toast built only from defaults.
        builder.show(activity)
    }
}
