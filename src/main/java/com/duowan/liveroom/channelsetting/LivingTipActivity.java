/*
 * Shows a screen for a broadcast that is already running and lets the user end it. Callers open it
 * through start, which puts the user id, live id, game name and description in the intent and
 * waits for a result under request code 2333. onCreate reads the live id and wires the buttons.
 * The end button sends an end-live request, and only a successful response sets RESULT_OK and
 * finishes; the back buttons close the screen without setting a result.
 */
package com.duowan.liveroom.channelsetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.duowan.HUYA.EndLiveReq;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.ArkView;
import com.duowan.auk.util.L;
import com.duowan.live.common.widget.CustomTitleBar;
import com.duowan.liveroom.R;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.beginlive.wup.EndLiveFunction;
import com.dallevex.live.ui.BaseFragmentActivity;

public class LivingTipActivity extends BaseFragmentActivity {

    public static final String TAG = "LivingTipActivity";
    public static final String UID = "UID";
    public static final String LIVEID = "LIVEID";
    public static final String LIVE_DESC = "LIVE_DESC";
    public static final String GAME_NAME = "GAME_NAME";
    public static final int START_LIVE_REQUEST = 2333;

    /**
     * Filled from the LIVEID extra in onCreate, and 0 when that extra is absent.
     */
    public long mLiveId = 0L;

    public ArkView<CustomTitleBar> mTitleBar;
    public ArkView<Button> mBtnEndLive;
    public ArkView<Button> mBtnBack;

    /**
     * Static bridge that the end-live click listener uses to reach requestEndLive.
     */
    public static void endLive(LivingTipActivity livingTipActivity) {
        livingTipActivity.requestEndLive();
    }

    public static void start(Activity activity, String strGameName, String strLiveDesc, long uId, long iLiveId) {
        try {
            Intent intent = new Intent(activity, LivingTipActivity.class);
            intent.putExtra(UID, uId);
            intent.putExtra(LIVEID, iLiveId);
            intent.putExtra(GAME_NAME, strGameName);
            intent.putExtra(LIVE_DESC, strLiveDesc);
            // The screen is launched for a result, so the caller can tell from request code 2333
            // and RESULT_OK that the live was ended here; any exception while starting is printed
            // and swallowed.
            activity.startActivityForResult(intent, START_LIVE_REQUEST);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends an end-live request for the current user with reason 0. On error it only logs, so the
     * screen stays open and the user can press the button again.
     */
    public final void requestEndLive() {
        EndLiveReq req = new EndLiveReq();
        req.tId = UserApi.getUserId();
        req.iReason = 0;
        EndLiveFunction rsp = new EndLiveFunction(req) {
            @Override
            public void onError(VolleyError volleyError) {
                super.onError(volleyError);
                L.error("endLive", volleyError);
            }

            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                super.onResponse(jceStruct, b);
                // setResult and finish are posted to the main handler rather than called inside
                // the response callback.
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }
        };
        rsp.execute();
    }

    public final void initViews() {
        mTitleBar.get().setCustomTitleBarClickAction(new CustomTitleBar.CustomTitleBarClickAction() {
            @Override
            public void onclickLeft2() {

            }

            @Override
            public void onclickRight2() {

            }

            // Title-bar back and the back button both finish without calling setResult, so the
            // caller receives the default RESULT_CANCELED.
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onclickRightMenu() {

            }
        });
        mBtnEndLive.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endLive(LivingTipActivity.this);
            }
        });
        mBtnBack.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLiveId = getIntent().getLongExtra(LIVEID, 0L);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_topbar;
    }
}
