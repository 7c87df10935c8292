/*
 * Barrage list that creates ReportAdminHolder rows. The three constructors follow the standard
 * View constructor forms, so the list can be inflated from XML. Binding passes the list itself as
 * the holder callback, so each holder reports its row actions back to this list. The list's base
 * handles data, item actions and treated-state updates.
 */
package com.duowan.kiwi.tipoff.impl.report.admin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.tipoff.impl.report.base.AbsReportList;
import com.duowan.kiwi.tipoff.impl.report.base.BaseBarrageList;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;

/**
 * 管理员弹幕列表（来源于弹幕列表本身）
 */
public class ReportAdminList extends BaseBarrageList<ReportAdminHolder> {

    public ReportAdminList(Context context) {
        super(context);
    }

    public ReportAdminList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportAdminList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ReportAdminHolder createViewHolder(@NonNull View itemView) {
        return new ReportAdminHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ReportAdminHolder vh, AbsReportList.ItemWrapper<ISpeakerBarrage> item, int position) {
        vh.bind(item,this,position);
    }

}
