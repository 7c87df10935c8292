/*
 * Declares no methods, so it serves only as a type.
 */
package com.duowan.kiwi.category.api;

public interface ICategoryDrag {

}
