package app.core;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.LongProperty;
import com.duowan.auk.asignal.StringProperty;

/**
 * Dynamic-config switches of the anchor task entry. The config keys are guesses: the callers name
 * only the fields.
 */
public class AnchorTaskConfig {

    /** Task lists whose lNewTime is at or after this time are the new kind; 0 = all (a guess). */
    public static final LongProperty newTaskTime = new LongProperty(0L, "anchorNewTaskTime");

    /** Whether new-kind task lists are shown at all. */
    public static final BooleanProperty enableNewTask = new BooleanProperty(Boolean.TRUE, "enableAnchorNewTask");

    /** Key of the mini app that opens the anchor task panel. */
    public static final StringProperty miniAppKey = new StringProperty("", "anchorTaskMiniAppKey");

    /** Special (finished task) messages take over the tips bar, which stays folded on resume. */
    public static final BooleanProperty enableSpecialMsg = new BooleanProperty(Boolean.FALSE, "enableAnchorTaskSpecialMsg");

    /** A tap on the tips bar folds it before the panel opens. */
    public static final BooleanProperty autoFold = new BooleanProperty(Boolean.FALSE, "anchorTaskAutoFold");
}
