/*
 * Shows a full-screen SurfaceView and runs a Unity game in it through UnityManager. onCreate reads
 * the config map from the launching intent. If the map holds an app name, onCreate fills in scene,
 * user and task entries and starts the game; a player that is already ready is quit first and the
 * game restarts after a delay. The SurfaceHolder callbacks keep UnityManager's surface and size in
 * step with the view, and the lifecycle methods pass pause, resume and quit on to it. A render-end
 * event closes the activity.
 */
package com.dallevex.unity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.unity.systemui.IHyUnitySystemUI;
import com.dallevex.unity.userinfo.api.IUserInfoService;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.HashMap;

import app.core.UnityManager;
import app.core.RenderEndEvent;
import app.core.RenderStartEvent;
import app.core.UnityLog2;
import com.dallevex.unity.systemui.HyUnitySystemUiController;
import app.core.ServiceCenter2;

/**
 * @brief 运行Unity游戏的FragmentActivity
 *
 */
public class UnityFrontActivity extends AppCompatActivity implements SurfaceHolder.Callback {
	public static final String TAG = "UnityFrontActivity";
	/**
	 * Launch settings from the intent extra u3d_config_map; startUnityGame adds entries before
	 * handing the map to UnityManager.
	 */
	public HashMap<String, String> configs;
	public SurfaceView mSurfaceView;
    /**
     * Width and height come from the latest surfaceChanged and stay 0 until it runs;
     * startUnityGame passes them along with mSurface.
     */
    public int mWidth;
    public int mHeight;
    public IHyUnitySystemUI mSystemUI;
    /**
     * Null until the first surfaceChanged; if the game starts first, surfaceChanged supplies the
     * real surface later.
     */
    public Surface mSurface;
    /**
     * Carries the delayed restart; onDestroy clears it so no game starts after the activity is
     * gone.
     */
    private final Handler mRestartHandler = new Handler();

    @Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    	UnityLog2.logInfo(TAG, "surfaceChanged " + width + ", " + height);
        mSurface = surfaceHolder.getSurface();
        mWidth = width;
        mHeight = height;
		mSurface = surfaceHolder.getSurface();
		UnityManager.getInstance().setSurface(surfaceHolder.getSurface(), width, height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    	UnityLog2.logInfo(TAG, "surfaceDestroyed");
    	// Passes a null surface with size 0x0 once the view's surface is destroyed.
    	UnityManager.getInstance().setSurface(null, 0, 0);
	}

	/**
	 * Returns false, after finishing the activity, when there is no intent, no config map, or no
	 * u3d_app_name entry; callers must not start the game then.
	 */
	public final boolean loadConfigsFromIntent() {
		Intent intent = getIntent();
		if (intent == null) {
			UnityLog2.logError(TAG, "getIntent null return");
			finish();
			return false;
		}

		Serializable serializable = intent.getSerializableExtra("u3d_config_map");
		configs = (HashMap)serializable;
		if (configs == null || configs.get("u3d_app_name") == null) {
			UnityLog2.logError(TAG, "configs error return");
			finish();
			return false;
		}

		return true;
	}

	public final void startUnityGame() {
		// The scene name is always overwritten with "app", whatever the intent supplied.
		configs.put("u3d_scene_name", "app");

		JceStruct jceStruct = ServiceCenter2.getService(IUserInfoService.class).getUserId();
		if (jceStruct != null) {
			// The user id is stored as Base64 of the struct's bytes and left out when the service
			// returns null.
			configs.put("u3d_user_id", Base64.encodeToString(jceStruct.toByteArray()));
		}

		int taskId = getTaskId();
		// Only positive task ids are recorded.
		if (taskId > 0) {
			configs.put("u3d_main_task_id", String.valueOf(taskId));
		}

		UnityManager.getInstance().startNew(this, configs);
		// Applies the current surface at once; before the first surfaceChanged this is null with
		// size 0x0.
		UnityManager.getInstance().setSurface(mSurface, mWidth, mHeight);
	}

	public final void startOrRestartUnity() {
    	// With a ready player, quit it and start the new game 500 ms later through
    	// mRestartHandler; otherwise start at once.
    	if (UnityManager.getInstance().isPlayerReady()) {
			UnityManager.getInstance().quit();
			mRestartHandler.postDelayed(this::startUnityGame, 500);
		} else {
			startUnityGame();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huya_u3d_activity_unity_front);
        mSystemUI = new HyUnitySystemUiController(this);
        mSystemUI.setFullScreen(true);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//隐藏ActionBar
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		mSurfaceView = findViewById(R.id.huya_u3d_surface_view);
		// The callback is added before the game starts, so surfaceChanged can deliver the surface
		// to UnityManager.
		mSurfaceView.getHolder().addCallback(this);
		mSurfaceView.setOnTouchListener((v, event) -> {
			// Every touch on the surface is forwarded to UnityManager and consumed.
			UnityManager.getInstance().dispatchTouchEvent(event);
			return true;
		});

		// The game is not started when the configs are bad; loadConfigsFromIntent has already
		// called finish in that case.
		if (loadConfigsFromIntent()) {
			startOrRestartUnity();
		}

        // Registers for the render events even when the configs failed; the unregister comes last
        // in onDestroy.
        ArkUtils.register(this);
	}

    @Override
    public void onDestroy() {
        UnityLog2.logInfo(TAG, "onDestroy");
        // Drop any pending delayed start before quitting, so a restart posted by
        // startOrRestartUnity cannot launch after destroy.
        mRestartHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        UnityManager.getInstance().quit();
        ArkUtils.unregister(this);
    }

    @Override
    public void onPause() {
        UnityLog2.logInfo(TAG, "onPause");
        super.onPause();
        UnityManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        UnityLog2.logInfo(TAG, "onResume");
        super.onResume();
        UnityManager.getInstance().resume();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRenderStart(RenderStartEvent renderStart) {
        UnityLog2.logInfo(TAG, "onRenderStart");
    }

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onRenderEnd(RenderEndEvent renderEnd) {
    	UnityLog2.logInfo(TAG, "onRenderEnd");
		// Render end closes this activity, and its onDestroy then quits UnityManager.
		finish();

	}
}
