/*
 * Lets a category tip try to show itself or be hidden.
 */
package com.duowan.kiwi.category.api;

public interface ICategoryTip {

    void tryShowTip();

    void hide();

}
