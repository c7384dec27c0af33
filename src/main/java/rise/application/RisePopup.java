/*
 * Builds and shows a small modal window with a title, a message and one or two buttons, and keeps
 * the stage it shows so that a later show or close can reach it. Each show closes the previous
 * popup first.
 */
package rise.application;

import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Paint;
import javafx.scene.text.Text;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * A small window with a title, a message and one or two buttons. One popup is shown at a time.
 */
public class RisePopup {

    /**
     * The popup on screen, or null when none is shown.
     */
    private Stage stage;

    public void show(String title, String message, PopupCallback callback, PopupType type) {
        // A second show replaces the first, so at most one popup from this object is open.
        close();
        Stage popup = new Stage(StageStyle.UNDECORATED);
        // Blocks input to the application's other windows while the popup is open.
        popup.initModality(Modality.APPLICATION_MODAL);
        Text titleText = new Text(title);
        titleText.setFill(Paint.valueOf("WHITE"));
        titleText.setStyle("-fx-font-size: 20;");
        Text messageText = new Text(message);
        messageText.setFill(Paint.valueOf("#ababab"));
        messageText.setWrappingWidth(340.0);
        HBox buttons = new HBox(10.0);
        Button confirm = new Button(type == PopupType.YES_NO ? "YES" : "OK");
        // The button does not close the popup itself; the callback gets its stage and decides.
        confirm.setOnAction(e -> callback.onConfirm(popup));
        buttons.getChildren().add(confirm);
        if (type == PopupType.YES_NO) {
            Button cancel = new Button("NO");
            cancel.setOnAction(e -> callback.onCancel(popup));
            buttons.getChildren().add(cancel);
        }
        VBox box = new VBox(16.0, titleText, messageText, buttons);
        box.setPadding(new Insets(24.0));
        box.setStyle("-fx-background-color: #222222; -fx-border-color: #ed4c14;");
        popup.setScene(new Scene(box, 400.0, 200.0));
        // Stored before showing, so close can reach it even from the callback.
        stage = popup;
        popup.show();
    }

    /**
     * Shows a popup whose buttons only close it.
     */
    public void show(String title, String message, PopupType type) {
        show(title, message, new PopupCallback() {
            @Override
            public void onConfirm(Stage stage) {
                // Closes whichever popup this object holds, not the stage passed in.
                close();
            }

            @Override
            public void onCancel(Stage stage) {
                close();
            }
        }, type);
    }

    /**
     * Clearing the field makes a repeated close do nothing.
     */
    public void close() {
        if (stage != null) {
            stage.close();
            stage = null;
        }
    }
}
