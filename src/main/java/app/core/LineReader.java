package app.core;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads lines ending in "\n" or "\r\n" from a stream. At the end of the stream readLine throws
 * EOFException (a last line without its "\n" is dropped), so a journal read stops there.
 */
public class LineReader implements Closeable {
    private final InputStream in;
    private final Charset charset;
    private final byte[] buf = new byte[8192];
    private int pos;
    private int end;

    public LineReader(InputStream in, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        this.in = in;
        this.charset = charset;
    }

    @Override
    public void close() throws IOException {
        synchronized (in) {
            in.close();
        }
    }

    public String readLine() throws IOException {
        synchronized (in) {
            ByteArrayOutputStream line = new ByteArrayOutputStream(80);
            while (true) {
                if (pos >= end) {
                    int n = in.read(buf, 0, buf.length);
                    if (n == -1) {
                        throw new EOFException();
                    }
                    pos = 0;
                    end = n;
                }
                for (int i = pos; i < end; i++) {
                    if (buf[i] == '\n') {
                        line.write(buf, pos, i - pos);
                        pos = i + 1;
                        byte[] bytes = line.toByteArray();
                        int length = bytes.length > 0 && bytes[bytes.length - 1] == '\r' ? bytes.length - 1 : bytes.length;
                        return new String(bytes, 0, length, charset);
                    }
                }
                line.write(buf, pos, end - pos);
                pos = end;
            }
        }
    }
}
