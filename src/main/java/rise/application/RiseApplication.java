package rise.application;

import javafx.application.Application;
import javafx.scene.AccessibleRole;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * The JavaFX application: one undecorated 1000x600 window whose root holds the scope panes.
 */
public class RiseApplication extends Application {

    public static int counter = 0;
    public static int tally = 0;
    public static int createdPanes = 0;

    private final StackContainer container = new StackContainer();
    private final DragContext dragContext = new DragContext(container);
    private final WindowDragHandler inputHandler = new WindowDragHandler(this);
    private final FrameLoop lifecycle = new FrameLoop(this);
    private final RisePopup popup = new RisePopup();
    private final PaneLoader paneLoader = new PaneLoader();

    /**
     * Shows the window. The input handler hands the stage on to the frame loop when it is shown and
     * when it is hidden.
     */
    @Override
    public void start(Stage stage) {
        stage.initStyle(StageStyle.UNDECORATED);
        stage.setResizable(false);
        stage.setScene(new Scene(container, 1000, 600));
        stage.setOnShown(e -> inputHandler.onShow(new Object[] { stage, false }));
        stage.setOnHidden(e -> inputHandler.onShow(new Object[] { stage, true }));
        stage.show();
    }

    public RisePopup getPopup() {
        return popup;
    }

    public DragContext getDragContext() {
        return dragContext;
    }

    public boolean isDraggable() {
        return true;
    }

    /**
     * Only a drag on a pane moves the window, not one on an icon, a text or a control.
     */
    public boolean acceptsRole(AccessibleRole role) {
        return role == AccessibleRole.PARENT;
    }

    public FrameLoop getLifecycle() {
        return lifecycle;
    }

    public WindowDragHandler getInputHandler() {
        return inputHandler;
    }

    public PaneLoader getPaneLoader() {
        return paneLoader;
    }

    public void close() {
        popup.close();
        dragContext.getWindow(new Object[] {}).close();
    }
}
