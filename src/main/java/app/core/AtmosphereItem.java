/*
 * Pairs an Atmosphere with an int position so the two are passed around as one value.
 */
package app.core;

import com.duowan.live.music.atmosphere.data.Atmosphere;

public class AtmosphereItem {
    public Atmosphere atmosphere;
    public int index;

    public AtmosphereItem(Atmosphere atmosphere, int n) {
        this.atmosphere = atmosphere;
        this.index = n;
    }
}
