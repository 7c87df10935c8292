package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.duowan.sdk.def.XmlDef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The props module reads a gift sender's noble level from the gift broadcast's expand XML when the
 * broadcast carries no noble info of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class TextExpandParserTest {

    @Test
    public void nobleLevelIsReadFromTheExpandProp() {
        String expand = "<expand><prop badge=\"fans\" nobel_level=\"5\" badge_pid=\"1024\"/></expand>";

        assertEquals(5, TextExpandParser.getNobleLevel(expand));
        XmlDef.PubTextExpand parsed = TextExpandParser.parseTextExpand(expand);
        assertEquals("1024", parsed.mProp.mBadgePersenterId);
    }

    @Test
    public void expandWithoutPropHasNoNobleLevel() {
        String expand = "<expand></expand>";

        assertNull(TextExpandParser.parseTextExpand(expand).mProp);
        assertEquals(0, TextExpandParser.getNobleLevel(expand));
    }
}
