/*
 * Subclasses WidgetManager without adding members; all behavior is inherited.
 */
package app.core;

public class DefaultPopupPipeline extends WidgetManager {


}
