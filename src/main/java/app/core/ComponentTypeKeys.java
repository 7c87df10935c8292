package app.core;

import com.duowan.kiwi.listframe.component.IViewComponentContext;
import com.duowan.kiwi.listframe.component.LineItem;

/**
 * View types of list line components. A component's view type is the one the component registry
 * (IViewComponentContext) holds for its class name.
 */
public class ComponentTypeKeys {

    public static int getViewTypeFromClass(Class clazz) {
        return IViewComponentContext.getInstance().getTypeFromName(clazz.getName());
    }

    /**
     * Whether obj (a line item, or a view type) is of the component class's view type.
     */
    public static boolean isViewTypeOf(Class clazz, Object obj) {
        if (obj instanceof LineItem) {
            return ((LineItem) obj).getListLineItemViewType() == getViewTypeFromClass(clazz);
        }
        return obj instanceof Integer && (Integer) obj == getViewTypeFromClass(clazz);
    }

    /**
     * The view type of a component by class name and @ViewComponent code: the registry names a
     * non-default code as the class name followed by the code.
     */
    public static int getViewType(String name, int code) {
        return IViewComponentContext.getInstance().getTypeFromName(
                code == IViewComponentContext.DEFAULT_CREATE_CODE ? name : name + code);
    }
}
