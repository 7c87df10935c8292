package app.core;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A single interaction with a method. */
public final class Invocation {
  public final Method method;
  public final List<?> arguments;

  public Invocation(Method method, List<?> arguments) {
    this.method = method;
    // The constructor wraps the given list without copying it, so later changes to that list show
    // through. Use of() to get a copy.
    this.arguments = Collections.unmodifiableList(arguments);
  }

  /** A static factory to create {@link Invocation} easily. */
  public static Invocation of(Method method, List<?> arguments) {
    Preconditions4.checkNotNull(method, "method == null");
    Preconditions4.checkNotNull(arguments, "arguments == null");
    // Copies the arguments, so changing the caller's list afterwards does not affect this
    // Invocation.
    return new Invocation(method, new ArrayList<>(arguments));
  }

  /**
   * Returns the arguments to the invoked method in this interaction. The list is unmodifiable and
   * may contain null values.
   */
  public List<?> arguments() {
    return arguments;
  }

  @Override
  public String toString() {
    // Formats as declaringClass.method() followed by the argument list.
    return String.format(
        "%s.%s() %s", method.getDeclaringClass().getName(), method.getName(), arguments);
  }
}
