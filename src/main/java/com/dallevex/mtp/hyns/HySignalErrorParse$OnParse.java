package com.dallevex.mtp.hyns;

/**
 * Declares no methods, so implementing it adds no required code.
 */
public interface HySignalErrorParse$OnParse {}
