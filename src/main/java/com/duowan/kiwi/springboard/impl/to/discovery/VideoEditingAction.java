/*
 * Handles the "enteredvideo" action the same way as "recordedvideo", passing the same context and
 * parameters to a new RecordedVideoAction.
 */
package com.duowan.kiwi.springboard.impl.to.discovery;

import android.content.Context;

import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@SuppressWarnings("ConstantConditions")
@RouterAction(hyAction = "enteredvideo", desc = "神镜头" )
public class VideoEditingAction implements ActionHandler {

	@Override
	public void doAction(Context context, ActionParams params) {
		new RecordedVideoAction().doAction(context,params);
	}

}
