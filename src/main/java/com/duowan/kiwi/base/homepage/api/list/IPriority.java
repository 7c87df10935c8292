/*
 * Declares a member-less annotation with default CLASS retention, used on priority ints.
 */
package com.duowan.kiwi.base.homepage.api.list;

public @interface IPriority {
}
