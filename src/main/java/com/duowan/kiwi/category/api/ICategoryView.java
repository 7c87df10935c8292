/*
 * Reports whether the category needs setting up and performs that setup.
 */
package com.duowan.kiwi.category.api;

public interface ICategoryView {

    boolean needInitCategory();

    void initCategoryManagerFragment();
}
