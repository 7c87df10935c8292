/*
 * ILog on android.util.Log: debug, info and warn are dropped, and only error reaches Log.e.
 */
package com.dallevex.force.log;

import android.util.Log;

public class AndroidLog implements  ILog {

	@Override
	public void debug(String tag, String msg) {

	}

	@Override
	public void info(String tag, String msg) {

	}

	@Override
	public void warn(String tag, String msg) {

	}

	@Override
	public void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
