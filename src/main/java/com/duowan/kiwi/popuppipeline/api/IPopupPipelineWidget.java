/*
 * Empty interface with no members; a type takes on this marker by implementing it.
 */
package com.duowan.kiwi.popuppipeline.api;

public interface IPopupPipelineWidget {
}
