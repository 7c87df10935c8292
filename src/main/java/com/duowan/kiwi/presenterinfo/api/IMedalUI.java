/*
 * Declares medal UI calls: a guild medal panel shown at an anchor with a starting index, hiding
 * that panel, and filling a RecyclerView with annual medals.
 */
package com.duowan.kiwi.presenterinfo.api;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.GuildMedalInfo;

import java.util.ArrayList;

public interface IMedalUI {
    void showMedalPanel(Activity activity, View anchor, ArrayList<GuildMedalInfo> data, int index);

    void hideMedalPanel();

    void setupAnnualMedal(RecyclerView recyclerView, ArrayList<GuildMedalInfo> data, int count);

}
