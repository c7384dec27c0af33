/*
 * Builds and drives a 1000 by 600 JavaFX screen. The left panel shows profile details and two
 * image buttons. The right panel shows a looping video, a clickable banner with two text labels,
 * and a spinner whose visibility is the screen's loading state. createPane must run first, because
 * it creates every node and the MediaPlayer that the callbacks later read and change. Periodic
 * callbacks from BasePane re-tint buttons and refresh profile text, and mouse callbacks switch
 * scope, log out or enter promptLaunch. The strings used for styles, ids, resources and
 * translation keys come from decode, which unmasks entries of a 68-slot table filled by the static
 * initializer.
 */
package cr.riselauncher.scopes;

import rise.application.RiseApplication;
import rise.application.RisePopup;
import rise.application.BasePane;
import rise.application.DragContext;
import rise.application.Toggles;
import rise.application.ImageTinter;
import rise.application.PopupCallback;
import rise.application.PopupType;
import cr.application.settings.LauncherSettings;

import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.StrokeType;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

import unnamed.Translator;
import unnamed.Profile;
import unnamed.AssetMap;
import unnamed.GameLauncher;
import unnamed.Json;
import unnamed.Config;

/**
 * Keeps every node it creates in public fields so the event and refresh callbacks, which only
 * receive Object arrays from BasePane, can reach them later; all of these fields stay null until
 * createPane runs.
 */
public class IntroScope extends BasePane {

    /**
     * Only hands the application to BasePane; no nodes exist yet, so a callback that reads a node
     * field before createPane has run meets a null reference.
     */
    public IntroScope(RiseApplication application) {
        super(application);
    }

    /**
     * Root of the whole screen, 1000 wide and 600 tall as built in createPane; the video stack,
     * overlay, close button, banner, labels, edge bar and spinner are added directly to it.
     */
    public AnchorPane rootPane;

    /**
     * Left panel, 400 by 600, holding the logo, the accent bar, the profile image, both status
     * circles, the left track, the three texts and the two image buttons.
     */
    public AnchorPane contentPane;

    public ImageView logoImage;
    public Rectangle accentBar;
    /**
     * refreshLabels replaces this image with the profile's head image on every frame, so the image
     * set in createPane shows only until the first frame.
     */
    public ImageView playIcon;
    public Circle statusCircle;
    public Circle statusRing;
    public Rectangle trackLeft;
    public Text titleText;
    public Text subtitleText;
    public Text captionText;
    /**
     * prevButton, nextButton and closeButton are the three nodes the hover handlers tint white on
     * enter and gray on exit; onTick re-tints all three with Config.tintColor and onFrame re-tints
     * closeButton.
     */
    public ImageView prevButton;
    public ImageView nextButton;
    public ImageView videoOverlay;
    public ImageView closeButton;
    public ImageView bannerImage;
    public Rectangle trackRight;
    /**
     * Clicking primaryLabel, secondaryLabel or bannerImage enters promptLaunch; this label's text
     * is swapped between two translated strings by showLoadingState and showIdleState.
     */
    public Text primaryLabel;
    public Text secondaryLabel;
    public Rectangle bannerEdge;
    /**
     * Visibility of this indicator is the only loading flag kept here: isLoading reads it,
     * showLoadingState sets it and showIdleState clears it.
     */
    public ProgressIndicator spinner;
    /**
     * Created and started in createPane; onReset resumes it and onDetach pauses it, so both rely
     * on createPane having run.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Rebuilds a long key from two arguments and re-translates the subtitle and primary label with
     * the current translator. The int is sign-extended, but shifting by 48 keeps only its low 16
     * bits, and shifting the long left then unsigned right by 16 clears its top 16 bits. For os[0]
     * = 1 and os[1] = 5 the key is 1 << 48 | 5 = 281474976710661. Only (int) key, the low 32 bits,
     * reaches decode, and those bits come from os[1] alone.
     */
    @Override
    public void onUpdate(Object[] os) {
        // The key arrives split into its upper 16 bits and its lower 48 bits
        long key = (long) ((Integer) os[0]).intValue() << 48 | (Long) os[1] << 16 >>> 16;
        // Json supplies the translator each call, so the texts follow whatever it returns at the
        // time of the update.
        Translator translator = Json.getTranslator(new Object[0]);
        // The first argument chooses the table slot and the second seeds the unmasking key; decode
        // XORs both with the low 32 bits of key, so the same literals with a different key reach a
        // different slot.
        String subtitleKey = decode(2090959710 + 11289, 2090959710 + 12364, (int) key);
        subtitleText.setText(String.valueOf(translator.translate(new Object[]{subtitleKey})));
        String labelKey = decode(2090959710 + 11238, -2090959710 - 15986, (int) key);
        // createPane sets this label's translated text as returned; here it is upper-cased, so
        // after an update the label reads in capitals.
        primaryLabel.setText(translator.translate(new Object[]{labelKey}).toUpperCase());
    }

    /**
     * Forwards the key to BasePane first, then re-tints the three image buttons with
     * Config.tintColor. Each tint takes the image the button shows now as input, so the output of
     * any earlier tint, hover tints included, is what gets tinted again.
     */
    @Override
    public void onTick(Object[] os) {
        // os[0] must be a boxed Long; any other type fails the cast before anything is drawn.
        long key = (Long) os[0];
        // A fixed XOR gives the tint calls their own key; the same incoming key always yields the
        // same tintKey, while the base class still receives the original key.
        long tintKey = key ^ 0x448e2a1b9df2L;
        // Only the key is forwarded, wrapped in a new one-element array, and the base class runs
        // before any button changes.
        super.onTick(new Object[]{key});
        prevButton.setImage(ImageTinter.tint(new Object[]{tintKey, prevButton.getImage(), Config.tintColor}));
        nextButton.setImage(ImageTinter.tint(new Object[]{tintKey, nextButton.getImage(), Config.tintColor}));
        closeButton.setImage(ImageTinter.tint(new Object[]{tintKey, closeButton.getImage(), Config.tintColor}));
    }

    /**
     * Per-frame counterpart of onTick: forwards the key, re-tints only closeButton with its own
     * derived key, then reloads the profile name, head image and version through refreshLabels.
     */
    @Override
    public void onFrame(Object[] os) {
        long key = (Long) os[0];
        long tintKey = key ^ 0x405f4ec9548dL;
        super.onFrame(new Object[]{key});
        closeButton.setImage(ImageTinter.tint(new Object[]{tintKey, closeButton.getImage(), Config.tintColor}));
        // Passed an empty array because refreshLabels reads no arguments; it queries Config each
        // time, so profile or settings changes appear on the next frame.
        refreshLabels(new Object[0]);
    }

    /**
     * Copies current profile and settings data onto the screen: captionText gets the profile name,
     * playIcon the head image and secondaryLabel the version. It reads no arguments and keeps no
     * state of its own, which lets onFrame call it every frame.
     */
    public void refreshLabels(Object[] os) {
        Profile profile = Config.getProfile(new Object[0]);
        captionText.setText(profile.getName(new Object[0]));
        Image head = profile.getHead(new Object[0]);
        playIcon.setImage(head);
        // secondaryLabel gets no text in createPane, so it stays blank until the first frame runs
        // this line.
        secondaryLabel.setText(Config.getSettings(new Object[0]).getVersion());
    }

