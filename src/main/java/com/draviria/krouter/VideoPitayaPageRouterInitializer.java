package com.draviria.krouter;

import com.dallevex.pitaya.videopage.VideoPageActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Maps the Pitaya video page URI. "VideoPage" starts with a capital letter, unlike most paths
 * here.
 */
public class VideoPitayaPageRouterInitializer implements PageRouterInitializer {
    
    @Override
    public void init(Map<String, Class> map) {
        map.put("kiwi://videoPitaya/VideoPage", VideoPageActivity.class);
    }
}
