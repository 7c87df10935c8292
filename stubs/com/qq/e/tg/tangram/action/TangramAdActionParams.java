package com.qq.e.tg.tangram.action;

import com.qq.e.tg.cfg.VideoOption;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public class TangramAdActionParams {

    public void setVideoOption(VideoOption videoOption) {
    }
}
