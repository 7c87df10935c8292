/*
 * Holds only the empty nested AtmosphereReport interface and declares no constants.
 */
package com.duowan.live.music.constants;

public interface MusicReportConst {
    interface AtmosphereReport {}

}
