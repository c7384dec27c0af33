package unnamed;

import rise.application.RiseApplication;

/**
 * The running launcher: its window application and its images.
 */
public class Launcher {

    private final RiseApplication application;
    private final Assets assets = new Assets();

    public Launcher(RiseApplication application) {
        this.application = application;
    }

    public RiseApplication getApplication() {
        return application;
    }

    public Assets getAssets() {
        return assets;
    }
}
