/*
 * Contract with an interpretation action plus hooks for homepage resume and for ad start and
 * destroy.
 */
package com.duowan.kiwi.base.homepage.api;

/**
 * 黑话解释
 */

public interface IHuyaWord {

    void wordInterpret();

    void onHomePageResume();

    void onAdStart();

    void onAdDestroy();
}
