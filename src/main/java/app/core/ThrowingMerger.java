/*
 * A single shared BinaryOperator whose apply hands both values to Tables.a and never returns a
 * merged result.
 */
package app.core;

import com.google.common.collect.Tables;

import java.util.function.BinaryOperator;

public final class ThrowingMerger implements BinaryOperator {
  public static final ThrowingMerger INSTANCE = new ThrowingMerger();

  @Override
  public final Object apply(Object a, Object b) {
    // Tables.a never returns normally
    Tables.a(a, b);
    throw null;
  }

  private ThrowingMerger() {
  }
}
