/*
 * Loads the launcher settings from a JSON file in the launcher's folder on first request, caches
 * them, and writes them back on save. Every later getSettings returns the same cached object, so
 * changes made to it are what save writes.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cr.application.settings.LauncherSettings;

/**
 * Keeps the launcher's settings as JSON in settings.json in the launcher's folder.
 */
public class ConfigManager {

    /**
     * Null until the first getSettings; from then on, the one object every caller changes.
     */
    private LauncherSettings settings;

    /**
     * Reads the settings file on the first call. Without one, new settings with the default language
     * are made and saved.
     */
    public LauncherSettings getSettings(Object[] args) {
        if (settings == null) {
            File file = getFile();
            if (file.isFile()) {
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    settings = Services.getGson(new Object[0]).fromJson(reader, LauncherSettings.class);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            } else {
                // These defaults live in memory only; nothing is written until save is called.
                settings = new LauncherSettings();
                settings.setLoc(LauncherSettings.DEFAULT_LOCATION);
            }
        }
        return settings;
    }

    public void save(Object[] args) {
        long key = (Long) args[0];
        File file = getFile();
        // getSettings reads this file back with Gson, so the JSON written here must map onto
        // LauncherSettings' fields.
        String json = getSettings(new Object[0]).toJsonObject().toString();
        try {
            // Makes the launcher's folder on the first save; an existing folder is left as it is.
            Files.createDirectories(file.getParentFile().toPath());
            // Replaces any earlier file contents entirely.
            Files.writeString(file.toPath(), json, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private File getFile() {
        return new File(LauncherFiles.getBaseFile(new Object[0]), "settings.json");
    }
}
