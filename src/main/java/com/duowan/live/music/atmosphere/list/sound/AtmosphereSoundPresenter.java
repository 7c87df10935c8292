/*
 * Supplies the sound list from AtmosphereResManager to BaseAtmosphereListPresenter. Playback and
 * the progress LiveData that the container observes are inherited from that base.
 */
package com.duowan.live.music.atmosphere.list.sound;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.live.music.atmosphere.data.Atmosphere;
import com.duowan.live.music.atmosphere.data.AtmosphereResManager;
import com.duowan.live.music.atmosphere.list.BaseAtmosphereListPresenter;

import java.util.List;

public class AtmosphereSoundPresenter extends BaseAtmosphereListPresenter {

    public AtmosphereSoundPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public List<Atmosphere> getData() {
        return AtmosphereResManager.getSoundData();
    }
}
