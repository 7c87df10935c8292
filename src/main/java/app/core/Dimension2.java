/*
 * Plain mutable pair of integer width and height, with no checks on sign or range.
 */
package app.core;

public class Dimension2
{
  public int width;
  public int height;

  public Dimension2(int width, int height)
  {
    this.width = width;
    this.height = height;
  }
}
