/*
 * Holds one named audio control setting as a float value.
 */
package com.duowan.live.music.fragment.audiocontrol.data;

public class AudioControlInfo {
        public String name;
        public float value;

}
