// Stand-in for the Pangle plugin library's file helper com.bytedance.pangle.e.f (its file-exists check I).
package com.bytedance.pangle.e;

import java.io.File;

public final class f {
    private f() {
    }

    /** Whether a file or folder exists at the path; false for a null or empty path. */
    public static boolean I(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
