/*
 * UI tests that start the Apk Installer in a TestFX stage and act on it by clicking menus, buttons
 * and dialogs and typing into the text field. They then check dialog labels, the console text
 * area, and the files that appear under ADB_DEVICE_DIR. Each test gets a new main window from
 * start, and closeWindows removes every stage afterwards. The helpers open menu dialogs, submit a
 * file path for install, and find the console that shows a given text.
 */
package android.pkgpackage.installer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

/**
 * Drives the Apk Installer's windows as a user does, with stubs/adb first on the PATH (see pom.xml).
 */
@ExtendWith(ApplicationExtension.class)
class AndroidPackageInstallerTest extends FxRobot {

	/**
	 * Tab-separated device line that the tests expect in the console after a device listing.
	 */
	private static final String DEVICE_LINE = "emulator-5554\tdevice";

	/**
	 * Kept to set focus, read the title and showing state, and tell the main window apart from
	 * dialogs.
	 */
	private Stage window;

	/**
	 * New directory for each test, holding the apk files whose paths are typed into the installer.
	 */
	@TempDir
	Path tmp;

	@Start
	void start(Stage stage) {
		window = stage;
		new AndroidPackageInstaller().start(stage);
	}

	@AfterEach
	void closeWindows() throws Exception {
		// Closes every stage, dialogs and console windows included, so no window is left over for
		// the next test.
		FxToolkit.cleanupStages();
	}

	/**
	 * Opens a menu item and requires a Label with exactly this text, then dismisses it with OK;
	 * the item name serves as the failure message.
	 */
	private void assertDialogText(String menu, String item, String text) {
		// without a window manager, focus does not come back to the main window when a dialog closes
		interact(window::requestFocus);
		clickOn(menu).clickOn(item);
		assertTrue(lookup((Label l) -> text.equals(l.getText())).tryQuery().isPresent(), item);
		clickOn("OK");
	}

	private TextArea consoleShowing(String text) {
		// Fails the test when no text area on screen contains the text.
		return lookup((TextArea t) -> t.getText().contains(text)).queryAs(TextArea.class);
	}

	/**
	 * With apk true, writes a zip holding a single empty AndroidManifest.xml entry; with false,
	 * the typed path names no file at all.
	 */
	private Path install(String name, boolean apk) throws Exception {
		Path file = tmp.resolve(name);
		if (apk) {
			try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(file))) {
				zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
			}
		}
		// Brings the main window forward so the clicks and typing reach its text field even when
		// other windows are open.
		interact(window::toFront);
		// Clears the field on the FX thread so the new path replaces the old one and is not
		// appended to it.
		interact(() -> lookup(".text-field").queryAs(TextField.class).clear());
		clickOn(".text-field").write(file.toString());
		clickOn("Install Apk");
		return file;
	}

	@Test
	void mainWindowOpens() {
		assertEquals("Apk Installer v3.0", window.getTitle());
		assertFalse(window.isResizable());
		assertEquals("Filename.apk", lookup(".text-field").queryAs(TextField.class).getPromptText());
		for (String button : new String[] { "Choose Apk File", "Install Apk", "Show Connected Devices" }) {
			assertTrue(lookup(button).queryAs(Button.class).isVisible(), button);
		}
	}

	@Test
	void menuDialogsShowTheirText() {
		assertDialogText("_App", "Pre-Requisite...", Functional.pre);
		assertDialogText("_Help", "About", Functional.ABOUT_DES);
		assertDialogText("_Help", "How To use?", Functional.HOWTOUSE);
	}

	@Test
	void creditsShowLogoAndText() {
		clickOn("_Help").clickOn("Credits");
		assertTrue(lookup((Label l) -> Functional.aboutme_.equals(l.getText())).tryQuery().isPresent());
		// Looks for an image in a window other than the main one, which is the credits dialog.
		assertNotNull(lookup((ImageView v) -> v.getImage() != null && v.getScene().getWindow() != window)
				.tryQuery().orElse(null));
	}

	@Test
	void osInfoShowsThisMachine() {
		clickOn("_Help").clickOn("OS Info");
		String info = lookup((Label l) -> l.getText().startsWith("The Following is the System Information"))
				.queryAs(Label.class).getText();
		// These expected prefixes must match the label's text character for character.
		assertTrue(info.contains("Operting System : " + System.getProperty("os.name")), info);
		assertTrue(info.contains("Operating System Version : " + System.getProperty("os.version")), info);
		assertTrue(info.contains("System Arch. : " + System.getProperty("os.arch")), info);
	}

	@Test
	void exitAnsweredNoKeepsRunning() {
		// Refuses exit twice: once from the menu and once from a window close request.
		clickOn("_App").clickOn("Exit").clickOn("No");
		// The event is fired on the FX thread, and waiting for FX events lets the confirmation
		// dialog appear before No is clicked.
		Platform.runLater(() -> window.fireEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSE_REQUEST)));
		WaitForAsyncUtils.waitForFxEvents();
		clickOn("No");
		assertTrue(window.isShowing());
	}

	@Test
	void openConsoleIsEmpty() {
		clickOn("_Console").clickOn("Open Console");
		assertEquals("", lookup(".text-area").queryAs(TextArea.class).getText());
	}

	@Test
	void installShowsAdbOutputAndCopiesTheApk() throws Exception {
		Path missing = install("missing.apk", false);
		// A nonexistent file still shows its path in the console, but without Success and without
		// a copy.
		assertFalse(consoleShowing(missing.toString()).getText().contains("Success"));
		assertFalse(Files.exists(Path.of(System.getenv("ADB_DEVICE_DIR"), "missing.apk")));

		Path apk = install("app.apk", true);
		assertTrue(consoleShowing(apk.toString()).getText().contains("Success"));
		assertTrue(Files.exists(Path.of(System.getenv("ADB_DEVICE_DIR"), "app.apk")));
	}

	@Test
	void showConnectedDevicesListsThePhone() {
		clickOn("Show Connected Devices");
		assertTrue(consoleShowing(DEVICE_LINE).getText().contains("List of devices attached"));
	}

	@Test
	void consoleMenuListsClearsAndExits() throws Exception {
		Path apk = install("listed.apk", true);
		TextArea output = consoleShowing(apk.toString());
		String installed = output.getText();
		// The search is scoped to the console window's scene, so the clicks go to that window's
		// menu.
		Node menu = from(output.getScene().getRoot()).lookup("Console").query();

		clickOn(menu).clickOn("Show Connected Devices..");
		// Only the text added after the install output is checked; for example, if installed is 40
		// characters long, substring(40) keeps just the listing.
		String listing = output.getText().substring(installed.length());
		assertTrue(listing.contains(DEVICE_LINE));
		assertFalse(listing.contains(apk.toString()) || listing.contains("Success"), listing);

		clickOn(menu).clickOn("Clear console");
		assertEquals("", output.getText());

		// Exit from the console menu closes the console window only.
		clickOn(menu).clickOn("Exit");
		assertFalse(output.getScene().getWindow().isShowing());
		assertTrue(window.isShowing());
	}
}