    /**
     * Decides how a banner or label click starts the game, checking in a fixed order: with the
     * spinner visible it calls GameLauncher.launch at once; otherwise a pre-release setting shows
     * a confirm popup; otherwise an installed game shows a yes/no popup; otherwise startGame runs
     * directly. Before each decision Toggles.update receives logKey and a table string, so the
     * sequence of those calls shows which branch was reached.
     */
    public void promptLaunch(Object[] os) {
        long key = (Long) os[0];
        // Three keys derive from one incoming key by XOR with different constants: launchKey for
        // the loading branch, logKey for every Toggles call and startKey for the direct start. The
        // popup callbacks use none of them and build keys from constants.
        long launchKey = key ^ 0x7a2fd721d26aL;
        long logKey = key ^ 0x35c6080bd62cL;
        long startKey = key ^ 0x6ab342fc0fb1L;
        // The seed mixes in a char cast: (char) -912 is 65536 - 912 = 64624, so the first argument
        // is -1495377630 + 64624 = -1495313006 before decode XORs it with the key.
        Toggles.update(new Object[]{logKey, decode(-1495377630 - -(char) -912, 1495246560 + (char) -2765, (int) key)});
        Translator translator = Json.getTranslator(new Object[0]);
        // Checked first, so while the spinner shows, the pre-release and installed prompts are
        // skipped entirely.
        if (isLoading(new Object[0])) {
            // launchKey reaches GameLauncher.launch only on this path; the return keeps any popup
            // from opening and startGame from running.
            GameLauncher.launch(new Object[]{launchKey});
            return;
        }
        Toggles.update(new Object[]{logKey, decode(-1495377630 - -(char) -926, 1495377630 - (char) -7217, (int) key)});
        // Settings are read fresh from Config, so a change to the pre-release setting applies from
        // the next click on.
        LauncherSettings settings = Config.getSettings(new Object[0]);
        // Pre-release takes precedence over the installed check; when both hold, only this confirm
        // popup appears.
        if (settings.isPreRelease()) {
            RisePopup popup = getApplication(new Object[0]).getPopup();
            String title = translator.translate(new Object[]{
                    decode(-1495377630 - -(char) -886, -1495377630 - -(char) -10110, (int) key)});
            String message = translator.translate(new Object[]{
                    decode(-1495377630 - -(char) -892, 1495246560 + (char) -7683, (int) key)});
            // Confirm closes the popup and starts the game; cancel only closes it, so nothing
            // starts and the screen stays as it was.
            popup.show(title, message, new PopupCallback() {
                @Override
                public void onConfirm(Stage stage) {
                    // Built from two constants rather than the caller's key: 0x1cddfff66dff ^
                    // 0x2db41bd50da2 is 0x3169e423605d, the same value both callbacks of the
                    // installed popup pass to startGame.
                    long gameKey = 0x1cddfff66dffL ^ 0x2db41bd50da2L;
                    // The popup is closed before startGame is called, so the game start happens
                    // with the dialog already gone.
                    IntroScope.this.getApplication(new Object[0]).getPopup().close();
                    GameLauncher.startGame(new Object[]{gameKey});
                }

                @Override
                public void onCancel(Stage stage) {
                    IntroScope.this.getApplication(new Object[0]).getPopup().close();
                }
            }, PopupType.CONFIRM);
            // Returning here stops the installed check and the direct start from running while the
            // popup waits; the game starts only from onConfirm.
            return;
        }
        Toggles.update(new Object[]{logKey, decode(-1495377630 - -(char) -876, 1495377630 - (char) -8779, (int) key)});
        // Reached only when the spinner is hidden and pre-release is off.
        if (GameLauncher.isInstalled(new Object[0])) {
            RisePopup popup = getApplication(new Object[0]).getPopup();
            String title = translator.translate(new Object[]{
                    decode(-1495377630 - -(char) -917, 1495377630 - (char) -19781, (int) key)});
            String message = translator.translate(new Object[]{
                    decode(-1495377630 - -(char) -916, 1495246560 + (char) -7612, (int) key)});
            // Both answers set the optimized config flag to true and start the game; only the
            // confirming answer also calls AssetMap.load first. This popup uses YES_NO, unlike the
            // CONFIRM popups elsewhere in the class.
            popup.show(title, message, new PopupCallback() {
                @Override
                public void onConfirm(Stage stage) {
                    // 31739807690239 equals 0x1cddfff66dff, so gameKey works out to 0x3169e423605d
                    // again, and assetKey is 0x1cddfff66dff ^ 0x4f1815fc4322 = 0x53c5ea0a2edd.
                    long baseKey = 31739807690239L;
                    long gameKey = baseKey ^ 0x2db41bd50da2L;
                    long assetKey = baseKey ^ 0x4f1815fc4322L;
                    // The settings change and asset loading come before closing the popup, so
                    // startGame runs only after both have returned.
                    Config.getSettings(new Object[0]).setOptimizedConfig(true);
                    AssetMap.load(new Object[]{assetKey});
                    IntroScope.this.getApplication(new Object[0]).getPopup().close();
                    GameLauncher.startGame(new Object[]{gameKey});
                }

                @Override
                public void onCancel(Stage stage) {
                    // 0x23d3e0e0d55b ^ 0x12ba04c3b506 is also 0x3169e423605d, so startGame
                    // receives the same key whichever answer is chosen.
                    long gameKey = 0x23d3e0e0d55bL ^ 0x12ba04c3b506L;
                    Config.getSettings(new Object[0]).setOptimizedConfig(true);
                    IntroScope.this.getApplication(new Object[0]).getPopup().close();
                    GameLauncher.startGame(new Object[]{gameKey});
                }
            }, PopupType.YES_NO);
            return;
        }
        // Final fallback: with no spinner, no pre-release and no installed game, the start goes
        // straight to startGame with startKey and no popup.
        Toggles.update(new Object[]{logKey, decode(-1495377630 - -(char) -909, -1495377630 - -(char) -615, (int) key)});
        GameLauncher.startGame(new Object[]{startKey});
    }

    /**
     * Ends a loading state with an error: if the spinner shows, it restores the idle look and
     * shows a CONFIRM popup whose title is a translated, upper-cased table string and whose body
     * is the message as given. While idle it returns at once, so errors reported then show
     * nothing.
     */
    public void showErrorPopup(Object[] os) {
        // Here os[0] is the message and os[1] the key, the reverse of the other methods, where the
        // key comes first.
        String message = (String) os[0];
        long key = (Long) os[1];
        long idleKey = key ^ 0x734d2b2b5824L;
        // Without this guard the popup would still open while idle, since only showIdleState
        // checks the loading state on its own.
        if (!isLoading(new Object[0])) return;
        // Switching to idle first hides the spinner, so a second error arriving before anything
        // shows the spinner again stops at the guard above.
        showIdleState(new Object[]{idleKey});
        RisePopup popup = application.getPopup();
        Translator translator = Json.getTranslator(new Object[0]);
        String title = decode(-943048650 + -(char) -19052, -943048650 - 25492, (int) key);
        // Only the title is translated and upper-cased; the message is shown exactly as passed in.
        popup.show(translator.translate(new Object[]{title}).toUpperCase(), message, PopupType.CONFIRM);
    }

    /**
     * Returns true after showing a translated CONFIRM popup when the spinner is visible, and false
     * with no effect otherwise; the click handlers return early on true, so buttons do nothing
     * else while loading.
     */
    public boolean showWarningIfLoading(Object[] os) {
        long key = (Long) os[0];
        Translator translator = Json.getTranslator(new Object[0]);
        if (isLoading(new Object[0])) {
            RisePopup popup = application.getPopup();
            String title = translator.translate(new Object[]{
                    decode(-643553700 - 18494, 643553700 + 10984, (int) key)});
            String message = translator.translate(new Object[]{
                    decode(-643553700 - 18477, 643553700 + (char) -28198, (int) key)});
            popup.show(title, message, PopupType.CONFIRM);
            return true;
        }
        return false;
    }

