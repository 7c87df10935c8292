/*
 * Lets an emoticon pager pad a page's list with two shared sentinel emoticons, a delete key and an
 * empty filler. It also builds its adapter from the parent pager's network adapter, keyed by each
 * emoticon's escape string. Both sentinels are created once in the static block and reused by
 * every instance.
 */
package com.duowan.kiwi.inputbar.impl.emoticon;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.kiwi.emoticon.BaseSmileViewPager;

import java.util.List;

import app.core.EmoticonPackage;
import app.core.ListUtils;

public class StaticSmileViewPager extends NetworkSmileViewPager {
    public static final ExpressionEmoticon DELETE_EMOTICON;
    public static final ExpressionEmoticon NONE_EMOTICON;

    static {
        // Each sentinel carries the same text as escape and id, so whichever field is read, a
        // delete or filler cell is recognised by that one string.
        DELETE_EMOTICON = new ExpressionEmoticon();
        DELETE_EMOTICON.sEscape = "delete_key";
        DELETE_EMOTICON.sId = "delete_key";

        NONE_EMOTICON = new ExpressionEmoticon();
        NONE_EMOTICON.sEscape = "none_key";
        NONE_EMOTICON.sId = "none_key";
    }

    public StaticSmileViewPager(Context context) {
        super(context);
    }

    public StaticSmileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticSmileViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StaticSmileViewPager(Context context, int columns) {
        super(context, columns);
    }

    public StaticSmileViewPager(Context context, int columns, EmoticonPackage emoticonPackage) {
        super(context, columns, emoticonPackage);
    }

    /**
     * Appends to the list it is given and returns that same list. With 7 columns and 5 smiles it
     * adds 2 NONE fillers and then DELETE, giving 8 entries. With exactly 7 smiles it adds only
     * DELETE, and with more smiles than columns the list comes back unchanged.
     */
    private List<ExpressionEmoticon> decorateSmiles(List<ExpressionEmoticon> smiles, int columns) {
        int emotionSize = smiles.size();
        if (columns == emotionSize) {
            ListUtils.add(smiles, DELETE_EMOTICON);
        }
        if (columns > emotionSize) {
            int nFillSize = columns - emotionSize;
            for (int i = 0; i < nFillSize; i++) {
                ListUtils.add(smiles, NONE_EMOTICON);
            }
            ListUtils.add(smiles, DELETE_EMOTICON);
        }
        return smiles;
    }

    @Override
    public BaseSmileViewPager.BaseSmileAdapter<ExpressionEmoticon> constructSmileAdapter(boolean smallEmoticon, List<ExpressionEmoticon> data,
                                                                         int viewIds, int columns, boolean hasEmotionText, int padItemStartPosition, int... emoticonPageResent) {
        // The anonymous subclass overrides only the key lookup, so all other adapter behaviour
        // comes from NetworkSmileAdapter.
        return new NetworkSmileAdapter(getContext(), smallEmoticon, data, columns, hasEmotionText, padItemStartPosition, emoticonPageResent) {
            @Override
            public String parseKey(ExpressionEmoticon emoticon) {
                return emoticon.sEscape;
            }
        };
    }
}
