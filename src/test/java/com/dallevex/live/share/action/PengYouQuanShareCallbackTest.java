package com.dallevex.live.share.action;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.http.HttpTask;
import com.duowan.live.common.share.shareitem.PengYouQuanBaseShareItem;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.dallevex.live.share.data.ShareProperties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PengYouQuanShareCallbackTest {

    @After
    public void tearDown() {
        ShareProperties.shareInfoMap.remove(1);
    }

    @Test
    public void qrCodeShareAsksForTheCodeWithTheQrSourceTag() {
        ArkValue.init(RuntimeEnvironment.getApplication());
        AtomicReference<String> source = new AtomicReference<>();
        // The QR code request is caught before it leaves; other requests pass.
        HttpClient.addHttpFilter(request -> {
            if (!request.getUrl().contains("do=getQr")) {
                return true;
            }
            source.set(((HttpTask) request).mParams.getBodyParams().get("source"));
            return false;
        });
        LiveShareInfo info = new LiveShareInfo();
        info.iShareType = 3;
        ShareProperties.shareInfoMap.put(1, info);
        ShareContent content = new ShareContent("My live", "come", "https://live.example/1", "", 1, 2, false, false, null, null, null);
        PengYouQuanShareAction action = new PengYouQuanShareAction(RuntimeEnvironment.getApplication(), content);

        new PengYouQuanShareCallback(action, new PengYouQuanBaseShareItem(RuntimeEnvironment.getApplication(), content), null).onSuccess(true);

        assertEquals("adr_zs_qr", source.get());
    }
}
