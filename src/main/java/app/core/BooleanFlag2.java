/*
 * Immutable boolean flag that is enabled unless it is built with false; equality and hash depend
 * only on that flag.
 */
package app.core;

import java.util.Objects;

public class BooleanFlag2 {

  public final boolean enabled;

  public BooleanFlag2() {
    this(true);
  }

  public BooleanFlag2(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof also accepts subclasses and rejects null.
    if (!(o instanceof BooleanFlag2)) {
      return false;
    }
    BooleanFlag2 dieBooleanModel = (BooleanFlag2) o;
    return enabled == dieBooleanModel.enabled;
  }

  @Override
  public int hashCode() {
    return Objects.hash(enabled);
  }
}
