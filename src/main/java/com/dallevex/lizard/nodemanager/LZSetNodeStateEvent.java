/*
 * Empty class with no fields or methods, usable only as a type.
 */
package com.dallevex.lizard.nodemanager;

public class LZSetNodeStateEvent {
}
