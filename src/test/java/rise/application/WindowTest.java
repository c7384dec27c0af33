/*
 * Tests drive the settings scope's window through synthetic mouse events and check the effects on
 * the stage, the icons and the selector lists. Each test builds its own application with
 * `Fx.showSettings`, reaches the scope through `Fx.settings`, and runs inside `Fx.run`. Most tests
 * close the window at the end, either through the stage or through `application.close`. Icon tints
 * are read back through `opaqueColor`, which samples the first fully opaque pixel of the current
 * image.
 */
package rise.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import cr.riselauncher.scopes.Settings;
import javafx.scene.image.Image;
import javafx.scene.image.PixelReader;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import unnamed.MemoryInfo;

class WindowTest {

    @Test
    void dragOnAPaneMovesTheWindowSoThePressedPointStaysUnderThePointer() throws Throwable {
        Fx.run(() -> {
            RiseApplication application = Fx.showSettings();
            Settings settings = Fx.settings(application);
            // The stage is taken from the drag context before any event, so the assertions read
            // the same window the drag handler moves.
            Stage stage = application.getDragContext().getWindow(new Object[] {});
            // The press records where inside the pane the pointer grabbed it, 40 across and 10
            // down.
            Fx.mouse(settings.anchorPane2, MouseEvent.MOUSE_PRESSED, MouseButton.PRIMARY, 40, 10, 0, 0);
            Fx.mouse(settings.anchorPane2, MouseEvent.MOUSE_DRAGGED, MouseButton.PRIMARY, 0, 0, 500, 300);
            // The window's expected corner is the drag's screen point minus the press offset: 500
            // − 40 = 460 and 300 − 10 = 290.
            assertEquals(460.0, stage.getX());
            assertEquals(290.0, stage.getY());
            stage.close();
        });
    }

    @Test
    void theWindowStaysWithoutAPrimaryPressOnAPane() throws Throwable {
        Fx.run(() -> {
            RiseApplication application = Fx.showSettings();
            Settings settings = Fx.settings(application);
            Stage stage = application.getDragContext().getWindow(new Object[] {});
            // A known starting position lets the final assertions show that no event in the
            // sequence moved the window.
            stage.setX(100);
            stage.setY(100);
            // A drag with no press before it must not move the window.
            Fx.mouse(settings.anchorPane2, MouseEvent.MOUSE_DRAGGED, MouseButton.PRIMARY, 0, 0, 500, 300);
            // A secondary-button press must not start a drag.
            Fx.mouse(settings.anchorPane2, MouseEvent.MOUSE_PRESSED, MouseButton.SECONDARY, 40, 10, 0, 0);
            Fx.mouse(settings.anchorPane2, MouseEvent.MOUSE_DRAGGED, MouseButton.PRIMARY, 0, 0, 500, 300);
            Fx.mouse(settings.anchorPane2, MouseEvent.MOUSE_PRESSED, MouseButton.PRIMARY, 40, 10, 0, 0);
            // The release ends the primary press, so the drag after it must leave the window in
            // place.
            Fx.mouse(settings.anchorPane2, MouseEvent.MOUSE_RELEASED, MouseButton.PRIMARY, 40, 10, 0, 0);
            Fx.mouse(settings.anchorPane2, MouseEvent.MOUSE_DRAGGED, MouseButton.PRIMARY, 0, 0, 500, 300);
            // A press on the logo must not start a drag either, so the drag after it leaves the
            // window at 100, 100.
            Fx.mouse(settings.logo, MouseEvent.MOUSE_PRESSED, MouseButton.PRIMARY, 40, 10, 0, 0);
            Fx.mouse(settings.logo, MouseEvent.MOUSE_DRAGGED, MouseButton.PRIMARY, 0, 0, 500, 300);
            assertEquals(100.0, stage.getX());
            assertEquals(100.0, stage.getY());
            stage.close();
        });
    }

