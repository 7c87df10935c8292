package com.dallevex.live.props.render.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.core.PropDownloadSource;
import app.core.PropResUtil;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CustomPropHelperTest {

    private static final int PROP_ID = 4321;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        PropResUtil.baseDir = null;
        PropsMgr.getInstance().allPropItems.remove(PROP_ID);
    }

    /** A diy.json with Chinese text and a length that is no multiple of ten bytes is read back unchanged. */
    @Test
    public void nonAsciiDiyJsonIsReadIntact() throws Exception {
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        PropResUtil.baseDir = tmp.getRoot().getAbsolutePath();
        PropItem item = new PropItem();
        item.mId = PROP_ID;
        item.mResUrl = "https://res.example/pic_a-diy.zip";
        PropsMgr.getInstance().allPropItems.put(PROP_ID, item);
        File dir = PropResUtil.getUnzipDir(new PropDownloadSource.DiyDanmu(item));
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "diy.json").toPath(),
                "{\"nickname\":{\"alignment\":\"左对齐\"}}".getBytes(StandardCharsets.UTF_8));

        CustomPropBean bean = CustomPropHelper.getCustomPropBean(PROP_ID);

        assertEquals("左对齐", bean.nickname.alignment);
    }
}
