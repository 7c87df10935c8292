package com.duowan.live.feedback;

import android.view.WindowManager;

/**
 * The floating feedback panel that IFeedbackService.getFeedBackView hands out (FeedBackView).
 */
public interface IFeedBackView {

    void show(WindowManager windowManager, WindowManager.LayoutParams layoutParams);

    void hide(WindowManager windowManager);
}
