/*
 * Full-screen host for SpeedContainer: start launches it, and init wires the title bar back button
 * to finish, registers the activity as the container's dismiss listener and calls the container's
 * onResume. The container's onPause and onStop run only from the activity's onDestroy.
 */
package com.duowan.live.speed.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.ark.ui.ArkView;
import com.duowan.live.common.widget.CustomTitleBar;
import com.dallevex.live.ui.BaseFragmentActivity;

public class SpeedTestActivity extends BaseFragmentActivity implements SpeedContainer.OnSpeedClickListener {

    public ArkView<CustomTitleBar> mCustomTitleBar;
    public ArkView<SpeedContainer> mSpeedContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_test;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SpeedTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public final void init() {
        mCustomTitleBar.get().setCustomTitleBarClickAction(new CustomTitleBar.NoOpClickAction() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
        mSpeedContainer.get().setOnSpeedClickListener(SpeedTestActivity.this);
        mSpeedContainer.get().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSpeedContainer.get().onPause();
        mSpeedContainer.get().onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The isFinishing check stops a dismiss after the back button or a repeated cancel from
     * calling finish again.
     */
    @Override
    public void dismiss() {
        if (!isFinishing()) {
            finish();
        }
    }
}
