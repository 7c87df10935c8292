/*
 * Reads one gradient-stroke shape from a streaming Lottie JSON reader into a GradientStrokeShape.
 * The caller must already have entered the shape's JSON object; parse consumes keys until hasNext
 * is false and leaves the closing brace to the caller. Each key is matched by index into NAMES,
 * animated sub-values are delegated to AnimatableParser with the shared composition, and unknown
 * keys are skipped whole. The composition is also flagged when any dash entry is found.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GradientStrokeParser {
  /**
   * NAMES lists the keys recognized at the shape level; POINT_NAMES and VALUE_NAMES cover the
   * nested gradient and dash objects.
   */
  public static JsonReader.Options NAMES = JsonReader.Options.of(
      "nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
  public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("p", "k");
  public static final JsonReader.Options VALUE_NAMES = JsonReader.Options.of("n", "v");

  public static GradientStrokeShape parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColorValue color = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    AnimatableFloatValue opacity = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0;


    final List<AnimatableFloatValue> dashPattern = new ArrayList<>();
    AnimatableFloatValue width = null;
    boolean hidden = false;
    AnimatableIntegerValue opacityAnimation = null;
    while (reader.hasNext()) {
      // The case numbers are positions in NAMES, so reordering that list silently remaps every
      // branch.
      switch (reader.selectName(NAMES)) {
        case 0: // nm
          name = reader.nextString();
          break;
        case 1: // g
          int points = -1;


          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(POINT_NAMES)) {
              case 0:
                // The color-stop count must appear before the k value inside g, or
                // parseGradientColor receives the initial -1.
                points = reader.nextInt();
                break;
              case 1:
                color = AnimatableParser.parseGradientColor(reader, composition, points);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();

          break;
        case 2: // o
          opacityAnimation = AnimatableParser.parseInteger(reader, composition);
          break;
        case 3: // t
          // Only 1 gives LINEAR; any other number, including 0 or 2, yields RADIAL.
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4: // s
          startPoint = AnimatableParser.parsePoint(reader, composition);
          break;
        case 5: // e
          endPoint = AnimatableParser.parsePoint(reader, composition);
          break;
        case 6: // w
          opacity = AnimatableParser.parseFloat(reader, composition);
          break;
        case 7: // lc
          // The JSON values are 1-based: 1 selects the first enum constant, and 0 or a value past
          // the last constant throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 8: // lj
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 9: // ml
          miterLimit = (float) reader.nextDouble();
          break;
        case 10: // hd
          hidden = reader.nextBoolean();
          break;
        case 11: // d
          reader.beginArray();
          while (reader.hasNext()) {
            reader.beginObject();
            String widthAnimationName = null;
            AnimatableFloatValue animation = null;
            while (reader.hasNext()) {
              switch (reader.selectName(VALUE_NAMES)) {
                case 0:
                  widthAnimationName = reader.nextString();
                  break;
                case 1:
                  animation = AnimatableParser.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            // Entries named o are kept as the separate width value; d and g entries are appended
            // to dashPattern in file order; other names are dropped.
            if (widthAnimationName.equals("o")) {
              width = animation;
            } else if (widthAnimationName.equals("d") || widthAnimationName.equals("g")) {
              composition.setHasDashPattern(true);
              dashPattern.add(animation);
            }

          }
          reader.endArray();
          // Example: one d entry of 4 becomes [4, 4]; two or more entries are left as read.
          if (dashPattern.size() == 1) {
            // a single dash value is used for both dash and gap
            dashPattern.add(dashPattern.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    if (opacityAnimation == null) {
      // With no o key the stroke gets a constant opacity of 100 as a single keyframe, so
      // GradientStrokeShape never receives null here.
      opacityAnimation = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
    }
    return new GradientStrokeShape(
        name, gradientType, color, opacityAnimation, startPoint, endPoint, opacity, capType,
        joinType, miterLimit, dashPattern, width, hidden);
  }
}
