/*
 * Entry point that hands out the noble data module, the UI factory and the activity-effect
 * download module.
 */
package com.duowan.kiwi.noble.api;

public interface INobleComponent {

    INobleInfo getModule();

    INobleUI getUI();

    IActivityEffectDownloadModule getActivityEffectDownloadModule();
}
