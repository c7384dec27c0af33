package unnamed;

import java.util.Map;

/**
 * Translates the launcher's texts into one language. A text without a translation stays as it is.
 */
public class Translator {

    private final Map<String, String> texts;

    public Translator(Map<String, String> texts) {
        this.texts = texts;
    }

    public String translate(Object[] args) {
        String text = (String) args[0];
        return texts.getOrDefault(text, text);
    }
}
