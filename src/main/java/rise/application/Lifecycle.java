package rise.application;

import javafx.scene.layout.Pane;

/**
 * A scope of the window: the pane it shows, and the calls it gets from the window, its input and the
 * frame loop.
 */
public interface Lifecycle {

    void onMouseClicked(Object[] args);

    void onNodeEntered(Object[] args);

    void onKeyPressed(Object[] args);

    void onNodeExited(Object[] args);

    void onNodeDragged(Object[] args);

    void onNodeReleased(Object[] args);

    void onNodeMarked(Object[] args);

    void onNodeHover(Object[] args);

    void onUpdate(Object[] args);

    void onReset(Object[] args);

    void onDetach(Object[] args);

    void bindHandlers(Object[] args);

    Pane getPane(Object[] args);

    void setPaneVisible(Object[] args);

    String getName(Object[] args);

    Pane getOrCreatePane(Object[] args);

    void onFrame(Object[] args);

    double getPrefWidth(Object[] args);

    double getPrefHeight(Object[] args);
}
