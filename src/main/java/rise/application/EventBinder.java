/*
 * Registers one EventHandler on a node for eight mouse event types plus key presses, using
 * addEventHandler so existing handlers stay in place. attachHandlersRecursive repeats this
 * depth-first over a node and every descendant reached through Parent children. The single handler
 * receives both MouseEvent and KeyEvent instances and must tell them apart by event type. Children
 * are read once at call time, so nodes added afterwards receive no handlers.
 */
package rise.application;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

public class EventBinder {

    public static void attachHandlers(Object[] args) {
        boolean b = Toggles.active;
        Node node = ((Node) args[0]);
        EventHandler handler = ((EventHandler) args[1]);
        node.addEventHandler(MouseEvent.MOUSE_MOVED, handler);
        node.addEventHandler(MouseEvent.MOUSE_PRESSED, handler);
        node.addEventHandler(MouseEvent.MOUSE_DRAGGED, handler);
        node.addEventHandler(MouseEvent.MOUSE_EXITED, handler);
        node.addEventHandler(MouseEvent.MOUSE_EXITED_TARGET, handler);
        node.addEventHandler(MouseEvent.MOUSE_CLICKED, handler);
        node.addEventHandler(MouseEvent.MOUSE_ENTERED, handler);
        node.addEventHandler(MouseEvent.MOUSE_RELEASED, handler);
        node.addEventHandler(KeyEvent.KEY_PRESSED, handler);
        if (b) RiseApplication.tally++;
    }

    public static void attachHandlersRecursive(Object[] args) {
        Node root = ((Node) args[0]);
        EventHandler handler = ((EventHandler) args[1]);
        attachHandlers(new Object[] { root, handler });
        // Leaf nodes that are not Parent end the recursion here.
        if (root instanceof Parent) {
            Parent parent = (Parent) root;
            for (Node child : parent.getChildrenUnmodifiable()) {
                attachHandlersRecursive(new Object[] { child, handler });
            }
        }
    }
}
