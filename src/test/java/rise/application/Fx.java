/*
 * Test helpers that start the JavaFX runtime once, run test code on its thread and wait for the
 * result, build the launcher window with only its settings scope, and fire synthetic mouse events
 * at nodes.
 */
package rise.application;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import cr.riselauncher.scopes.Settings;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import unnamed.Config;
import unnamed.Launcher;

/**
 * Runs test code on the JavaFX thread, and builds the launcher's window with its settings scope as
 * the program does.
 */
public final class Fx {

    /**
     * The same value Main passes, so scopes get the same derived values as in the program.
     */
    public static final long KEY = 0x150DC92DDB98L;

    /**
     * Read and set only inside the synchronized run, since Platform.startup may be called just
     * once per JVM.
     */
    private static boolean started;

    public interface Task {
        void run() throws Exception;
    }

    public static synchronized void run(Task task) throws Throwable {
        if (!started) {
            // Keeps the runtime alive when a test closes its last window.
            Platform.setImplicitExit(false);
            Platform.startup(() -> {});
            started = true;
        }
        // Carries the task's result or failure back to the waiting test thread.
        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                task.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        try {
            // Waits at most 30 seconds, then throws TimeoutException; a failure is rethrown as the
            // task's own exception, so assertion errors reach JUnit unchanged.
            done.get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    /**
     * The window showing the settings scope. Its frame loop is stopped: each frame pushes the stored
     * settings into the scope, which these tests leave out.
     */
    public static RiseApplication showSettings() {
        // Must run on the JavaFX thread, since it makes a Stage, so call it inside run.
        RiseApplication application = new RiseApplication();
        Config.launcher = new Launcher(application);
        application.getDragContext().addScope(new Object[] { new Settings(application), KEY });
        application.start(new Stage());
        // Stopped only after start, because showing the stage is what starts the loop.
        application.getLifecycle().stop();
        // Switched after start, so the pane is added to a container that is already in the shown
        // scene.
        application.getDragContext().switchScope(new Object[] { KEY, "settings" });
        return application;
    }

    public static Settings settings(RiseApplication application) {
        return (Settings) application.getDragContext().getScope(new Object[] { "settings" });
    }

    public static void mouse(Node node, EventType<MouseEvent> type, MouseButton button, double sceneX, double sceneY,
            double screenX, double screenY) {
        // Click count 1; the primary or secondary down flag follows the button given, and there is
        // no pick result.
        Event.fireEvent(node, new MouseEvent(type, sceneX, sceneY, screenX, screenY, button, 1, false, false, false,
                false, button == MouseButton.PRIMARY, false, button == MouseButton.SECONDARY, false, false, false,
                null));
    }
}
