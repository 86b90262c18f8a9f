/*
 * Stand-in for the host's com.adventnet.nms.util.NmsUtil: its edition flags, which stay false
 * unless a test's own code sets them, and its message lookup, which reads the module's
 * ITOMAgentMessages.properties.
 */
package com.adventnet.nms.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class NmsUtil
{
	public static boolean isOPM = false;
	public static boolean isOPMPLUS = false;
	public static boolean isCentral = false;

	private static final Properties MESSAGES = new Properties();

	static
	{
		try (InputStream in = NmsUtil.class.getResourceAsStream("/ITOMAgentMessages.properties"))	// No I18N
		{
			MESSAGES.load(in);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Answers the key itself when the key is absent.
	 */
	public static String GetString(String key)
	{
		return MESSAGES.getProperty(key, key);
	}
}
