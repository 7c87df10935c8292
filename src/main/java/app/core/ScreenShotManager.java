package app.core;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.share.biz.api.event.IScreenShotEvents;
import com.duowan.kiwi.base.share.biz.screenshot.ScreenShotWithShareDialog;

/**
 * Shows the live screenshot share dialog and hands out the picture captured from it.
 * Process-wide singleton reached through getInstance.
 */
public class ScreenShotManager {

    private static final ScreenShotManager sInstance = new ScreenShotManager();

    // Orientation of the dialog last shown; getBitmap captures that one.
    private boolean mIsLandscape;

    public static ScreenShotManager getInstance() {
        return sInstance;
    }

    public synchronized void show(FragmentActivity activity, boolean isLandscape, String path, boolean isGame) {
        if (activity == null || path == null || path.isEmpty()) {
            return;
        }
        mIsLandscape = isLandscape;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ScreenShotWithShareDialog fragment = ScreenShotWithShareDialog.getInstance(isLandscape, isGame, path, false);
        String tag = isLandscape ? ScreenShotWithShareDialog.TAG_LANDSCAPE : ScreenShotWithShareDialog.TAG_PORTRAIT;
        if (!fragment.isAdded()) {
            transaction.add(fragment, tag);
        }
        if (fragment.getDialog() != null && !fragment.getDialog().isShowing()) {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        AppUtils3.executePendingSafelyWithTransaction(tag, fragmentManager, transaction);
        ArkUtils.send(new IScreenShotEvents.ScreenShotShow());
    }

    public void hide() {
        ScreenShotWithShareDialog landscape = ScreenShotWithShareDialog.getInstance(true);
        if (landscape != null) {
            landscape.dismissShareDialog();
        }
        ScreenShotWithShareDialog portrait = ScreenShotWithShareDialog.getInstance(false);
        if (portrait != null) {
            portrait.dismissShareDialog();
        }
    }

    public void recycle() {
        ScreenShotWithShareDialog.recycle();
    }

    /**
     * The shown dialog drawn with the QR code of url; null when no dialog was shown.
     */
    public Bitmap getBitmap(String url) {
        ScreenShotWithShareDialog dialog = ScreenShotWithShareDialog.getInstance(mIsLandscape);
        return dialog == null ? null : dialog.getScreenShotWithQR(url);
    }
}
