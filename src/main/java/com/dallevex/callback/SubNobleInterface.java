/*
 * Empty interface with no members; implementing it adds no methods.
 */
package com.dallevex.callback;

public interface SubNobleInterface {
}
