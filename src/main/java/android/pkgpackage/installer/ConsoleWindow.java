/*
 * Shows a separate console window for adb output. Each instance owns one Stage and one read-only
 * text area, which startConsoleWindow builds and shows. Device listings come from
 * Functional.performConnectAction, which appends to the static Functional.console and returns all
 * of it, so each caller here empties that string afterwards to keep the next listing from
 * repeating older lines.
 */
package android.pkgpackage.installer;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class ConsoleWindow {

	private final Stage cwindow= new Stage();
	
	/**
	 * Public so callers can write into it after the window is shown, as the install handler does
	 * with outputTxt.
	 */
	public TextArea output = new TextArea();
	String outputTxt="";
	
	public void startConsoleWindow()
	{
		BorderPane stk = new BorderPane();
		
		MenuBar menubar= new MenuBar();
		Menu consoleMenu= new Menu("Console");
		MenuItem sdevice = new MenuItem("Show Connected Devices..");
		MenuItem exit = new MenuItem("Exit");
		MenuItem clear= new MenuItem("Clear console");
		consoleMenu.getItems().add(sdevice);
		consoleMenu.getItems().add(new SeparatorMenuItem());
		consoleMenu.getItems().add(clear);
		consoleMenu.getItems().add(exit);
		
		sdevice.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				outputTxt = Functional.performConnectAction();

				output.appendText("\n\n" + outputTxt);
				
				// Cleared after each append because performConnectAction returns the accumulated
				// shared text; without this, a second click would print the first listing again.
				Functional.console="";
				outputTxt="";
			}
		});
		
		exit.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				exitConsole();
			}
		});
		
		menubar.getMenus().add(consoleMenu);
		
		output.setFont(new Font(14));
		output.setEditable(false);
		
		clear.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				output.setText("");
			}
		});
		
		VBox vbox=new VBox();
		StackPane box2 = new StackPane();
		
		vbox.getChildren().addAll(menubar);
		box2.getChildren().add(output);
		stk.setTop(vbox);
		stk.setCenter(box2);
		
		cwindow.setTitle("Console");
		
		cwindow.setOnCloseRequest(new EventHandler<WindowEvent>() {
			@Override
			public void handle(WindowEvent event) {
				// The event is not consumed, so the window still closes; only the pending text is
				// dropped.
				outputTxt="";
			}
		});
		
		Scene cscene= new Scene(stk,640, 480);
		cwindow.setScene(cscene);
		cwindow.show();
	}
	
	
	
	public void showConnectedDevices() {
		
		outputTxt = Functional.performConnectAction();

		output.appendText("\n\n" + outputTxt);
		
		Functional.console="";
		outputTxt="";
	}



	public void exitConsole()
	{
		cwindow.close();
	}

}
