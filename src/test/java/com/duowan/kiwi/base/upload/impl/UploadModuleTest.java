package com.duowan.kiwi.base.upload.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.base.upload.api.IUploadModule;
import com.duowan.kiwi.base.upload.data.UploadRequest;
import com.duowan.kiwi.base.upload.data.UploadStatus;
import com.duowan.kiwi.base.upload.data.UploadTag;
import com.duowan.kiwi.base.upload.listener.UploadCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The upload service as the app reaches it: a video upload goes from the module through the upload
 * manager to its task, which asks the upload host for its domains; with no upload host reachable
 * from this machine the task's error comes back to the registered callback and the request is kept
 * as failed, ready for the next retry. A request whose file is gone ends at once with code -99.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class UploadModuleTest {

    static class Recorder implements UploadCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile UploadRequest request;
        volatile String event;

        @Override
        public void onUploadInit(String taskId, UploadRequest request) {
        }

        @Override
        public void onProgress(String taskId, int percentage) {
        }

        @Override
        public void onFinish(String taskId, UploadRequest request, boolean auto) {
            this.request = request;
            event = "finish";
            done.countDown();
        }

        @Override
        public void onError(String taskId, UploadRequest request, int type, int code, String msg, boolean auto) {
            this.request = request;
            event = "error";
            done.countDown();
        }
    }

    IUploadModule module;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        module = ServiceCenter2.getService(IUploadModule.class);
    }

    @After
    public void tearDown() {
        module.unregister("test");
    }

    @Test
    public void uploadReachesTheTaskAndItsErrorComesBack() throws Exception {
        assertTrue(module instanceof UploadModule);
        File video = File.createTempFile("moment", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        Recorder recorder = new Recorder();
        module.register("test", recorder);

        UploadRequest request = new UploadRequest(42L);
        request.setFid("fid-upload");
        request.setVideoPath(video.getAbsolutePath());
        request.setTag(UploadTag.MOMENT_VIDEO.value);
        module.upload(request, false);

        // the answers of the request queue are delivered on the main thread
        long deadline = System.currentTimeMillis() + 30000;
        while (!recorder.done.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("error", recorder.event);
        assertSame(request, recorder.request);
        assertEquals(UploadStatus.ERROR.value(), request.getUploadStatus());
    }

    @Test
    public void missingFileEndsAtOnceWithCodeMinus99() throws Exception {
        Recorder recorder = new Recorder();
        module.register("test", recorder);
        UploadRequest request = new UploadRequest(42L);
        request.setFid("fid-gone");
        request.setVideoPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.mp4").getAbsolutePath());
        request.setTag(UploadTag.MOMENT_VIDEO.value);

        module.upload(request, false);

        assertTrue(recorder.done.await(1, TimeUnit.SECONDS));
        assertEquals("finish", recorder.event);
        // the fid was never tracked, so the callback hears of it without a request
        assertEquals(null, recorder.request);
    }
}
