/*
 * Plain data holder whose public fields Gson fills from each element of the extCloudGame JSON
 * array.
 */
package com.dallevex.live.cloudgame;

import com.duowan.auk.NoProguard;

public class ExtCloudGameModel implements NoProguard {
    public String extUuid;
    public int width;
    public int height;
    public int kbps;
    public int fps;
}
