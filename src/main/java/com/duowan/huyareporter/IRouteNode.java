/*
 * Declares an empty marker interface; implementing it adds no methods or behavior.
 */
package com.duowan.huyareporter;

public interface IRouteNode {

}
