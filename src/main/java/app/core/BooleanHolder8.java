/*
 * Mutable box around one boolean, so a value can be changed through a shared reference.
 */
package app.core;

public class BooleanHolder8
{
  public boolean value;
  
  public BooleanHolder8(boolean value)
  {
    this.value = value;
  }
}
