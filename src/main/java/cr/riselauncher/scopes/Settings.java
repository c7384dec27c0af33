/*
 * Builds and drives a two-panel settings screen. createPane builds the node tree and keeps each
 * widget in a public field, so every other method needs it to have run first. injectNodes fills
 * the selector lists once. bindHandlers writes each selection into the settings from Config, and
 * onFrame reads those settings back into the selectors along with the player's name and head.
 * onUpdate re-applies translated label text, while onTick, onNodeEntered and onNodeExited re-tint
 * the four icons, and onMouseClicked dispatches close, logout and back by node id.
 */
package cr.riselauncher.scopes;

import rise.application.RiseApplication;
import rise.application.BasePane;
import rise.application.ImageTinter;

import java.awt.Desktop;
import java.net.URI;
import java.util.Calendar;

import javafx.event.EventHandler;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.StrokeType;
import javafx.scene.text.Text;
import javafx.util.Callback;

import unnamed.Translator;
import unnamed.MemoryInfo;
import unnamed.Profile;
import unnamed.AssetMap;
import unnamed.Json;
import unnamed.Config;

public class Settings extends BasePane {

	/**
	 * The four selectors that bindHandlers listens to and onFrame refreshes; they stay null until
	 * createPane assigns them.
	 */
	public ComboBox<String> locationSelector, ramSelector, versionSelector,
			displaySelector;
	/**
	 * parent is the root returned by createPane, and anchorPane2 is its 400-wide left panel
	 * holding the logo, title and player block.
	 */
	public AnchorPane parent, anchorPane2;
	public ImageView logo;
	public Rectangle rectangle1;
	public ImageView playerHead;
	/**
	 * Two rings share the player head's centre: circle1 draws the accent ring, and circle2 masks
	 * the head's corners in the panel colour.
	 */
	public Circle circle1, circle2;
	public Rectangle rectangle2;
	public Text text1, text2, playerName;
	public ImageView settings, logout;
	/**
	 * The 600-wide right panel holding the four labelled selectors and the footer text.
	 */
	public AnchorPane anchorPane3;
	public Text text4, text5, text6;
	public ImageView close, back;
	public Text text7, textVersion, textDisplay;

	public Settings(RiseApplication application) {
		super(application);
	}

	/**
	 * Rebuilds the label text from the current translator so a language change shows without
	 * rebuilding the pane. The footer reads "2015 - " followed by the current year, " | " and a
	 * translated name.
	 */
	@Override
	public void onUpdate(Object[] args) {
		final Translator translator = Json.getTranslator(new Object[0]);
		text2.setText(translator.translate(new Object[]{"AYARLAR"}));
		text4.setText(translator.translate(new Object[]{"DİL"}));
		text5.setText(translator.translate(new Object[]{"BELLEK"}));
		textDisplay
				.setText(translator.translate(new Object[]{"PENCERE BOYUTU"}));
		textVersion.setText(translator.translate(new Object[]{"VERSİYON"}));
		text6.setText(String.valueOf(new StringBuilder("2015 - ")
				.append(Calendar.getInstance( ).get(Calendar.YEAR))
				.append(" | ").append(translator
						.translate(new Object[]{"EXAMPLE CORP."}))));

	}

	/**
	 * Expects args[0] to be a long key. The four icons are re-tinted with the configured colour,
	 * each from its own current image.
	 */
	@Override
	public void onTick(Object[] args) {
		long key = (long) args [ 0 ];

		long tintKey = key ^ 0x448e2a1b9df2L;

		// The base class gets the incoming key unchanged. The icons get a key of their own.
		super.onTick(new Object[]{key});

		this.settings.setImage(ImageTinter.tint(new Object[]{tintKey,this.settings.getImage(),Config.tintColor
		}));
		this.logout.setImage(ImageTinter.tint(new Object[]{tintKey,this.logout.getImage(),Config.tintColor
		}));
		this.back.setImage(ImageTinter.tint(new Object[]{tintKey,this.back.getImage(),Config.tintColor
		}));
		this.close.setImage(ImageTinter.tint(new Object[]{tintKey,this.close.getImage(),Config.tintColor
		}));

	}

