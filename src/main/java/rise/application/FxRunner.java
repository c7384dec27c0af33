/*
 * Posts a task to the JavaFX application thread with Platform.runLater when called from another
 * thread; the task is never run inline.
 */
package rise.application;

import javafx.application.Platform;

public class FxRunner {

    public static int guardCount = 0;

    public static boolean runOnFxThread(Object[] args) {
        Runnable task = ((Runnable) args[0]);
        if (task == null) return false;
        boolean isFx = Platform.isFxApplicationThread();
        // While guardCount is nonzero nothing is posted, and the result only reports whether the
        // caller is on the FX thread.
        if (guardCount != 0) return isFx;
        if (!isFx) {
            Platform.runLater(task);
            return true;
        }
        return false;
    }
}
