/*
 * Declares a member-less annotation with default CLASS retention, used on refreshType parameters.
 */
package com.duowan.kiwi.base.homepage.api.list;

public @interface RefreshType {
}
