package app.core;

/**
 * Task whose run does nothing.
 */
public class EmptyTask2 extends ContextTask {

    @Override
    public void run() {

    }
}
