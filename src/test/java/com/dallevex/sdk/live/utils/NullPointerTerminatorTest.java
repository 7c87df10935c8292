package com.dallevex.sdk.live.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NullPointerTerminatorTest {

    public static class Node {
        public String name;
        public Node next;
    }

    @Test
    public void nullFieldOfItsOwnTypeIsFilledWithoutEndlessRecursion() throws Exception {
        Node node = NullPointerTerminator.terminate(new Node());

        assertEquals("", node.name);
        assertNotNull(node.next);
        assertEquals("", node.next.name);
    }
}
