/*
 * Checks the popup's buttons by finding every button in every open window: YES and NO call the
 * callback with the still-showing popup stage, a second show replaces the first, and the default
 * OK button closes the popup.
 */
package rise.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.stage.Stage;
import javafx.stage.Window;

class PopupTest {

    @Test
    void theYesAndNoButtonsCallTheCallbackWithThePopupsStage() throws Throwable {
        Fx.run(() -> {
            RisePopup popup = new RisePopup();
            List<String> calls = new ArrayList<>();
            popup.show("TITLE", "MESSAGE", new PopupCallback() {
                @Override
                public void onConfirm(Stage stage) {
                    // Records isShowing to prove the popup is still open when the callback runs.
                    calls.add("confirm " + stage.isShowing());
                }

                @Override
                public void onCancel(Stage stage) {
                    calls.add("cancel " + stage.isShowing());
                }
            }, PopupType.YES_NO);
            List<Button> buttons = buttons();
            assertEquals(List.of("YES", "NO"), buttons.stream().map(Button::getText).toList());
            // fire runs the button's action at once on this thread, so the calls are recorded
            // before the assertion.
            buttons.get(0).fire();
            buttons.get(1).fire();
            assertEquals(List.of("confirm true", "cancel true"), calls);
            // The callback here never closes the popup, so the test does it.
            popup.close();
            assertTrue(buttons().isEmpty());
        });
    }

    @Test
    void aPopupWithoutCallbackHasOneButtonThatClosesIt() throws Throwable {
        Fx.run(() -> {
            RisePopup popup = new RisePopup();
            popup.show("FIRST", "MESSAGE", PopupType.CONFIRM);
            // The second show closes the first, so only one OK button remains.
            popup.show("SECOND", "MESSAGE", PopupType.CONFIRM);
            List<Button> buttons = buttons();
            assertEquals(List.of("OK"), buttons.stream().map(Button::getText).toList());
            // The default callback closes the popup, which takes its button out of every window.
            buttons.get(0).fire();
            assertTrue(buttons().isEmpty());
        });
    }

    /**
     * Relies on closed windows dropping out of Window.getWindows, so an empty list means no popup
     * is open.
     */
    private static List<Button> buttons() {
        List<Button> buttons = new ArrayList<>();
        for (Window window : Window.getWindows()) {
            for (Node node : window.getScene().getRoot().lookupAll(".button")) {
                buttons.add((Button) node);
            }
        }
        return buttons;
    }
}
