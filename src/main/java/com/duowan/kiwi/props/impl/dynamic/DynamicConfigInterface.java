/*
 * An empty interface that declares no members, so implementing it requires nothing.
 */
package com.duowan.kiwi.props.impl.dynamic;

public interface DynamicConfigInterface {
}
