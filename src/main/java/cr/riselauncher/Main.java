package cr.riselauncher;

import cr.riselauncher.scopes.IntroScope;
import cr.riselauncher.scopes.Settings;
import javafx.stage.Stage;
import rise.application.RiseApplication;
import unnamed.Config;
import unnamed.Json;
import unnamed.Launcher;

/**
 * Starts the launcher: registers the main and the settings scope, shows the window, applies the
 * stored language and switches to the main scope.
 */
public class Main extends RiseApplication {

    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage stage) {
        long key = 0x150DC92DDB98L;
        Config.launcher = new Launcher(this);
        getDragContext().addScope(new Object[] { new IntroScope(this), key });
        getDragContext().addScope(new Object[] { new Settings(this), key });
        super.start(stage);
        Json.setLanguage(new Object[] { Config.getSettings(new Object[0]).getLoc(), key ^ 0x293096872B48L });
        getDragContext().switchScope(new Object[] { key, "main" });
    }
}
