/*
 * Contract for views that play a webp animation from a resource of type T, started with start and
 * stopped with cancel. Listener callbacks mostly receive that same T, so a listener can tell which
 * resource an event belongs to.
 */
package com.duowan.kiwi.ui.widget.webp;

public interface IWebpView<T> {

    interface WebpAnimListener<T> {

        void onAnimationStart(T t);

        void onAnimationEnd(T t);

        /**
         * Unlike the other callbacks, this receives no resource, only the frame and durction
         * values.
         */
        void onAnimationFrame(int frame, int durction);

        void onAnimationCancel(T t);

        void onAnimationReady(T t);

        void onAnimationError(T t, String errorMessage);

        /**
         * Has an empty default, so implementers need not override it.
         */
        default void onAnimationRepeat() {

        }
    }

    void start(T webpResourceData);

    void cancel();

    /**
     * Gives every abstract callback an empty body, so subclasses override only the events they
     * need; onAnimationRepeat keeps the interface default.
     */
    abstract class WebpAnimListenerAdapter<T> implements WebpAnimListener<T> {

        @Override
        public void onAnimationStart(T t) {

        }

        @Override
        public void onAnimationEnd(T t) {

        }

        @Override
        public void onAnimationFrame(int frame, int durction) {

        }

        @Override
        public void onAnimationCancel(T t) {

        }

        @Override
        public void onAnimationReady(T t) {

        }

        @Override
        public void onAnimationError(T t, String errorMessage) {

        }
    }
}
