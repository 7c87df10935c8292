/*
 * Fills the caller's action map with seven handler instances, one per distinct live_ key, created
 * anew on each init call, so the map can later resolve each key string to its handler.
 */
package com.draviria.krouter;

import com.duowan.live.music.action.MicRemixAction;
import com.duowan.live.music.action.MicVolumeAction;
import com.duowan.live.music.action.MusicAtmosphereAction;
import com.duowan.live.music.action.MusicChangeAction;
import com.duowan.live.music.action.MusicEffectAction;
import com.duowan.live.music.action.MusicLibraryAction;
import com.duowan.live.music.action.NoiseReductionAction;

import java.util.Map;

import app.core.ActionHandler;
import app.core.HyActionRouterInitializer;

public class Sub$$musicHyActionRouterInitializer implements HyActionRouterInitializer {
    
    /**
     * Each put replaces whatever handler the map already held for that key, so if another
     * initializer binds one of these keys, the init called last wins.
     */
    @Override
    public void init(Map<String, ActionHandler> map) {
        map.put("live_livenoisereduction", new NoiseReductionAction());
        map.put("live_livemusicchange", new MusicChangeAction());
        map.put("live_livemusiclibrary", new MusicLibraryAction());
        map.put("live_livemicremix", new MicRemixAction());
        map.put("live_livemusicatmosphere", new MusicAtmosphereAction());
        map.put("live_livemusiceffect", new MusicEffectAction());
        map.put("live_livemicvolume", new MicVolumeAction());
    }
}
