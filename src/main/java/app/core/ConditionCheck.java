/*
 * Abstract predicate: subclasses answer a yes-or-no condition through check().
 */
package app.core;

public abstract class ConditionCheck {
  public abstract boolean check();
}
