/*
 * Passes a chosen atmosphere to a listener that returns a boolean.
 */
package com.duowan.live.music.atmosphere;

import com.duowan.live.music.atmosphere.data.Atmosphere;

public interface AtmosphereCallback
{
    boolean onAtmosphereSelected(Atmosphere atmosphere);
}
