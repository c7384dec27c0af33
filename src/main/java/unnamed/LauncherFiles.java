package unnamed;

import java.io.File;

/**
 * The launcher's own folder, under the user's home: the settings file and the game files.
 */
public class LauncherFiles {

    public static File getBaseFile(Object[] args) {
        return new File(System.getProperty("user.home"), ".riselauncher");
    }
}
