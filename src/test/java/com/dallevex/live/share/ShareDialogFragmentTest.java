package com.dallevex.live.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.live.common.share.shareitem.CopyBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XShareType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ChannelInfoCache;
import com.dallevex.live.common.api.BaseApi;
import com.duowan.auk.asignal.SignalCenterApiImpl;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ShareDialogFragmentTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        ArkValue.init(RuntimeEnvironment.getApplication());
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        // the host sets the signal centre at start-up (HYLiveSdkSDK); the dialog base registers with it
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());
        ChannelInfoCache.roomId.set(123);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private ShareDialogFragment open() {
        ShareDialogFragment fragment = ShareDialogFragment.getInstance(activity.getSupportFragmentManager());
        fragment.show(activity.getSupportFragmentManager());
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** the live share sheet opens and lists WeChat, Moments, Weibo, QQ, QZone and copy link, in that order */
    @Test
    public void sheetShowsTheSixTargets() {
        GridView grid = open().mShareView;
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals(XShareType.WEIXIN, ((XBaseShareItem) grid.getAdapter().getItem(0)).getShareType());
        assertTrue(grid.getAdapter().getItem(5) instanceof CopyBaseShareItem);
    }

    /** copy link puts the room link (no server share info: site root + room id) on the clipboard and closes the sheet */
    @Test
    public void copyLinkCopiesRoomLinkAndCloses() {
        ShareDialogFragment fragment = open();
        GridView grid = fragment.mShareView;
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.starlive.example/123", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(fragment.mShown);
    }
}
