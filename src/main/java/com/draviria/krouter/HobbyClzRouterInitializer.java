package com.draviria.krouter;

import com.duowan.kiwi.userinfo.widget.HobbyPickerFragment;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Registers the hobby picker as a fragment route.
 */
public class HobbyClzRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
      // The path segment is the class name itself, written in the same case.
      clsMap.put("kiwi://hobby/HobbyPickerFragment", HobbyPickerFragment.class);
    }
}
