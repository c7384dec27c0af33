/*
 * Starts the game as a separate Java process and shows its progress on the main scope. startGame
 * puts the scope into its loading state, then launch builds the command line from the settings and
 * starts the process. A daemon thread waits for the process to end and returns the scope to idle.
 * Scope changes go through the JavaFX thread when FxRunner accepts them.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import cr.application.settings.LauncherSettings;
import cr.riselauncher.scopes.IntroScope;
import rise.application.FxRunner;

/**
 * Starts the game, the jar in AssetMap.jars, as its own process with the stored settings, and shows
 * its progress on the main scope.
 */
public class GameLauncher {

    /**
     * True only when every listed jar exists as a regular file; an empty map also counts as
     * installed.
     */
    public static boolean isInstalled(Object[] args) {
        for (File jar : AssetMap.jars.values()) {
            if (!jar.isFile()) {
                return false;
            }
        }
        return true;
    }

    public static void startGame(Object[] args) {
        long key = (Long) args[0];
        IntroScope scope = getMainScope();
        // Set before the process starts, so the scope shows loading while launch runs.
        runOnFxThread(() -> scope.showLoadingState(new Object[] { key ^ 0x7D4495C2406EL }));
        launch(new Object[] { key ^ 0x109C95DDDDDBL });
    }

    /**
     * Starts the game process. When it ends the main scope returns to idle; when it can't start, the
     * main scope shows the reason.
     */
    public static void launch(Object[] args) {
        long key = (Long) args[0];
        IntroScope scope = getMainScope();
        LauncherSettings settings = Config.getSettings(new Object[0]);
        List<String> command = new ArrayList<>();
        // Uses the same Java runtime as the launcher.
        command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        command.add("-Xmx" + settings.getRamMb());
        command.add("-jar");
        // Takes the first jar; AssetMap.load keeps exactly one, and an empty map throws
        // NoSuchElementException.
        command.add(AssetMap.jars.values().iterator().next().getPath());
        command.add("--username");
        command.add(Config.getProfile(new Object[0]).getName(new Object[0]));
        command.add("--version");
        command.add(settings.getVersion());
        // "1280x720" gives width 1280 and height 720; anything not split into two parts, such as
        // "1280" or a null display (which becomes "null"), gives fullscreen.
        String[] size = String.valueOf(settings.getDisplay()).split("x");
        if (size.length == 2) {
            command.add("--width");
            command.add(size[0]);
            command.add("--height");
            command.add(size[1]);
        } else {
            command.add("--fullscreen");
        }
        try {
            // The game runs in the launcher's folder and writes to the launcher's own console.
            Process process = new ProcessBuilder(command).directory(LauncherFiles.getBaseFile(new Object[0]))
                    .inheritIO().start();
            // Waits off the calling thread; after the game exits, or the wait is interrupted, the
            // scope returns to idle.
            Thread watcher = new Thread(() -> {
                try {
                    process.waitFor();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                runOnFxThread(() -> scope.showIdleState(new Object[] { key ^ 0x3B0E6A915D60L }));
            });
            // A daemon thread, so a running game does not keep the launcher's JVM alive.
            watcher.setDaemon(true);
            watcher.start();
        } catch (IOException e) {
            // Only a failure to start reaches here, for example a missing java binary; the scope
            // then shows the message instead of going idle.
            runOnFxThread(() -> scope.showErrorPopup(new Object[] { e.getMessage(), key ^ 0x52D7C1A80544L }));
        }
    }

    /**
     * Casts the scope registered as "main"; a scope of another type there throws
     * ClassCastException.
     */
    private static IntroScope getMainScope() {
        return (IntroScope) Config.getLauncher(new Object[0]).getApplication().getDragContext()
                .getScope(new Object[] { "main" });
    }

    private static void runOnFxThread(Runnable task) {
        // When FxRunner reports false, the task runs on the calling thread instead.
        if (!FxRunner.runOnFxThread(new Object[] { task })) {
            task.run();
        }
    }
}
