/*
 * View contract for a skill detail list screen. It receives the skill licence entity when a
 * request ends, the comment total, follow state with an icon resource, the cover image and tab
 * selection.
 */
package com.duowan.kiwi.accompany.ui.iview;

import android.app.Activity;

import androidx.annotation.DrawableRes;

import com.duowan.kiwi.accompany.api.entity.MasterSkillLicenceEntity;
import com.duowan.kiwi.listframe.IBaseListView;
import com.duowan.kiwi.listframe.RefreshListener;

import kotlin.Unit;

public interface ISkillDetailView extends IBaseListView {
    /**
     * 结束刷新
     */
    public void endRequest(MasterSkillLicenceEntity mastersMoreSkillEntity, RefreshListener.RefreshMode mode);
    public void updateCommentCount(long total);
    /**
     * Returns kotlin.Unit rather than void, so Kotlin implementations can return Unit directly.
     */
    public Unit setPlayAnimation(boolean isOwner);
    @Override
    public Activity getActivity();

    public void setSubscribeView(boolean isSubscribed, @DrawableRes int iconId);
    public void showTitleSkillName(boolean bShow);
    public void showDetailImageUi(String cover);
    public void selectWhichTab();
}
