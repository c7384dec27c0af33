package unnamed;

import javafx.scene.image.Image;

/**
 * Loads the launcher's images from the class path.
 */
public class Assets {

    public Image loadImage(String path) {
        return new Image(path);
    }
}
