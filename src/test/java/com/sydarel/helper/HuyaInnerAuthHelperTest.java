package com.sydarel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sydarel.bean.ResShareAppLoginData;
import com.sydarel.inter.IIHuyaInnerAuthCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Results that other apps hand back to the inner-auth login reach the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuyaInnerAuthHelperTest {

    @Test
    public void unparsableLoginDataGivesEmptyResult() {
        final List<Map<Long, ResShareAppLoginData>> results = new ArrayList<>();
        HuyaInnerAuthHelper helper = new HuyaInnerAuthHelper("1", "client", new IIHuyaInnerAuthCallBack() {
            @Override
            public void onResult(Map<Long, ResShareAppLoginData> values) {
                results.add(values);
            }
        });
        helper.mPackageNum = 1;
        Intent data = new Intent();
        data.putExtra("resShareAppLoginData", "login-data");

        // The one app asked returns a login string that is not JSON
        helper.onActivityResult(6025, HuyaInnerAuthHelper.RESULT_CODE_SUCCESS, data);

        assertEquals(1, results.size());
        assertTrue(results.get(0).isEmpty());
    }
}
