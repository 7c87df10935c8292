/*
 * A stateless shared operator that adds two longs. The sum wraps on overflow, as Java long
 * arithmetic does.
 */
package app.core;

import java.util.function.LongBinaryOperator;

public final class LongSumOperator implements LongBinaryOperator {
  public static final LongSumOperator INSTANCE = new LongSumOperator();

  private LongSumOperator() {}

  @Override
  public final long applyAsLong(long left, long right) {
    return left + right;
  }
}
