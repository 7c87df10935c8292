package app.core;

public final class JsonPathFormatter {
    /**
     * Builds a path like "$[2].name" from the first stackSize stack levels. Types 1 and 2 append an index,
     * 3 to 5 append a key, and any other type appends nothing.
     */
    public static String toPathString(int stackSize, int[] parentStack, String[] keyStack, int[] innerCounterStack) {
        StringBuilder path = new StringBuilder();
        path.append('$');
        for (int j = 0; j < stackSize; j++) {
            final int parentType = parentStack[j];
            switch (parentType) {
                // array levels print their position
                case 1:
                case 2:
                    path
                            .append('[')
                            .append(innerCounterStack[j])
                            .append(']');
                    break;


                // object levels print their key, if any
                case 3:
                case 4:
                case 5:
                    path.append('.');
                    // A level with no key yet still prints the dot, giving "$.".
                    if (keyStack[j] != null) {
                        path.append(keyStack[j]);
                    }
                    break;
                default:
                    break;
            }
        }
        return path.toString();
    }
}
