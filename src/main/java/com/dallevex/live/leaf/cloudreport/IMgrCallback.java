/*
 * Empty interface with no methods, so implementing it adds no behavior beyond the type itself.
 */
package com.dallevex.live.leaf.cloudreport;

public interface IMgrCallback {

}
