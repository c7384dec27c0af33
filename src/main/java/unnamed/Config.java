package unnamed;

import cr.application.settings.LauncherSettings;

import javafx.scene.paint.Color;

/**
 * The running launcher: its settings, which are loaded when a caller first asks for them, the player
 * and the icons' tint.
 */
public class Config {

    public static Color tintColor = Color.GRAY;

    public static Launcher launcher;

    public static LauncherSettings getSettings(Object[] args) {
        return Services.getConfigManager(new Object[0]).getSettings(new Object[0]);
    }

    /**
     * The player is the one whose login is remembered.
     */
    public static Profile getProfile(Object[] args) {
        return new Profile(getSettings(new Object[0]).getRememberName());
    }

    public static Launcher getLauncher(Object[] args) {
        return launcher;
    }

    public static void save(Object[] args) {
        long key = (Long) args[0];
        Services.getConfigManager(new Object[0]).save(new Object[] { key ^ 0x2A6C0F91B3E4L });
    }

    /**
     * Forgets the remembered login, and so the player.
     */
    public static void logout(Object[] args) {
        long key = (Long) args[0];
        getSettings(new Object[0]).clearCredentials();
    }
}
