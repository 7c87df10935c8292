/*
 * Declares no members; BarItem keeps an instance of it as fragmentCreator.
 */
package com.duowan.kiwi.homepage;

public interface IFragmentCreator {
}
