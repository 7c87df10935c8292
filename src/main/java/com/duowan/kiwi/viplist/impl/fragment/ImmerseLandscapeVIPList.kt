package com.duowan.kiwi.viplist.impl.fragment

import android.os.Bundle

class ImmerseLandscapeVIPList : LandscapeVIPListFragment() {
    override fun initParams(bundle: Bundle) {
        // Room type 5 is written into the parent's arguments bundle.
        bundle.putInt("roomType", 5)
    }
}
