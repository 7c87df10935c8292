package app.core;

import com.duowan.ark.app.BaseApp;
import com.dallevex.pitaya.R;

/**
 * 榜单名次文案
 */
public class ThLocalization {

    /**
     * e.g. 3 gives "第3名".
     */
    public static String formatTopN(int topN) {
        return BaseApp.gContext.getString(R.string.fm_rank_top_n, topN);
    }
}
