/*
 * Declares an interface whose only member, NAME, holds the interface's simple class name.
 */
package com.duowan.kiwi.hyvideoview.simple;

public interface ListVideoReport {
    String NAME = ListVideoReport.class.getSimpleName();
}
