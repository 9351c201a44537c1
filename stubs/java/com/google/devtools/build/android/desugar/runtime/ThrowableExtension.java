// Stand-in for com.google.devtools.build.android.desugar.runtime.ThrowableExtension, the runtime
// helper the Android desugarer adds to an app (not a Maven Central artifact): prints the trace.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