	/**
	 * Only args[0] is read, and only as a Long; its value is otherwise unused. Every node gets a
	 * fixed layout position, so the screen does not reflow.
	 */
	@Override
	public Pane createPane(Object[] args) {
		((Long) args [ 0 ]).longValue();

		final Translator translator = Json.getTranslator(new Object[0]);

		// The root is 1000x600. It holds a 400-wide left panel at x 0 and a 600-wide right panel
		// at x 400.
		parent = new AnchorPane();
		{

			// The style-class names added below, such as the f-gilroy fonts and stroke-text, rely
			// on this stylesheet.
			parent.getStylesheets().add("assets/style/style.css");
			parent.setMinHeight(Region.USE_COMPUTED_SIZE);
			parent.setPrefHeight(600.0);
			parent.setMaxHeight(Region.USE_COMPUTED_SIZE);
			parent.setPrefWidth(1000.0);
			parent.setMinWidth(Region.USE_COMPUTED_SIZE);
			parent.setStyle("-fx-background-color: #191919;");
			parent.setId("settingsScope");
			parent.setMaxWidth(Region.USE_COMPUTED_SIZE);
			{

				anchorPane2 = new AnchorPane();
				anchorPane2.setPrefHeight(600.0);
				anchorPane2.setPrefWidth(400.0);
				anchorPane2.setStyle("-fx-background-color: #222222;");
				{

					logo = new ImageView();
					logo.setCursor(Cursor.cursor("HAND"));
					logo.setImage(new Image("assets/images/icon-white.png"));
					logo.setPickOnBounds(true);
					logo.setFitWidth(75.0);
					logo.setPreserveRatio(true);
					logo.setLayoutX(40.0);
					logo.setId("logo");
					logo.setLayoutY(55.0);
					anchorPane2.getChildren().add(logo);
				}
				{

					// A 6-by-75 accent bar at the left edge, spanning y 496 to 571 beside the
					// player block.
					rectangle1 = new Rectangle();
					rectangle1.setStrokeWidth(0.0);
					rectangle1.setStrokeType(StrokeType.valueOf("INSIDE"));
					rectangle1.setWidth(6.0);
					rectangle1.setLayoutY(496.0);
					rectangle1.setFill(Paint.valueOf("#ed4c14"));
					rectangle1.setStroke(Paint.valueOf("BLACK"));
					rectangle1.setHeight(75.0);
					anchorPane2.getChildren().add(rectangle1);
				}
				{

					// A 60x60 head at (40,504) spans 40..100 by 504..564, so its centre is
					// (70,534), where both circles sit.
					playerHead = new ImageView();
					playerHead.setPickOnBounds(true);
					playerHead.setFitWidth(60.0);
					playerHead.setFitHeight(60.0);
					playerHead.setPreserveRatio(true);
					playerHead.setLayoutX(40.0);
					playerHead.setId("playerHead");
					playerHead.setLayoutY(504.0);
					anchorPane2.getChildren().add(playerHead);
				}
				{

					// A radius of 30 with an 8-wide outside stroke paints a ring from 30 to 38
					// around the head.
					circle1 = new Circle();
					circle1.setStrokeWidth(8.0);
					circle1.setStrokeType(StrokeType.valueOf("OUTSIDE"));
					circle1.setLayoutX(70.0);
					circle1.setLayoutY(534.0);
					circle1.setFill(Paint.valueOf("transparent"));
					circle1.setRadius(30.0);
					circle1.setStroke(Paint.valueOf("#ed4c14"));
					anchorPane2.getChildren().add(circle1);
				}
				{

					// The stroke runs outward from 36 to 56 in the panel background colour. The
					// head's corners lie about 42.4 from the centre (30 times the square root of
					// 2), so this ring hides them and the head looks round.
					circle2 = new Circle();
					circle2.setStrokeWidth(20.0);
					circle2.setStrokeType(StrokeType.valueOf("OUTSIDE"));
					circle2.setLayoutX(70.0);
					circle2.setLayoutY(534.0);
					circle2.setFill(Paint.valueOf("transparent"));
					circle2.setRadius(36.0);
					circle2.setStroke(Paint.valueOf("#222222"));
					anchorPane2.getChildren().add(circle2);
				}
				{

					// Height 6 at y 594 puts the bar's bottom edge exactly on the panel's 600
					// bottom.
					rectangle2 = new Rectangle();
					rectangle2.setStrokeWidth(0.0);
					rectangle2.setStrokeType(StrokeType.valueOf("INSIDE"));
					rectangle2.setWidth(340.0);
					rectangle2.setLayoutX(32.0);
					rectangle2.setLayoutY(594.0);
					rectangle2.setFill(Paint.valueOf("#ed4c14"));
					rectangle2.setStroke(Paint.valueOf("BLACK"));
					rectangle2.setHeight(6.0);
					anchorPane2.getChildren().add(rectangle2);
				}
				{

					text1 = new Text();
					text1.setStrokeWidth(0.0);
					text1.setStrokeType(StrokeType.valueOf("OUTSIDE"));
					text1.setLayoutX(140.0);
					text1.setStyle("-fx-font-size: 30;");
					text1.setLayoutY(85.0);
					text1.setText("LAUNCHER");
					text1.setFill(Paint.valueOf("WHITE"));
					text1.getStyleClass().add("f-gilroy-bold");
					anchorPane2.getChildren().add(text1);
				}
				{

					text2 = new Text();
					text2.setStrokeType(StrokeType.valueOf("INSIDE"));
					text2.setLayoutX(140.0);
					text2.setStyle("-fx-font-size: 30;");
					text2.setLayoutY(125.0);
					text2.setText(translator.translate(new Object[]{"AYARLAR"}));
					text2.setFill(Paint.valueOf("WHITE"));
					text2.setStroke(Paint.valueOf("WHITE"));
					text2.getStyleClass().add("f-gilroy-thin");
					anchorPane2.getChildren().add(text2);
				}
				{

					playerName = new Text();
					playerName.setCursor(Cursor.cursor("HAND"));
					playerName.setStrokeWidth(0.0);
					playerName.setStrokeType(StrokeType.valueOf("OUTSIDE"));
					playerName.setLayoutX(130.0);
					playerName.setStyle("-fx-font-size: 20;");
					playerName.setId("playerName");
					playerName.setLayoutY(539.0);
					playerName.setText("-");
					playerName.setFill(Paint.valueOf("WHITE"));
					playerName.getStyleClass().add("f-gilroy-light");
					anchorPane2.getChildren().add(playerName);
				}
				{

					settings = new ImageView();
					settings.setCursor(Cursor.cursor("HAND"));
					settings.setImage(new Image("assets/images/settings.png"));
					settings.setPickOnBounds(true);
					settings.setPreserveRatio(true);
					settings.setLayoutX(290.0);
					settings.setId("settings");
					settings.setLayoutY(520.0);
					anchorPane2.getChildren().add(settings);
				}
				{

					logout = new ImageView();
					logout.setCursor(Cursor.cursor("HAND"));
					logout.setImage(new Image("assets/images/logout.png"));
					logout.setPickOnBounds(true);
					logout.setPreserveRatio(true);
					logout.setLayoutX(325.0);
					logout.setId("logout");
					logout.setLayoutY(523.0);
					anchorPane2.getChildren().add(logout);
				}
				parent.getChildren().add(anchorPane2);

			}
			{

				anchorPane3 = new AnchorPane();
				anchorPane3.setMinHeight(0.0);
				anchorPane3.setPrefHeight(600.0);
				anchorPane3.setPrefWidth(600.0);
				anchorPane3.setLayoutX(400.0);
				anchorPane3.setMinWidth(0.0);
				anchorPane3
						.setStyle("-fx-background-color: #191919;");
				{

					// Selectors sit at y 100, 220, 340 and 460, 120 apart. Each caption is placed
					// 20 above its selector and 10 further right.
					double yLayout = 100.0;
					locationSelector = new ComboBox<>();
					locationSelector.setPrefHeight(50.0);
					locationSelector.setPrefWidth(300.0);
					locationSelector.setLayoutX(70.0);
					locationSelector.setStyle("-fx-text-fill: white;");
					locationSelector.setId("locationSelector");
					locationSelector.setLayoutY(yLayout);
					locationSelector.setPromptText(translator
							.translate(new Object[]{"DİL SEÇİN"}));
					locationSelector.getStyleClass().add("f-gilroy-light");
					locationSelector.getStyleClass().add("stroke-text");
					anchorPane3.getChildren().add(locationSelector);
				}
				{

					double y = 100.0;
					text4 = new Text();
					text4.setStrokeWidth(0.0);
					text4.setStrokeType(StrokeType.valueOf("OUTSIDE"));
					text4.setLayoutX(80.0);
					text4.setLayoutY(y - 20.0);
					text4.setText(translator.translate(new Object[]{"DİL"}));
					text4.setFill(Paint.valueOf("#ababab"));
					text4.getStyleClass().add("f-gilroy-regular");
					text4.getStyleClass().add("f-size-13pt");
					anchorPane3.getChildren().add(text4);
				}
				{

					final double y = 220.0;
					ramSelector = new ComboBox<>();
					ramSelector.setPrefHeight(50.0);
					ramSelector.setPrefWidth(300.0);
					ramSelector.setLayoutX(70.0);
					ramSelector.setStyle("-fx-text-fill: white;");
					ramSelector.setId("ramSelector");
					ramSelector.setLayoutY(y);
					ramSelector.setPromptText(translator.translate(
									new Object[]{"BELLEK MİKTARINI BELİRLEYİN"}));
					ramSelector.getStyleClass().add("f-gilroy-light");
					anchorPane3.getChildren().add(ramSelector);
				}
				{

					double y = 220.0;
					text5 = new Text();
					text5.setStrokeWidth(0.0);
					text5.setStrokeType(StrokeType.valueOf("OUTSIDE"));
					text5.setLayoutX(80.0);
					text5.setLayoutY(y - 20.0);
					text5.setText(translator.translate(new Object[]{"BELLEK"}));
					text5.setFill(Paint.valueOf("#ababab"));
					text5.getStyleClass().add("f-gilroy-regular");
					text5.getStyleClass().add("f-size-13pt");
					anchorPane3.getChildren().add(text5);
				}
				{

					double y = 340.0;
					displaySelector = new ComboBox<>();
					displaySelector.setPrefHeight(50.0);
					displaySelector.setPrefWidth(300.0);
					displaySelector.setLayoutX(70.0);
					displaySelector.setStyle("-fx-text-fill: white;");
					displaySelector.setId("versionSelector");
					displaySelector.setLayoutY(y);
					displaySelector.getStyleClass().add("f-gilroy-light");
					anchorPane3.getChildren().add(displaySelector);
				}
				{

					double y = 340.0;
					textDisplay = new Text();
					textDisplay.setStrokeWidth(0.0);
					textDisplay.setStrokeType(StrokeType.valueOf("OUTSIDE"));
					textDisplay.setLayoutX(80.0);
					textDisplay.setLayoutY(y - 20.0);
					textDisplay.setText(translator.translate(new Object[]{"PENCERE BOYUTU"}));
					textDisplay.setFill(Paint.valueOf("#ababab"));
					textDisplay.getStyleClass().add("f-gilroy-regular");
					textDisplay.getStyleClass().add("f-size-13pt");
					anchorPane3.getChildren().add(textDisplay);
				}
				{

					// 340 + 120 gives 460, one step below the display selector.
					double y = 340.0 + 120;
					versionSelector = new ComboBox<>();
					versionSelector.setPrefHeight(50.0);
					versionSelector.setPrefWidth(300.0);
					versionSelector.setLayoutX(70.0);
					versionSelector.setStyle("-fx-text-fill: white;");
					versionSelector.setId("versionSelector");
					versionSelector.setLayoutY(y);
					versionSelector.setPromptText("SÜRÜM BELİRLEYİN");
					versionSelector.getStyleClass().add("f-gilroy-light");
					anchorPane3.getChildren().add(versionSelector);
				}
				{

					double y = 340.0 + 120;
					textVersion = new Text();
					textVersion.setStrokeWidth(0.0);
					textVersion.setStrokeType(StrokeType.valueOf("OUTSIDE"));
					textVersion.setLayoutX(80.0);
					textVersion.setLayoutY(y - 20.0);
					textVersion.setText(translator.translate(new Object[]{"VERSİYON"}));
					textVersion.setFill(Paint.valueOf("#ababab"));
					textVersion.getStyleClass().add("f-gilroy-regular");
					textVersion.getStyleClass().add("f-size-13pt");
					anchorPane3.getChildren().add(textVersion);
				}
				{

					// Footer link in the right panel at (300,548); clicking it asks the system
					// desktop to open a web page.
					text6 = new Text();
					text6.setStrokeWidth(0.0);
					text6.setStrokeType(StrokeType.valueOf("OUTSIDE"));
					text6.setLayoutX(300.0);
					text6.setStyle("-fx-font-size: 12;");
					text6.setLayoutY(548.0);
					text6.setText(String.valueOf(new StringBuilder("2015 - ")
							.append(Calendar.getInstance( ).get(Calendar.YEAR))
							.append(" | ").append(translator
									.translate(new Object[]{"EXAMPLE CORP."}))));
					text6.setCursor(Cursor.cursor("HAND"));
					text6.setOnMouseClicked(
							new EventHandler<MouseEvent>() {
								@Override
								public void handle(
										MouseEvent target) {
									// Any failure, such as a platform without desktop browsing, is
									// caught, so the click then does nothing.
									try {
										Desktop.getDesktop().browse(
												new URI("https://www.vendor.example"));
									}
									catch (Exception e) {

									}
									return;
								}
							});
					text6.setFill(Paint.valueOf("#848484"));
					text6.getStyleClass().add("f-gilroy-regular");
					anchorPane3.getChildren().add(text6);
				}
				parent.getChildren().add(anchorPane3);

			}
			{

				// With the 15-wide icon at x 970, the right edge is 985, leaving the same 15
				// margin as the y offset.
				final double size = 15.0;
				close = new ImageView();
				close.setCursor(Cursor.cursor("HAND"));
				close.setImage(new Image("assets/images/close.png"));
				close.setPickOnBounds(true);
				close.setFitWidth(size);
				close.setFitHeight(size);
				close.setPreserveRatio(true);
				close.setLayoutX(970.0);
				close.setId("close");
				close.setLayoutY(15.0);
				parent.getChildren().add(close);
			}
			{

				// Sits 15 into the right panel, whose left edge is at x 400.
				back = new ImageView();
				back.setCursor(Cursor.cursor("HAND"));
				back.setImage(new Image("assets/images/backButton.png"));
				back.setPickOnBounds(true);
				back.setFitWidth(15.0);
				back.setFitHeight(15.0);
				back.setPreserveRatio(true);
				back.setLayoutX(415.0);
				back.setId("back");
				back.setLayoutY(15.0);
				parent.getChildren().add(back);
			}
			{

				text7 = new Text();
				text7.setStrokeWidth(0.0);
				text7.setStrokeType(StrokeType.valueOf("OUTSIDE"));
				text7.setLayoutX(140.0);
				text7.setStyle("-fx-font-size: 30;");
				text7.setLayoutY(85.0);
				text7.setText("LAUNCHER");
				text7.setFill(Paint.valueOf("WHITE"));
				text7.getStyleClass().add("f-gilroy-bold");
				parent.getChildren().add(text7);
			}

		}

		return parent;
	}

