/*
 * Declares four yes-or-no questions, each about a handler and another handler, covering failure
 * dependency, waiting, simultaneous recognition and cancellation between the pair.
 */
package app.core;

import com.swmansion.gesturehandler.GestureHandler;

/**
 * Decides how two gesture handlers interact with each other.
 */
public interface GestureRelationListener {

  boolean shouldRequireFailureOf(GestureHandler handler, GestureHandler otherHandler);

  boolean shouldWaitFor(GestureHandler handler, GestureHandler otherHandler);

  boolean shouldRecognizeSimultaneously(GestureHandler handler, GestureHandler otherHandler);

  boolean shouldBeCancelledBy(GestureHandler handler, GestureHandler otherHandler);
}
