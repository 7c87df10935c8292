/*
 * Adds attach and detach hooks, each taking a host IActivityUI, to an activity-bound UI.
 */
package com.duowan.kiwi.liveui;

public interface IUIExtender extends IActivityUI{

    public void attach(IActivityUI activityUI);
    public void detach(IActivityUI activityUI);

}
