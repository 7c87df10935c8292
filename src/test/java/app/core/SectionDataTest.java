package app.core;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The React section list flattens its sections into positions; a null row that the page sends is
 * left out, and the footer stays right after the last row.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionDataTest {

    @Test
    public void footerFollowsTheRowsWhenARowIsNull() {
        JavaOnlyArray rows = JavaOnlyArray.of(JavaOnlyMap.of("m", "cell", "title", "a"), null);
        SectionData data = new SectionData(JavaOnlyArray.of(JavaOnlyMap.of("mf", "more", "d", rows)));

        assertEquals(2, data.getItemCount());
        assertEquals("a", data.getItem(0).get("title"));
        assertEquals("more", data.getItem(1).get("footer"));
    }
}
