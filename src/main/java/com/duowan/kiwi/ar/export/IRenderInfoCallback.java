/*
 * Empty marker interface for render-info callbacks; it declares nothing.
 */
package com.duowan.kiwi.ar.export;

public interface IRenderInfoCallback {

}
