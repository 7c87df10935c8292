package com.dallevex.banner.api;

/**
 * Key under which the banner manager is registered with the live option.
 */
public interface IBanner {
}
