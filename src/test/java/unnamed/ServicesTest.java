/*
 * Tests the language switch, the language list's cells and lookups, and the encoding and AES
 * helpers reached through `Services`. The language test swaps the shared language and restores it
 * in a `finally` block, so later tests still see Turkish labels. The encryption test checks its
 * output with the platform's own `Cipher` and `Base64`, independent of the helper's decoding.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

import cr.riselauncher.scopes.Settings;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.image.ImageView;
import rise.application.Fx;
import rise.application.RiseApplication;

class ServicesTest {

    @Test
    void settingTheLanguageShowsTheSettingsScopeInIt() throws Throwable {
        Fx.run(() -> {
            RiseApplication application = Fx.showSettings();
            Settings settings = Fx.settings(application);
            // Turkish is the starting language, so the heading reads "AYARLAR" before the switch.
            assertEquals("AYARLAR", settings.text2.getText());
            // Setting the language relabels the already shown scope at once, with no new scope
            // built.
            Json.setLanguage(new Object[] { Json.Language.ENGLISH.getId(new Object[0]), 0x3C3D5FAAF0D0L });
            try {
                assertEquals("SETTINGS", settings.text2.getText());
                assertEquals("LANGUAGE", settings.text4.getText());
                assertEquals("MEMORY", settings.text5.getText());
                assertEquals("WINDOW SIZE", settings.textDisplay.getText());
                assertEquals("VERSION", settings.textVersion.getText());
                Translator translator = Json.getTranslator(new Object[0]);
                // The English translator returns this Turkish text unchanged.
                assertEquals("SÜRÜM BELİRLEYİN", translator.translate(new Object[] { "SÜRÜM BELİRLEYİN" }));
            } finally {
                // Restoring Turkish even when an assertion fails keeps the shared language from
                // leaking into other tests.
                Json.setLanguage(new Object[] { Json.Language.TURKISH.getId(new Object[0]), 0x3C3D5FAAF0D0L });
            }
            assertEquals("AYARLAR", settings.text2.getText());
            application.close();
        });
    }

    @Test
    void theLanguageListFindsEachLanguageAndItsFlagByTheUpperCasedLabel() throws Throwable {
        Fx.run(() -> {
            RiseApplication application = Fx.showSettings();
            Settings settings = Fx.settings(application);
            ListView<String> list = new ListView<>(settings.locationSelector.getItems());
            // The cell is built from the selector's own factory and bound to a list over the same
            // items, so index 1 resolves to the second language.
            ListCell<String> cell = settings.locationSelector.getCellFactory().call(list);
            cell.updateListView(list);
            cell.updateIndex(1);
            assertEquals("ENGLISH", cell.getText());
            // The flag image must load without error for the label found at that index.
            assertFalse(((ImageView) cell.getGraphic()).getImage().isError());
            // Index −1 is an empty cell, which must carry no flag graphic.
            cell.updateIndex(-1);
            assertNull(cell.getGraphic());
            application.close();
        });
        assertSame(Json.Language.TURKISH, Json.Language.fromLabel(new Object[] { "TÜRKÇE" }));
        assertSame(Json.Language.ENGLISH, Json.Language.byId(new Object[] { 1 }));
        // An unknown label yields null rather than an exception.
        assertNull(Json.Language.fromLabel(new Object[] { "DEUTSCH" }));
    }

    @Test
    void theEncodingPairAndTheAesStepAreUndone() throws Exception {
        Encryption encryption = Services.getEncryption(new Object[0]);
        String text = "şifre|/home/oyuncu/.riselauncher";
        String encoded = encryption.encode(new Object[] { text, 0x1L });
        assertNotEquals(text, encoded);
        // Decoding must restore the exact text, including the non-ASCII character and the path
        // separators.
        assertEquals(text, encryption.decode(new Object[] { 0, encoded, 0, 0 }));

        // A 16-character ASCII secret gives 16 key bytes, a valid AES key length.
        String secret = "0123456789abcdef";
        String encrypted = encryption.encrypt(new Object[] { 0x2L, secret, encoded });
        // Decrypting with the platform's default "AES" transformation and standard Base64 requires
        // `encrypt` to produce output in that same format.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret.getBytes(), "AES"));
        assertEquals(encoded, new String(cipher.doFinal(Base64.getDecoder().decode(encrypted))));
    }
}