    @Test
    void hoveringAnIconTintsItWhiteAndLeavingTintsItGrey() throws Throwable {
        Fx.run(() -> {
            RiseApplication application = Fx.showSettings();
            Settings settings = Fx.settings(application);
            // The icon is compared by its first opaque pixel because transparent pixels would
            // report no useful tint.
            assertEquals(Color.GRAY, opaqueColor(settings.settings.getImage()));
            Fx.mouse(settings.settings, MouseEvent.MOUSE_ENTERED, MouseButton.NONE, 300, 530, 0, 0);
            assertEquals(Color.WHITE, opaqueColor(settings.settings.getImage()));
            Fx.mouse(settings.settings, MouseEvent.MOUSE_EXITED, MouseButton.NONE, 0, 0, 0, 0);
            assertEquals(Color.GRAY, opaqueColor(settings.settings.getImage()));
            // The logo's image object is kept so that `assertSame` can show hovering did not swap
            // or recolour it.
            Image logo = settings.logo.getImage();
            Fx.mouse(settings.logo, MouseEvent.MOUSE_ENTERED, MouseButton.NONE, 50, 60, 0, 0);
            assertSame(logo, settings.logo.getImage());
            application.close();
        });
    }

    @Test
    void theSettingsScopeOffersMemoryByTheMachineAndTheSizesVersionsAndLanguages() throws Throwable {
        Fx.run(() -> {
            RiseApplication application = Fx.showSettings();
            Settings settings = Fx.settings(application);
            // Showing the scope again keeps the lists as they are.
            application.getDragContext().switchScope(new Object[] { Fx.KEY, "settings" });
            assertTrue(settings.parent.isVisible());
            // The two smallest sizes are always offered; larger ones are added for each threshold
            // that the machine's total memory level reaches.
            List<String> memory = new ArrayList<>(List.of("512 MB", "1024 MB"));
            // This reads the same memory figure the scope uses, so the expected list holds on any
            // machine.
            long level = MemoryInfo.getTotalMemory(new Object[0]);
            int[] levels = { 3, 7, 11, 14, 22, 30 };
            String[] options = { "2048 MB", "3072 MB", "4096 MB", "6144 MB", "8192 MB", "10240 MB" };
            // For a level of 8, the thresholds 3 and 7 pass and 11 fails, giving 512, 1024, 2048
            // and 3072 MB.
            for (int i = 0; i < levels.length; i++) {
                if (level >= levels[i]) {
                    memory.add(options[i]);
                }
            }
            assertEquals(memory, settings.ramSelector.getItems());
            assertEquals(List.of("854x480", "800x600", "1024x768", "1280x720", "TAM EKRAN"),
                    settings.displaySelector.getItems());
            assertEquals(List.of("RELEASE", "BETA"), settings.versionSelector.getItems());
            assertEquals(List.of("TÜRKÇE", "ENGLISH"), settings.locationSelector.getItems());
            application.close();
        });
    }

    @Test
    void theBackIconShowsTheMainScopeAndHidesTheSettings() throws Throwable {
        Fx.run(() -> {
            RiseApplication application = Fx.showSettings();
            Settings settings = Fx.settings(application);
            // An anonymous `Settings` whose name is "main" stands in for the main scope, so the
            // back icon has a registered target to switch to.
            Settings main = new Settings(application) {
                @Override
                public String getName(Object[] args) {
                    return "main";
                }
            };
            application.getDragContext().addScope(new Object[] { main, Fx.KEY });
            Fx.mouse(settings.back, MouseEvent.MOUSE_CLICKED, MouseButton.PRIMARY, 420, 20, 0, 0);
            // The drag context's current node lifecycle must become the scope registered under
            // "main".
            assertSame(main, application.getDragContext().getNodeLifecycle(new Object[] {}));
            assertTrue(main.parent.isVisible());
            assertFalse(settings.parent.isVisible());
            application.close();
        });
    }

    @Test
    void theCloseIconClosesTheWindow() throws Throwable {
        Fx.run(() -> {
            RiseApplication application = Fx.showSettings();
            Settings settings = Fx.settings(application);
            Stage stage = application.getDragContext().getWindow(new Object[] {});
            Fx.mouse(settings.close, MouseEvent.MOUSE_CLICKED, MouseButton.PRIMARY, 975, 20, 0, 0);
            // The close icon alone must hide the stage, so this test makes no other close call.
            assertFalse(stage.isShowing());
        });
    }

    /**
     * Scans row by row and returns the colour of the first pixel whose opacity is exactly 1.0; an
     * image with no fully opaque pixel fails the test.
     */
    private static Color opaqueColor(Image image) {
        PixelReader reader = image.getPixelReader();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (reader.getColor(x, y).getOpacity() == 1.0) {
                    return reader.getColor(x, y);
                }
            }
        }
        throw new AssertionError("no opaque pixel");
    }
}
