package app.core;

import com.duowan.kiwi.common.helper.dialog.IDynamicDialogCreator;

/**
 * Holds the factory that builds the fragments of dynamic dialogs.
 */
public class DynamicDialogBuilder {

    public static IDynamicDialogCreator creator;

    public static void setCreator(IDynamicDialogCreator dialogCreator) {
        creator = dialogCreator;
    }
}
