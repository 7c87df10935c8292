package com.duowan.live.aimodule.bean;

/**
 * Empty marker type with no members.
 */
public interface AiModuleCons$AiModuleType {
}
