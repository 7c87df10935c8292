package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.kiwi.matchcommunity.impl.view.publisher.IPublisherView;

import java.lang.ref.WeakReference;

/**
 * The publisher view's main-thread handler: message 6 shows the emoji pager (sent delayed, so the
 * keyboard has time to hide first). The view is held weakly so a late message can't keep it alive.
 */
public class UIHandler extends Handler {

    public static final int MSG_SHOW_EMOJI_PAGER = 6;

    private final WeakReference<IPublisherView> mView;

    public UIHandler(IPublisherView view) {
        super(Looper.getMainLooper());
        mView = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        IPublisherView view = mView.get();
        if (view == null) {
            return;
        }
        if (msg.what == MSG_SHOW_EMOJI_PAGER) {
            view.showEmojiPager();
        }
    }
}
