package android.pkgpackage.installer;

public class OSDetect {

	/*
	 * This method will detect which operating system the user
	 * is using.. This is used to prepare a little bit of information
	 * and showing the information to the user in the 'System Info'
	 * Option.
	 */
	
	public String OSNAME;
	/**
	 * Also stores the raw os.name in OSNAME as a side effect. The result is three lines: OS name,
	 * version, and architecture.
	 */
	public String getSystemInfo()
	{
		
			String osname = System.getProperty("os.name");
			OSNAME=osname;
			

			//	OS VERSION INFO
			String osver = System.getProperty("os.version")+" \n" +
					       "System Arch. : " + System.getProperty("os.arch");

			String systeminfo = "Operting System : " + osname + "\nOperating System Version : " +osver;

		return systeminfo;
	}
}
