/*
 * Stand-in for the host's com.calvodex.opmanager.agent.AgentMsiHandler: the integrity check of the
 * Unix agent archive in AgentConstants.AGENT_UNIX_PATH.
 */
package com.calvodex.opmanager.agent;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

public class AgentMsiHandler
{
	private static final AgentMsiHandler INSTANCE = new AgentMsiHandler();

	public static AgentMsiHandler getInstance()
	{
		return INSTANCE;
	}

	/**
	 * INTEGRITY_SUCCESS only when the archive exists and reads through as a zip with at least one
	 * entry; ZipInputStream checks each entry's CRC as it is read. Never throws.
	 */
	public String getFileIntegrityforUnix()
	{
		File zip = new File(AgentConstants.AGENT_UNIX_PATH, "OpManager_FullStack_UnixAgent_v22000.zip");	// No I18N
		int entries = 0;
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip)))
		{
			while (in.getNextEntry() != null)
			{
				in.transferTo(OutputStream.nullOutputStream());
				entries++;
			}
		}
		catch (Exception ex)
		{
			return "INTEGRITY_FAILED";	// No I18N
		}
		return entries > 0 ? "INTEGRITY_SUCCESS" : "INTEGRITY_FAILED";	// No I18N
	}
}
