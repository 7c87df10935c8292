package com.dallevex.adbusiness.toolbox;

/**
 * Reply of an ad report url: code and msg as AdConfigParser.convertResponse reads them.
 */
public class AdResult {

    public String code;
    public String msg;
}
