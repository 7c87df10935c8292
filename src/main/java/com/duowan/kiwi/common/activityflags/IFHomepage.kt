package com.duowan.kiwi.common.activityflags

/**
 * Marker interface with no members.
 */
interface IFHomepage
