/*
 * Empty marker interface that CoverModule implements; it declares no methods.
 */
package com.dallevex.live.cover.api;

public interface ICoverModule {

}
