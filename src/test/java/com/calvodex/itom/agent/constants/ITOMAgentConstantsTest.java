/*
 * Checks that ITOMAgentConstants.isAgentMonitoringAllowed follows NmsUtil's edition flags when the
 * class is initialised: off with no flag, on with isOPMPLUS, off again once isCentral is also set.
 */
package com.calvodex.itom.agent.constants;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class ITOMAgentConstantsTest
{
	/**
	 * Loads NmsUtil and ITOMAgentConstants afresh, sets the named edition flags, then reads the gate.
	 */
	private static boolean monitoringAllowed(String... flags) throws Exception
	{
		URL classes = ITOMAgentConstants.class.getProtectionDomain().getCodeSource().getLocation();
		// The gate is a static field fixed at class initialisation, so each call loads its own
		// NmsUtil and ITOMAgentConstants in a fresh loader, and flags set in one case never leak
		// into the next.
		try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader()))
		{
			Class<?> nmsUtil = Class.forName("com.adventnet.nms.util.NmsUtil", true, loader);
			for (String flag : flags)
			{
				// Flags must be set before ITOMAgentConstants is initialised in this loader, which
				// happens only on the next line.
				nmsUtil.getField(flag).setBoolean(null, true);
			}
			return Class.forName(ITOMAgentConstants.class.getName(), true, loader).getField("isAgentMonitoringAllowed").getBoolean(null);
		}
	}

	@Test
	public void agentMonitoringFollowsTheEditionFlags() throws Exception
	{
		assertFalse(monitoringAllowed());
		assertTrue(monitoringAllowed("isOPMPLUS"));
		assertFalse(monitoringAllowed("isOPMPLUS", "isCentral"));
	}
}
