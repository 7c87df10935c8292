/*
 * Stateless class with only a public no-argument constructor and no other members.
 */
package app.core;

public class EmptyHolder9 {

  public EmptyHolder9() {
  }
}
