package unnamed;

import javafx.scene.image.Image;

/**
 * The signed-in player. The account and skin service that gives a player's head image is not part of
 * this launcher and is not called: getHead gives null, and the scopes keep the head they show.
 */
public class Profile {

    private final String name;

    public Profile(String name) {
        this.name = name;
    }

    public String getName(Object[] args) {
        return name;
    }

    public Image getHead(Object[] args) {
        return null;
    }
}
