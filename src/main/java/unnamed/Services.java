/*
 * Holds one shared Gson, Encryption and ConfigManager for the launcher.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * The launcher's shared services.
 */
public class Services {

    private static final Gson gson = new Gson();
    private static final Encryption encryption = new Encryption();
    /**
     * A single instance, so every caller sees the same cached settings.
     */
    private static final ConfigManager configManager = new ConfigManager();

    public static Gson getGson(Object[] args) {
        return gson;
    }

    public static Encryption getEncryption(Object[] args) {
        return encryption;
    }

    public static ConfigManager getConfigManager(Object[] args) {
        return configManager;
    }
}
