/*
 * Exposes a React Native module that builds a KiwiDialog from a JS config map and shows it on the
 * current activity. showDialog reads each optional key in turn. It picks plain or HTML-rendered
 * text through getRichText and maps integer style codes onto HuyaDialog enums. It also attaches
 * click and dismiss handlers that emit device events back to JS. Every getRichText call shares the
 * one lazily built mHtmlDelegate, which forwards link taps as EVENT_NAME_HREF events. The
 * callbacks map is only queried with hasKey and its values are never read; its keys are the same
 * strings as the emitted event names.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules

import com.duowan.ark.util.KLog
import com.duowan.kiwi.hybrid.common.biz.react.htmlparser.IHtmlParserDelegate
import com.duowan.kiwi.kotlinext.so
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.dallevex.huyaui.dialog.HuyaDialog
import com.dallevex.kiwiui.dialog.KiwiDialog
import app.core.HtmlUtils
import kotlin.LazyThreadSafetyMode

/**
 * JS reaches this module under the name returned by getName, which is TAG.
 */
class HYRNKiwiDialog(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val TAG = "HYRNKiwiDialog"

        /**
         * The KEY_* strings are the field names JS may put in the config map; every one is
         * optional and is checked with hasKey before it is read.
         */
        const val KEY_IMAGE_URL = "imageUrl"
        const val KEY_CUSTOM_AREA_STYLE = "customAreaStyle"

        const val KEY_TITLE = "title"
        const val KEY_TITLE_RICH = "titleHtml"

        const val KEY_MESSAGE = "message"
        const val KEY_MESSAGE_RICH = "messageHtml"

        const val KEY_PROMPT = "prompt"
        const val KEY_PROMPT_RICH = "promptHtml"
        const val KEY_PROMPT_STYLE = "promptStyle"

        const val KEY_POSITION_STYLE = "positionStyle"
        const val KEY_HIDE_CLOSE_BUTTON = "hideCloseButton"
        const val KEY_TOP_OFFSET = "topOffset"

        const val KEY_CANCEL_BUTTON_TITLE = "cancelButtonTitle"
        const val KEY_CANCEL_BUTTON_TITLE_RICH = "cancelButtonTitleHtml"

        const val KEY_CONFIRM_BUTTON_TITLE = "confirmButtonTitle"
        const val KEY_CONFIRM_BUTTON_TITLE_RICH = "confirmButtonTitleHtml"

        const val KEY_CANCEL_BUTTON_STYLE = "cancelButtonStyle"

        /**
         * Each EVENT_* string is both a key looked up in the callbacks map and the event name
         * emitted through RCTDeviceEventEmitter.
         */
        const val EVENT_NAME_PROMPT = "kHYRNKiwiDialogPromptCallback"
        const val EVENT_NAME_HREF = "kHYRNKiwiDialogHrefCallback"
        const val EVENT_NAME_CLOSE = "kHYRNKiwiDialogCloseCallback"
        const val EVENT_NAME_CANCEL = "kHYRNKiwiDialogCancelCallback"
        const val EVENT_NAME_CONFIRM = "kHYRNKiwiDialogConfirmCallback"
        const val EVENT_NAME_DISMISS = "kHYRNKiwiDialogDismissCallback"
        const val EVENT_NAME_DISPLAY = "kHYRNKiwiDialogDisplayCallback"
    }

    /**
     * Built once, on first use by getRichText, under a synchronized lazy so concurrent first calls
     * still share one instance.
     */
    private val mHtmlDelegate: IHtmlParserDelegate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        object : IHtmlParserDelegate {
            override fun onImageRenderCompleted() {}

            /**
             * A null href is only logged and sends no event; otherwise JS receives EVENT_NAME_HREF
             * with a map like {"href": "<the link>"}.
             */
            override fun handleHref(href: String?) {
                KLog.info(TAG, "href:$href")
                href?.let {
                    reactApplicationContext
                        ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                        ?.emit(EVENT_NAME_HREF, Arguments.createMap().apply {
                            putString("href", it)
                        })
                }
            }
        }
    }

    /**
     * Passes the text, which may be null, to HtmlUtils.fromHtml together with the module's context
     * and the shared delegate, so links in any rich field report through handleHref.
     */
    fun getRichText(text: String?): CharSequence =
        HtmlUtils.fromHtml(reactApplicationContext, mHtmlDelegate, text)

    override fun getName(): String = TAG

    @ReactMethod
    fun showDialog(config: ReadableMap, animated: Boolean, callbacks: ReadableMap) {
        // With no current activity the whole body is skipped: nothing is shown and not even the
        // display event is sent.
        reactApplicationContext?.currentActivity?.let { activity ->
            val dialog = KiwiDialog().apply {
                if (config.hasKey(KEY_IMAGE_URL)) {
                    // For example customAreaStyle 1 gives TOP, 7 gives NONE, and a missing key
                    // also gives NONE, yet the image URL is still passed to withCustomize.
                    val style = if (config.hasKey(KEY_CUSTOM_AREA_STYLE)) {
                        when (config.getInt(KEY_CUSTOM_AREA_STYLE)) {
                            0 -> HuyaDialog.CustomAreaStyle.MIDDLE
                            1 -> HuyaDialog.CustomAreaStyle.TOP
                            2 -> HuyaDialog.CustomAreaStyle.BOTTOM
                            else -> HuyaDialog.CustomAreaStyle.NONE
                        }
                    } else {
                        HuyaDialog.CustomAreaStyle.NONE
                    }
                    withCustomize(style, config.getString(KEY_IMAGE_URL))
                }

                // When both title keys are present withTitle is called twice, and the rich call
                // comes second; the !! throws if the key is present with a null value.
                if (config.hasKey(KEY_TITLE)) {
                    withTitle(config.getString(KEY_TITLE)!!)
                }
                if (config.hasKey(KEY_TITLE_RICH)) {
                    withTitle(getRichText(config.getString(KEY_TITLE_RICH)!!))
                }

                // The message follows the same order as the title: the plain call first, then the
                // rich one.
                if (config.hasKey(KEY_MESSAGE)) {
                    withContent(config.getString(KEY_MESSAGE)!!)
                }
                if (config.hasKey(KEY_MESSAGE_RICH)) {
                    withContent(getRichText(config.getString(KEY_MESSAGE_RICH)!!))
                }

                if (config.hasKey(KEY_PROMPT) || config.hasKey(KEY_PROMPT_RICH)) {
                    // Plain prompt text is used when getString returns non-null; otherwise
                    // promptHtml is rendered, possibly from null.
                    withSubContent(config.getString(KEY_PROMPT) ?: getRichText(config.getString(KEY_PROMPT_RICH)), emptyArray()) {
                        so(callbacks.hasKey(EVENT_NAME_PROMPT)) {
                            reactApplicationContext
                                ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                                ?.emit(EVENT_NAME_PROMPT, Arguments.createMap())
                        }
                    }

                    // Only promptStyle 1 adds a checkbox that starts unchecked; any other value
                    // adds nothing.
                    if (config.hasKey(KEY_PROMPT_STYLE)) {
                        if (config.getInt(KEY_PROMPT_STYLE) == 1) {
                            withSubCheckBox(false) {
                                // This shares EVENT_NAME_PROMPT with the prompt-text handler, so
                                // JS can tell them apart only by whether isSelected is in the map.
                                so(callbacks.hasKey(EVENT_NAME_PROMPT)) {
                                    reactApplicationContext
                                        ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                                        ?.emit(EVENT_NAME_PROMPT, Arguments.createMap().apply {
                                            putBoolean("isSelected", it)
                                        })
                                }
                            }
                        }
                    }
                }

                if (config.hasKey(KEY_CANCEL_BUTTON_TITLE) || config.hasKey(KEY_CANCEL_BUTTON_TITLE_RICH)) {
                    // The button label follows the same rule as the prompt: a non-null plain title
                    // wins over the rendered HTML title.
                    withNegative(config.getString(KEY_CANCEL_BUTTON_TITLE) ?: getRichText(config.getString(KEY_CANCEL_BUTTON_TITLE_RICH)), emptyArray()) {
                        so(callbacks.hasKey(EVENT_NAME_CANCEL)) {
                            reactApplicationContext
                                ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                                ?.emit(EVENT_NAME_CANCEL, Arguments.createMap())
                        }
                        true
                    }
                }

                if (config.hasKey(KEY_CONFIRM_BUTTON_TITLE) || config.hasKey(KEY_CONFIRM_BUTTON_TITLE_RICH)) {
                    withPositive(config.getString(KEY_CONFIRM_BUTTON_TITLE) ?: getRichText(config.getString(KEY_CONFIRM_BUTTON_TITLE_RICH)), emptyArray()) {
                        so(callbacks.hasKey(EVENT_NAME_CONFIRM)) {
                            reactApplicationContext
                                ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                                ?.emit(EVENT_NAME_CONFIRM, Arguments.createMap())
                        }
                        true
                    }
                }

                if (config.hasKey(KEY_CANCEL_BUTTON_STYLE)) {
                    // cancelButtonStyle 1 maps to VERTICAL_SECOND and any other integer to
                    // HORIZONTAL.
                    withButtonStyle(if (config.getInt(KEY_CANCEL_BUTTON_STYLE) == 1) HuyaDialog.ButtonStyle.VERTICAL_SECOND else HuyaDialog.ButtonStyle.HORIZONTAL)
                }

                if (config.hasKey(KEY_POSITION_STYLE)) {
                    // positionStyle 1 maps to BOTTOM and any other integer to CENTER.
                    withDialogStyle(if (config.getInt(KEY_POSITION_STYLE) == 1) HuyaDialog.ShowStyle.BOTTOM else HuyaDialog.ShowStyle.CENTER)
                }

                if (config.hasKey(KEY_HIDE_CLOSE_BUTTON)) {
                    // The flag is inverted, so hideCloseButton true becomes withClose(false).
                    withClose(!config.getBoolean(KEY_HIDE_CLOSE_BUTTON))
                }

                if (config.hasKey(KEY_TOP_OFFSET)) {
                    withTopOffset(config.getInt(KEY_TOP_OFFSET))
                }

                // The animated argument comes straight from the JS call, not from config.
                withAnime(animated)

                // The dismiss event carries an empty map, the same as cancel, confirm and display.
                onDismiss {
                    so(callbacks.hasKey(EVENT_NAME_DISMISS)) {
                        reactApplicationContext
                            ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                            ?.emit(EVENT_NAME_DISMISS, Arguments.createMap())
                    }
                }
            }

            dialog.show(activity)
            // The display event is emitted right after show returns, not from any dialog callback.
            so(callbacks.hasKey(EVENT_NAME_DISPLAY)) {
                reactApplicationContext
                    ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    ?.emit(EVENT_NAME_DISPLAY, Arguments.createMap())
            }
        }
    }
}
