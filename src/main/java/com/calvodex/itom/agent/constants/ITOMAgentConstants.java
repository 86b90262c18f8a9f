/*
 * Holds the constants shared by the agent module: request-type names, the Unix script extensions,
 * the Unix agent download location and two mutable flags. The static block sets
 * isAgentMonitoringAllowed once, when the class loads, from NmsUtil flags. If reading those flags
 * throws, the stack trace is printed and the flag keeps its default of false.
 */
package com.calvodex.itom.agent.constants;

import com.adventnet.nms.util.NmsUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ITOMAgentConstants
{
	public static final String ITOMAGENT_FILE_DC_PERF			= "millis";
	public static final String ITOMAGENT_FILE_DC_PLUGIN			= "Plugin_";
	public static final int ITOMAGENT_FILE_IDENTIFIER_INDEX		= 2;
	public static final int INVALID_FILE_NAME                   = 3;
	public static final int UNZIP_FAILED          				= 4;
	public static final String AGENTKEY_DEF_ITOM 				= "MEAGENT";			// No I18N
	public static final String LOG_WRAPPER_ITOM 				= "MEInfra_Agent_Wrapper";			// No I18N
	
	public static final String REQ_TYPE_INFRA_SCRIPT_UPDATE_CONFIG = "INFRA_SCRIPT_UPDATE_CONFIG";
	public static final String REQ_TYPE_INFRA_SCRIPT_UPDATE_FILE   = "INFRA_SCRIPT_UPDATE_FILE";
	public static final String REQ_TYPE_INFRA_SCRIPT_REMOVAL       = "INFRA_SCRIPT_REMOVAL";
	/**
	 * Callers can test a request type with contains(). The three REQ_TYPE constants above are its
	 * only members.
	 */
	public static final Set<String> SET_REQ_TYPES_COMMON_CHILDTABLE = new HashSet<>(Arrays.asList(
			REQ_TYPE_INFRA_SCRIPT_UPDATE_CONFIG, 
			REQ_TYPE_INFRA_SCRIPT_UPDATE_FILE, 
			REQ_TYPE_INFRA_SCRIPT_REMOVAL
			));
	
	/**
	 * Each extension keeps its leading dot, so a match must compare a suffix such as ".sh", not a
	 * bare "sh".
	 */
	public static final Set<String> 	SET_UNIX_SUPPORTED_SCRIPT_EXT 			= new HashSet<>(Arrays.asList(".bash",".sh",".pl",".py"));
	public static final String UNIX_DOWNLOAD_URL_ZIP = "https://downloads.example/agent/OpManager_FullStack_UnixAgent_v22000.zip";
	public static boolean dataSaveOnLeastPeriodEnabled = false;
	public static boolean isAgentMonitoringAllowed 	 = false;
	static 
	{
		try 
		{
			// True only when NmsUtil.isOPM or NmsUtil.isOPMPLUS is set and NmsUtil.isCentral is
			// not.
			isAgentMonitoringAllowed = (NmsUtil.isOPM || NmsUtil.isOPMPLUS) && !NmsUtil.isCentral;
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	}
}
