/*
 * Shows the wave-progress dialog fragment with a fixed key and texts when created, keeps it in a
 * static field, and sets its progress to 60 right away.
 */
package com.duowan.kiwi.waterwaveprogress;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.duowan.kiwi.ui.fagment.WaterWaveCycleProgressDialogFragment;

public class TestWaveActivity extends AppCompatActivity {

    public static WaterWaveCycleProgressDialogFragment sFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_act_test_wave_layout);
        sFragment = WaterWaveCycleProgressDialogFragment.show(
                "VideoEditSdkInit",
                TestWaveActivity.this,
                "视频工具火速加载中",
                "加载完再提醒我",
                false
        );
        sFragment.updateProgress(60);
    }
}
