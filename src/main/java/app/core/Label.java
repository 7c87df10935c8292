/*
 * Holds one mutable name string, set at construction.
 */
package app.core;

public class Label {

  public String name;

  public Label(String name) {
    this.name = name;
  }
}
