/*
 * Gives access to the category UI module and the category UI factory.
 */
package com.duowan.kiwi.category.api;

public interface ICategoryComponent {
    ICategoryUIModule getCategoryModule();
    ICategoryUI getCategoryUI();
}
