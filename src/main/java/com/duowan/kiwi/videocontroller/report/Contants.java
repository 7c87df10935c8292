/*
 * An empty interface in this package that declares no constants or methods.
 */
package com.duowan.kiwi.videocontroller.report;

public interface Contants {
}
