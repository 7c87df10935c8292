/*
 * Debug screen that inflates its layout and gives the RecyclerView found there a vertical
 * LinearLayoutManager; no adapter is set here.
 */
package com.duowan.kiwi.accompany.ui.debug;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ui.BaseActivity;

public class AccompanySkillListActivity extends BaseActivity {
    public RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before the lookup on the next line, or findViewById finds
        // nothing.
        setContentView(2131492939);
        (mRecyclerView = (RecyclerView) findViewById(2131302261)).setLayoutManager(new LinearLayoutManager(this));
    }
}
