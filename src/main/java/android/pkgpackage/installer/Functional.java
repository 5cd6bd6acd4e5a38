package android.pkgpackage.installer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JOptionPane;

public class Functional {
	
	/**
	 * Shared output buffer. Both perform methods append to it and return all of it, so callers
	 * reset it to "" after reading, or earlier output is returned again.
	 */
	public static String console ="";

	/**
	 * Must be set through setFilename() before performInstall(). The name is also prepended to the
	 * returned output.
	 */
	public static String filename;
	
	public static void setFilename(String filename)
	{
		Functional.filename= filename;
	}
	
	public static String pre= "There is only one Pre-requisite for this App to run\n"
			+"You must have a valid JDK version installed on your system\n"
			+" You'll need a JDK 1.8 version to run this software.";
	
	public static final String ABOUT_DES = "\nAndroid Apk Installer v3.0\n\n" + 
			"This software is written by ALEX MORGAN\n\n" 
			+"This app is released under\n Creative Commons Attribution-NonCommercial 4.0 International License\n\n"
			+ "This is a simple Android package Installer.\n"
			+ "This piece of software will help you to install apk files\n"
			+ "On your android phone directly from your computer";
	

	public static final String HOWTOUSE = "I have designed this software from a layman point of view..\n\n"
			+ "First copy the file to the current software directory.\n And all you have to do is to enter the file name followed by .apk extension.\n"
			+" This version also implements the FileChooser so you can always click on 'Choose Apk File' button to Browse for the desired apk file\n"
			+"Then Click on the Install button..\n"
			+ "That's it, rest the software will handle.\n"
			+"Make sure Debugging mode is turned on in your phone..\n"
			+"Connect one device at a time.";

	public static final String aboutme_ ="Hi! I'm ALEX, Developer of this software..\nI hope you will enjoy using this software.\n"
			+"______CREDITS_____\n" +
			"First of all I thank google for providing adb for free to developers.\n" +
			"Secondly I thank my friend Sam Taylor for designing the logo for me.\n\n" +
			"For queries you can mail me at alex.morgan@mail.example\n" +
			"And please do visit my website for more softwares  www.alexmorgan.example\t\n\n" +
			"Support Me by using and testing my softwares..\n\n--Thanks";

	/**
	 * Instance fields: evaluated only when a Functional object is created, never by the static
	 * methods.
	 */
	OSDetect osdetection = new OSDetect();

	final String SYSTEM_INFO = "The Following is the System Information\n\n" + osdetection.getSystemInfo();
	
	/**
	 * This method will install the given apk file
	 * 
	 */
	public static String performInstall()
	{
	
		/*
		 * The filename set through setFilename() is used
		 * as the input for the installation command.
		 */
		
		console += filename + "\n";
		Process installation = null;
		
		// The branch is picked by substring match on the lower-cased os.name: "win", "mac os x" or
		// "lin". A name matching none runs no command and returns just the filename line.
		String os = System.getProperty("os.name").toLowerCase();
		
		System.out.println("\nFilename "+filename);

		if(os.indexOf("win") >= 0)
		{
			
			try {
				//EXECUTES THE COMMAND.. 
				installation = Runtime.getRuntime().exec("adb install \"" + filename+"\"");
				// THIS TAKES OUT THE RESULTS FROM THE COMMAND
				BufferedReader br = new BufferedReader(new InputStreamReader(installation.getInputStream()));
	
				String str;
				// LINE BY LINE OUTPUT
				while ((str = br.readLine()) != null) {
					console += str+"\n";
					System.out.println("\n" + str);
				}
	
				installation.destroy();
			} catch (IOException ex) {
				// DISPLAYING THE ERROR MESSAGE ON USER SCREEN
				JOptionPane.showMessageDialog(null, "Error Occured !!", "Error!!", JOptionPane.ERROR_MESSAGE);
			}
		}
		
		// IF THE APPLICATION IN RUNNING IN MAC OS.
		if (os.indexOf("mac os x") >= 0) {
			System.out.println("\nInstallation in MAC OS X");

			// the filename is passed to bash as $1 so it is never parsed as shell code
			String fileInstallation = "adb install \"$1\"";

			// These commands are for mac or linux systems
			String[] cmds = { "bash", "-c", fileInstallation, "bash", filename };

			try {
				installation = Runtime.getRuntime().exec(cmds);
				// THIS TAKES OUT THE RESULTS FROM THE COMMAND
				BufferedReader br = new BufferedReader(new InputStreamReader(installation.getInputStream()));
				
				String str;
				// LINE BY LINE OUTPUT
				while ((str = br.readLine()) != null) {
					console += str+"\n";
					System.out.println("\n" + str);
				}
				installation.destroy();
			} catch (IOException ex) {
				// DISPLAYING THE ERROR MESSAGE ON USER SCREEN
				JOptionPane.showMessageDialog(null, "Error Occured !!", "Error!!", JOptionPane.ERROR_MESSAGE);

			}
		}

		// "mac os x" does not contain "lin", so at most one of these branches runs on macOS or
		// Linux.
		if (os.indexOf("lin") >= 0) {

			// the filename is passed to bash as $1 so it is never parsed as shell code
			String install = "adb install \"$1\"";

			// These commands are for mac and linux systems
			String[] cmds = { "bash", "-c", install, "bash", filename };

			try {
				installation = Runtime.getRuntime().exec(cmds);
				// THIS TAKES OUT THE RESULTS FROM THE COMMAND
				BufferedReader br = new BufferedReader(new InputStreamReader(installation.getInputStream()));

				String str;
				// LINE BY LINE OUTPUT
				while ((str = br.readLine()) != null) {
					console += str+"\n";
					System.out.println("\n" + str);
				}
				installation.destroy();
			} catch (IOException ex) {
				// DISPLAYING THE ERROR MESSAGE ON USER SCREEN
				JOptionPane.showMessageDialog(null, "Error Occured !!", "Error!!", JOptionPane.ERROR_MESSAGE);
			}
		}

		return console;
	}
	
