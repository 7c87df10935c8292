/*
 * Bundles mesh vertices, texture coordinates, triangles and counts with four float matrices; the
 * counts are not tied to array lengths.
 */
package com.dallevex.ai.adapt.DetectInfo;

public class HYFaceMesh {
    public int hVertexCount;
    public HYPoint3f[] hVertexs;
    public HYPoint2f[] hTextureCoords;
    public HYPoint3f[] hTriangleIndices;
    public int hTriangleCount;

    public float[] hFaceTransM;
    public float[] hAlignM;
    public float[] hViewM;
    public float[] hProjectM;
}
