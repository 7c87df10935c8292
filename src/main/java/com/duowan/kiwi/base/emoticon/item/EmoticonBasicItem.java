/*
 * The basic emoticon pack is a BASIC prop that downloads sUrl by default. The two-argument
 * constructor lets a subclass supply another URL.
 */
package com.duowan.kiwi.base.emoticon.item;

import com.duowan.HUYA.ExpressionEmoticon;

public class EmoticonBasicItem extends EmoticonBaseItem {

    public EmoticonBasicItem(ExpressionEmoticon emoticon) {
        this(emoticon, emoticon.sUrl);
    }

    public EmoticonBasicItem(ExpressionEmoticon emoticon, String url) {
        super(emoticon, url, PropType.BASIC);
    }
}