	/**
	 * Registers one listener per selector. Each one reads the selector's current value at fire
	 * time and writes it into Config's settings object. It should run only once, or listeners
	 * stack up.
	 */
	@Override
	public void bindHandlers(Object[] args) {
		super.bindHandlers(new Object[0]);
		versionSelector
				.getSelectionModel()
				.selectedItemProperty()
				.addListener(
						(observable, oldValue, newValue) -> {
							{
								Config.getSettings(new Object[0]).setVersion(versionSelector
										.getValue());
							}
							// Which asset jar is active follows the stored version. In pre-release
							// mode, assets.jar is dropped from AssetMap.jars and assetsbeta.jar is
							// copied in from allJars; otherwise the reverse happens. At most one
							// of the two stays mapped.
							if (Config.getSettings(new Object[0]).isPreRelease()) {
								AssetMap.jars.remove("assets.jar");
								AssetMap.jars.put("assetsbeta.jar",
										AssetMap.allJars.get("assetsbeta.jar"));
							} else {
								AssetMap.jars.remove("assetsbeta.jar");
								AssetMap.jars.put("assets.jar",
										AssetMap.allJars.get("assets.jar"));
							}
						});
		locationSelector
				.getSelectionModel()
				.selectedItemProperty()
				.addListener(
						(observable, oldValue, newValue) -> {
							// The language text is stored first, because getLoc reads it back as
							// an index. That index goes to Json.setLanguage, and the config is
							// saved last so the saved state includes the new language.
							long key = 35192208671159L;
							Config.getSettings(new Object[0]).setLocText(locationSelector
									.getValue());
							Integer languageIndex = Config.getSettings(new Object[0]).getLoc();
							Json.setLanguage(new Object[]{languageIndex,
									key ^ 0x1c3c8cb23167L});
							Config.save(new Object[]{key ^ 0x10fbc1da27eL});
						});
		displaySelector
				.getSelectionModel()
				.selectedItemProperty()
				.addListener(
						(observable, oldValue, newValue) -> {
							Config.getSettings(new Object[0]).setDisplay(displaySelector
									.getValue());
						});
		ramSelector
				.getSelectionModel()
				.selectedItemProperty()
				.addListener(
						(observable, oldValue, newValue) -> {
							// Parses the leading number of an entry such as "2048 MB" and stores
							// it as "2048 M". Values are clamped to 512..16384, so "256 MB"
							// becomes 512. A missing value or a non-numeric first word raises an
							// exception, which falls back to 1024.
							int ramMb = 1024;
							try {
								final String number = ramSelector
										.getValue().split(" ")[0];
								ramMb = Integer.parseInt(number);
								if (ramMb < 512) {
									ramMb = 512;
								}
								if (ramMb > 16384) {
									ramMb = 16384;
								}
							}
							catch (final Exception e) {
								ramMb = 1024;
							}

							Config.getSettings(new Object[0]).setRam(
									new StringBuilder(String.valueOf(ramMb))
											.append(" M").toString());
						});
	}

