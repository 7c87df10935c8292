/*
 * Base activity that sets up the content view and logs and reports each lifecycle step. onCreate
 * takes the layout from an IAActivity annotation when one is present, or else from getLayoutId. An
 * up arrow is shown unless the annotation marks the activity as the bottom of the stack, and
 * selecting that arrow finishes the activity.
 */
package com.duowan.liveroom.base;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.ark.ArkValue;
import com.duowan.report.Report;
import com.duowan.ark.ui.annotation.IAActivity;
import com.duowan.auk.ui.annotation.IAHelper;
import com.duowan.auk.ui.utils.UILog;
import com.duowan.auk.ui.widget.IGetLayoutId;
import com.duowan.auk.util.L;

public class ArkFragmentActivity extends FragmentActivity implements IGetLayoutId, LifecycleOwner {

	public static final String BASE_CLASS_NAME = ArkFragmentActivity.class.getName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the global context the activity finishes before any layout or helper setup.
		if (ArkValue.gContext == null) {
			L.error("base api need init");
			finish();
			return;
		}
		UILog.lifecycle("onCreate", this);
		boolean stackBottom = false;
		IAActivity annotation = getClass().getAnnotation(IAActivity.class);
		if (annotation != null) {
			setContentView(annotation.value());
			stackBottom = annotation.stackBottom();
			IAHelper.init(this, BASE_CLASS_NAME);
		} else {
			// Subclasses without the annotation override this; the default 0 leaves the content
			// view unset and skips IAHelper.init.
			int layoutId = getLayoutId();
			if (layoutId != 0) {
				setContentView(layoutId);
				IAHelper.init(this, BASE_CLASS_NAME);
			}
		}

		ActionBar actionBar = getActionBar();
		// Bottom-of-stack activities have nowhere to go back to, so they get no up arrow.
		if (actionBar != null && !stackBottom) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		UILog.lifecycle("onStart", this);
	}

	@Override
	public void onStop() {
		super.onStop();
		UILog.lifecycle("onStop", this);
	}

	@Override
	public void onResume() {
		super.onResume();
		Report.resume(this);
		UILog.lifecycle("onResume", this);
	}

	@Override
	public void onPause() {
		super.onPause();
		Report.pause(this);
		UILog.lifecycle("onPause", this);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		UILog.lifecycle("onRestart", this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		UILog.lifecycle("onDestroy", this);
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Finishes on the home item, but still returns what the superclass reports for the
			// item.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
