package com.duowan.taf.jce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.HUYA.MSectionInfoLocal;
import com.duowan.HUYA.UserId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * JceInputStream reads back what JceOutputStream wrote, field by field and type by type; optional
 * tags that are absent keep the caller's default and required ones fail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JceStreamTest {

    @Test
    public void eachTypeReadsBackWhatWasWritten() {
        char[] longText = new char[300];
        Arrays.fill(longText, '字');
        List<String> names = new ArrayList<>(Arrays.asList("a", "", "丙"));
        Map<String, Integer> counts = new HashMap<>();
        counts.put("x", -1);
        counts.put("y", 70000);
        UserId user = new UserId();
        user.lUid = 42L;
        user.sGuid = "guid";
        user.iTokenType = 2;

        JceOutputStream os = new JceOutputStream();
        os.write(true, 0);
        os.write((byte) -7, 1);
        os.write((short) 30000, 2);
        os.write(0, 3);
        os.write(Integer.MIN_VALUE, 4);
        os.write(Long.MAX_VALUE, 5);
        os.write(1.5f, 6);
        os.write(-2.25d, 7);
        os.write("短", 8);
        os.write(new String(longText), 9);
        os.write(new byte[]{1, 0, -1}, 10);
        os.write(new long[]{5L, -6L}, 11);
        os.write(names, 12);
        os.write(counts, 13);
        os.write(user, 14);
        os.write(99, 200);

        JceInputStream is = new JceInputStream(os.toByteArray());
        assertTrue(is.read(false, 0, true));
        assertEquals(-7, is.read((byte) 0, 1, true));
        assertEquals(30000, is.read((short) 0, 2, true));
        assertEquals(0, is.read(5, 3, true));
        assertEquals(Integer.MIN_VALUE, is.read(0, 4, true));
        assertEquals(Long.MAX_VALUE, is.read(0L, 5, true));
        assertEquals(1.5f, is.read(0f, 6, true), 0f);
        assertEquals(-2.25d, is.read(0d, 7, true), 0d);
        assertEquals("短", is.readString(8, true));
        assertEquals(new String(longText), is.readString(9, true));
        assertArrayEquals(new byte[]{1, 0, -1}, is.read(new byte[0], 10, true));
        assertArrayEquals(new long[]{5L, -6L}, is.read(new long[]{0L}, 11, true));
        assertEquals(names, is.read(new ArrayList<>(Collections.singletonList("")), 12, true));
        assertEquals(counts, is.read(new HashMap<>(Collections.singletonMap("", 0)), 13, true));
        assertEquals(user, is.read(new UserId(), 14, true));
        assertEquals(99, is.read(0, 200, true));
    }

    @Test
    public void absentOptionalTagKeepsTheDefault() {
        JceOutputStream os = new JceOutputStream();
        os.write(1, 0);
        JceInputStream is = new JceInputStream(os.toByteArray());

        assertEquals(42, is.read(42, 3, false));
        assertFalse(is.read(false, 4, false));
        assertNull(is.readString(5, false));
        assertNull(is.read(new UserId(), 6, false));
        assertEquals(1, is.read(0, 0, false));
    }

    @Test
    public void structReadWithAbsentStringsGoesIntoAHashSet() {
        JceOutputStream os = new JceOutputStream();
        os.write(12, 0);
        byte[] bytes = os.toByteArray();
        MSectionInfoLocal first = new MSectionInfoLocal();
        first.readFrom(new JceInputStream(bytes));
        MSectionInfoLocal second = new MSectionInfoLocal();
        second.readFrom(new JceInputStream(bytes));

        Set<MSectionInfoLocal> sections = new HashSet<>(Arrays.asList(first, second));

        assertEquals(1, sections.size());
        assertEquals(12, sections.iterator().next().iId);
    }

    @Test
    public void absentRequiredTagFails() {
        JceOutputStream os = new JceOutputStream();
        os.write(1, 0);
        os.write("x", 2);
        byte[] bytes = os.toByteArray();

        assertThrows(JceDecodeException.class, () -> new JceInputStream(bytes).read(0, 1, true));
        assertThrows(JceDecodeException.class, () -> new JceInputStream(bytes).readString(3, true));
    }
}
