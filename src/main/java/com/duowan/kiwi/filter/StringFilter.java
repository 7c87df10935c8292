/*
 * Filter specialised to String values, adding no members of its own.
 */
package com.duowan.kiwi.filter;

public interface StringFilter extends Filter<String> {
}
