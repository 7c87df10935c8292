package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A stored JSON object handed to React (HYRNSettings.getObjectValueForKey) keeps its null, long
 * and empty-object members.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactConvertHelper2Test {

    @Test
    public void jsonNullLongAndEmptyObjectAreKept() throws Exception {
        WritableMap map = ReactConvertHelper2.jsonToWritableMap(
                new JSONObject("{\"tip\":null,\"roomId\":12345678901,\"extra\":{}}"));

        assertTrue(map.hasKey("tip"));
        assertEquals(ReadableType.Null, map.getType("tip"));
        assertEquals(12345678901.0, map.getDouble("roomId"), 0.0);
        assertNotNull(map.getMap("extra"));
        assertEquals(ReadableType.Map, map.getType("extra"));
    }
}
