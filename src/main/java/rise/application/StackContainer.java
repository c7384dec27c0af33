/*
 * StackPane whose addChild appends one node and returns this, so calls can be chained on a single
 * container.
 */
package rise.application;

import javafx.scene.Node;
import javafx.scene.layout.StackPane;

public class StackContainer extends StackPane {

    public static boolean trackCounts = false;

    public StackContainer() {}

    public StackContainer addChild(Object[] args) {
        boolean b = trackCounts;
        Node child = ((Node) args[0]);
        this.getChildren().add(child);
        if (b) RiseApplication.tally++;
        return this;
    }
}
