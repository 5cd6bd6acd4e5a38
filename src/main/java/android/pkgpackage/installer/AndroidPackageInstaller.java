package android.pkgpackage.installer;

import java.io.File;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/**
 * This Class is the Main starting Class of the Application.
 *
 */
public class AndroidPackageInstaller extends Application {

	private MenuBar menubar;

	private Button filechooserbtn;
	private static String filename;
	private Button installbtn;
	private Button checkDevices;
	private TextField filenameInput;
	private ImageView androidLogo;
	private static GridPane gridlayout;

	/**
	 * Main method ...
	 * 
	 * @param args
	 *            arguments
	 */
	public static void main(String[] args) {

		launch(args);
	}

	/**
	 * start() method the main method
	 */
	@Override
	public void start(Stage window) {

		//setting text to the title bar
		window.setTitle("Apk Installer v3.0");
		// layout() must run before the chooser handler is attached below, because title() is what
		// creates filechooserbtn; attaching it first would hit a null button.
		Scene mainScene = new Scene(layout(), 432, 254);

		//Override the default close Action//Calling the exit() method
		window.setOnCloseRequest(new EventHandler<WindowEvent>() {
			@Override
			public void handle(WindowEvent event) {
				// Consuming the request keeps the window open, so exit() alone decides whether the
				// app ends. Answering "No" leaves everything running.
				event.consume();
				exit();
			}
		});

		// SETING UP THE FILE CHOOSER BUTTON
		/*
		 * The FileChooser class is not a Node, as it does not appear in the
		 * displayed scene graph, rather, it is a means for the user to interact
		 * with files and returns the selected file. In a stylistic way, this
		 * leads to a preference where the FileChooser is created when
		 * necessary, and then not reused (hence the need for a temporary local
		 * variable in the code below)
		 */

		filechooserbtn.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {

				FileChooser fileChooser = new FileChooser();

				// Set extension filter
				FileChooser.ExtensionFilter extFilter = new FileChooser.ExtensionFilter("Android Package files (*.apk)",
						"*.apk");
				fileChooser.getExtensionFilters().add(extFilter);

				// Blocks until the user picks or cancels. Owning the dialog by the main window
				// keeps it in front of that window.
				File file = fileChooser.showOpenDialog(window);

				// the dialog returns null when the user cancels it
				if (file == null) {
					return;
				}

				// Only the text field feeds the install. The install handler re-reads the field,
				// so this static copy is overwritten there.
				filename = file.toString();

				filenameInput.setText(filename);
			}

		});

		window.setResizable(false);
		window.setScene(mainScene);
		window.show();
	}

	/**
	 * 
	 * Setting up the layout
	 * 
	 * @return the main layout inside the form of Border Pane
	 */
	public BorderPane layout() {

		BorderPane topContainer = new BorderPane();
		topContainer.setTop(mainMenuBar());
		topContainer.setCenter(title());
		return topContainer;
	}

	/**
	 * The main Menu screen
	 * 
	 * @return Menu Box on the top in Vertical position;
	 */
	private VBox mainMenuBar() {

		VBox menuBarBox = new VBox();
		// Kept in a field although only the returned box is placed in the scene.
		menubar = new MenuBar();

		// --creating menu drop-downs
		Menu app_menu = new Menu("_App");
		// The underscore marks the mnemonic letter (Alt+H here) and is not shown in the label.
		Menu help = new Menu("_Help");
		Menu console = new Menu("_Console");
		
		// --creating menu items for each drop-downs
		MenuItem pre_req = new MenuItem("Pre-Requisite...");
		MenuItem exit = new MenuItem("Exit");
		MenuItem about = new MenuItem("About");
		MenuItem credits = new MenuItem("Credits");
		MenuItem howtouse = new MenuItem("How To use?");
		MenuItem osinfo = new MenuItem("OS Info");
		MenuItem openConsole = new MenuItem("Open Console");


		/*
		 * used to add items to a drop down. The getItems() method returns a
		 * ObservableList<MenuItem> and we can directly use (.add() method) on
		 * it to add items
		 */
		app_menu.getItems().add(pre_req);
		app_menu.getItems().add(new SeparatorMenuItem());
		app_menu.getItems().add(exit);
		
		console.getItems().add(openConsole);

		help.getItems().add(about);
		help.getItems().add(credits);
		help.getItems().add(new SeparatorMenuItem());
		help.getItems().add(howtouse);
		help.getItems().add(osinfo);

		// adding the dropdowns to the menu bar
		menubar.getMenus().addAll(app_menu, help,console);

		// adding the toolbar to the container
		menuBarBox.getChildren().addAll(menubar);

		// calling the menuHandlers() method
		// Setting up what each menu items will do
		menuHandlers(exit, pre_req, about, credits, howtouse, osinfo,openConsole);

		return menuBarBox;
	}

	/**
	 * Giving actions to Each of the menu items..on user interaction
	 * 
	 * @param exit
	 *            This is used to exit
	 * @param pre_req
	 *            This will show a pop-up about the software pre-requisite.
	 * @param about
	 *            This will show about pop-up window
	 * @param credits
	 *            This will show the Credits to developers
	 * @param howtouse
	 *            This will show how to use
	 * @param osinfo
	 *            This will show operating system information
	 * @param openConsole
	 *            This will open a console window
	 */

	private static void menuHandlers(MenuItem exit, MenuItem pre_req, MenuItem about, MenuItem credits,
			MenuItem howtouse, MenuItem osinfo,MenuItem openConsole) {

		// ---------------------
		// handling EXIT ACTION
		// ---------------------
		exit.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				exit();
			}
		});
		// ----------------
		// handling Pre-req Action
		// ----------------
		pre_req.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				Dialog.showDialog("Pre-Requisite", Functional.pre);
			}
		});
		// ----------------
		// handling About Action
		// ----------------
		about.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				Dialog.showDialog("About", Functional.ABOUT_DES);
			}
		});
		// -----------------
		// Handling credits
		// -----------------
		credits.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				Dialog.showCredits();

			}
		});

		// -----------------
		// Handling How to Use
		// -----------------
		howtouse.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				Dialog.showDialog("How to use?", Functional.HOWTOUSE);
			}
		});

		// -----------------
		// Handling OsInfo
		// -----------------
		osinfo.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				Dialog.showDialog("Operating System Info",
						"The Following is the System Information\n\n" + new OSDetect().getSystemInfo());
			}
		});
		
		openConsole.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// Each click opens a separate, independent console window with its own output
				// area.
				ConsoleWindow console = new ConsoleWindow();
				console.startConsoleWindow();
			}
		});
	}

	/**
	 * method title() the title of the app with its logo
	 *
	 * @return the Logo of the App, file input Field Label, main layout design
	 *         and the buttons.
	 */
	private GridPane title() {

		GridPane gridPane = new GridPane();
		gridPane.setPadding(new Insets(10, 0, 0, 20));
		
		// The image is looked up relative to this class's package folder on the classpath, with
		// the exact spelling and case given.
		androidLogo = new ImageView(new Image(AndroidPackageInstaller.class.getResourceAsStream("anrdroid.JPG")));
		androidLogo.setFitWidth(75);
		androidLogo.setFitHeight(86);

		Label appTitle = new Label("Apk Installer v3.0");
		filenameInput = new TextField();
		filenameInput.setPromptText("Filename.apk");
		
		appTitle.setFont(new Font("Algerian", 25));
		
		appTitle.setPadding(new Insets(0, 5, 0, 8));
		filechooserbtn = new Button("Choose Apk File");
		
		checkDevices = new Button("Show Connected Devices");
		installbtn = new Button("Install Apk");

		installbtn.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				
				// The field is read at click time, so a name typed by hand wins over the last file
				// chosen. Plain names are passed to adb as they are, relative to the working
				// directory.
				filename = filenameInput.getText();
				Functional.setFilename(filename);
				
				// Runs adb synchronously on the UI thread, so the window does not respond until
				// adb closes its output.
				String output = Functional.performInstall();
				// Functional.console accumulates across calls. It is cleared right after its text
				// has been taken, so the next command's output does not repeat this one.
				Functional.console="";
				
				ConsoleWindow installwindow = new ConsoleWindow();
				// startConsoleWindow() does not display outputTxt, so the text is copied into the
				// area explicitly after the window is built.
				installwindow.outputTxt = output;
				
				installwindow.startConsoleWindow();
				installwindow.output.setText(installwindow.outputTxt);
			}
		});
		
		checkDevices.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				ConsoleWindow con = new ConsoleWindow();
				
				con.startConsoleWindow();
				
				// Must follow startConsoleWindow(): the device list is appended to the same output
				// area, below anything already there.
				con.showConnectedDevices();				
			}
		});
		
	
		gridPane.setHgap(10);
		gridPane.setVgap(10);
		GridPane.setConstraints(androidLogo, 0, 0);
		GridPane.setHalignment(androidLogo, HPos.CENTER);
		GridPane.setConstraints(appTitle, 1, 0);

		GridPane.setConstraints(filenameInput, 0, 1);
		GridPane.setConstraints(filechooserbtn, 1, 1);

		// Vgap applies to the whole grid, not one row, so this 20 replaces the 10 set above for
		// every row.
		gridPane.setVgap(20);
		GridPane.setConstraints(installbtn, 0, 2);
		GridPane.setHalignment(installbtn, HPos.CENTER);
		
		GridPane.setConstraints(checkDevices, 1, 2);
		
		gridPane.getChildren().addAll(androidLogo, appTitle, filenameInput, filechooserbtn, installbtn,checkDevices);

		return gridPane;
	}

	/**
	 * Exit method to exit the app
	 */
	static void exit() {

		// Returns only after the modal dialog is closed.
		boolean option = Dialog.show_YES_NO_Dialog("Are you sure?",
				"Are you sure you want to exit? Ensure your work is done.");

		if (option) {
			// Ends the whole JVM, including any open console or dialog windows.
			System.exit(0);
		}
	}
}
