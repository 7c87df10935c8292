/*
 * Empty interface that declares no methods or constants at all.
 */
package com.duowan.kiwi.node;

public interface IProgressDragListener {

}
