/*
 * Describes one dynamic plugin by four strings: its module name, its entry Activity, and the title
 * and confirm text of its plugin dialog.
 */
package com.duowan.kiwi.pluginbase.qigmodule.data;

public interface IPluginConfigData {

    /**
     * 模块名称
     */
    String getModuleName();

    /**
     * 进入模块的入口Activity
     */
    String getPluginEntryActivityName();


    /**
     * 需要启动动态插件dialog的标题
     */
    String getPluginTipsDialogTitle();

    /**
     * 需要启动动态插件dialog的确认文案
     */
    String getPluginTipsDialogConfirmTxt();
}