	/**
	 * Runs on every frame and overwrites each selector from the stored settings, so the screen
	 * always mirrors Config. A user pick reaches Config first through the listeners, so it
	 * survives the next frame.
	 */
	@Override
	public void onFrame(Object[] args) {
		long key = (long) args [ 0 ];


		super.onFrame(new Object[]{key});
		locationSelector.setValue(Config.getSettings(new Object[0]).getLocText());
		ramSelector.setValue(Config.getSettings(new Object[0]).getRamMb());
		displaySelector.setValue(Config.getSettings(new Object[0]).getDisplay());

		if (versionSelector != null) {
			versionSelector.setValue(Config.getSettings(new Object[0]).getVersion());
		}

		// AYARLARDA OYUNCU İSMİ VE KAFASI
		final Profile profile = Config.getProfile(new Object[0]);
		// The name is set on every frame, but the head is only replaced when the profile has an
		// image, so a null head keeps the previous picture.
		playerName.setText(profile.getName(new Object[0]));
		final Image image = profile.getHead(new Object[0]);
		if (image != null) {
			playerHead.setImage(image);
		}
	}

	/**
	 * args[0] is the pre-release flag and args[1] must be a Long. The list is cleared first, so
	 * repeated calls do not duplicate entries. PRE-RELEASE, when shown, comes first, ahead of
	 * RELEASE and BETA.
	 */
	public void fillVersionItems(Object[] args) {
		boolean showPreRelease = (Boolean) args [ 0 ];
		((Long) args [ 1 ]).longValue();
		versionSelector.getItems().clear();
		if (showPreRelease) {
			versionSelector.getItems().add("PRE-RELEASE");
		}
		versionSelector.getItems().add("RELEASE");
		versionSelector.getItems().add("BETA");

	}

