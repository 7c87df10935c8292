/*
 * Lists the three display modes a node can take.
 */
package com.dallevex.lizard.utils;

public enum LZDisplayType {
  NONE,
  FLEX,
  INLINE
}
