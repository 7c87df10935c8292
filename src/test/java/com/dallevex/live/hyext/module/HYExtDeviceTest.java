package com.dallevex.live.hyext.module;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

import app.core.MiniGameServerManager;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HYExtDeviceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        MiniGameServerManager.getInstance().stopAllServer();
    }

    /**
     * Local servers the module started are stopped with it, so their slots are free for the next
     * extension.
     */
    @Test
    public void destroyingTheModuleStopsItsLocalServers() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HYExtDevice device = new HYExtDevice(new ReactApplicationContext(RuntimeEnvironment.getApplication()), null);
        device.initialize();
        MiniGameServerManager.getInstance().startServer("s1", folder.getRoot().getPath(), port);
        device.mServerList.add("s1");
        assertTrue(MiniGameServerManager.getInstance().servers.containsKey("s1"));

        device.onCatalystInstanceDestroy();

        assertFalse(MiniGameServerManager.getInstance().servers.containsKey("s1"));
    }
}
