package app.core;

import com.duowan.kiwi.listframe.component.IViewComponentContext;

/**
 * View types of list line components. A component's view type is the one the component registry
 * (IViewComponentContext) holds for its class name.
 */
public class ComponentTypeKeys {

    public static int getViewTypeFromClass(Class clazz) {
        return IViewComponentContext.getInstance().getTypeFromName(clazz.getName());
    }
}
