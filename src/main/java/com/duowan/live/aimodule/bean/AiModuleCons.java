package com.duowan.live.aimodule.bean;

public class AiModuleCons {

    /**
     * Empty marker type with no members.
     */
    public interface AiModuleType {
    }
}
