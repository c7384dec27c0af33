package rise.application;

import javafx.animation.AnimationTimer;
import javafx.stage.Stage;

/**
 * Runs the current scope's onFrame once a frame while the window is shown.
 */
public class FrameLoop extends AnimationTimer {

    private final RiseApplication application;

    public FrameLoop(RiseApplication application) {
        this.application = application;
    }

    public void onShow(Stage stage, boolean closed) {
        if (closed) {
            stop();
        } else {
            start();
        }
    }

    @Override
    public void handle(long now) {
        application.getDragContext().getNodeLifecycle(new Object[] {}).onFrame(new Object[] { 0x5E1A0C7730D2L });
    }
}
