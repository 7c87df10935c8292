/*
 * Declares one callback, clickBack, with no arguments and no result.
 */
package com.duowan.kiwi.feedback.impl;

public abstract interface IFaqMainFragment {
    void clickBack();
}
