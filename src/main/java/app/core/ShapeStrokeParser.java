/*
 * Reads one Lottie stroke object from JSON into a ShapeStroke. Each known key fills a local, the
 * nested "d" array is split into an offset and a list of dash/gap values, and unknown top-level
 * keys are skipped. Opacity gets a constant default when absent. The composition is used to parse
 * every animatable value and is flagged when any dash or gap entry appears.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 解析 {@link ShapeStroke}。
 *
 * <p>dash pattern 列表用 {@code ArrayList}，遇到 "d"/"g" 时调 {@code setHasDashPattern(true)}；
 * 只有一个值时复制一份补成一对。</p>
 */
public class ShapeStrokeParser {
    /**
     * A key's position in this list is its case number in parse's switch, so reordering the list
     * changes what each case reads.
     */
    public static JsonReader.Options STROKE_KEYS = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    public static final JsonReader.Options DASH_KEYS = JsonReader.Options.of("n", "v");

    public static ShapeStroke parse(JsonReader jsonReader, LottieComposition composition) throws IOException {
        String name = null;
        AnimatableFloatValue offset = null;
        List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
        AnimatableColorValue color = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        // A stroke without "ml" keeps miter limit 0, and one without "hd" is not hidden.
        float miterLimit = 0.0f;
        boolean hidden = false;

        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(STROKE_KEYS)) {
                case 0:
                    name = jsonReader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseColor(jsonReader, composition);
                    break;
                case 2:
                    width = AnimatableValueParser.parseFloat(jsonReader, composition);
                    break;
                case 3:
                    opacity = AnimatableValueParser.parseInteger(jsonReader, composition);
                    break;
                case 4:
                    // Cap and join codes are 1-based: "lc": 2 picks values()[1], and a code of 0
                    // or beyond the enum length throws ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[jsonReader.nextInt() - 1];
                    break;
                case 5:
                    joinType = ShapeStroke.LineJoinType.values()[jsonReader.nextInt() - 1];
                    break;
                case 6:
                    miterLimit = (float) jsonReader.nextDouble();
                    break;
                case 7:
                    hidden = jsonReader.nextBoolean();
                    break;
                case 8:
                    // Each dash entry is an object with "n", its kind, and "v", an animatable
                    // float; any other key inside it is skipped.
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        jsonReader.beginObject();
                        String str = null;
                        AnimatableFloatValue anim = null;
                        while (jsonReader.hasNext()) {
                            switch (jsonReader.selectName(DASH_KEYS)) {
                                case 0:
                                    str = jsonReader.nextString();
                                    break;
                                case 1:
                                    anim = AnimatableValueParser.parseFloat(jsonReader, composition);
                                    break;
                                default:
                                    jsonReader.skipName();
                                    jsonReader.skipValue();
                                    break;
                            }
                        }
                        jsonReader.endObject();
                        // A String switch on null throws NullPointerException, so every entry
                        // needs "n". Kinds other than "o", "d" and "g" are dropped, and a repeated
                        // "o" keeps the last one.
                        switch (str) {
                            case "o":
                                offset = anim;
                                break;
                            case "d":
                            case "g":
                                composition.setHasDashPattern(true);
                                lineDashPattern.add(anim);
                                break;
                        }
                    }
                    jsonReader.endArray();
                    // Pairs a lone value so the pattern alternates dash and gap: [4] becomes [4,
                    // 4], while an empty list stays empty.
                    if (lineDashPattern.size() == 1) {
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }

        // An absent opacity becomes a one-keyframe value of 100, so the result never has null
        // opacity; the other fields may still be null.
        if (opacity == null) {
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe(100)));
        }
        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType, miterLimit, hidden);
    }
}
