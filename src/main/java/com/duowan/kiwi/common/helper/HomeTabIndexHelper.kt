/*
 * Holds one shared set of home tab positions and an entertainment-tab flag, reached through
 * instance, which returns the single object that InstanceHolder builds on first use.
 */
package com.duowan.kiwi.common.helper

class HomeTabIndexHelper private constructor() {

    object InstanceHolder {
        val sInstance = HomeTabIndexHelper()
    }

    companion object {

        @JvmStatic
        val instance: HomeTabIndexHelper
            get() = InstanceHolder.sInstance
    }

    @JvmField var mHotLiveTabIndex: Int = 0
    @JvmField var mSubscribeTabIndex: Int = 1
    @JvmField var mEntertainmentTabIndex: Int = 2
    @JvmField var mPlaystationTabIndex: Int = 3//psn
    @JvmField var mDiscoveryTabIndex: Int = 4
    @JvmField var mMineTabIndex: Int = 5

    @JvmField var mHasEntertainmentTab: Boolean = false
}
