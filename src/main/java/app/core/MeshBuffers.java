/*
 * Holds vertex, texture-coordinate and index data in NIO buffers made by GlUtil2, along with the
 * length of each array last supplied. The first setter call creates a buffer. Later calls refill
 * the same buffer from position 0 and then rewind it, so an array longer than that buffer's
 * capacity makes put throw BufferOverflowException.
 */
package app.core;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class MeshBuffers {

    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public ShortBuffer indexBuffer;

    public ShortBuffer getIndexBuffer() {
        return indexBuffer;
    }

    public int getIndexCount() {
        return indexCount;
    }

    public FloatBuffer getVertexBuffer() {
        return vertexBuffer;
    }

    public int getVertexCount() {
        return vertexCount;
    }

    /**
     * Counts are array lengths, not vertex counts: 12 floats give vertexCount 12, whatever the
     * number of components per vertex.
     */
    public int indexCount;
    public int vertexCount;

    public void setIndices(short[] indices) {
        if (indexBuffer == null) {
            indexBuffer = GlUtil2.createShortBuffer(indices);
        } else {
            ((Buffer) indexBuffer).clear();
            indexBuffer.put(indices);
            ((Buffer) indexBuffer).position(0);
        }
        indexCount = indices.length;
    }

    public void setVertices(float[] vertices) {
        if (vertexBuffer == null) {
            vertexBuffer = GlUtil2.createFloatBuffer(vertices);
        } else {
            ((Buffer) vertexBuffer).clear();
            vertexBuffer.put(vertices);
            ((Buffer) vertexBuffer).position(0);
        }
        vertexCount = vertices.length;
    }

    public void setTexCoords(float[] texCoords) {
        if (texCoordBuffer == null) {
            texCoordBuffer = GlUtil2.createFloatBuffer(texCoords);
        } else {
            ((Buffer) texCoordBuffer).clear();
            // 그 후 texCoordBuffer에 대해 put(relative) 연산을 실시
            texCoordBuffer.put(texCoords);
            // 0부터 읽기 위해 position 포인터 0으로 조정
            ((Buffer) texCoordBuffer).position(0);
        }
        int pairCount = texCoords.length / 2;
        // Stores the number of floats, which is twice the number of coordinate pairs.
        texCoordCount = texCoords.length;
    }

    public int texCoordCount;

    public FloatBuffer getTexCoordBuffer() {
        return texCoordBuffer;
    }

    public int getTexCoordCount() {
        return texCoordCount;
    }

    public MeshBuffers() {
    }

    /**
     * Leaves indexBuffer null and indexCount 0; the no-argument form leaves every buffer null
     * until a setter runs.
     */
    public MeshBuffers(float[] texCoords, float[] vertices) {
        setTexCoords(texCoords);
        setVertices(vertices);
    }

    public MeshBuffers(float[] texCoords, float[] vertices, short[] indices) {
        setTexCoords(texCoords);
        setVertices(vertices);
        setIndices(indices);
    }

}
