package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import rise.application.ResourcePath;

/**
 * The launcher's languages and the translator of the one in use. Each language's texts are in
 * lang/CODE.json on the class path, keyed by the Turkish text.
 */
public class Json {

    public enum Language {
        TURKISH("Türkçe", "tr"),
        ENGLISH("English", "en");

        private final String label;
        private final String code;

        Language(String label, String code) {
            this.label = label;
            this.code = code;
        }

        public String getLabel(Object[] args) {
            return label;
        }

        /**
         * The name of the language's flag image.
         */
        public String getFileName(Object[] args) {
            return code + ".png";
        }

        public int getId(Object[] args) {
            return ordinal();
        }

        public static Language byId(Object[] args) {
            int id = (Integer) args[0];
            return values()[id];
        }

        /**
         * The language whose label matches, ignoring case, or null.
         */
        public static Language fromLabel(Object[] args) {
            String label = (String) args[0];
            for (Language language : values()) {
                if (language.label.equalsIgnoreCase(label)) {
                    return language;
                }
            }
            return null;
        }
    }

    private static Translator translator;

    public static Translator getTranslator(Object[] args) {
        if (translator == null) {
            translator = load(Language.byId(new Object[] { 0 }));
        }
        return translator;
    }

    /**
     * Loads the language of that index and has every built scope re-read its labels.
     */
    public static void setLanguage(Object[] args) {
        int languageIndex = (Integer) args[0];
        long key = (Long) args[1];
        long updateKey = key ^ 0x4F0A2C3D65E5L;
        translator = load(Language.byId(new Object[] { languageIndex }));
        Config.getLauncher(new Object[0]).getApplication().getDragContext()
                .updateScopes(new Object[] { (int) (updateKey >>> 48), updateKey });
    }

    private static Translator load(Language language) {
        String path = new ResourcePath("lang", language.code + ".json").getPath(new Object[] {});
        try (Reader reader = new InputStreamReader(Json.class.getClassLoader().getResourceAsStream(path),
                StandardCharsets.UTF_8)) {
            Map<String, String> texts = Services.getGson(new Object[0]).fromJson(reader,
                    new TypeToken<Map<String, String>>() {}.getType());
            return new Translator(texts);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
