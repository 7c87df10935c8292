/*
 * Wraps a Sceneform bundle definition as a Function that passes the bundle and its input, cast to
 * Void, to LoadRenderableFromSfbTask.h and returns the same bundle. The input must be null or a
 * Void, otherwise the cast throws.
 */
package app.core;

import com.google.ar.sceneform.rendering.LoadRenderableFromSfbTask;
import com.google.ar.schemas.sceneform.SceneformBundleDef;

import java.util.function.Function;

public final class SceneformBundleFunction implements Function {
   public SceneformBundleFunction(SceneformBundleDef bundle) {
      this.bundle = bundle;
   }

   @Override
   public final Object apply(Object input) {
      SceneformBundleDef bundle = this.bundle;
      LoadRenderableFromSfbTask.h(bundle, (Void)input);
      return bundle;
   }

   public final SceneformBundleDef bundle;
}
