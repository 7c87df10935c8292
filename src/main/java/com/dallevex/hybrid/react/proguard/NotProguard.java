/*
 * Declares an empty marker interface; implementers have no methods to provide.
 */
package com.dallevex.hybrid.react.proguard;

public interface NotProguard {
}
