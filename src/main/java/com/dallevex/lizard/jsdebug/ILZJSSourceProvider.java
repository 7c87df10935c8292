/*
 * Supplies JavaScript source ids and the source text for each id.
 */
package com.dallevex.lizard.jsdebug;

import java.util.Collection;

public interface ILZJSSourceProvider {
  Collection<String> getAllJSSourceIds();

  String getSource(String assetName);
}
