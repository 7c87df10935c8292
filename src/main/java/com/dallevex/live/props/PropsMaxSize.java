/*
 * Declares an interface with no members, so it carries no methods or constants.
 */
package com.dallevex.live.props;

@SuppressWarnings("unused")
public interface PropsMaxSize {
}