    /**
     * Switches the banner area to its busy look: primaryLabel shows an upper-cased translated
     * string, the spinner appears and bannerImage hides. From here until showIdleState runs, every
     * isLoading check returns true.
     */
    public void showLoadingState(Object[] os) {
        long key = (Long) os[0];
        Translator translator = Json.getTranslator(new Object[0]);
        String label = decode(722719980 - (char) -17772, -722719980 - -(char) -12528, (int) key);
        primaryLabel.setText(translator.translate(new Object[]{label}).toUpperCase());
        // The 70 by 70 spinner at 885, 493 sits over the banner placed at 883, 491, and the banner
        // is hidden while the spinner shows.
        spinner.setVisible(true);
        bannerImage.setVisible(false);
    }

    /**
     * Reverses showLoadingState, but only while loading; when idle it returns before touching the
     * label, so repeated calls leave the idle text as it is.
     */
    public void showIdleState(Object[] os) {
        long key = (Long) os[0];
        if (!isLoading(new Object[0])) return;
        Translator translator = Json.getTranslator(new Object[0]);
        // A different slot from the one showLoadingState uses, so the two states show two
        // different translated strings.
        String label = decode(-320728290 - -(char) -14454, -320728290 - -(char) -31234, (int) key);
        primaryLabel.setText(translator.translate(new Object[]{label}).toUpperCase());
        spinner.setVisible(false);
        bannerImage.setVisible(true);
    }

    /**
     * Returns false before createPane runs, since spinner is still null then, so the loading
     * checks do not dereference a missing node.
     */
    public boolean isLoading(Object[] os) {
        return spinner != null && spinner.isVisible();
    }

    /**
     * Routes clicks by the clicked node: prevButton switches scope, nextButton logs out, and the
     * banner or either label enters promptLaunch. The first two compare ids and refuse during
     * loading through showWarningIfLoading; the last compares node identity and leaves the loading
     * case to promptLaunch.
     */
    @Override
    public void onMouseClicked(Object[] os) {
        // os must hold a Long key, the clicked Node and the MouseEvent, in that order, or the
        // casts fail.
        long key = (Long) os[0];
        Node node = (Node) os[1];
        MouseEvent event = (MouseEvent) os[2];
        // Four keys, one per callee, all derived from the same incoming key by XOR with separate
        // constants.
        long launchKey = key ^ 0x468ad0a0bbd1L;
        long logoutKey = key ^ 0x45d38953436L;
        long switchKey = key ^ 0x85dbf520fa5L;
        long warningKey = key ^ 0x51f7afdc3040L;
        String id = node.getId();
        // Nodes without an id are ignored entirely; the banner and both labels get ids in
        // createPane, so their identity checks below are reached.
        if (id == null) return;

        // Compared by id, so any node carrying the same id string as prevButton takes this branch.
        if (id.equals(prevButton.getId())) {
            if (showWarningIfLoading(new Object[]{warningKey})) return;
            DragContext context = application.getDragContext();
            String target = decode(1988069760 + 25759, 1988069760 + 1218, (int) key);
            // switchScope receives the derived key and a table string naming the target; no return
            // follows, so the checks below still run for this node.
            context.switchScope(new Object[]{switchKey, target});
        }

        if (node.getId().equals(nextButton.getId())) {
            if (showWarningIfLoading(new Object[]{warningKey})) return;
            // Logging out is the whole action for nextButton; the return skips the banner check.
            Config.logout(new Object[]{logoutKey});
            return;
        }

        // Identity comparison: only these three exact node instances enter the launch flow, and
        // promptLaunch itself handles the loading case.
        if (node.equals(bannerImage) || node.equals(primaryLabel) || node.equals(secondaryLabel)) {
            promptLaunch(new Object[]{launchKey});
        }
    }

    /**
     * Tints closeButton, nextButton or prevButton gray when the pointer leaves; other nodes, nodes
     * without an id and non-ImageView nodes are left alone. The tint takes the button's current
     * image as input, so it builds on whatever tint was applied before.
     */
    @Override
    public void onNodeExited(Object[] os) {
        long key = (Long) os[0];
        Node node = (Node) os[1];
        long tintKey = key ^ 0x6471395d4eL;
        if (node.getId() == null) return;
        // The cast below needs an ImageView; text and shape nodes leave here.
        if (!(node instanceof ImageView)) return;
        ImageView image = (ImageView) node;
        if (node.equals(closeButton) || node.equals(nextButton) || node.equals(prevButton))
            image.setImage(ImageTinter.tint(new Object[]{tintKey, image.getImage(), Color.GRAY}));
    }

    /**
     * Mirror of onNodeExited with white instead of gray and its own XOR constant for the tint key;
     * onTick later re-tints the same buttons with Config.tintColor.
     */
    @Override
    public void onNodeEntered(Object[] os) {
        long key = (Long) os[0];
        Node node = (Node) os[1];
        long tintKey = key ^ 0x29324b23b9d2L;
        if (node.getId() == null) return;
        if (!(node instanceof ImageView)) return;
        ImageView image = (ImageView) node;
        if (node.equals(closeButton) || node.equals(nextButton) || node.equals(prevButton))
            image.setImage(ImageTinter.tint(new Object[]{tintKey, image.getImage(), Color.WHITE}));
    }

    @Override
    public String getName(Object[] os) {
        // Picks a table string using the low 32 bits of the supplied long; once a slot is decoded
        // it returns the same string whatever key later selects it.
        return decode(-1402711140 - -6337, 1402711140 - 6060, (int) ((Long) os[0]).longValue());
    }

