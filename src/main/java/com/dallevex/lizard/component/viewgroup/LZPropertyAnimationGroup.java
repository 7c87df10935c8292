/*
 * Builds a composite property animation from a config map and drives its child animations on one
 * target view, either one after another or all at once. The constructor calls animationGroup,
 * which reads the mode, the delay and the list of child configs, and asks
 * LZPropertyAnimationFactory to build each child. Starting posts a runnable to the target view
 * that runs after mDelay milliseconds. In sequence mode runSequenceAnimation chains the children
 * through their completion callbacks; in parallel mode a shared counter decides when the last
 * child has finished. Pause, resume, cancel, listener removal and the state queries are passed on
 * to every child in mAnimationGroup.
 */
package com.dallevex.lizard.component.viewgroup;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ListUtils;

public class LZPropertyAnimationGroup extends LZBasePropertyAnimation {


    /**
     * Config key whose value is the list of child animation configs; only entries that are Maps
     * become children.
     */
    public static final String ANIMATION = "animation";
    /**
     * Config key for the run mode; only "parallel" or "sequence" are accepted, and any other value
     * leaves the current mode unchanged.
     */
    public static final String MODE = "mode";

    /**
     * Starts as parallel; startWithCompletionCallback treats every value other than "sequence" as
     * parallel.
     */
    public String mMode = "parallel";
    /**
     * Starts empty, so a missing or empty "animation" list makes a start complete at once.
     */
    public List<LZBasePropertyAnimation> mAnimationGroup = new ArrayList<>();

    /**
     * Number of children in the current parallel run that have not reported completion yet. It is
     * reset to the group size each time a parallel run begins.
     */
    public int animationCount;

    /**
     * Holds the pending delayed start posted to the target view, so cancel can remove it before it
     * runs. Each start replaces it.
     */
    private Runnable mStartRunnable;
    public LZPropertyAnimationGroup(View targetView, Map<String,Object> config) {
        // Set before animationGroup runs because the factory builds every child against mTarget. A
        // subclass override that returns null leaves the empty initial list in place.
        mTarget = targetView;

        List<LZBasePropertyAnimation> animationList = animationGroup(config);
        if(animationList != null){
            mAnimationGroup = animationList;
        }

    }

    private void parse(Map<String,Object> config) {

        if(MapUtils.containsKey(config,MODE,false)) {
            Object value = MapUtils.get(config,MODE,null);
            if(value instanceof String) {
                if("parallel".equals(value) || "sequence".equals(value)) {
                    mMode = (String) value;
                }
            }
        }


        if(MapUtils.containsKey(config,ANIMATION,false)) {
            Object animations = MapUtils.get(config,ANIMATION,null);
            if(animations instanceof List) {
                List animationConfigs = (List)animations;
                Iterator iterator = animationConfigs.iterator();
                while(iterator.hasNext()) {
                    Object animationConfig = iterator.next();
                    if(animationConfig instanceof Map) {
                        LZBasePropertyAnimation animation = LZPropertyAnimationFactory.createAnimation(mTarget, (Map<String, Object>) animationConfig);
                        ListUtils.add(mAnimationGroup,animation);
                    }
                }
            }
        }

    }

    /**
     * Starts the child at index and starts the next one from that child's completion callback, so
     * children never overlap. With three children, 0 completes and 1 starts, then 1 completes and
     * 2 starts; when 2 completes, size 3 equals 2 + 1 and the callback fires. Without a callback
     * the recursion goes on to index 3 and stops at the bounds check.
     */
    private void runSequenceAnimation(List<LZBasePropertyAnimation> animations,int index,IAnimatorCompletionCallback callback) {


        if(animations == null || animations.size() <= index) {
            return;
        }

        LZBasePropertyAnimation animation = ListUtils.get(animations,index,null);

        animation.startWithCompletionCallback(new IAnimatorCompletionCallback() {
            @Override
            public void onAnimationCompletion() {
                if(animations.size() == index + 1) {
                    if(callback != null) {
                        callback.onAnimationCompletion();
                        return;
                    }
                }

                if(animations.size() > index) {
                    int next = index + 1;
                    runSequenceAnimation(animations,next,callback);
                }

            }
        });
    }



