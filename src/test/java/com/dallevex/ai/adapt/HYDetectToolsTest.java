package com.dallevex.ai.adapt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYDetectToolsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HYDetectCommonNative.HYResultCode addFromConfig(HYDetectTools tools, String json) throws Exception {
        File dir = folder.newFolder();
        if (json != null) {
            try (FileWriter w = new FileWriter(new File(dir, "config.json"))) {
                w.write(json);
            }
        }
        return tools.addDetectOptionFromConfig(dir.getPath(), false);
    }

    @Test
    public void configOfAnotherSdkIsRefusedAndNotRecorded() throws Exception {
        HYDetectTools tools = new HYDetectTools(RuntimeEnvironment.getApplication());
        HYDetectCommonNative.HYResultCode code = addFromConfig(tools,
                "{\"optionFunc\":\"SPEECH_TO_FACE\",\"sdkType\":\"YTAI_DETECTOR\",\"model\":{}}");
        assertEquals(HYDetectCommonNative.HYResultCode.HY_E_SDK_TYPE_NOT_EXIST, code);
        assertEquals(HYDetectCommonNative.HYResultCode.HY_E_CURRENT_MAP_OPTION_NOT_EXIST_THIS_FUNC,
                tools.removeDetectOption(HYDetectCommonNative.DetectFunction.SPEECH_TO_FACE));
    }

    @Test
    public void missingOrIncompleteConfigIsAConfigError() throws Exception {
        HYDetectTools tools = new HYDetectTools(RuntimeEnvironment.getApplication());
        assertEquals(HYDetectCommonNative.HYResultCode.HY_E_CONFIG_FILE_ERROR, addFromConfig(tools, null));
        assertEquals(HYDetectCommonNative.HYResultCode.HY_E_CONFIG_FILE_ERROR,
                addFromConfig(tools, "{\"optionFunc\":\"SPEECH_TO_FACE\",\"sdkType\":\"HYAI_DETECTOR\"}"));
    }

    @Test
    public void speechToFaceWithoutItsOptionGivesNoResult() {
        HYDetectTools tools = new HYDetectTools(RuntimeEnvironment.getApplication());
        HYDetectInfo info = tools.executeSpeechDrivenFaceAnimation(new byte[320], false, 16000, 1,
                HYDetectCommonNative.HYSpeech2FaceModelType.HY_SPEECH2FACE_MODEL_ID0);
        assertNull(info);
    }

    @Test
    public void functionWithoutADetectorIsRefusedNotCrashing() {
        HYDetectTools tools = new HYDetectTools(RuntimeEnvironment.getApplication());
        assertEquals(HYDetectCommonNative.HYResultCode.HY_E_ADD_SUB_MODEL_FAILED,
                tools.addDetectOption(HYDetectCommonNative.DetectFunction.PUPIL_DETECT,
                        HYDetectCommonNative.SDKType.HYAI_DETECTOR));
    }
}
