/*
 * Lets hosted content set the title of its Activity.
 */
package com.duowan.kiwi.accompany.ui.iview;

public interface ISkillDetailActivity {
    /**
     * 设置Activity的Title
     */
    void setActivityTitle(CharSequence title);
}
