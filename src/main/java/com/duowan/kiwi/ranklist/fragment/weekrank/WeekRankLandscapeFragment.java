/*
 * Week rank list whose "landscape" UI type switches the user-card source, the report event and the
 * nickname width.
 */
package com.duowan.kiwi.ranklist.fragment.weekrank;

public class WeekRankLandscapeFragment extends WeekRankFragment {
    @Override
    public String getUIType() {
        return "landscape";
    }
}
