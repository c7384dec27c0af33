package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The game files in the launcher's folder: every known one, and the one that the game starts with,
 * which the chosen version decides.
 */
public class AssetMap {

    public static final Map<String, File> allJars = new LinkedHashMap<>();
    public static final Map<String, File> jars = new LinkedHashMap<>();

    static {
        File base = LauncherFiles.getBaseFile(new Object[0]);
        allJars.put("assets.jar", new File(base, "assets.jar"));
        allJars.put("assetsbeta.jar", new File(base, "assetsbeta.jar"));
        load(new Object[] { 0x1F3B57D20C4AL });
    }

    public static void load(Object[] args) {
        long key = (Long) args[0];
        String name = Config.getSettings(new Object[0]).isPreRelease() ? "assetsbeta.jar" : "assets.jar";
        jars.clear();
        jars.put(name, allJars.get(name));
    }
}
