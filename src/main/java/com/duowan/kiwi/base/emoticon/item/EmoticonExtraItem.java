/*
 * The extra emoticon pack downloads sExtraUrl as an EXTEND prop, so its folder name ends in "_ex".
 */
package com.duowan.kiwi.base.emoticon.item;

import com.duowan.HUYA.ExpressionEmoticon;

public class EmoticonExtraItem extends EmoticonBaseItem {

    public EmoticonExtraItem(ExpressionEmoticon emoticon) {
        super(emoticon, emoticon.sExtraUrl, PropType.EXTEND);
    }
}
