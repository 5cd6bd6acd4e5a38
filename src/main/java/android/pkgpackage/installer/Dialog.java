/*
 * Builds blocking pop-up windows: a message with an OK button, a Yes/No question, and a credits
 * panel with an image. Each method replaces the shared static dialogBox with a new Stage and calls
 * showAndWait, so the caller waits until that window closes. The button handlers close whichever
 * Stage dialogBox holds at that moment. The Yes/No answer travels back through the static choice
 * field, which the buttons set before closing.
 */
package android.pkgpackage.installer;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class Dialog {

	private static Stage dialogBox;
	
	/**
	 * Keeps its value between dialogs; it starts false, and only the Yes and No buttons change it.
	 */
	private static boolean choice;
	//==========To Show a Standard Dialog================
	
	/**
	 * To show a pop-up screen with only a button 
	 * showing a message
	 * @param title title of the windows
	 * @param Message Message to be displayed inside the Pop-up
	 */
	public static void showDialog(String title,String Message)
	{
		dialogBox = new Stage();
		dialogBox.setTitle(title);
		// Application-modal blocks input to the other windows, such as the main installer, until
		// OK or close is used.
		dialogBox.initModality(Modality.APPLICATION_MODAL);
		dialogBox.setResizable(false);
		dialogBox.setMaximized(false);
		BorderPane custLayout = new BorderPane();
		
		VBox layout = new VBox();
		

		Label text = new Label(Message);
		text.setFont(new Font(14));
		text.setWrapText(true);
		
		layout.setAlignment(Pos.CENTER);
		
		text.setPadding(new Insets(0,0,10,0));
		
		//Setting up buttons for the dialog box
		Button btn = new Button();
		btn.setText("OK");
		btn.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				dialogBox.close();
			}
		});
		
		layout.setPadding(new Insets(30,60,30,60));
		
		layout.getChildren().addAll(text,btn);
		
		// Only the right region is filled, so the VBox is the whole content and the scene sizes
		// itself to it.
		custLayout.setRight(layout);
		Scene dialogScene = new Scene(custLayout);
		
		dialogBox.setScene(dialogScene);
		dialogBox.showAndWait();
	}

	//=========================Standard Dialog END================
	
	//==========To Show a Dialog With Yes No Button===============
	public static boolean show_YES_NO_Dialog(String title,String Message)
	{
		dialogBox = new Stage();
		dialogBox.setTitle(title);
		dialogBox.initModality(Modality.APPLICATION_MODAL);
		
		GridPane layout= new GridPane();
		
		Label text = new Label(Message);
		text.setWrapText(true);
		
		layout.setAlignment(Pos.CENTER);
		
		text.setPadding(new Insets(0,0,10,0));
		GridPane.setConstraints(text, 1, 1);
		
		Button yesbtn = new Button("Yes");
		GridPane.setConstraints(yesbtn, 1, 2);
		
		Button nobtn = new Button("No");
		GridPane.setConstraints(nobtn, 2, 2);
		
		yesbtn.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				setChoiceTrue();
				dialogBox.close();
			}
		});
		
		nobtn.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				setChoiceFalse();
				dialogBox.close();
			}
		});
			
		layout.setPadding(new Insets(30,60,30,60));
			
		layout.getChildren().addAll(text,yesbtn,nobtn);
			
		Scene dialogScene = new Scene(layout);
			
		dialogBox.setScene(dialogScene);
		// Returns after the window closes. Closing it from the title bar instead of a button
		// leaves choice at whatever the previous Yes/No dialog set, or false if there was none.
		dialogBox.showAndWait();
		return choice;
	 }
	//=========================END=================================
	
	private static void setChoiceTrue() {
		choice=true;
	}
	private static void setChoiceFalse() {
		choice=false;
	}

	/**
	 * A Special method for Creating the Dialog box for the Credits option.
	 */
	static void showCredits() {
		// No modality is set here, but showAndWait still blocks the calling handler until the
		// credits window closes.
		dialogBox= new Stage();
		dialogBox.setTitle("Credits");
		
		VBox creditLayout= new VBox();
		creditLayout.setPadding(new Insets(30,60,30,60));
		
		// The image loads from a resource beside this class in its package; the scene below fixes
		// the window at 621 by 479 and turns resizing off.
		ImageView logo = new ImageView(new Image(Dialog.class.getResourceAsStream("author_logo.png")));
		
		Label credits_lbl=new Label();
		
		credits_lbl.setFont(new Font(14));
		credits_lbl.setWrapText(true);
		credits_lbl.setText(Functional.aboutme_);
		
		creditLayout.getChildren().addAll(logo,credits_lbl);
		
		Scene creditsScene= new Scene(creditLayout,621,479);
		
		dialogBox.setResizable(false);
		
		dialogBox.setScene(creditsScene);
		dialogBox.showAndWait();
	}	
}
