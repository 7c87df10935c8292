/*
 * Contract for the page that the rotation logic drives: it takes orientation requests, receives
 * configuration changes, and reports its activity, whether it is finishing and whether it is in
 * full screen.
 */
package com.duowan.kiwi.videoview.rotation;

import android.app.Activity;
import android.content.res.Configuration;

public interface IRotationView {

    public void onRotationChanged(Configuration newConfig);

    public void setRequestedOrientation(int requestedOrientation);

    public Activity getActivity() ;

    public boolean isFinishing();

    public boolean isFullScreen();

}
