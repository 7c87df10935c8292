/*
 * Adapts an ActivityFragment and a GameRoom to SensorHelper.SensorCallback. Configuration reads,
 * configuration pushes and orientation requests go to the fragment. The stream of configuration
 * changes comes from the room's base.
 */
package com.duowan.pitaya.game.rotation

import android.content.res.Configuration
import com.duowan.biz.ui.ActivityFragment
import com.duowan.pitaya.game.room.GameRoom
import io.reactivex.Observable

internal class FragmentCallback(
        val fragment: ActivityFragment,
        val room: GameRoom
) : SensorHelper.SensorCallback {

    override fun getConfiguration(): Configuration {
        return fragment.resources.configuration
    }

    /**
     * Supplies the change events, while the overload below hands a given configuration to the
     * fragment.
     */
    override fun onConfigurationChanged(): Observable<Configuration> {
        return room.base.onConfigurationChanged()
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        fragment.onConfigurationChanged(configuration)
    }

    override fun setRequestedOrientation(mode: Int, init: Boolean) {
        fragment.setRequestedOrientation(mode)
    }
}
