/*
 * A gesture label with its probability. The constructor sets both, and they stay public and
 * mutable.
 */
package com.dallevex.ai.sofahand;

public class SFGesture {
    public SFGesture(int label, float prob){
        this.label=label;
        this.prob=prob;
    }
    public float prob;
    public int label;
}
