// Stand-in for the Flutter engine (io.flutter, not served by any registry here). No Dart VM and no
// renderer run: shell arguments are only kept and handed back.
package io.flutter.embedding.engine;

import java.util.List;

public class FlutterShellArgs {
    private final String[] args;

    public FlutterShellArgs(String[] args) {
        this.args = args;
    }

    public FlutterShellArgs(List<String> args) {
        this(args.toArray(new String[0]));
    }

    public String[] toArray() {
        return args.clone();
    }
}
