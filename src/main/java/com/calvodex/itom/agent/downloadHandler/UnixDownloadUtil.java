/*
 * Unpacks the downloaded Unix agent zip, which sits in AGENT_UNIX_PATH, into that same folder and
 * reports the outcome as the text NmsUtil.GetString gives for a message key, under the map key
 * errorMsg. The key starts as the unzip failure and is switched to success only after the loop has
 * read at least one entry, so an exception or an empty archive always reports failure.
 */
package com.calvodex.itom.agent.downloadHandler;

import com.adventnet.nms.util.NmsUtil;
import com.calvodex.itom.agent.logger.ITOMAgentLogger;
import com.calvodex.opmanager.agent.AgentConstants;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class UnixDownloadUtil
{
	private UnixDownloadUtil()
	{
	}

	/**
	 * Extracts every entry of the downloaded archive into AGENT_UNIX_PATH. errorMsg is always set:
	 * the success text when every entry was written, the unzip failure text when the archive is
	 * missing, is no zip, holds no entry or cannot be extracted.
	 */
	public static Map<String, String> handleImportOperations()
	{
		String messageKey = "webclient.api.agent.meinfra.file.import.fail.unzip";	// No I18N
		File destDir = new File(AgentConstants.AGENT_UNIX_PATH);
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(new File(destDir, "OpManager_FullStack_UnixAgent_v22000.zip"))))	// No I18N
		{
			int entries = 0;
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null)
			{
				// Entry names resolve against destDir as written, so an entry named
				// conf/agent.conf lands in AGENT_UNIX_PATH/conf/agent.conf.
				File target = new File(destDir, entry.getName());
				if (entry.isDirectory())
				{
					target.mkdirs();
				}
				else
				{
					// A zip need not list a folder before the files inside it, so each file's
					// parent is created here.
					target.getParentFile().mkdirs();
					// Files.copy reads the zip stream only to the end of the current entry, and
					// REPLACE_EXISTING lets a repeated import overwrite earlier files rather than
					// throw FileAlreadyExistsException.
					Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				// Folder entries are counted too, so an archive holding only folders still reports
				// success.
				entries++;
			}
			if (entries > 0)
			{
				messageKey = "webclient.api.agent.meinfra.file.import.success";	// No I18N
			}
			else
			{
				ITOMAgentLogger.printErr(1, "UnixDownloadUtil.handleImportOperations :: The archive holds no entry");	// No I18N
			}
		}
		catch (Exception ex)
		{
			ITOMAgentLogger.printErr(1, "UnixDownloadUtil.handleImportOperations :: Import FAILED", ex);	// No I18N
		}
		Map<String, String> toret = new HashMap<>();
		toret.put("errorMsg", NmsUtil.GetString(messageKey));	// No I18N
		return toret;
	}
}
