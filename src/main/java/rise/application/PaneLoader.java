package rise.application;

import java.io.IOException;
import java.io.UncheckedIOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.layout.Pane;

/**
 * Loads the pane of a scope that does not build its own, from assets/scopes/NAME.fxml on the class
 * path.
 */
public class PaneLoader {

    public Pane load(String name) {
        String path = new ResourcePath("assets/scopes", name + ".fxml").getPath(new Object[] {});
        try {
            return FXMLLoader.load(getClass().getClassLoader().getResource(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
