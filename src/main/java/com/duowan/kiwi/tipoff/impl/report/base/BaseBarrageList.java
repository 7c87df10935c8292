package com.duowan.kiwi.tipoff.impl.report.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.pubscreen.api.output.ISpeakerBarrage;

/**
 * Base list for barrage items. Rows are keyed by their position in the list.
 */
public abstract class BaseBarrageList<VH extends AbsReportHolder> extends AbsReportList<ISpeakerBarrage, VH> {

    public BaseBarrageList(Context context) {
        super(context);
    }

    public BaseBarrageList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBarrageList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ItemWrapper<ISpeakerBarrage> createItemWrapper(ISpeakerBarrage item, int index) {
        // Each barrage is wrapped with its position, which feeds into its id.
        return new BarrageWrapper(item, index);
    }

    public static class BarrageWrapper extends AbsReportList.ItemWrapper<ISpeakerBarrage> {

        public BarrageWrapper(ISpeakerBarrage data, int index) {
            super(data, index);
            // The position is unique within the list, so it serves as the row id.
            this.itemId = index;
        }
    }
}