	/**
	 * Loading state is read before super.injectNodes, which may change it, so the early return
	 * skips filling on every call after the first.
	 */
	@Override
	public void injectNodes(Object[] args) {

		long key = (long) args [ 0 ];
		long tickKey = key ^ 0x27245aaa9033L;
		long versionKey = key ^ 0xe2e0baf1889L;

		boolean wasLoaded = isLoaded(new Object[0]);
		super.injectNodes(new Object[]{key});
		if (wasLoaded) {
			return;
		}

		// Tints the icons once at load with a key derived from the incoming one.
		onTick(new Object[]{tickKey});


		final Translator translator = Json.getTranslator(new Object[0]);

		// Items are appended without clearing, so only the first call adds them.
		displaySelector.getItems().add("854x480");
		displaySelector.getItems().add("800x600");
		displaySelector.getItems().add("1024x768");
		displaySelector.getItems().add("1280x720");
		displaySelector.getItems().add(translator.translate(new Object[]{"TAM EKRAN"}));

		// SÜRÜM MENÜSÜNÜN İÇİNE
		// ELEMAN

		fillVersionItems(new Object[]{false, versionKey});

		// Labels are upper-cased, and the cell factory below turns each label back into its
		// language to find a flag image.
		for (final Json.Language language : Json.Language.values()) {
			locationSelector.getItems().add(language.getLabel(new Object[0]).toUpperCase());
		}
		locationSelector
				.setCellFactory(new Callback<ListView<String>, ListCell<String>>() {

					// Builds cells that show the label with a 30-wide flag from "locale/" plus the
					// language's file name, 12 pixels before the text.
					@Override
					public ListCell<String> call(
							final ListView<String> param) {
						return new ListCell<String>() {

							@Override
							protected void updateItem(
									final String item,
									final boolean empty) {
								super.updateItem(item, empty);
								setText(item);
								// Cells are reused as the list scrolls, so empty cells must clear
								// the graphic or they would keep a stale flag.
								if (item == null || empty) {
									setGraphic(null);
									return;
								}
								// show the language's flag next to its name
								Json.Language language = Json.Language.fromLabel(new Object[]{item});
								Image image = Config.getLauncher(new Object[0])
										.getAssets()
										.loadImage(new StringBuilder("locale/")
												.append(language.getFileName(new Object[0])).toString());
								ImageView view = new ImageView(image);
								view.setFitWidth(30.0);
								view.setPreserveRatio(true);
								setGraphic(view);
								setGraphicTextGap(12.0);
								return;
							}
						};
					}
				});
		// 512 and 1024 MB are always offered. Larger sizes depend on the total from MemoryInfo: a
		// total of 8, for example, passes the 3 and 7 thresholds and adds 2048 and 3072 MB, but
		// not 4096.
		ramSelector.getItems().add("512 MB");
		ramSelector.getItems().add("1024 MB");

		final long memoryLevel = MemoryInfo.getTotalMemory(new Object[0]);

		if (memoryLevel >= 3) {
			ramSelector.getItems().add("2048 MB");
		}
		if (memoryLevel >= 7) {
			ramSelector.getItems().add("3072 MB");
		}
		if (memoryLevel >= 11) {
			ramSelector.getItems().add("4096 MB");
		}
		if (memoryLevel >= 14) {
			ramSelector.getItems().add("6144 MB");
		}
		// RAM ELEMANLARINI BELİRLEME
		if (memoryLevel >= 22) {
			ramSelector.getItems().add("8192 MB");
		}
		// RAM ELEMANLARINI BELİRLEME
		if (memoryLevel >= 30) {
			ramSelector.getItems().add("10240 MB");
		}

	}

