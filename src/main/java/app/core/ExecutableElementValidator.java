/*
 * Function singleton that casts its argument to ExecutableElement, failing with ClassCastException
 * for anything else. It hands the element to SimpleAnnotationMirror.a and returns the same element
 * unchanged.
 */
package app.core;

import com.google.auto.common.SimpleAnnotationMirror;

import java.util.function.Function;

import javax.lang.model.element.ExecutableElement;

public final class ExecutableElementValidator implements Function {
    public static final ExecutableElementValidator INSTANCE = new ExecutableElementValidator();

    private ExecutableElementValidator() {
    }

    @Override
    public final Object apply(Object o) {
        ExecutableElement executableElement = (ExecutableElement) o;
        SimpleAnnotationMirror.a(executableElement);
        return executableElement;
    }
}