    /**
     * Creates every node, sets its layout, style and id, attaches it to contentPane or rootPane,
     * and returns rootPane. Nodes added later draw above earlier siblings, so the video stack lies
     * under the overlay, and the banner, labels, edge bar and spinner lie above both. Every node
     * goes into a field, so a second call replaces the references the callbacks use.
     */
    @Override
    public Pane createPane(Object[] os) {
        long key = (Long) os[0];
        // Only subtitleText and primaryLabel get translated text here; every other table string is
        // used as decoded.
        Translator translator = Json.getTranslator(new Object[0]);
        rootPane = new AnchorPane();
        // Preferred size 1000 by 600 with min and max left to computed size; children are placed
        // absolutely by layoutX and layoutY inside this AnchorPane.
        rootPane.setMinHeight(Region.USE_COMPUTED_SIZE);
        rootPane.setPrefHeight(600.0);
        rootPane.setMaxHeight(Region.USE_COMPUTED_SIZE);
        rootPane.setPrefWidth(1000.0);
        rootPane.setMinWidth(Region.USE_COMPUTED_SIZE);
        rootPane.setStyle(String.valueOf(decode(-1726191900 - -(char) -17394, 1726191900 - (char) -20382, (int) key)));
        rootPane.setId(String.valueOf(decode(-1726191900 - -(char) -17385, 1726191900 - (char) -10419, (int) key)));
        rootPane.setMaxWidth(Region.USE_COMPUTED_SIZE);
        // The left panel is 400 wide, matching the x offset of 400 used by the video stack and
        // overlay on the right.
        contentPane = new AnchorPane();
        contentPane.setPrefHeight(600.0);
        contentPane.setPrefWidth(400.0);
        contentPane.setStyle(String.valueOf(decode(-1726191900 - -(char) -17395, 1726191900 - (char) -5310, (int) key)));
        // Added first, so the right-hand nodes added to rootPane later draw over it wherever they
        // overlap.
        rootPane.getChildren().add(contentPane);
        logoImage = new ImageView();
        // Table entries here serve as a cursor name and an image location, so they must be strings
        // Cursor.cursor and the Image constructor accept.
        logoImage.setCursor(Cursor.cursor(decode(-1726191900 - -(char) -17431, -1726191900 - -(char) -24872, (int) key)));
        logoImage.setImage(new Image(decode(-1726191900 - -(char) -17387, -1726191900 - -(char) -1017, (int) key)));
        // Picking on bounds makes the whole bounding box clickable, not just opaque pixels; the
        // buttons and banner get the same setting.
        logoImage.setPickOnBounds(true);
        logoImage.setFitWidth(75.0);
        logoImage.setPreserveRatio(true);
        logoImage.setLayoutX(40.0);
        logoImage.setId(String.valueOf(decode(-1726191900 - -(char) -17438, 1726191900 - (char) -1481, (int) key)));
        logoImage.setLayoutY(55.0);
        contentPane.getChildren().add(logoImage);
        // A 6 by 75 bar at y 496, spanning the height of the profile circles centered at y 534.
        accentBar = new Rectangle();
        accentBar.setStrokeWidth(0.0);
        // StrokeType.valueOf and Paint.valueOf parse strings, so each decoded value must be a
        // valid enum name or paint text, or an IllegalArgumentException ends creation.
        accentBar.setStrokeType(StrokeType.valueOf(decode(-1726191900 - -(char) -17432, 1726191900 - (char) -21862,
                (int) key)));
        accentBar.setWidth(6.0);
        accentBar.setLayoutY(496.0);
        accentBar.setFill(Paint.valueOf(decode(-1726191900 - -(char) -17444, -1726191900 - -(char) -17175, (int) key)));
        accentBar.setStroke(Paint.valueOf(decode(-1726191900 - -(char) -17455, -1726191900 - -(char) -2319, (int) key)));
        accentBar.setHeight(75.0);
        contentPane.getChildren().add(accentBar);
        // A 60 by 60 box at x 40, y 504, so its center is 70, 534, the same point as both circles
        // below.
        playIcon = new ImageView();
        playIcon.setPickOnBounds(true);
        playIcon.setImage(new Image(decode(-1726191900 - -(char) -17416, 1726191900 - (char) -8513, (int) key)));
        playIcon.setVisible(true);
        playIcon.setFitWidth(60.0);
        playIcon.setFitHeight(60.0);
        playIcon.setPreserveRatio(true);
        playIcon.setLayoutX(40.0);
        playIcon.setId(String.valueOf(decode(-1726191900 - -(char) -17411, -1726191900 - -(char) -17153, (int) key)));
        playIcon.setLayoutY(504.0);
        contentPane.getChildren().add(playIcon);
        // statusCircle (radius 30, stroke 8) and statusRing (radius 36, stroke 20) share center
        // 70, 534 with the image and are added after it, so they draw over it.
        statusCircle = new Circle();
        statusCircle.setStrokeWidth(8.0);
        statusCircle.setStrokeType(StrokeType.valueOf(decode(-1726191900 - -(char) -17406, -1726191900 - -(char) -7690,
                (int) key)));
        statusCircle.setLayoutX(70.0);
        statusCircle.setLayoutY(534.0);
        statusCircle.setFill(Paint.valueOf(decode(-1726191900 - -(char) -17418, -1726191900 - -(char) -16031, (int) key)));
        statusCircle.setRadius(30.0);
        statusCircle.setStroke(Paint.valueOf(decode(-1726191900 - -(char) -17436, 1726191900 - (char) -21456, (int) key)));
        contentPane.getChildren().add(statusCircle);
        statusRing = new Circle();
        statusRing.setStrokeWidth(20.0);
        statusRing.setStrokeType(StrokeType.valueOf(decode(-1726191900 - -(char) -17398, -1726060830 + -(char) -807,
                (int) key)));
        statusRing.setLayoutX(70.0);
        statusRing.setLayoutY(534.0);
        statusRing.setFill(Paint.valueOf(decode(-1726191900 - -(char) -17393, 1726191900 - (char) -9528, (int) key)));
        statusRing.setRadius(36.0);
        statusRing.setStroke(Paint.valueOf(decode(-1726191900 - -(char) -17402, -1726191900 - -(char) -985, (int) key)));
        contentPane.getChildren().add(statusRing);
        // A 340 by 6 strip at y 594, ending exactly at the bottom edge of the 600 tall pane.
        trackLeft = new Rectangle();
        trackLeft.setStrokeWidth(0.0);
        trackLeft.setStrokeType(StrokeType.valueOf(decode(-1726191900 - -(char) -17403, 1726191900 - (char) -20644,
                (int) key)));
        trackLeft.setWidth(340.0);
        trackLeft.setLayoutX(32.0);
        trackLeft.setLayoutY(594.0);
        // Same decode arguments as statusCircle's stroke, so both get the same paint.
        trackLeft.setFill(Paint.valueOf(decode(-1726191900 - -(char) -17436, 1726191900 - (char) -21456, (int) key)));
        trackLeft.setStroke(Paint.valueOf(decode(-1726191900 - -(char) -17399, 1726191900 - (char) -14096, (int) key)));
        trackLeft.setHeight(6.0);
        contentPane.getChildren().add(trackLeft);
        // Read once here and tested at the end; when nonzero, the shared
        // RiseApplication.createdPanes counter goes up by one.
        int flag = ScopeFlags.flag;
        // titleText, subtitleText and captionText start at x 140, 140 and 130 and sit at y 85, 125
        // and 539.
        titleText = new Text();
        titleText.setStrokeWidth(0.0);
        titleText.setStrokeType(StrokeType.valueOf(decode(-1726191900 - -(char) -17398, -1726060830 + -(char) -807,
                (int) key)));
        titleText.setLayoutX(140.0);
        titleText.setStyle(String.valueOf(decode(-1726191900 - -(char) -17388, -1726191900 - -(char) -7565, (int) key)));
        titleText.setLayoutY(85.0);
        titleText.setText(String.valueOf(decode(-1726191900 - -(char) -17405, -1726060830 + -(char) -2365, (int) key)));
        titleText.setFill(Paint.valueOf(decode(-1726191900 - -(char) -17456, -1726060830 + -(char) -477, (int) key)));
        titleText.getStyleClass().add(decode(-1726191900 - -(char) -17384, 1726191900 - (char) -14743, (int) key));
        contentPane.getChildren().add(titleText);
        subtitleText = new Text();
        subtitleText.setStrokeType(StrokeType.valueOf(decode(-1726191900 - -(char) -17403, 1726191900 - (char) -20644,
                (int) key)));
        subtitleText.setLayoutX(140.0);
        subtitleText.setStyle(String.valueOf(decode(-1726191900 - -(char) -17407, -1726191900 - -(char) -11634, (int) key)));
        subtitleText.setLayoutY(125.0);
        // Translated at build time; onUpdate later sets the subtitle again from a different pair
        // of decode arguments.
        String subtitleKey = decode(-1726191900 - -(char) -17454, 1726060830 + (char) -5367, (int) key);
        subtitleText.setText(String.valueOf(translator.translate(new Object[]{subtitleKey})));
        subtitleText.setFill(Paint.valueOf(decode(-1726191900 - -(char) -17439, -1726191900 - -(char) -10455, (int) key)));
        subtitleText.setStroke(Paint.valueOf(decode(-1726191900 - -(char) -17439, -1726191900 - -(char) -10455, (int) key)));
        subtitleText.getStyleClass().add(decode(-1726191900 - -(char) -17442, -1726191900 - -(char) -9003, (int) key));
        contentPane.getChildren().add(subtitleText);
        // captionText starts with a table string and is replaced by the profile name on every
        // frame through refreshLabels.
        captionText = new Text();
        captionText.setCursor(Cursor.cursor(decode(-1726191900 - -(char) -17425, -1726191900 - -(char) -7139, (int) key)));
        captionText.setStrokeWidth(0.0);
        captionText.setStrokeType(StrokeType.valueOf(decode(-1726191900 - -(char) -17398, -1726060830 + -(char) -807,
                (int) key)));
        captionText.setLayoutX(130.0);
        captionText.setStyle(String.valueOf(decode(-1726191900 - -(char) -17412, -1726191900 - -(char) -15993, (int) key)));
        captionText.setId(String.valueOf(decode(-1726191900 - -(char) -17404, 1726191900 - (char) -14034, (int) key)));
        captionText.setLayoutY(539.0);
        captionText.setText(String.valueOf(decode(-1726191900 - -(char) -17381, -1726191900 - -(char) -16287, (int) key)));
        captionText.setFill(Paint.valueOf(decode(-1726191900 - -(char) -17439, -1726191900 - -(char) -10455, (int) key)));
        captionText.getStyleClass().add(decode(-1726191900 - -(char) -17396, -1726060830 + -(char) -3433, (int) key));
        contentPane.getChildren().add(captionText);
        // prevButton at x 290 and nextButton at x 325 sit side by side near y 520; onMouseClicked
        // compares against the ids both receive.
        prevButton = new ImageView();
        prevButton.setCursor(Cursor.cursor(decode(-1726191900 - -(char) -17425, -1726191900 - -(char) -7139, (int) key)));
        prevButton.setImage(new Image(decode(-1726191900 - -(char) -17409, -1726191900 - -(char) -22708, (int) key)));
        prevButton.setPickOnBounds(true);
        prevButton.setPreserveRatio(true);
        prevButton.setLayoutX(290.0);
        prevButton.setId(String.valueOf(decode(-1726191900 - -(char) -17422, 1726191900 - (char) -22911, (int) key)));
        prevButton.setLayoutY(520.0);
        contentPane.getChildren().add(prevButton);
        nextButton = new ImageView();
        nextButton.setCursor(Cursor.cursor(decode(-1726191900 - -(char) -17425, -1726191900 - -(char) -7139, (int) key)));
        nextButton.setImage(new Image(decode(-1726191900 - -(char) -17440, -1726060830 + -(char) -2661, (int) key)));
        nextButton.setPickOnBounds(true);
        nextButton.setPreserveRatio(true);
        nextButton.setLayoutX(325.0);
        nextButton.setId(String.valueOf(decode(-1726191900 - -(char) -17430, 1726060830 + (char) -2435, (int) key)));
        nextButton.setLayoutY(523.0);
        contentPane.getChildren().add(nextButton);
        // The video is looked up through the class loader, so it must be on the classpath; a
        // missing resource makes getResource return null and the toString call throws.
        Media media = new Media(getClass().getClassLoader()
                .getResource(decode(-1726191900 - -(char) -17435, 1726191900 - (char) -13199, (int) key)).toString());
        mediaPlayer = new MediaPlayer(media);
        // Auto-play plus an indefinite cycle count makes the video loop until paused; onDetach
        // pauses it and onReset plays it again.
        mediaPlayer.setAutoPlay(true);
        mediaPlayer.setCycleCount(MediaPlayer.INDEFINITE);
        mediaPlayer.play();
        // Fit height 600 with preserved ratio scales the video to the pane height, and its width
        // follows from the video's own aspect.
        MediaView mediaView = new MediaView(mediaPlayer);
        mediaView.setFitHeight(600.0);
        mediaView.setPreserveRatio(true);
        // The StackPane centers the video in a 600 by 600 area starting at x 400, the right part
        // of the 1000 wide root.
        StackPane stackPane = new StackPane();
        stackPane.setPickOnBounds(true);
        stackPane.setPrefWidth(600.0);
        stackPane.setPrefHeight(600.0);
        stackPane.setLayoutX(400.0);
        stackPane.getChildren().add(mediaView);
        // Same 600 by 600 box at x 400 as the video stack.
        videoOverlay = new ImageView();
        videoOverlay.setImage(new Image(decode(-1726191900 - -(char) -17424, 1726191900 - (char) -19058, (int) key)));
        videoOverlay.setPickOnBounds(true);
        videoOverlay.setFitWidth(600.0);
        videoOverlay.setFitHeight(600.0);
        videoOverlay.setPreserveRatio(true);
        videoOverlay.setLayoutX(400.0);
        videoOverlay.setId(String.valueOf(decode(-1726191900 - -(char) -17386, 1726191900 - (char) -25081, (int) key)));
        // The order of these two adds sets the stacking: video below, overlay above.
        rootPane.getChildren().add(stackPane);
        rootPane.getChildren().add(videoOverlay);
        // A second play call; with auto-play already set, the player just keeps playing.
        mediaPlayer.play();
        // A 15 by 15 button at 970, 15, the top right corner of the 1000 wide root.
        closeButton = new ImageView();
        closeButton.setCursor(Cursor.cursor(decode(-1726191900 - -(char) -17425, -1726191900 - -(char) -7139, (int) key)));
        closeButton.setImage(new Image(decode(-1726191900 - -(char) -17441, 1726191900 - (char) -22531, (int) key)));
        closeButton.setPickOnBounds(true);
        closeButton.setFitWidth(15.0);
        closeButton.setFitHeight(15.0);
        closeButton.setPreserveRatio(true);
        closeButton.setLayoutX(970.0);
        closeButton.setId(String.valueOf(decode(-1726191900 - -(char) -17414, 1726060830 + (char) -876, (int) key)));
        closeButton.setLayoutY(15.0);
        rootPane.getChildren().add(closeButton);
        // Fit box 709 by 74 at x 883, y 491; the spinner and bannerEdge are placed against this
        // position.
        bannerImage = new ImageView();
        bannerImage.setCursor(Cursor.cursor(decode(-1726191900 - -(char) -17425, -1726191900 - -(char) -7139, (int) key)));
        bannerImage.setImage(new Image(decode(-1726191900 - -(char) -17410, 1726191900 - (char) -12077, (int) key)));
        bannerImage.setPickOnBounds(true);
        bannerImage.setFitWidth(709.0);
        bannerImage.setFitHeight(74.0);
        bannerImage.setPreserveRatio(true);
        bannerImage.setLayoutX(883.0);
        bannerImage.setId(String.valueOf(decode(-1726191900 - -(char) -17397, 1726191900 - (char) -17541, (int) key)));
        bannerImage.setLayoutY(491.0);
        rootPane.getChildren().add(bannerImage);
        // A 200 by 6 strip from x 770 to 970 at the bottom edge, the right-hand twin of trackLeft
        // with the same paints.
        trackRight = new Rectangle();
        trackRight.setStrokeWidth(0.0);
        trackRight.setStrokeType(StrokeType.valueOf(decode(-1726191900 - -(char) -17403, 1726191900 - (char) -20644,
                (int) key)));
        trackRight.setWidth(200.0);
        trackRight.setLayoutX(770.0);
        trackRight.setLayoutY(594.0);
        trackRight.setFill(Paint.valueOf(decode(-1726191900 - -(char) -17436, 1726191900 - (char) -21456, (int) key)));
        trackRight.setStroke(Paint.valueOf(decode(-1726191900 - -(char) -17399, 1726191900 - (char) -14096, (int) key)));
        trackRight.setHeight(6.0);
        rootPane.getChildren().add(trackRight);
        // Alignment is set twice, first to CENTER and then from a decoded enum name; the second
        // call sets the final value.
        primaryLabel = new Text();
        primaryLabel.setTextAlignment(TextAlignment.CENTER);
        primaryLabel.setCursor(Cursor.cursor(decode(-1726191900 - -(char) -17425, -1726191900 - -(char) -7139, (int) key)));
        primaryLabel.setStrokeWidth(0.0);
        primaryLabel.setStrokeType(StrokeType.valueOf(decode(-1726191900 - -(char) -17398, -1726060830 + -(char) -807,
                (int) key)));
        primaryLabel.setTextAlignment(TextAlignment.valueOf(decode(-1726191900 - -(char) -17426, 1726060830 + (char) -2070,
                (int) key)));
        primaryLabel.setLayoutX(770.0);
        primaryLabel.setStyle(String.valueOf(decode(-1726191900 - -(char) -17407, -1726191900 - -(char) -11634, (int) key)));
        primaryLabel.setId(String.valueOf(decode(-1726191900 - -(char) -17415, -1726191900 - -(char) -9272, (int) key)));
        primaryLabel.setLayoutY(536.0);
        // Translated but not upper-cased here; onUpdate and the two state methods upper-case it
        // when they replace it.
        String labelKey = decode(-1726191900 - -(char) -17408, 1726191900 - (char) -6772, (int) key);
        primaryLabel.setText(String.valueOf(translator.translate(new Object[]{labelKey})));
        primaryLabel.setFill(Paint.valueOf(decode(-1726191900 - -(char) -17439, -1726191900 - -(char) -10455, (int) key)));
        primaryLabel.getStyleClass().add(decode(-1726191900 - -(char) -17419, -1726060830 + -(char) -2534, (int) key));
        rootPane.getChildren().add(primaryLabel);
        // Gets style, id and fill but no text; refreshLabels supplies the version on each frame.
        secondaryLabel = new Text();
        secondaryLabel.setTextAlignment(TextAlignment.CENTER);
        secondaryLabel.setCursor(Cursor.cursor(decode(-1726191900 - -(char) -17425, -1726191900 - -(char) -7139, (int) key)));
        secondaryLabel.setStrokeWidth(0.0);
        secondaryLabel.setStrokeType(StrokeType.valueOf(decode(-1726191900 - -(char) -17398, -1726060830 + -(char) -807,
                (int) key)));
        secondaryLabel.setTextAlignment(TextAlignment.valueOf(decode(-1726191900 - -(char) -17420, -1726191900 - -(char) -7092,
                (int) key)));
        secondaryLabel.setLayoutX(770.0);
        secondaryLabel.setStyle(String.valueOf(decode(-1726191900 - -(char) -17427, 1726060830 + (char) -2139, (int) key)));
        secondaryLabel.setId(String.valueOf(decode(-1726191900 - -(char) -17433, -1726191900 - -(char) -22566, (int) key)));
        secondaryLabel.setLayoutY(560.0);
        secondaryLabel.setFill(Paint.valueOf(decode(-1726191900 - -(char) -17439, -1726191900 - -(char) -10455, (int) key)));
        secondaryLabel.getStyleClass().add(decode(-1726191900 - -(char) -17428, -1726191900 - -(char) -4655, (int) key));
        rootPane.getChildren().add(secondaryLabel);
        // A 6 by 75 bar at x 994 ending at the right edge, the same height as the left accentBar.
        bannerEdge = new Rectangle();
        bannerEdge.setStrokeWidth(0.0);
        bannerEdge.setStrokeType(StrokeType.valueOf(decode(-1726191900 - -(char) -17403, 1726191900 - (char) -20644,
                (int) key)));
        bannerEdge.setWidth(6.0);
        bannerEdge.setLayoutX(994.0);
        bannerEdge.setLayoutY(491.0);
        bannerEdge.setFill(Paint.valueOf(decode(-1726191900 - -(char) -17436, 1726191900 - (char) -21456, (int) key)));
        bannerEdge.setStroke(Paint.valueOf(decode(-1726191900 - -(char) -17399, 1726191900 - (char) -14096, (int) key)));
        bannerEdge.setHeight(75.0);
        rootPane.getChildren().add(bannerEdge);
        // Starts hidden, so isLoading is false right after creation and the screen opens in the
        // idle state.
        spinner = new ProgressIndicator();
        spinner.setPrefHeight(70.0);
        spinner.setVisible(false);
        spinner.setPrefWidth(70.0);
        spinner.setLayoutX(885.0);
        spinner.setId(String.valueOf(decode(-1726191900 - -(char) -17443, 1726191900 - (char) -6807, (int) key)));
        spinner.setLayoutY(493.0);
        rootPane.getChildren().add(spinner);
        // flag was read before the texts were built; its value at that moment decides the
        // increment.
        if (flag != 0) {
            RiseApplication.createdPanes += 1;
        }
        // Callbacks later change this same tree in place through the node fields.
        return rootPane;
    }

