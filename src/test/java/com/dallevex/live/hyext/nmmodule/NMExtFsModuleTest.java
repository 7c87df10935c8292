package com.dallevex.live.hyext.nmmodule;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NMExtFsModuleTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readFileWithoutEncodingReturnsTheWholeFile() throws Exception {
        // a file longer than one 1024-byte read
        byte[] content = new byte[1500];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i % 100);
        }
        File file = folder.newFile("data.bin");
        FileOutputStream out = new FileOutputStream(file);
        out.write(content);
        out.close();
        final List<Object> resolved = new ArrayList<>();
        PromiseImpl promise = new PromiseImpl(new Callback() {
            @Override
            public void invoke(Object... args) {
                resolved.add(args[0]);
            }
        }, null);

        NMExtFsModule module = new NMExtFsModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()), null);
        module.readFile(JavaOnlyMap.of("filePath", file.getPath()), promise);

        assertEquals(1, resolved.size());
        assertEquals(Arrays.toString(content), ((ReadableMap) resolved.get(0)).getString("data"));
    }
}
