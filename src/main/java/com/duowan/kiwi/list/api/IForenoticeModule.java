/*
 * Empty module interface that declares no constants or methods.
 */
package com.duowan.kiwi.list.api;

public interface IForenoticeModule {
}
