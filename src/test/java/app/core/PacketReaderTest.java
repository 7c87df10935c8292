package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PacketReaderTest {

    /**
     * A type-2 packet whose first string is 200 bytes long: the length byte is read as 200, not
     * as a negative number.
     */
    @Test
    public void firstStringOf200BytesIsRead() {
        char[] chars = new char[200];
        Arrays.fill(chars, 'a');
        String first = new String(chars);
        byte[] packet = new byte[1 + 6 + 200];
        packet[0] = 2;
        packet[1] = (byte) 200;
        System.arraycopy(first.getBytes(StandardCharsets.UTF_8), 0, packet, 7, 200);

        PacketReader reader = new PacketReader(packet);
        assertEquals(2, reader.readType());
        reader.readHeader();

        assertEquals(first, reader.readFirstString());
    }
}
