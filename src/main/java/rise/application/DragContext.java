package rise.application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.layout.Pane;
import javafx.stage.Stage;

/**
 * Keeps the scopes of the window by name and shows one at a time. The start point of a window drag
 * is kept here too.
 */
public class DragContext {

    public double startX, startY;

    private final StackContainer container;
    private final Map<String, Lifecycle> scopes = new LinkedHashMap<>();
    private final List<Lifecycle> built = new ArrayList<>();
    private Lifecycle current;

    public DragContext(StackContainer container) {
        this.container = container;
    }

    public Stage getWindow(Object[] args) {
        return (Stage) container.getScene().getWindow();
    }

    public void addScope(Object[] args) {
        Lifecycle scope = (Lifecycle) args[0];
        long key = (Long) args[1];
        scopes.put(scope.getName(new Object[] { key ^ 0x6B2E14F08D9AL }), scope);
    }

    public Lifecycle getScope(Object[] args) {
        String name = (String) args[0];
        return scopes.get(name);
    }

    public Lifecycle getNodeLifecycle(Object[] args) {
        return current;
    }

    public Lifecycle getKeyLifecycle(Object[] args) {
        return current;
    }

    /**
     * Shows the scope of that name, building its pane the first time, and hides the one left.
     */
    public void switchScope(Object[] args) {
        long key = (Long) args[0];
        String name = (String) args[1];
        Lifecycle scope = scopes.get(name);
        Pane pane = scope.getPane(new Object[] { key ^ 0x3A1C5E729DF6L });
        if (!built.contains(scope)) {
            built.add(scope);
            container.addChild(new Object[] { pane });
        }
        if (current != null && current != scope) {
            current.setPaneVisible(new Object[] { false });
            current.onDetach(new Object[] {});
        }
        current = scope;
        scope.setPaneVisible(new Object[] { true });
        scope.onReset(new Object[] { key });
    }

    /**
     * Runs onUpdate on every scope whose pane is built, after a language change.
     */
    public void updateScopes(Object[] args) {
        for (Lifecycle scope : built) {
            scope.onUpdate(args);
        }
    }
}
