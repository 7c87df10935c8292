package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.mtp.feedback.utils.LogHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * The beauty pictures reach the log upload as the zip LogHelper hands LogUploader for the new
 * feedback id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BeautyBitmapUploaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();


    @Before
    public void setUp() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        final FeedbackInitInfo info = new FeedbackInitInfo("app", new File(tmp.getRoot(), "logs").getAbsolutePath());
        FeedbackManager.getInstance().init(new FeedbackInitCallback() {
            public long getUid() {
                return 1;
            }

            public boolean isInter() {
                return false;
            }

            public String getInstanceKey() {
                return "beautyTest";
            }

            public String getDeviceId() {
                return "dev";
            }

            public FeedbackInitInfo getInitInfo() {
                return info;
            }
        });
    }

    File picture(String name) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    @Test
    public void picturesBecomeTheLogZipOfTheFeedback() throws Exception {
        List<File> pictures = Arrays.asList(picture("a.png"), picture("b.png"));
        String key = FeedbackManager.getInstance().key;

        File zip = BeautyBitmapUploader.zipPictures(key, "fb42", pictures);

        File handed = LogHelper.createFeedbackZip(key, "fb42", 0, 0, 1024, true, null, null, new LogCollectCallback());
        assertEquals(zip, handed);
        try (ZipFile zf = new ZipFile(handed)) {
            assertEquals(2, zf.size());
            assertEquals(3, zf.getEntry("a.png").getSize());
        }
    }
}
