package unnamed;

import java.lang.management.ManagementFactory;

import com.sun.management.OperatingSystemMXBean;

/**
 * The machine's physical memory.
 */
public class MemoryInfo {

    /**
     * In whole GB, rounded down.
     */
    public static long getTotalMemory(Object[] args) {
        OperatingSystemMXBean system = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        return system.getTotalMemorySize() / (1024L * 1024L * 1024L);
    }
}
