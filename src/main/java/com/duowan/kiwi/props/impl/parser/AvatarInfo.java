/*
 * Describes the avatar area. Its decoration does nothing, so only the layout params built from the
 * area change the avatar view.
 */
package com.duowan.kiwi.props.impl.parser;

import com.duowan.kiwi.props.impl.parser.base.Area;
import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarInfo extends Area<SimpleDraweeView> {

    @Override
    public void decorateView(SimpleDraweeView view, float ratio) {
        //Do nothing
    }
}
