/*
 * The presenter for the effect list: it inherits all playback and progress handling from
 * BaseAtmosphereListPresenter and supplies only the effect entries from AtmosphereResManager as
 * its data.
 */
package com.duowan.live.music.atmosphere.list.effect;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.live.music.atmosphere.data.Atmosphere;
import com.duowan.live.music.atmosphere.data.AtmosphereResManager;
import com.duowan.live.music.atmosphere.list.BaseAtmosphereListPresenter;

import java.util.List;

public class AtmosphereEffectPresenter extends BaseAtmosphereListPresenter {

    public AtmosphereEffectPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public List<Atmosphere> getData() {
        return AtmosphereResManager.getEffectData();
    }
}
