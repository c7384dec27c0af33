/*
 * Moves the application's window when the user drags it with the primary mouse button, and
 * forwards mouse and key events to the drag context's node and key lifecycles. The handle method
 * routes each event by class: mouse events go through handleMouseEvent, which notifies the node
 * lifecycle and then calls this class's own press, drag and release methods, while key presses go
 * to the key lifecycle. A press records the scene position in the shared DragContext and remembers
 * the pressed node, a drag reads that position back to place the window, and a release forgets the
 * pressed nodes, so a drag only moves the window after a fresh press.
 */
package rise.application;

import java.util.ArrayList;
import java.util.List;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.scene.AccessibleRole;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

public class WindowDragHandler implements EventHandler<Event>, InteractionListener {

    public RiseApplication application;
    /**
     * Nodes pressed with the primary button since the last release, without duplicates;
     * onMouseReleased empties it and hasParentNode reads it to decide whether a drag may move the
     * window.
     */
    public List<Node> pressedNodes;

    protected WindowDragHandler(RiseApplication application) {
        this.pressedNodes = new ArrayList<>();
        this.application = application;
    }

    public RiseApplication getApplication(Object[] params) {
        return application;
    }

    @Override
    public void onMouseClicked(Object[] params) {
        RiseApplication application = (RiseApplication) params[0];
        long key = (Long) params[1];
        MouseEvent e = (MouseEvent) params[2];
    }

    @Override
    public void onParentChanged(Object[] params) {
        RiseApplication application = (RiseApplication) params[0];
        Parent e = (Parent) params[1];
    }

    public void handle(Event event) {
        // keys are passed on inside the parameter arrays of the handlers
        Long key = 116069066760056L;
        // Both keys start from the same base value and get different constants XORed in, and each
        // receiving method XORs in its own constant again before passing the key on.
        key ^= 0x74efd144978L;
        Long moveKey = 116069066760056L;
        moveKey ^= 0x3d2c5583fccL;
        // Events that are neither mouse nor key events are ignored.
        if(event instanceof MouseEvent) {
            MouseEvent e = ((MouseEvent) event);
            handleMouseEvent(new Object[] {e, moveKey});
        }
        else if(event instanceof KeyEvent) {
            KeyEvent e = ((KeyEvent) event);
            onKeyPressed(new Object[] {e, key});
        }
    }

    public void onKeyPressed(Object[] params) {
        KeyEvent keyEvent = (KeyEvent) params[0];
        // The key handed over by handle is XORed once more here, so the key lifecycle receives a
        // value derived from both constants.
        Long key = (Long) params[1] ^ 0x7371130d2023L;
        EventType eventType = keyEvent.getEventType();
        // Only KEY_PRESSED is forwarded; key releases and typed events that reach this handler
        // stop here.
        if(eventType.equals(KeyEvent.KEY_PRESSED)) {
            KeyCode keyCode = keyEvent.getCode();
            application.getDragContext().getKeyLifecycle(new Object[] {}).onKeyPressed(new Object[] {key, keyCode});
        }
    }

    public void handleMouseEvent(Object[] params) {
        MouseEvent event = (MouseEvent) params[0];
        long baseKey = (Long) params[1];
        // Every key below comes from the same base key with its own constant; the enter, exit and
        // click keys go to the node lifecycle, while key goes to this class's onMouseClicked.
        Long key = baseKey ^ 0x36817dc248afL;
        Long enterKey = baseKey ^ 0x16b6bff4d50bL;
        Long exitKey = baseKey ^ 0x3fe085ee3197L;
        Long clickKey = baseKey ^ 0x7712dc59b489L;
        EventType eventType = event.getEventType();
        // Each flag compares the exact event type, so at most one is true per event, and
        // MOUSE_EXITED and MOUSE_EXITED_TARGET are told apart because equals ignores the event
        // type hierarchy.
        boolean isHoverEvent = eventType.equals(MouseEvent.MOUSE_MOVED);
        boolean isExitEvent = eventType.equals(MouseEvent.MOUSE_EXITED);
        boolean isTargetExitEvent = eventType.equals(MouseEvent.MOUSE_EXITED_TARGET);
        boolean isPressedEvent = eventType.equals(MouseEvent.MOUSE_PRESSED);
        boolean isDraggedEvent = eventType.equals(MouseEvent.MOUSE_DRAGGED);
        boolean isReleaseEvent = eventType.equals(MouseEvent.MOUSE_RELEASED);
        boolean isClickedEvent = eventType.equals(MouseEvent.MOUSE_CLICKED);
        boolean isEnterEvent = eventType.equals(MouseEvent.MOUSE_ENTERED);
        Object source = event.getSource();
        // Only events whose source is a Node are handled, since both the lifecycle calls and the
        // drag methods work on that node.
        if(!(source instanceof Node)) return;
        final Node node = (Node) source;
        // In each branch the node lifecycle is called before this handler's own method.
        if(isEnterEvent) {
            application.getDragContext().getNodeLifecycle(new Object[] {}).onNodeEntered(new Object[] {enterKey, node});
            onMouseEntered(new Object[] {application, event});
        }
        if(isHoverEvent) {
            application.getDragContext().getNodeLifecycle(new Object[] {}).onNodeHover(new Object[] {node});
            onMouseMoved(new Object[] {application, event});
        }
        if(isExitEvent) {
            application.getDragContext().getNodeLifecycle(new Object[] {}).onNodeExited(new Object[] {exitKey, node});
            onMouseExited(new Object[] {application, event});
        }
        if(isTargetExitEvent) {
            application.getDragContext().getNodeLifecycle(new Object[] {}).onNodeMarked(new Object[] {node});
            onMouseExitedTarget(new Object[] {application, event});
        }
        // Both a press and an exit of the target node call onNodeMarked.
        if(isPressedEvent) {
            application.getDragContext().getNodeLifecycle(new Object[] {}).onNodeMarked(new Object[] {node});
            onMousePressed(new Object[] {application, event});
        }
        if(isDraggedEvent) {
            application.getDragContext().getNodeLifecycle(new Object[] {}).onNodeDragged(new Object[] {node});
            onMouseDragged(new Object[] {application, event});
        }
        if(isReleaseEvent) {
            application.getDragContext().getNodeLifecycle(new Object[] {}).onNodeReleased(new Object[] {node});
            onMouseReleased(new Object[] {application, event});
        }
        if(isClickedEvent) {
            application.getDragContext().getNodeLifecycle(new Object[] {}).onMouseClicked(new Object[] {clickKey, node, event});
            onMouseClicked(new Object[] {application, key, event});
        }
    }

