package com.duowan.kiwi.ad.api;

/**
 * Per-page ad helper that IHyAdModule.getHyAdHelper hands out; list items only hold and pass it on.
 */
public interface IHyAdHelper {
}
