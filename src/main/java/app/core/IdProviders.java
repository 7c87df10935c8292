/*
 * Lazily creates two separate SequentialIdGenerator instances behind getPrimary and getSecondary,
 * each with double-checked locking on the class, so each one counts independently from 1.
 */
package app.core;

/**
 * ID提供者集合
 */
public class IdProviders {
  
  /**
   * Each provider is created lazily with double-checked locking. The fields are volatile.
   */
  public static volatile IndexProvider secondary;
  public static volatile IndexProvider primary;

  public static IndexProvider getPrimary() {
    if (primary == null) {
      synchronized (IdProviders.class) {
        if (primary == null) {
          primary = new SequentialIdGenerator();
        }
      }
    }
    return primary;
  }

  public static IndexProvider getSecondary() {
    if (secondary == null) {
      synchronized (IdProviders.class) {
        if (secondary == null) {
          secondary = new SequentialIdGenerator();
        }
      }
    }
    return secondary;
  }
  
  public static class SequentialIdGenerator implements IndexProvider {
    public Object lock = new Object();
    public int nextId = 1;
    
    @Override
    public int size() {
      synchronized (lock) {
        // Post-increment returns the current value first, so successive calls yield 1, 2, 3,
        // serialised by lock.
        return nextId++;
      }
    }
  }
}
