/*
 * Provides a smile pager whose adapter identifies each ExpressionEmoticon by its sId. The
 * constructors only forward to NetworkSmileViewPager; the one taking a per-page maximum also
 * supplies a new EmoticonPackage built with the value 1.
 */
package com.duowan.kiwi.inputbar.impl.emoticon;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.kiwi.emoticon.BaseSmileViewPager;

import java.util.List;

import app.core.EmoticonPackage;

public class DynamicSmileViewPager extends NetworkSmileViewPager {
    public DynamicSmileViewPager(Context context) {
        this(context, null);
    }

    public DynamicSmileViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicSmileViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DynamicSmileViewPager(Context context, int maxSmileNumPerPage) {
        super(context, maxSmileNumPerPage, new EmoticonPackage(1));
    }

    @Override
    public BaseSmileViewPager.BaseSmileAdapter<ExpressionEmoticon> constructSmileAdapter(boolean isScreenLand, List<ExpressionEmoticon> expressionEmoticonLists, int adapterKand,
            int direction, boolean isBigEmoticon, int maxSmileNumPerPage, int... smilesNum) {
        // Builds the network adapter from the pager's own context plus the orientation, emoticon
        // list, direction, big-emoticon flag and per-page maximum passed in.
        return new NetworkSmileAdapter(getContext(), isScreenLand, expressionEmoticonLists, direction, isBigEmoticon,
                maxSmileNumPerPage) {
            @Override
            public String parseKey(ExpressionEmoticon emoticon) {
                // Each emoticon is keyed by sId alone, so two emoticons with the same sId get the
                // same key.
                return emoticon.sId;
            }
        };
    }
}
