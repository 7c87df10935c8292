package app.core;

/**
 * Wraps one ModelData, which is fixed at construction.
 */
public class ModelHolder2 {
    public final ModelData model;

    public ModelHolder2(ModelData model) {
        this.model = model;
    }
}
