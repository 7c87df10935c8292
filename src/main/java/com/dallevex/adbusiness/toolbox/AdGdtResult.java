package com.dallevex.adbusiness.toolbox;

/**
 * A gdt click reply as AdConfigParser.convertGdt reads it.
 */
public class AdGdtResult {

    public int ret;
    public String msg;
    public AdGdtUrl data;
}
