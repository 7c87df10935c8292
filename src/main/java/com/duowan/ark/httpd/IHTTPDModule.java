/*
 * Declares no methods; HTTPDModule is the implementation shown.
 */
package com.duowan.ark.httpd;

public interface IHTTPDModule {

}
