/*
 * Maps an input node's value through a cubic Bezier easing curve whose ends are fixed at (0,0) and
 * (1,1), with the two control points read from the node config. On evaluate, the input value is
 * treated as x, Newton's method finds the curve parameter t where x(t) equals it, and y(t) is
 * returned. The curve keeps its polynomial coefficients in shared mutable fields, so x must be
 * sampled before the x derivative is read.
 */
package app.core;

import android.graphics.PointF;

import com.facebook.react.bridge.ReadableMap;

public class BezierInterpolationNode extends AnimatedNode {
  public final BezierCurve bezierCurve;
  public final int inputNodeId;

  public BezierInterpolationNode(int nodeID, ReadableMap config, AnimatedNodesManager nodesManager) {
    super(nodeID, config, nodesManager);
    inputNodeId = ReadableMapUtils.getInt(config, "input", "Reanimated: Argument passed to bezier node is either of wrong type or is missing.");
    bezierCurve = new BezierCurve(
        (float)config.getDouble("mX1"),
        (float)config.getDouble("mY1"),
        (float)config.getDouble("mX2"),
        (float)config.getDouble("mY2")
    );
  }

  @Override
  public Double evaluate() {
    Double input = (Double)mNodesManager.getNodeValue(inputNodeId);
    return (double)bezierCurve.getYForX(input.floatValue());
  }

  public static class BezierCurve {
    public PointF coefficientC = new PointF();
    public PointF coefficientB = new PointF();
    public PointF coefficientA = new PointF();
    public PointF startPoint;
    public PointF endPoint;

    public BezierCurve(float x1, float y1, float x2, float y2) {
      this(new PointF(x1, y1), new PointF(x2, y2));
    }

    public BezierCurve(PointF p1, PointF p2) {
      startPoint = p1;
      endPoint = p2;
    }

    /**
     * Recomputes the x coefficients from the control points, c = 3·x1, b = 3·(x2 − x1) − c, a = 1
     * − c − b, then evaluates ((a·t + b)·t + c)·t; with x1 = 0 and x2 = 1 this is 3t² − 2t³.
     */
    public final float sampleX(float t) {
      coefficientC.x = startPoint.x * 3.0f;
      coefficientB.x = ((endPoint.x - startPoint.x) * 3.0f) - coefficientC.x;
      coefficientA.x = 1.0f - coefficientC.x - coefficientB.x;
      return ((((coefficientA.x * t) + coefficientB.x) * t) + coefficientC.x) * t;
    }

    public float sampleY(float t) {
      coefficientC.y = startPoint.y * 3.0f;
      coefficientB.y = ((endPoint.y - startPoint.y) * 3.0f) - coefficientC.y;
      coefficientA.y = 1.0f - coefficientC.y - coefficientB.y;
      return ((((coefficientA.y * t) + coefficientB.y) * t) + coefficientC.y) * t;
    }

    /**
     * Reads the x coefficients last written by sampleX, so it is only correct after sampleX has
     * run.
     */
    public final float derivativeX(float t) {
      return coefficientC.x + (t * ((2.0f * coefficientB.x) + (3.0f * coefficientA.x * t)));
    }

    // Newton's method, at most 13 steps
    public float solveTForX(float x) {
      // Starts from t = x; for x1 = 0, x2 = 1 and x = 0.5 the first sample is already 0.5, so 0.5
      // is returned at once. If no step lands within 0.001, the last estimate is returned.
      float t2 = x;
      for (int i = 1; i < 14; i++) {
        float x2 = sampleX(t2) - x;
        if (Math.abs(x2) < 0.001d) {
          return t2;
        }
        t2 -= x2 / derivativeX(t2);
      }
      return t2;
    }

    public float getYForX(float t) {
      return sampleY(solveTForX(t));
    }
  }
}
