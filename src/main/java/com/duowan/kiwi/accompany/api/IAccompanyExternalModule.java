/*
 * Deprecated two-step way to show skill items: create a view holder for a parent, then bind a
 * skill detail and a click listener to it.
 */
package com.duowan.kiwi.accompany.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.kiwi.accompany.api.view.holder.ImSkillItemCommonViewHolder;

/** <p> 外部业务模块
 * <p/>
 * 目前只暴露出创建各个item
 */
@Deprecated
public interface IAccompanyExternalModule {
    /**<p> 创建技能item的ViewHolder **/
    ImSkillItemCommonViewHolder createImSkillItemHolder(ViewGroup parent);

    void bindImSkillItemViewHolder(Activity activity, ImSkillItemCommonViewHolder holder, AccompanyMasterSkillDetail detail, View.OnClickListener listener);
}
