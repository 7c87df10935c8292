/*
 * Copies float or short arrays into direct NIO buffers in native byte order, the form that OpenGL
 * calls take for vertex and index data. Each buffer is rewound to position zero before it is
 * returned.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * opengl buffer 工具类
 *
 */
public final class GlBufferUtil {

    /**
     * 创建浮点buffer
     *
     * @param sourceData 源数据
     * @return buffer
     */
    public static FloatBuffer createFloatBuffer(float[] sourceData) {
        // Size is element count times 4 bytes, so 8 floats take 32 bytes. Direct allocation keeps
        // the data outside the Java heap for native calls.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(sourceData.length * (Float.SIZE / 8));
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(sourceData);
        ((Buffer) floatBuffer).position(0);
        return floatBuffer;
    }

    /**
     * 创建short 类型buffer
     *
     * @param sourceData 源数据
     * @return buffer
     */
    public static ShortBuffer createShortBuffer(short[] sourceData) {
        // Size is element count times 2 bytes, so 6 indices take 12 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(sourceData.length * (Short.SIZE / 8));
        byteBuffer.order(ByteOrder.nativeOrder());
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        shortBuffer.put(sourceData);
        ((Buffer) shortBuffer).position(0);
        return shortBuffer;
    }
}
