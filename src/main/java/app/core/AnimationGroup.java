/*
 * Collects non-null IAnimation objects into one public list and serializes them as a single JSON
 * object of type "group_animation", whose "group" array holds each member's own JSON in insertion
 * order. Adding goes through CrashSafeListUtil.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.live.multipk.animation.IAnimation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnimationGroup {

    @NonNull
    public final List<IAnimation> animations = new ArrayList<>();

    public void addAnimation(IAnimation animation) {
        if (animation != null) {
            CrashSafeListUtil.add(animations, animation);
        }
    }

    @Nullable
    public JSONObject toJson() {
        // An empty group yields null rather than an object with an empty "group" array.
        if (animations.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("type", "group_animation");

            JSONArray groupAnimations = new JSONArray();
            for (IAnimation animation : animations) {
                JSONObject animationJson = animation.toJson();
                // Members whose toJson returns null are skipped, so the array can be shorter than
                // the list: with three animations where one returns null, "group" has two entries.
                if (animationJson != null) {
                    groupAnimations.put(animationJson);
                }
            }
            json.put("group", groupAnimations);
            return json;
        } catch (JSONException e) {
            // A JSONException is printed and control falls through to return null.
            e.printStackTrace();
        }
        return null;
    }
}
