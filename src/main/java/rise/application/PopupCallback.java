package rise.application;

import javafx.stage.Stage;

/**
 * What the buttons of a popup do: the first button confirms, the second cancels.
 */
public interface PopupCallback {

    void onConfirm(Stage stage);

    void onCancel(Stage stage);
}
