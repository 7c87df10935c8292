/*
 * Holds a named, possibly hidden list of ContentItem children and builds a ContentGroup from a
 * drawable, a parent layer and itself when toContent is called. The list is stored as passed in,
 * not copied.
 */
package app.core;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ContentItem {
  public final String name;
  public final List<ContentItem> items;
  public final boolean hidden;

  public ShapeGroup(String name, List<ContentItem> items, boolean hidden) {
    this.name = name;
    this.items = items;
    this.hidden = hidden;
  }

  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  public List<ContentItem> getItems() {
    return items;
  }

  @Override public TreeNode toContent(
      LottieDrawable drawable, AnimationLayer parentLayer) {
    return new ContentGroup(drawable, parentLayer, this);
  }

  @Override public String toString() {
    // Children are printed through Arrays.toString on the list's array, so each child's own
    // toString appears.
    return "ShapeGroup{"
        + "name='" + name
        + "' Shapes: " + Arrays.toString(items.toArray()) + '}';
  }
}
