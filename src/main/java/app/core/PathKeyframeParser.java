/*
 * Reads one path keyframe from a Lottie JSON stream: KeyframeParser gets PathParser for the values
 * and a flag set when the next token opens a JSON object. The resulting keyframe is wrapped in a
 * PathKeyframe bound to the same composition.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.KeyframeParser;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;

public class PathKeyframeParser {
  public static PathKeyframe parse(JsonReader reader, LottieComposition composition)
      throws IOException {
      boolean isLegacyComposition = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
      final Keyframe keyframe =
          KeyframeParser
              .parse(reader, composition, Utils.d(), PathParser.INSTANCE, isLegacyComposition,
                  false);
      return new PathKeyframe(composition, keyframe);
}
}
