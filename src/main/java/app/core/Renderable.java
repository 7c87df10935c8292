/*
 * Declares one method that produces the implementer's String form.
 */
package app.core;

public interface Renderable
{
    String render();
}
