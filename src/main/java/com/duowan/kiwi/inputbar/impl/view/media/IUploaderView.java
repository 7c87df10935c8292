/*
 * Declares an interface with no methods for implementers to provide.
 */
package com.duowan.kiwi.inputbar.impl.view.media;

public interface IUploaderView {
}
