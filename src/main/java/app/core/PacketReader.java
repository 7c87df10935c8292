/*
 * Parses a byte packet by copying it into a ByteBuffer and reading it sequentially. readType
 * consumes the first byte as the type code, and readHeader then consumes a fixed-size header
 * chosen by that type. The string, name and payload readers take their lengths or codes from
 * header bytes. Calls must follow that order, because each reader depends on type or header set
 * earlier and advances the shared buffer position.
 */
package app.core;

import java.nio.ByteBuffer;

public class PacketReader {

    public int type;

    public ByteBuffer buffer;
    public byte[] header;

    public PacketReader(byte[] data) {
        this.buffer = ByteBuffer.allocate(data.length);
        this.buffer.put(data);
        this.buffer.rewind();
    }

    public int readType() {
        // -1 signals an empty buffer; the byte is sign-extended, so stored values above 127 come
        // out negative and match neither header size.
        this.type = -1;
        byte[] data = new byte[1];
        if (this.buffer.remaining() > 0) {
            this.buffer.get(data);
            this.type = data[0];
        }
        return this.type;
    }

    public byte[] readHeader() {
        // type 1 has a 5-byte header, type 2 a 6-byte one
        if (type == 1) {
            this.header = new byte[5];
        } else if (type == 2) {
            this.header = new byte[6];
        } else {
            // For any other type, no bytes are consumed and the previous header is left in place.
            return null;
        }
        this.buffer.get(this.header);
        return this.header;
    }

    public String readFirstString() {
        // The length comes from a header byte read as unsigned. Reading past the buffer's end throws
        // BufferUnderflowException.
        int len = this.header[0] & 0xFF;
        byte[] data = new byte[len];
        this.buffer.get(data);
        String result = null;
        try {
            result = new String(data, "UTF-8");
        } catch (Exception ex) {
            result = "";
        }
        return result;
    }

    public String readSecondString() {
        int len = this.header[1] & 0xFF;
        byte[] data = new byte[len];
        this.buffer.get(data);
        String result = null;
        try {
            result = new String(data, "UTF-8");
        } catch (Exception ex) {
            result = "";
        }
        return result;
    }

    public String readTypeName() {
        return NativeLibUtils.abiNameFromCode(this.header[0]);
    }

    public byte[] readPayload() {
        int len = NativeLibUtils.readIntLE(this.header, this.type);
        byte[] data = new byte[len];
        this.buffer.get(data);
        return data;
    }
}
