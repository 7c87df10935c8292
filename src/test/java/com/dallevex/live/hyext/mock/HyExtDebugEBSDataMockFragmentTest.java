package com.dallevex.live.hyext.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ExtLocalStorage;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyExtDebugEBSDataMockFragmentTest {

    private Application saved;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        ExtLocalStorage storage = ExtLocalStorage.getInstance();
        storage.setUseMockResponse(false);
        storage.setEbsMockResponse(null);
        storage.setToken(null);
        storage.setUseProxy(false);
        ArkValue.gContext = saved;
    }

    /**
     * The EBS panel hands its edits to the debug storage that EBS requests read: the sample answer
     * is used only once "request server" is unchecked, and the typed token becomes the jwt.
     */
    @Test
    public void uncheckingRequestServerServesTheEditedAnswer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HyExtDebugEBSDataMockFragment panel = new HyExtDebugEBSDataMockFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        ExtLocalStorage storage = ExtLocalStorage.getInstance();

        assertFalse(storage.hasCachedResponse());

        panel.mCheckRequestServer.setChecked(false);
        assertTrue(storage.hasCachedResponse());
        assertTrue(storage.getCachedResponse().contains("\"templateId\":-1"));

        panel.mEditToken.setText("jwt-1");
        assertEquals("jwt-1", storage.getJwt());
    }
}
