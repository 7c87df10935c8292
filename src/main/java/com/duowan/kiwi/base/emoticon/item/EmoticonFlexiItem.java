/*
 * The flexi pack downloads sFlexiUrl with HostSuffixHelper's host suffix and needs no zip. Because
 * it stays BASIC, its folder name equals the basic pack's.
 */
package com.duowan.kiwi.base.emoticon.item;

import com.duowan.HUYA.ExpressionEmoticon;

import app.core.HostSuffixHelper;

public class EmoticonFlexiItem extends EmoticonBasicItem {

    public EmoticonFlexiItem(ExpressionEmoticon emoticon) {
        super(emoticon, HostSuffixHelper.appendSuffixToHost(emoticon.sFlexiUrl));
    }

    @Override
    public boolean isRequireZip() {
        return false;
    }
}
