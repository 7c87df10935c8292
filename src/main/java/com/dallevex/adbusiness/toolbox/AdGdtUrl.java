package com.dallevex.adbusiness.toolbox;

/**
 * The "data" object of a gdt click reply: the landing link and the click id.
 */
public class AdGdtUrl {

    public String dstlink;
    public String clickid;
}
