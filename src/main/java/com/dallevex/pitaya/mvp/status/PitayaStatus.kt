/*
 * Defines the four status keys and, for each one, a factory that pairs the key with its status
 * view. Each factory comes in two forms: a top-level function that returns a Pair, and a builder
 * extension that registers the same status through invoke. Loading uses a small-icon page status;
 * empty and network error use a full page status with a default message.
 */
@file:JvmName("PitayaStatus")

package com.dallevex.pitaya.mvp.status

import android.view.View
import com.dallevex.pitaya.ui.status.PageDisplayStatus
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.dallevex.pitaya.ui.status.SimpleStatus

/**
 * Both factory forms below use these same key strings for their statuses.
 */
const val Content = "internal_status_content_view"

const val Loading = "internal_status_loading"

const val Empty = "internal_status_empty"

const val NetError = "internal_status_network_error"

fun content(contentView: View): Pair<String, PageDisplayStatus> = Content to SimpleStatus(contentView)

/**
 * Loading has no default text, and its animation is shown at the smaller default icon size.
 */
@JvmOverloads
fun loading(text: CharSequence? = null, enableNestedScrolling: Boolean = false): Pair<String, PageDisplayStatus> =
        Loading to PitayaSmallIconPageStatus(PitayaPageStatus(text, "anim/def_page_loading.json", enableNestedScrolling))

@JvmOverloads
fun empty(text: CharSequence? = "没有内容", enableNestedScrolling: Boolean = false): Pair<String, PageDisplayStatus> =
        Empty to PitayaPageStatus(text, "anim/default_motion_empty.json", enableNestedScrolling)

@JvmOverloads
fun netError(text: CharSequence? = "当前网络不可用，请检查网络", enableNestedScrolling: Boolean = false): Pair<String, PageDisplayStatus> =
        NetError to PitayaPageStatus(text, "anim/default_motion_neterror.json", enableNestedScrolling)

/**
 * Here contentView comes from the builder, while the top-level content takes the view as an
 * argument.
 */
fun PageStatusTransformer.ReplacementViewStatusBuilder.content() =
        invoke(Content) { SimpleStatus(contentView) }

fun PageStatusTransformer.ReplacementViewStatusBuilder.loading(text: CharSequence? = null, enableNestedScrolling: Boolean = false) =
        invoke(Loading) { PitayaSmallIconPageStatus(PitayaPageStatus(text, "anim/def_page_loading.json", enableNestedScrolling)) }

fun PageStatusTransformer.ReplacementViewStatusBuilder.empty(text: CharSequence? = "没有内容", enableNestedScrolling: Boolean = false) =
        invoke(Empty) { PitayaPageStatus(text, "anim/default_motion_empty.json", enableNestedScrolling) }

fun PageStatusTransformer.ReplacementViewStatusBuilder.netError(text: CharSequence? = "当前网络不可用，请检查网络", enableNestedScrolling: Boolean = false) =
        invoke(NetError) { PitayaPageStatus(text, "anim/default_motion_neterror.json", enableNestedScrolling) }
