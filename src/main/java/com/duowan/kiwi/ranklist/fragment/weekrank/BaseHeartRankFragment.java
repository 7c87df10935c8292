/*
 * Base for the FM rank fragments that builds on FMContributionFragment. It swaps in its own row
 * layout and adds a footer after the view is created, using text from getFooterTextResId, which
 * each subclass supplies. After the parent binds a row, it adds a reception level badge for
 * WeekRankItem rows, parsed from decorations whose iAppId is 1.
 */
package com.duowan.kiwi.ranklist.fragment.weekrank;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.ACGuestLevelBase;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.HUYA.WeekRankItemDecoration;
import com.duowan.kiwi.ui.widget.view.ReceptionLevelView;
import com.duowan.taf.jce.JceParser;

import java.util.ArrayList;

/**
 * 关于情感电台的基类
 *
 */
public abstract class BaseHeartRankFragment extends FMContributionFragment {
    @Override
    public int[] getItemLayoutIds() {
        return new int[]{2131493352};
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first so the parent's view setup is done before the footer is added.
        super.onViewCreated(view, savedInstanceState);
        addFooterForFMRank(view.getContext());
    }

    @Override
    public void bindViewInfo(View convertView, Object item, int position) {
        // The parent binds the shared row fields; this override only handles the host icon and the
        // level badge.
        super.bindViewInfo(convertView, item, position);
        if (item instanceof WeekRankItem) {
            WeekRankItem rankItem = (WeekRankItem) item;
            ReceptionLevelView receptionLevelView = (ReceptionLevelView) convertView.findViewById(2131300431);
            TextView hostIcon = (TextView) convertView.findViewById(2131303942);
            // The host icon is always hidden, and the badge is hidden by default and shown only
            // when a decoration parses, so a reused row never keeps a badge from an earlier item.
            hostIcon.setVisibility(View.GONE);
            ArrayList<WeekRankItemDecoration> decorations = rankItem.vDecoration;
            receptionLevelView.setVisibility(View.GONE);
            if (decorations != null) {
                // Each decoration with iAppId 1 that parses sets the badge again, so the last one
                // in the list wins.
                for (WeekRankItemDecoration decoration : decorations) {
                    if (decoration.iAppId == 1) {
                        // Decodes the decoration's vData bytes into a new ACGuestLevelBase; a null
                        // result leaves the badge hidden.
                        ACGuestLevelBase levelBase = JceParser.parseJce(decoration.vData, new ACGuestLevelBase());
                        if (levelBase != null) {
                            receptionLevelView.setVisibility(View.VISIBLE);
                            receptionLevelView.setLevel(levelBase.iLevel, levelBase.iLightUp);
                            receptionLevelView.setOnClickDialog(levelBase.lUid);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resource id for the footer text, read once when the footer is built.
     */
    public abstract int getFooterTextResId();

    private void addFooterForFMRank(Context context) {
        // Inflated without a parent, and attached as a list footer by addFooterView.
        View view = LayoutInflater.from(context).inflate(2131493351, null, false);
        TextView textView = (TextView) view.findViewById(2131304593);
        textView.setText(getFooterTextResId());
        addFooterView(view);
    }
}