	public static String performConnectAction()
	{
	
		/*
		 * This variable is to determine the process
		 * of our interest to execute a particular operation
		 */
		Process process = null;
		
		String os = System.getProperty("os.name").toLowerCase();
		
		System.out.println(os);

		// IF APPLICATION IS RUNNING IN WINDOWS
		if (os.indexOf("win") >= 0) {

			// This command is meant for the windows.
			// /C runs the command and then terminates the shell
			try {
				// cmd /c runs adb inside a Windows shell that exits once adb finishes.
				process = Runtime.getRuntime().exec("cmd /c adb devices");
				// THIS TAKES OUT THE RESULTS FROM THE COMMAND
				BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
				
				String str;
				// LINE BY LINE OUTPUT
				while ((str = br.readLine()) != null) {
					console += str+"\n";
					System.out.println("\n" + str);
				}
				process.destroy();
			} catch (IOException ex) {
				// DISPLAYING THE ERROR MESSAGE ON USER SCREEN
				JOptionPane.showMessageDialog(null, "Error Occured !!", "Error!!", JOptionPane.ERROR_MESSAGE);
			}

		}
		// IF THE APPLICATION IS RUNNING IN MAC OR UNIX...
		if (os.indexOf("mac os x") >= 0) {

			System.out.println("\nThis is Unix");

			String adbCommand = "adb devices";

			// These commands are for mac and linux systems
			String[] cmds = { "bash", "-c", adbCommand };
			try {
				process = Runtime.getRuntime().exec(cmds);
				// THIS TAKES OUT THE RESULTS FROM THE COMMAND
				BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
				
				String str;
				// LINE BY LINE OUTPUT
				while ((str = br.readLine()) != null) {
					console += str+"\n";
					System.out.println("\n" + str);
				}
				process.destroy();
			} catch (IOException ex) {
				// DISPLAYING THE ERROR MESSAGE ON USER SCREEN
				JOptionPane.showMessageDialog(null, "Error Occured !!", "Error!!", JOptionPane.ERROR_MESSAGE);
			}
			
		}
		else if(os.indexOf("lin")>=0)
		{
			System.out.println("\nThis is Linux");
		
			String adbCommand = "adb devices";

			// These commands are for mac and linux systems
			String[] cmds = { "bash", "-c", adbCommand };

			try {
				process = Runtime.getRuntime().exec(cmds);
				// THIS TAKES OUT THE RESULTS FROM THE COMMAND
				BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
				
				String str;
				// LINE BY LINE OUTPUT
				while ((str = br.readLine()) != null) {
					console += str+"\n";
					System.out.println("\n" + str);
				}
				process.destroy();
			} catch (IOException ex) {
				// DISPLAYING THE ERROR MESSAGE ON USER SCREEN
				JOptionPane.showMessageDialog(null, "Error Occured !!", "Error!!", JOptionPane.ERROR_MESSAGE);
			}
		
		}

		// no process exists when the OS is unknown or the command failed to start
		if (process != null) {
			process.destroy();
		}
		// Returns the whole buffer, including output from earlier calls, unless the caller cleared
		// it.
		return console;
	}
}
