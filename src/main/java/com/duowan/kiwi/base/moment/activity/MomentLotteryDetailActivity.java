/*
 * Opens the lucky-draw detail page for a moment: it reads the moment id and uid from the intent
 * and places a new LuckyDrawDetailFragment in the container.
 */
package com.duowan.kiwi.base.moment.activity;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;

import com.duowan.ark.util.KLog;
import com.duowan.base.moment.impl.R;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.base.moment.fragment.luckydraw.LuckyDrawDetailFragment;

import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "moment/lotteryDetail")
public class MomentLotteryDetailActivity extends KiwiBaseActivity {

    private static final String TAG = "MomentLotteryDetailActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 0 and are passed on unchecked.
        long momentId = getIntent().getLongExtra("momid", 0);
        long yyUid = getIntent().getLongExtra("vid", 0);

        setContentView(R.layout.activity_moment_lottery_detail);

        findViewById(R.id.container);
        showLotteryFragment(yyUid, momentId);
    }

    private void showLotteryFragment(long videoYUid, long momentId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            // A new fragment is built on every onCreate and replaces whatever the container holds,
            // including one restored after recreation.
            LuckyDrawDetailFragment drawDetailFragment = LuckyDrawDetailFragment.newInstance(videoYUid, momentId);
            fragmentManager.beginTransaction()
                    .replace(R.id.container, drawDetailFragment)
                    .commitAllowingStateLoss();
        } else {
            KLog.error(TAG, "getFragmentManager is null!!!!!!!!!!!");
        }
    }

}