    /**
     * Writes the mode and delay into this object's fields as a side effect and returns a new list
     * of children built from the "animation" entries. Entries that are not Maps are skipped, and a
     * missing or non-List "animation" value yields an empty list.
     */
    public List<LZBasePropertyAnimation> animationGroup(Map<String,Object> config) {

        if(MapUtils.containsKey(config,MODE,false)) {
            Object value = MapUtils.get(config,MODE,null);
            if(value instanceof String) {
                if("parallel".equals(value) || "sequence".equals(value)) {
                    mMode = (String) value;
                }
            }
        }

        // Only a Double delay is used, truncated to whole milliseconds, so 250.9 becomes 250. An
        // Integer or String delay leaves mDelay unchanged.
        Object delayValue = MapUtils.get(config, "delay", null);
        if(delayValue instanceof Double){
            mDelay = ((Double) delayValue).longValue();
        }

        List<LZBasePropertyAnimation> animationGroup = new ArrayList<>();

        if(MapUtils.containsKey(config,ANIMATION,false)) {
            Object animations = MapUtils.get(config,ANIMATION,null);
            if(animations instanceof List) {
                List animationConfigs = (List)animations;
                Iterator iterator = animationConfigs.iterator();
                while(iterator.hasNext()) {
                    Object animationConfig = iterator.next();
                    if(animationConfig instanceof Map) {
                        LZBasePropertyAnimation animation = LZPropertyAnimationFactory.createAnimation(mTarget, (Map<String, Object>) animationConfig);
                        ListUtils.add(animationGroup,animation);
                    }
                }
            }
        }

        return animationGroup;
    }

    @Override
    public void cancel() {
        // Removing the posted runnable keeps a start that is still waiting out its delay from
        // launching the children after cancel.
        if(mStartRunnable != null) {
            mTarget.removeCallbacks(mStartRunnable);
            mStartRunnable = null;
        }
        for (LZBasePropertyAnimation animation : mAnimationGroup) {
            animation.cancel();
        }
    }

    @Override
    public boolean isPaused() {
        // The group counts as paused as soon as any single child is paused.
        for (LZBasePropertyAnimation animation : mAnimationGroup) {
            if(animation.isPaused()){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        // The group counts as running while at least one child is running.
        for (LZBasePropertyAnimation animation : mAnimationGroup) {
            if(animation.isRunning()){
                return true;
            }
        }
        return false;
    }

    @Override
    public void pause() {
        for (LZBasePropertyAnimation animation : mAnimationGroup) {
            animation.pause();
        }
    }

    @Override
    public void removeAllListeners() {
        // Clears the group's own listeners as well as those of each child.
        super.removeAllListeners();
        for (LZBasePropertyAnimation animation : mAnimationGroup) {
            animation.removeAllListeners();
        }
    }

    @Override
    public void resume() {
        for (LZBasePropertyAnimation animation : mAnimationGroup) {
            animation.resume();
        }
    }

    @Override
    public void start() {
        this.startWithCompletionCallback(null);
    }

    @Override
    public void startWithCompletionCallback(IAnimatorCompletionCallback callback) {
        // An empty group completes synchronously, without posting anything or waiting for the
        // delay.
        if(mAnimationGroup.size() == 0) {
            if(callback != null) {
                callback.onAnimationCompletion();
            }
            return;
        }

        mStartRunnable = new Runnable() {
            @Override
            public void run() {

                if(mMode.equals("sequence")) {
                    runSequenceAnimation(mAnimationGroup,0,callback);
                }else{

                    // The counter is set before any child starts, so completions count down from
                    // the full size, for example 3, 2, 1, 0. The caller's callback fires only at
                    // zero.
                    animationCount  = mAnimationGroup.size();

                    for(LZBasePropertyAnimation animation : mAnimationGroup) {
                        animation.startWithCompletionCallback(new IAnimatorCompletionCallback() {
                            @Override
                            public void onAnimationCompletion() {
                                animationCount--;

                                if(animationCount == 0) {
                                    if(callback != null) {
                                        callback.onAnimationCompletion();
                                    }
                                }
                            }
                        });
                    }

                }

            }

        };
        // Runs on the target view's message queue after mDelay milliseconds, so no child starts
        // before this call returns.
        mTarget.postDelayed(mStartRunnable, mDelay);

    }

}
