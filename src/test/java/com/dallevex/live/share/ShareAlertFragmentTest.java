package com.dallevex.live.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.live.common.api.BaseApi;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.auk.asignal.SignalCenterApiImpl;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ShareAlertFragmentTest {

    /** the web page's share sheet (ShareService.shareH5) copies the page's own url, not the room link */
    @Test
    public void h5SheetCopiesPageUrl() {
        ArkValue.init(RuntimeEnvironment.getApplication());
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> results = new ArrayList<>();

        ShareAlertFragment fragment = ShareAlertFragment.getInstance(activity.getSupportFragmentManager(), true, true);
        fragment.setShareData("https://page.example/a", "", "T", "C");
        fragment.setOnShareResultListener(new XBaseShareView.OnShareResultListener() {
            @Override
            public void onShareFailed(XBaseShareItem shareItem, String reason) {
                results.add("failed " + shareItem.getShareType());
            }

            @Override
            public void onShareSuccess(XBaseShareItem shareItem) {
                results.add("success " + shareItem.getShareType());
            }
        });
        fragment.show(activity.getSupportFragmentManager());
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = fragment.mShareAlertView.mShareView;
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://page.example/a", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("[success COPY]", results.toString());
        assertTrue(!fragment.mShown);
    }
}
