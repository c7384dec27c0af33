/*
 * Loads a pane through the application's pane loader and then wires it up once per instance.
 * getPane passes a derived key to getOrCreatePane. On the first call that loads the root with
 * createPane and logs whether the loaded pane has an id. Every call then reaches injectNodes,
 * which does its work only while the loaded flag is false: it clears stylesheets, shows the root,
 * runs onInit, fills registered fields by node lookup, runs onTick and attaches the application's
 * input handler to the whole node tree. Callbacks take their arguments packed in Object arrays
 * whose positions are fixed per method.
 */
package rise.application;

import java.util.Map;

import javafx.scene.Node;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;

public abstract class BasePane implements Lifecycle {

   public RiseApplication application;
   /**
    * Null until createPane runs, so setPaneVisible, getPrefWidth and getPrefHeight throw a
    * NullPointerException if called before getPane.
    */
   public Pane root;

    /**
     * Set at the start of injectNodes so the wiring runs at most once; setLoaded(false) lets the
     * next getOrCreatePane repeat it.
     */
    public boolean loaded;

    public BasePane(RiseApplication application) {
        this.application = application;
    }

    @Override
    public void onMouseClicked(Object[] args) {
        // Expects args as {Long time, Node target, MouseEvent}; a wrong type in any slot fails
        // with a ClassCastException.
        long now = ((Long) args[0]).longValue();
        Node target = (Node) args[1];
        MouseEvent e = (MouseEvent) args[2];
    }

    @Override
    public void onNodeEntered(Object[] args) {
        long now = ((Long) args[0]).longValue();
        Node target = (Node) args[1];
    }

    @Override
    public void onKeyPressed(Object[] args) {
        long now = ((Long) args[0]).longValue();
        KeyCode code = (KeyCode) args[1];
    }

    @Override
    public void onNodeExited(Object[] args) {
        long now = ((Long) args[0]).longValue();
        Node target = (Node) args[1];
    }

    @Override
    public void onNodeDragged(Object[] args) {
        Node target = (Node) args[0];
    }

    @Override
    public void onNodeReleased(Object[] args) {
        Node target = (Node) args[0];
    }

    @Override
    public void onNodeMarked(Object[] args) {
        Node target = (Node) args[0];
    }

    @Override
    public void onNodeHover(Object[] args) {
        Node target = (Node) args[0];
    }

    @Override
    public void onUpdate(Object[] args) {
        int tick = ((Integer) args[0]).intValue();
        long now = ((Long) args[1]).longValue();
    }

    @Override
    public void onReset(Object[] args) {
        // Forwards a key derived from args[0] to onTick, the same hook injectNodes calls after
        // filling fields.
        long key = ((Long) args[0]).longValue() ^ 0x229D102BA184L;
        onTick(new Object[] { key });
    }

    @Override
    public void onDetach(Object[] args) {}

    public static int counter = 0;

    @Override
    public void bindHandlers(Object[] args) {
        // The root gets handlers directly and each child recursively, so every node in the tree
        // present at this moment is covered once; nodes added later get none.
        EventBinder.attachHandlers(new Object[] { root, getApplication(new Object[] {}).getInputHandler() });
        for (Node node : root.getChildrenUnmodifiable()) {
            EventBinder.attachHandlersRecursive(new Object[] { node, getApplication(new Object[] {}).getInputHandler() });
        }
        if (RiseApplication.tally != 0)
            counter++;
    }

    @Override
    public Pane getPane(Object[] args) {
        // args[0] must be a Long, since the cast unboxes it.
        return getOrCreatePane(new Object[] { ((long) args[0] ^ 0x1B7DA592C22BL) });
    }

    @Override
    public void setPaneVisible(Object[] args) {
        boolean visible = ((Boolean) args[0]);
        root.setVisible(visible);
    }

    @Override
    public abstract String getName(Object[] args);

    public Pane createPane(Object[] args) {
        long nameKey = ((long) args[0] ^ 0x7CCC35794E97L);
        // Replaces root with a freshly loaded pane every time it is called, whatever the loaded
        // flag says.
        root = getApplication(new Object[] {}).getPaneLoader().load(getName(new Object[] { (nameKey) }));
        return root;
    }

    @Override
    public Pane getOrCreatePane(Object[] args) {
        long createKey = ((long) args[0] ^ 0x6D90A6A49CD0L);
        long nameKey = ((long) args[0] ^ 0x115C93DDD247L);
        long injectKey = ((long) args[0] ^ 0x265B11F985E9L);
        if (root == null) {
            root = createPane(new Object[] { (createKey) });
            String id = root.getId();
            boolean hasId = (id != null);
            String name = getName(new Object[] { (nameKey) });
            Log.report(new Object[] { (hasId), name });
        }
        // Runs on every call, but injectNodes returns at once after the first successful pass.
        if (root != null)
            injectNodes(new Object[] { (injectKey) });
        return root;
    }

    public boolean isLoaded(Object[] args) {
        return loaded;
    }

    public void setLoaded(Object[] args) {
        boolean value = ((Boolean) args[0]).booleanValue();
        loaded = value;
    }

    public void injectNodes(Object[] args) {
        long tickKey = ((long) args[0] ^ 0x27245AAA9033L);
        long fieldKey = ((long) args[0] ^ 0x5B6F3E5B35E7L);
        long fieldKeyHigh = (fieldKey >>> 32);
        int fieldKeyLow = ((int) (fieldKey << 32 >>> 32));
        String selectorPrefix = "";
        if (isLoaded(new Object[] {})) {
            return;
        }
        // Set before onInit and the field loop, so a nested getPane call from either returns
        // immediately instead of recursing.
        setLoaded(new Object[] { (Boolean.valueOf(true)) });
        // Drops any stylesheets the loaded pane carried.
        root.getStylesheets().clear();
        root.setVisible(true);
        onInit(new Object[] {});
        // Looks up a node for each registered key and stores it in the matching field
        for (Object item : FieldRegistry.getFields(new Object[] { (this) }).entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
            try {
                String fieldName = ((String) entry.getKey());
                // Only entries whose registered value is null are filled, and the field name
                // itself serves as the lookup selector; a selector with no match leaves the field
                // unset, and a failure on one entry is printed without stopping the rest.
                if (entry.getValue() == null) {
                    Node node = root.lookup(selectorPrefix + (fieldName));
                    if (node != null) {
                        FieldRegistry.findField(new Object[] { (getClass()), (fieldName), (fieldKeyHigh), (fieldKeyLow) }).set(this, node);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Handlers are bound last, after onInit and the field lookup have finished with the tree.
        onTick(new Object[] { (tickKey) });
        bindHandlers(new Object[] {});
    }

    public void onTick(Object[] args) {
        long now = ((Long) args[0]).longValue();
    }

    @Override
    public void onFrame(Object[] args) {
        long now = ((Long) args[0]).longValue();
    }

    /**
     * Runs after the root is shown but before the field loop, so fields it would fill are not yet
     * set here.
     */
    public void onInit(Object[] args) {}

    public RiseApplication getApplication(Object[] args) {
        return application;
    }

    @Override
    public double getPrefWidth(Object[] args) {
        return root.getPrefWidth();
    }

    @Override
    public double getPrefHeight(Object[] args) {
        return root.getPrefHeight();
    }
}
