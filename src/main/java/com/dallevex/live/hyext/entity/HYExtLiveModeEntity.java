/*
 * Live-stream mode paired with its sub-mode names; serializable.
 */
package com.dallevex.live.hyext.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HYExtLiveModeEntity implements Serializable {
    /**
     * mode：直播主模式；
     * subMode：模式子模式；
     */
    public String mode;
    public ArrayList<String> subMode;
}
