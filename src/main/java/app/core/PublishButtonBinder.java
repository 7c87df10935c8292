package app.core;

import android.app.Activity;
import android.view.View;

import com.dallevex.pitaya.home.HomeCenterDialogFragment;
import com.duowan.kiwi.base.moment.AbstractScrollDetector;

/**
 * Drives a page's "publish a moment" button: a click opens the moment publisher, the button hides
 * while the list scrolls up and comes back when it scrolls down, and setVisible decides whether it
 * may show at all (the user's right to post).
 */
public class PublishButtonBinder implements AbstractScrollDetector.OnScrollDirectionChangeListener {
    private View mButton;
    private boolean mVisible = true;

    public void bind(final Activity activity, View button) {
        mButton = button;
        if (mButton == null) {
            return;
        }
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same entry as the home page's publish button: it checks for an upload in progress first.
                HomeCenterDialogFragment.Companion.toPublish(activity);
            }
        });
        updateButton(true);
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        updateButton(true);
    }

    @Override
    public void onScrollDirectionChanged(int direction) {
        if (direction == AbstractScrollDetector.DIRECTION_UP) {
            updateButton(false);
        } else if (direction == AbstractScrollDetector.DIRECTION_DOWN) {
            updateButton(true);
        }
    }

    private void updateButton(boolean shown) {
        if (mButton != null) {
            mButton.setVisibility(mVisible && shown ? View.VISIBLE : View.GONE);
        }
    }
}
