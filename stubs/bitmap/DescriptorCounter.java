// Stand-in for Coil's file-descriptor counter state (library residue).
package bitmap;

import java.io.File;

public final class DescriptorCounter {
    public static final Object LOCK = new Object();
    public static int checkCount;
    public static long lastCheckTime;
    public static final File descriptorDir = new File("/proc/self/fd");
    public static boolean hasAvailable = true;

    private DescriptorCounter() {
    }
}
