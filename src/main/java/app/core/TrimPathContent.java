/*
 * Wraps a ShapeTrimPath as a content node. The constructor copies its name, hidden flag and type,
 * and turns three of its values into keyframe animations exposed as start, end and offset. Each
 * animation is added to the layer and gets this object as an update listener. When b() is called
 * on this object, it calls b() on every listener registered through addListener, in the order they
 * were added, so one registration here covers all three animations. setContents ignores
 * neighbouring content.
 */
package app.core;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements BaseKeyframeAnimation.b, TreeNode {
  public final String name;
  public final boolean hidden;
  public final List<BaseKeyframeAnimation.b> listeners = new ArrayList<>();
  public final ShapeTrimPath.Type type;
  public final BaseKeyframeAnimation<?, Float> start;
  public final BaseKeyframeAnimation<?, Float> end;
  public final BaseKeyframeAnimation<?, Float> offset;

  public TrimPathContent(AnimationLayer layer, ShapeTrimPath trimPath) {
    this.name = trimPath.b();
    this.hidden = trimPath.f();
    this.type = trimPath.e();
    this.start = trimPath.d().createAnimation();
    this.end = trimPath.a().createAnimation();
    this.offset = trimPath.c().createAnimation();

    layer.addAnimation(this.start);
    layer.addAnimation(this.end);
    layer.addAnimation(this.offset);

    this.start.addUpdateListener(this);
    this.end.addUpdateListener(this);
    this.offset.addUpdateListener(this);
  }

  @Override
  public void b() {
    // The index loop rereads size on each pass, so listeners added during dispatch are also
    // called.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).b();
    }
  }

  public void addListener(BaseKeyframeAnimation.b listener) {
    listeners.add(listener);
  }

  @Override
  public void setContents(List<TreeNode> contentsBefore, List<TreeNode> contentsAfter) {
    // Do nothing.
  }

  public ShapeTrimPath.Type getType() {
    return type;
  }

  public boolean isHidden() {
    return hidden;
  }

  public BaseKeyframeAnimation<?, Float> getEnd() {
    return end;
  }

  @Override
  public String getName() {
    return name;
  }

  public BaseKeyframeAnimation<?, Float> getOffset() {
    return offset;
  }

  public BaseKeyframeAnimation<?, Float> getStart() {
    return start;
  }
}
