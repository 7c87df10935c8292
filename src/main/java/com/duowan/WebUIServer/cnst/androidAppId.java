/*
 * Declares an empty public interface, with no constants or methods.
 */
package com.duowan.WebUIServer.cnst;

public interface androidAppId {
}
