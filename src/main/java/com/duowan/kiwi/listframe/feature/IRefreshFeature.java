/*
 * Declares an empty interface with no methods or fields.
 */
package com.duowan.kiwi.listframe.feature;

public interface IRefreshFeature {}
