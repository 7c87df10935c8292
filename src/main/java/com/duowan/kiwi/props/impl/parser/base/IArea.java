package com.duowan.kiwi.props.impl.parser.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A region a view is placed in and styled by, with offsets and size in unscaled units.
 */
public interface IArea<VIEW extends View> {

    /**
     * The masks are independent bits combined in alignment: 1 and 2 choose vertical placement, 4
     * and 8 horizontal.
     */
    static final int MASK_CENTER_VERTICAL = 1;
    static final int MASK_ALIGN_BOTTOM = 2;
    static final int MASK_CENTER_HORIZONTAL = 4;
    static final int MASK_ALIGN_RIGHT = 8;

    /**
     * @return left top 的横坐标偏移量
     */
    int getOffsetX();

    /**
     * @return left top 的纵坐标偏移量
     */
    int getOffsetY();

    /**
     * @return 书写区域的宽
     */
    int getWidth();

    /**
     * @return 书写区域的高
     */
    int getHeight();

    /**
     * decorate the view
     *
     * @param view  to decorate the view
     * @param scale the original content scale
     */
    void decorateView(VIEW view, float scale);

    /**
     * create frame layout lp
     *
     * @param scale original scale
     */
    FrameLayout.LayoutParams createFrameLayoutParam(float scale);

    /**
     * create relative layout lp
     *
     * @param scale original scale
     */
    RelativeLayout.LayoutParams createRelativeLayoutParam(float scale);
}