    /**
     * Lets BasePane reset first, then resumes the video paused by onDetach; mediaPlayer must
     * already exist from createPane.
     */
    @Override
    public void onReset(Object[] os) {
        super.onReset(os);
        mediaPlayer.play();
    }

    /**
     * Hands an empty array to the base class rather than os, then pauses the looping video until
     * onReset plays it again.
     */
    @Override
    public void onDetach(Object[] os) {
        super.onDetach(new Object[0]);
        mediaPlayer.pause();
    }

    // Decrypts an entry of the string table on first use and caches it
    private static String decode(int indexSeed, int keySeed, int mask) {
        // The slot is indexSeed XOR the caller's mask XOR a fixed 14944, cut to 16 bits. The table
        // has 68 slots, so seed and key must combine to a value from 0 to 67 or the array access
        // throws. mask is the low 32 bits of the caller's key, so the same seeds with another key
        // land on another slot.
        int index = (indexSeed ^ mask ^ 14944) & 0xFFFF;
        // Caching is by slot alone: once a slot is filled, keySeed and mask are ignored and later
        // calls get the first decoded result.
        if (decodedStrings[index] == null) {
            // toCharArray returns a fresh copy, so decoding in place below leaves encodedStrings
            // unchanged.
            char[] chars = encodedStrings[index].toCharArray();
            int key = -1;
            // The low byte of the first stored char selects a fixed byte value from this 256-case
            // lookup, and every case assigns, so key never stays -1. The first char is then XORed
            // like the rest, so it serves as both selector and data; an empty entry would fail at
            // chars[0].
            switch (chars[0] & 0xFF) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 145;
                    break;
                case 2:
                    key = 254;
                    break;
                case 3:
                    key = 36;
                    break;
                case 4:
                    key = 59;
                    break;
                case 5:
                    key = 68;
                    break;
                case 6:
                    key = 132;
                    break;
                case 7:
                    key = 203;
                    break;
                case 8:
                    key = 19;
                    break;
                case 9:
                    key = 159;
                    break;
                case 10:
                    key = 63;
                    break;
                case 11:
                    key = 240;
                    break;
                case 12:
                    key = 168;
                    break;
                case 13:
                    key = 90;
                    break;
                case 14:
                    key = 109;
                    break;
                case 15:
                    key = 48;
                    break;
                case 16:
                    key = 103;
                    break;
                case 17:
                    key = 86;
                    break;
                case 18:
                    key = 95;
                    break;
                case 19:
                    key = 227;
                    break;
                case 20:
                    key = 223;
                    break;
                case 21:
                    key = 152;
                    break;
                case 22:
                    key = 246;
                    break;
                case 23:
                    key = 245;
                    break;
                case 24:
                    key = 217;
                    break;
                case 25:
                    key = 208;
                    break;
                case 26:
                    key = 73;
                    break;
                case 27:
                    key = 81;
                    break;
                case 28:
                    key = 209;
                    break;
                case 29:
                    key = 198;
                    break;
                case 30:
                    key = 87;
                    break;
                case 31:
                    key = 126;
                    break;
                case 32:
                    key = 79;
                    break;
                case 33:
                    key = 177;
                    break;
                case 34:
                    key = 176;
                    break;
                case 35:
                    key = 35;
                    break;
                case 36:
                    key = 228;
                    break;
                case 37:
                    key = 20;
                    break;
                case 38:
                    key = 226;
                    break;
                case 39:
                    key = 31;
                    break;
                case 40:
                    key = 46;
                    break;
                case 41:
                    key = 54;
                    break;
                case 42:
                    key = 139;
                    break;
                case 43:
                    key = 120;
                    break;
                case 44:
                    key = 61;
                    break;
                case 45:
                    key = 195;
                    break;
                case 46:
                    key = 225;
                    break;
                case 47:
                    key = 247;
                    break;
                case 48:
                    key = 69;
                    break;
                case 49:
                    key = 156;
                    break;
                case 50:
                    key = 40;
                    break;
                case 51:
                    key = 22;
                    break;
                case 52:
                    key = 174;
                    break;
                case 53:
                    key = 190;
                    break;
                case 54:
                    key = 214;
                    break;
                case 55:
                    key = 204;
                    break;
                case 56:
                    key = 21;
                    break;
                case 57:
                    key = 196;
                    break;
                case 58:
                    key = 184;
                    break;
                case 59:
                    key = 49;
                    break;
                case 60:
                    key = 243;
                    break;
                case 61:
                    key = 104;
                    break;
                case 62:
                    key = 24;
                    break;
                case 63:
                    key = 93;
                    break;
                case 64:
                    key = 251;
                    break;
                case 65:
                    key = 3;
                    break;
                case 66:
                    key = 2;
                    break;
                case 67:
                    key = 157;
                    break;
                case 68:
                    key = 237;
                    break;
                case 69:
                    key = 253;
                    break;
                case 70:
                    key = 191;
                    break;
                case 71:
                    key = 241;
                    break;
                case 72:
                    key = 236;
                    break;
                case 73:
                    key = 70;
                    break;
                case 74:
                    key = 0;
                    break;
                case 75:
                    key = 14;
                    break;
                case 76:
                    key = 88;
                    break;
                case 77:
                    key = 143;
                    break;
                case 78:
                    key = 7;
                    break;
                case 79:
                    key = 12;
                    break;
                case 80:
                    key = 144;
                    break;
                case 81:
                    key = 242;
                    break;
                case 82:
                    key = 183;
                    break;
                case 83:
                    key = 169;
                    break;
                case 84:
                    key = 224;
                    break;
                case 85:
                    key = 42;
                    break;
                case 86:
                    key = 136;
                    break;
                case 87:
                    key = 201;
                    break;
                case 88:
                    key = 186;
                    break;
                case 89:
                    key = 153;
                    break;
                case 90:
                    key = 229;
                    break;
                case 91:
                    key = 9;
                    break;
                case 92:
                    key = 66;
                    break;
                case 93:
                    key = 43;
                    break;
                case 94:
                    key = 220;
                    break;
                case 95:
                    key = 127;
                    break;
                case 96:
                    key = 72;
                    break;
                case 97:
                    key = 147;
                    break;
                case 98:
                    key = 38;
                    break;
                case 99:
                    key = 164;
                    break;
                case 100:
                    key = 129;
                    break;
                case 101:
                    key = 67;
                    break;
                case 102:
                    key = 55;
                    break;
                case 103:
                    key = 192;
                    break;
                case 104:
                    key = 162;
                    break;
                case 105:
                    key = 133;
                    break;
                case 106:
                    key = 47;
                    break;
                case 107:
                    key = 25;
                    break;
                case 108:
                    key = 53;
                    break;
                case 109:
                    key = 238;
                    break;
                case 110:
                    key = 34;
                    break;
                case 111:
                    key = 239;
                    break;
                case 112:
                    key = 28;
                    break;
                case 113:
                    key = 5;
                    break;
                case 114:
                    key = 252;
                    break;
                case 115:
                    key = 89;
                    break;
                case 116:
                    key = 221;
                    break;
                case 117:
                    key = 166;
                    break;
                case 118:
                    key = 134;
                    break;
                case 119:
                    key = 165;
                    break;
                case 120:
                    key = 113;
                    break;
                case 121:
                    key = 50;
                    break;
                case 122:
                    key = 173;
                    break;
                case 123:
                    key = 234;
                    break;
                case 124:
                    key = 178;
                    break;
                case 125:
                    key = 125;
                    break;
                case 126:
                    key = 167;
                    break;
                case 127:
                    key = 37;
                    break;
                case 128:
                    key = 27;
                    break;
                case 129:
                    key = 57;
                    break;
                case 130:
                    key = 121;
                    break;
                case 131:
                    key = 71;
                    break;
                case 132:
                    key = 39;
                    break;
                case 133:
                    key = 137;
                    break;
                case 134:
                    key = 171;
                    break;
                case 135:
                    key = 80;
                    break;
                case 136:
                    key = 233;
                    break;
                case 137:
                    key = 199;
                    break;
                case 138:
                    key = 64;
                    break;
                case 139:
                    key = 200;
                    break;
                case 140:
                    key = 62;
                    break;
                case 141:
                    key = 170;
                    break;
                case 142:
                    key = 194;
                    break;
                case 143:
                    key = 15;
                    break;
                case 144:
                    key = 91;
                    break;
                case 145:
                    key = 210;
                    break;
                case 146:
                    key = 56;
                    break;
                case 147:
                    key = 188;
                    break;
                case 148:
                    key = 76;
                    break;
                case 149:
                    key = 172;
                    break;
                case 150:
                    key = 114;
                    break;
                case 151:
                    key = 65;
                    break;
                case 152:
                    key = 105;
                    break;
                case 153:
                    key = 218;
                    break;
                case 154:
                    key = 98;
                    break;
                case 155:
                    key = 123;
                    break;
                case 156:
                    key = 185;
                    break;
                case 157:
                    key = 154;
                    break;
                case 158:
                    key = 161;
                    break;
                case 159:
                    key = 85;
                    break;
                case 160:
                    key = 222;
                    break;
                case 161:
                    key = 26;
                    break;
                case 162:
                    key = 219;
                    break;
                case 163:
                    key = 212;
                    break;
                case 164:
                    key = 155;
                    break;
                case 165:
                    key = 84;
                    break;
                case 166:
                    key = 115;
                    break;
                case 167:
                    key = 197;
                    break;
                case 168:
                    key = 163;
                    break;
                case 169:
                    key = 74;
                    break;
                case 170:
                    key = 30;
                    break;
                case 171:
                    key = 175;
                    break;
                case 172:
                    key = 106;
                    break;
                case 173:
                    key = 58;
                    break;
                case 174:
                    key = 151;
                    break;
                case 175:
                    key = 44;
                    break;
                case 176:
                    key = 83;
                    break;
                case 177:
                    key = 138;
                    break;
                case 178:
                    key = 244;
                    break;
                case 179:
                    key = 148;
                    break;
                case 180:
                    key = 82;
                    break;
                case 181:
                    key = 60;
                    break;
                case 182:
                    key = 101;
                    break;
                case 183:
                    key = 75;
                    break;
                case 184:
                    key = 112;
                    break;
                case 185:
                    key = 4;
                    break;
                case 186:
                    key = 193;
                    break;
                case 187:
                    key = 131;
                    break;
                case 188:
                    key = 33;
                    break;
                case 189:
                    key = 182;
                    break;
                case 190:
                    key = 122;
                    break;
                case 191:
                    key = 232;
                    break;
                case 192:
                    key = 111;
                    break;
                case 193:
                    key = 150;
                    break;
                case 194:
                    key = 96;
                    break;
                case 195:
                    key = 118;
                    break;
                case 196:
                    key = 187;
                    break;
                case 197:
                    key = 16;
                    break;
                case 198:
                    key = 207;
                    break;
                case 199:
                    key = 116;
                    break;
                case 200:
                    key = 149;
                    break;
                case 201:
                    key = 255;
                    break;
                case 202:
                    key = 78;
                    break;
                case 203:
                    key = 52;
                    break;
                case 204:
                    key = 130;
                    break;
                case 205:
                    key = 215;
                    break;
                case 206:
                    key = 8;
                    break;
                case 207:
                    key = 205;
                    break;
                case 208:
                    key = 77;
                    break;
                case 209:
                    key = 202;
                    break;
                case 210:
                    key = 18;
                    break;
                case 211:
                    key = 97;
                    break;
                case 212:
                    key = 100;
                    break;
                case 213:
                    key = 160;
                    break;
                case 214:
                    key = 179;
                    break;
                case 215:
                    key = 23;
                    break;
                case 216:
                    key = 99;
                    break;
                case 217:
                    key = 107;
                    break;
                case 218:
                    key = 110;
                    break;
                case 219:
                    key = 146;
                    break;
                case 220:
                    key = 1;
                    break;
                case 221:
                    key = 140;
                    break;
                case 222:
                    key = 41;
                    break;
                case 223:
                    key = 124;
                    break;
                case 224:
                    key = 189;
                    break;
                case 225:
                    key = 230;
                    break;
                case 226:
                    key = 108;
                    break;
                case 227:
                    key = 249;
                    break;
                case 228:
                    key = 158;
                    break;
                case 229:
                    key = 250;
                    break;
                case 230:
                    key = 141;
                    break;
                case 231:
                    key = 45;
                    break;
                case 232:
                    key = 206;
                    break;
                case 233:
                    key = 119;
                    break;
                case 234:
                    key = 6;
                    break;
                case 235:
                    key = 94;
                    break;
                case 236:
                    key = 180;
                    break;
                case 237:
                    key = 248;
                    break;
                case 238:
                    key = 51;
                    break;
                case 239:
                    key = 11;
                    break;
                case 240:
                    key = 102;
                    break;
                case 241:
                    key = 32;
                    break;
                case 242:
                    key = 92;
                    break;
                case 243:
                    key = 211;
                    break;
                case 244:
                    key = 128;
                    break;
                case 245:
                    key = 17;
                    break;
                case 246:
                    key = 13;
                    break;
                case 247:
                    key = 181;
                    break;
                case 248:
                    key = 216;
                    break;
                case 249:
                    key = 135;
                    break;
                case 250:
                    key = 235;
                    break;
                case 251:
                    key = 142;
                    break;
                case 252:
                    key = 10;
                    break;
                case 253:
                    key = 231;
                    break;
                case 254:
                    key = 117;
                    break;
                case 255:
                    key = 213;
                    break;
            }
            // keySeed is mixed with the caller's mask; the low byte of the result feeds the
            // even-position key and the second byte the odd-position key.
            int mixed = keySeed ^ mask;
            // Subtraction wraps modulo 256: with a low byte of 50 and a lookup value of 200, 50 -
            // 200 is -150, and adding 256 gives 106.
            int evenKey = (mixed & 0xFF) - key;
            if (evenKey < 0) evenKey += 256;
            // (mixed & 0xFFFF) >>> 8 isolates the second byte; for mixed = 0x1234 that is 0x12, or
            // 18, before the same wrapped subtraction.
            int oddKey = ((mixed & 0xFFFF) >>> 8) - key;
            if (oddKey < 0) oddKey += 256;

            // Even and odd positions run two separate rolling keys, so each chain depends only on
            // the chars of its own parity.
            for (int n = 0; n < chars.length; n++) {
                if (n % 2 == 0) {
                    // Only the low 8 bits of a char change, because the key stays between 0 and
                    // 255.
                    chars[n] = (char) (chars[n] ^ evenKey);
                    // Rotates the key right by 3 within 8 bits, then XORs it with the char just
                    // decoded, so each later key depends on all earlier chars of this parity; for
                    // example 1 rotates to 32 and 8 rotates to 1. The final mask keeps the key in
                    // 0 to 255 even when the char is above 255.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[n]) & 0xFF;
                } else {
                    chars[n] = (char) (chars[n] ^ oddKey);
                    // The same rotate-and-mix step as for even positions, applied to the odd
                    // chain.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[n]) & 0xFF;
                }
            }

            // Interning makes repeated decodes of equal text share one String instance.
            decodedStrings[index] = new String(chars).intern();
        }
        // Returns the cached entry, so each slot is decoded at most once.
        return decodedStrings[index];
    }

    /**
     * Masked source strings in load order, filled once by the static initializer; decode only
     * reads and copies them.
     */
    private static final String[] encodedStrings;
    /**
     * Same length as encodedStrings; each slot stays null until decode fills it on first use.
     */
    private static final String[] decodedStrings;

    // Splits the packed data into length-prefixed chunks and unmasks each one
    static {
        // Capacity is fixed at 68 slots; storing a 69th chunk would throw.
        String[] strings = new String[68];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // The first chunk of a segment has a fixed length, 4 here and 8 for the second segment;
        // each later length is the numeric value of the char stored right after the previous
        // chunk.
        int chunkLength = 4;
        // Starts at -1 because the loop increments before reading, and the same increment steps
        // over each length char on later passes.
        int position = -1;
        boolean secondPart = false;

        while (true) {
            position++;
            // Layout example: the first chunk spans chars 0 to 3, position then becomes 4, the
            // char there gives the next length, and the next pass starts reading at 5.
            char[] chunk = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            // The do-while unmasks chunk[0] before testing the length, so every chunk needs at
            // least one char.
            do {
                int mask;
                // The mask repeats with period 7 by position inside the chunk and restarts with
                // each chunk; position 9 uses 9 % 7 = 2.
                switch (index % 7) {
                    case 0:
                        mask = 8;
                        break;
                    case 1:
                        mask = 61;
                        break;
                    case 2:
                        mask = 126;
                        break;
                    case 3:
                        mask = 7;
                        break;
                    case 4:
                        mask = 100;
                        break;
                    case 5:
                        mask = 61;
                        break;
                    default:
                        mask = 86;
                        break;
                }
                chunk[index] = (char) (chunk[index] ^ mask);
                index++;
            } while (index < chunk.length);
            // Chunks are stored in reading order, so a chunk's slot is its position in the
            // combined sequence of both segments.
            strings[count++] = new String(chunk).intern();
            // Moves to the char right after the chunk, which holds the next length if the segment
            // continues.
            position += chunkLength;
            if (position < dataLength) {
                // The length is the char's numeric value, so a single chunk can be up to 65535
                // chars long.
                chunkLength = data.charAt(position);
                continue;
            }
            // The second time a segment runs out, loading ends; the first time, reading switches
            // to the second segment.
            if (secondPart) {
                break;
            }
            // Resets the reader for the second segment: new data, first chunk length 8, position
            // back to -1, while count continues from where the first segment stopped.
            data = "";
            dataLength = data.length();
            chunkLength = 8;
            position = -1;
            secondPart = true;
        }
        // Assigned only after both segments have been read, so the field refers to the fully
        // filled array.
        encodedStrings = strings;
        decodedStrings = new String[68];
    }
}
