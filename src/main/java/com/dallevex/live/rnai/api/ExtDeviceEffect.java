/*
 * Plain mutable fields describing one effect, its tab and whether it is in use.
 */
package com.dallevex.live.rnai.api;

import com.duowan.auk.NoProguard;

public class ExtDeviceEffect implements NoProguard {
    public int id;
    public String name;
    public String tab_name;
    public int tab_id;
    public boolean isUsingEffect;
}
