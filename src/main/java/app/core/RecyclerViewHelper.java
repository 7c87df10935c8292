package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 礼物面板列表的统一设置：翻页列表不显示边缘回弹光晕。
 */
public class RecyclerViewHelper {

    public static void setup(RecyclerView recyclerView) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
