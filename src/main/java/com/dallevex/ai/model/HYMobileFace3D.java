/*
 * Mesh data for a 3D face: vertex, texture-coordinate and triangle-index arrays with their counts,
 * plus several float matrices. There are no methods, so keeping the counts in step with the array
 * lengths is up to whoever fills it.
 */
package com.dallevex.ai.model;

public class HYMobileFace3D {
    public int pointsCount;
    public int triangleCount;
    public float[] vertices;
    public float[] textureCoordinates;
    public int[] triangleIndices;
    public float[] projM;

    public float[] viewM;
    public float[] viewM_Ortho;
    public float[] affineM_Ortho;
    public float[] projM_Ortho;
    public float[] affineM;
    public float[] alignM;
}
