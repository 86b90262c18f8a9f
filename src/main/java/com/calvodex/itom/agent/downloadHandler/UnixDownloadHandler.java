/*
 * Gets the Unix agent package onto the server and records an audit entry for the attempt.
 * initUnixFileDownload first asks AgentMsiHandler for an integrity check. On INTEGRITY_SUCCESS it
 * returns with no download and no audit. Otherwise downloadFile streams the zip from
 * ITOMAgentConstants.UNIX_DOWNLOAD_URL_ZIP into AgentConstants.AGENT_UNIX_PATH. If that succeeds,
 * UnixDownloadUtil.handleImportOperations processes the zip, and its errorMsg becomes the audit
 * description. Every path other than an integrity success reaches auditEntry.
 */
package com.calvodex.itom.agent.downloadHandler;

import com.adventnet.me.opmanager.server.audit.AuditUtil;
import com.adventnet.me.opmanager.server.util.OpManagerServerUtil;
import com.adventnet.nms.util.NmsUtil;
import com.calvodex.itom.agent.constants.ITOMAgentConstants;
import com.calvodex.itom.agent.logger.ITOMAgentLogger;
import com.calvodex.opmanager.agent.AgentConstants;
import com.calvodex.opmanager.agent.AgentMsiHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

public final class UnixDownloadHandler 
{
	/**
	 * Used for both the connect timeout and the read timeout: 30000 ms is 30 seconds. The read
	 * timeout limits each blocking read, not the whole transfer.
	 */
	private static final int DOWNLOAD_TIMEOUT_MILLIS = 30000;
	
	/**
	 * The class holds only static methods, and the private constructor stops it from being
	 * instantiated.
	 */
	private UnixDownloadHandler() 
	{
	}
	public static void initUnixFileDownload()
	{
		ITOMAgentLogger.printLog(3, "UnixDownloadHandler.initUnixFileDownload :: Initiating Unix File Download");	// No I18N
        // Built before the try block, so the failure, success and exception branches all share the
        // same TIME (the start of the attempt) and OPERATIONID.
        Properties auditProps = new Properties();
        auditProps.put("TIME", System.currentTimeMillis() + "");				// No I18N
        auditProps.put("OPERATIONID", OpManagerServerUtil.auditOperations.get("webclient.audit.agent.meinfra.file.import")+""); // No I18N
        auditProps.put("LEVEL", 3); // No I18N
        try
        {
    		String integrityResult = AgentMsiHandler.getInstance().getFileIntegrityforUnix();
    		ITOMAgentLogger.printLog(3, "UnixDownloadHandler.initUnixFileDownload :: Current Integrity Result : "+integrityResult);
    		// Calling equals on the literal means a null result does not throw; it falls through
    		// to the download.
    		if("INTEGRITY_SUCCESS".equals(integrityResult))
			{	
    			ITOMAgentLogger.printLog(3, "UnixDownloadHandler.initUnixFileDownload Integrity OK. No further download required."); // No I18N
    			return;
    		}
        	ITOMAgentLogger.printLog(3, "UnixDownloadHandler.initUnixFileDownload :: Attempting to download file from URL : "+ITOMAgentConstants.UNIX_DOWNLOAD_URL_ZIP);	// No I18N
			if(!downloadFile())
			{
				ITOMAgentLogger.printErr(1, "UnixDownloadHandler.initUnixFileDownload :: Download FAILED. URL : "+ITOMAgentConstants.UNIX_DOWNLOAD_URL_ZIP);	// No I18N
				auditProps.put("DESCRIPTION", NmsUtil.GetString("webclient.api.agent.meinfra.file.import.fail.download"));		// No I18N
				AuditUtil.getInstance().auditEntry(auditProps);
				return;
			}
			// Properties extends Hashtable, which rejects null values. If the returned map has no
			// errorMsg, this put throws and the catch records the default failure description
			// instead.
			auditProps.put("DESCRIPTION", UnixDownloadUtil.handleImportOperations().get("errorMsg"));	// No I18N
        }
        catch(Exception ex)
        {
        	ITOMAgentLogger.printErr(1, "UnixDownloadHandler.initUnixFileDownload :: Exception occurred during UNIX agent Download", ex); // No I18N
        	auditProps.put("DESCRIPTION", NmsUtil.GetString("webclient.api.agent.meinfra.file.import.fail.default"));	// No I18N
        }
        // Reached after a successful import or after any exception caught above.
        AuditUtil.getInstance().auditEntry(auditProps);
	}
	
	/**
	 * Returns true only once the whole stream has been copied. Any exception, such as a bad URL, a
	 * timeout or an I/O error, is logged and turns into false.
	 */
	private static boolean downloadFile()
    {
        try 
        {
        	// The target name is fixed, and FileOutputStream truncates an existing file, so each
        	// download overwrites the previous zip.
        	File dwnFile = new File(AgentConstants.AGENT_UNIX_PATH+File.separator+"OpManager_FullStack_UnixAgent_v22000.zip"); // No I18N
            File destDir = new File(AgentConstants.AGENT_UNIX_PATH);
            // Creates any missing parent directories so that the FileOutputStream below has a
            // directory to open the file in.
            if(!destDir.exists())
            {
                destDir.mkdirs();
            }
            URLConnection connection = new URL(ITOMAgentConstants.UNIX_DOWNLOAD_URL_ZIP).openConnection();
            connection.setConnectTimeout(DOWNLOAD_TIMEOUT_MILLIS);
            connection.setReadTimeout(DOWNLOAD_TIMEOUT_MILLIS);
            // Try-with-resources closes both streams even when the copy loop throws. The exception
            // still reaches the outer catch.
            try (InputStream in = connection.getInputStream();
                    FileOutputStream out = new FileOutputStream(dwnFile)) 
            {
                byte[] buffer = new byte[8192];
                int bytesRead;
                // read returns -1 only at the end of the stream. Writing just bytesRead bytes
                // keeps a short final chunk, for example 3000 of 8192, from being padded with
                // stale buffer data.
                while ((bytesRead = in.read(buffer)) != -1) 
                {
                    out.write(buffer, 0, bytesRead);
                }
             }
            ITOMAgentLogger.printLog(4, "UnixDownloadHandler.downloadFile :: Download completed: Url : "+ITOMAgentConstants.UNIX_DOWNLOAD_URL_ZIP);	// No I18N
            return true;
        } 
        catch (Exception e) 
        {
        	ITOMAgentLogger.printErr(1, "UnixDownloadHandler.downloadFile :: Download error for Url : "+ITOMAgentConstants.UNIX_DOWNLOAD_URL_ZIP, e);	// No I18N
        	return false;
        }
    }	
	
}
