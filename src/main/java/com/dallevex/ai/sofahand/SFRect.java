package com.dallevex.ai.sofahand;

/**
 * A box given as origin and size.
 */
public class SFRect {
    public float x;
    public float y;
    public float w;
    public float h;
}