	/**
	 * args holds the key, the clicked node and the mouse event. The base class handles the click
	 * first, then the node's id is compared with each icon's id.
	 */
	@Override
	public void onMouseClicked(Object[] args) {
		long key = (long) args [ 0 ];
		Node target = (Node) args [ 1 ];
		MouseEvent event= (MouseEvent) args [ 2 ];

		long logoutKey = key ^ 0x45d38953436L;
		long switchKey = key ^ 0x85dbf520fa5L;


		super.onMouseClicked(new Object[]{key,target,event});
		if (target.getId() == null) {
			return;
		}

		// Matching is by id, not identity, so any node with the same id as an icon triggers its
		// action.
		if ( target.getId().equals(close.getId( )) ) {
			application.close();
			return;
		}

		if ( target.getId().equals(logout.getId( )) ) {
			// ÇIKIŞ BUTONU
			Config.logout(new Object[]{logoutKey});
			return;
		}

		// Hands control to the scope named "main".
		if ( target.getId().equals(back.getId( )) ) {
			// GERİ SEKMESİ
			application.getDragContext().switchScope(new Object[]{switchKey, "main"});
			return;
		}

	}

	/**
	 * Nodes without an id are ignored. Only ImageView targets are considered, and any other node
	 * type falls through without action.
	 */
	@Override
	public void onNodeEntered(Object[] args) {
		long key = (long) args [ 0 ];
		Node target = (Node) args [ 1 ];

		long tintKey = key ^ 0x29324b23b9d2L;


		if (target.getId() == null) {
			return;
		}

		if (target instanceof ImageView) {
			final ImageView imageview = (ImageView) target;
			// Only the four icons are re-tinted: white when the pointer enters, gray when it leaves. Any
			// other node leaves images untouched.
			if (( target.equals(close) ) || ( target.equals(back) )
					|| ( target.equals(logout) ) || ( target.equals(settings) )) {

				imageview.setImage(ImageTinter.tint(new Object[]{tintKey,imageview.getImage(),Color.WHITE}));

			}
			return;
		}

	}

	/**
	 * Mirror of onNodeEntered: the same four icons are re-tinted gray when the pointer leaves,
	 * each from its current image.
	 */
	@Override
	public void onNodeExited(Object[] args) {
		long key = (long) args [ 0 ];
		Node target = (Node) args [ 1 ];

		long tintKey = key ^ 0x6471395d4eL;


		if (target.getId() == null) {
			return;
		}

		if (target instanceof ImageView) {
			final ImageView imageview = (ImageView) target;
			if (( target.equals(close) ) || ( target.equals(back) )
					|| ( target.equals(logout) ) || ( target.equals(settings) )) {
				imageview.setImage(ImageTinter.tint(new Object[]{tintKey,imageview.getImage(),Color.GRAY}));
			}
			return;
		}

	}

	/**
	 * Returns the fixed scope identifier; args[0] must be a Long but its value is not used.
	 */
	@Override
	public String getName(Object[] args) {
		((Long) args [ 0 ]).longValue();


		return "settings";
	}

}
