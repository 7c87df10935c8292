/*
 * Extends the page controller with the page name, launch properties, current fragment, a possibly
 * null config and runApp.
 */
package com.dallevex.hybrid.flutter.core;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.hybrid.flutter.HYFlutterConfig;
import com.dallevex.hybrid.flutter.page.invoke.IFlutterPageController;

import java.util.HashMap;

public interface IFlutterViewController extends IFlutterPageController {

    String getPageName();

    HashMap<String, Object> getLaunchProperties();

    Fragment getCurrentFragment();

    @Nullable HYFlutterConfig getConfig();

    void runApp();
}
