/*
 * Servant and function names used by this package's WUP request classes.
 */
package com.duowan.kiwi.res.sync

internal const val SERVANT_NAME = "wupui"

internal const val FUNC_NAME_GET_RESOURCE_INFO = "getResourceInfo"
