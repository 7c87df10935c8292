package app.core;

import static org.junit.Assert.assertEquals;

import com.duowan.auk.asignal.BooleanProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PresenterConfigParserTest {

    @Test
    public void presenterConfigReachesConfigProperties() {
        BooleanProperty flag = new BooleanProperty(false, "stsvcParserFlag");
        Map<String, String> config = new HashMap<>();
        config.put("stsvcParserFlag", "true");

        PresenterConfigParser.parsePresenterConfig(config, 1L, false);

        assertEquals(Boolean.TRUE, flag.get());
    }
}
