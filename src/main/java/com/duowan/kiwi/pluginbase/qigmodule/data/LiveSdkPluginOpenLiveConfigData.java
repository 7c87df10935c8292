/*
 * Fixed IPluginConfigData whose getters each return one constant below: module livesdkdynamic,
 * entry Activity name "test", and a dialog title asking the user to wait while the component
 * loads.
 */
package com.duowan.kiwi.pluginbase.qigmodule.data;

public class LiveSdkPluginOpenLiveConfigData implements IPluginConfigData {

    public static final String PLUGIN_NAME = "livesdkdynamic";
    public static final String PLUGIN_ENTRY_ACTIVITY = "test";

    public static final String PLUGIN_DIALOG_TITLE = "组件加载中，请稍候~";
    /**
     * Text for the confirm button, returned by getPluginTipsDialogConfirmTxt.
     */
    public static final String PLUGIN_DIALOG_CONFIG = "我知道了";


    @Override
    public String getModuleName() {
        return PLUGIN_NAME;
    }

    @Override
    public String getPluginEntryActivityName() {
        return PLUGIN_ENTRY_ACTIVITY;
    }

    @Override
    public String getPluginTipsDialogTitle() {
        return PLUGIN_DIALOG_TITLE;
    }

    @Override
    public String getPluginTipsDialogConfirmTxt() {
        return PLUGIN_DIALOG_CONFIG;
    }
}
