package com.dallevex.pitaya.home.main.nearby.ui.viewbinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dallevex.pitaya.home.R
import com.dallevex.pitaya.home.main.nearby.HomeNearby

/**
 * Nearby master rows of the home nearby tab.
 */
class HomeNearbyMasterViewBinder(activity: Activity, presenter: HomeNearby.Presenter) :
    BaseNearbyMasterViewBinder(activity, presenter) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.hm_item_nearby_master, parent, false))
}
