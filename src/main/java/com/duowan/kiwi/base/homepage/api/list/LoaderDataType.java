/*
 * Declares a member-less annotation with default CLASS retention and no target limits.
 */
package com.duowan.kiwi.base.homepage.api.list;

public @interface LoaderDataType {
}
