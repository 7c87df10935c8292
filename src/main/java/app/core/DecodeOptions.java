/*
 * Holds image decode settings whose defaults are sample size 1 and no alpha; setFrom(null)
 * restores those defaults.
 */
package app.core;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public class DecodeOptions {
  public boolean hasAlpha;
  public char sampleSize;

  public DecodeOptions() {
    reset();
  }

  public final void reset() {
    sampleSize = 1;
    hasAlpha = false;
  }

  public void setFrom(@Nullable DecodeOptions decodeOptions) {
    if (decodeOptions == null) {
      reset();
    } else {
      this.hasAlpha = decodeOptions.hasAlpha;
      this.sampleSize = decodeOptions.sampleSize;
    }
  }

  /**
   * The char field is unsigned 16-bit, so only 1 to 65535 fits; any other value, such as 0 or
   * 70000, falls back to 1 rather than wrapping.
   */
  public void setInSampleSize(@IntRange(from = 1, to = Character.MAX_VALUE) int sampleSize) {
    if (sampleSize < 1 || sampleSize > Character.MAX_VALUE) {
      sampleSize = 1;
    }
    this.sampleSize = (char) sampleSize;
  }
}