    @Override
    public void onMouseEntered(Object[] params) {
        final RiseApplication application = (RiseApplication) params[0];
        final MouseEvent e = (MouseEvent) params[1];
    }

    @Override
    public void onMouseMoved(Object[] params) {
        final RiseApplication application = (RiseApplication) params[0];
        final MouseEvent e = (MouseEvent) params[1];
    }

    @Override
    public void onMouseExited(Object[] params) {
        final RiseApplication application = (RiseApplication) params[0];
        final MouseEvent e = (MouseEvent) params[1];
    }

    /**
     * Returns true only when at least one node is pressed and every pressed node has the PARENT
     * accessible role; for example, one PARENT node plus one BUTTON node gives false, and an empty
     * list gives false.
     */
    public boolean hasParentNode(Object[] params) {
        boolean hasParentNode = (!pressedNodes.isEmpty());
        for(Node node: pressedNodes) {
            if(hasParentNode) {
                AccessibleRole accessibleRole = node.getAccessibleRole();
                boolean isRepresentingParentWindow = accessibleRole.equals(AccessibleRole.PARENT);
                if(!isRepresentingParentWindow) hasParentNode = false;
            }
        }
        return hasParentNode;
    }

    @Override
    public void onMousePressed(Object[] params) {
        RiseApplication application = (RiseApplication) params[0];
        final MouseEvent e = (MouseEvent) params[1];
        // Presses are ignored when the application is not draggable or the button is not the
        // primary one.
        if(!application.isDraggable()) return;
        if (e.getButton().equals(MouseButton.PRIMARY)) {
            Object source = e.getSource();
            if (!(source instanceof Node)) return;
            final Node node = (Node) source;
            // Only nodes in the window held by the drag context start a drag, and a repeated press
            // on a node already recorded keeps the first start position.
            if(!(node.getScene().getWindow().equals(application.getDragContext().getWindow(new Object[] {})))) return;
            if(pressedNodes.contains(node)) return;
            pressedNodes.add(node);
            DragContext dragContext = application.getDragContext();
            // Scene coordinates are the grab point inside the window, which onMouseDragged
            // subtracts from the screen position.
            dragContext.startX = e.getSceneX();
            dragContext.startY = e.getSceneY();
        }
    }

    @Override
    public void onMouseDragged(Object[] params) {
        RiseApplication application = (RiseApplication) params[0];
        final MouseEvent e = (MouseEvent) params[1];
        if(!application.isDraggable()) return;
        if (e.getButton().equals(MouseButton.PRIMARY)) {
            Object source = e.getSource();
            if (!(source instanceof Node)) return;
            Node node = (Node) source;
            AccessibleRole role = node.getAccessibleRole();
            // The window only moves if the application accepts the node's role, the pressed nodes
            // pass hasParentNode and the node lies in the drag context's window.
            if (!getApplication(new Object[] {}).acceptsRole(role)) return;
            if(!hasParentNode(new Object[] {})) return;
            if(!(node.getScene().getWindow().equals(application.getDragContext().getWindow(new Object[] {})))) return;
            DragContext dragContext = application.getDragContext();
            // The screen position is truncated to whole pixels before the grab point is
            // subtracted; for example, a press at scene (30.5, 10) and a drag at screen (500.7,
            // 300.2) give 469.5 and 290, and the int casts then place the window at (469, 290).
            double offsetX = (int) e.getScreenX();
            double offsetY = (int) e.getScreenY();
            offsetX -= dragContext.startX;
            offsetY -= dragContext.startY;
            int x = (int) offsetX;
            int y = (int) offsetY;
            // Placing the window at screen position minus grab point keeps the pressed point under
            // the cursor as it moves.
            dragContext.getWindow(new Object[] {}).setX(x);
            dragContext.getWindow(new Object[] {}).setY(y);
        }
    }

    @Override
    public void onMouseReleased(Object[] params) {
        RiseApplication application = (RiseApplication) params[0];
        final MouseEvent e = (MouseEvent) params[1];
        // Every release clears the pressed nodes, whatever the button, so hasParentNode stays
        // false until the next primary press.
        pressedNodes.clear();
    }

    @Override
    public void onMouseExitedTarget(Object[] params) {
        RiseApplication application = (RiseApplication) params[0];
        MouseEvent e = (MouseEvent) params[1];
    }

    @Override
    public void onShow(Object[] params) {
        Stage stage = (Stage) params[0];
        boolean closed = (Boolean) params[1];
        // The stage and closed flag are handed unchanged to the application's lifecycle.
        this.application.getLifecycle().onShow(stage, closed);
    }
}
