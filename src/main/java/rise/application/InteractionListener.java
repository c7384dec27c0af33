package rise.application;

/**
 * Takes the mouse events of the window's nodes and the showing and hiding of the window.
 */
public interface InteractionListener {

    void onMouseClicked(Object[] params);

    void onParentChanged(Object[] params);

    void onMouseEntered(Object[] params);

    void onMouseMoved(Object[] params);

    void onMouseExited(Object[] params);

    void onMousePressed(Object[] params);

    void onMouseDragged(Object[] params);

    void onMouseReleased(Object[] params);

    void onMouseExitedTarget(Object[] params);

    void onShow(Object[] params);
}
