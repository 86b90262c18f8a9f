/*
 * Plays the host's part: starts the module's Unix agent download, then prints the edition gate and,
 * for each OID given, its metric and whether it is a disk partition graph.
 */
package host;

import com.calvodex.itom.agent.constants.ITOMAgentConstants;
import com.calvodex.itom.agent.constants.ITOMAgentMetricConstants;
import com.calvodex.itom.agent.downloadHandler.UnixDownloadHandler;

public final class AgentHostExample
{
	private AgentHostExample()
	{
	}

	public static void main(String[] args)
	{
		UnixDownloadHandler.initUnixFileDownload();
		System.out.println("isAgentMonitoringAllowed : " + ITOMAgentConstants.isAgentMonitoringAllowed);	// No I18N
		for (String oid : args)
		{
			System.out.println(oid + " : " + ITOMAgentMetricConstants.OPMOID_VS_ITOMOID_MAP.get(oid)	// No I18N
					+ " : disk partition graph : " + ITOMAgentMetricConstants.SET_DISKPARTITION_GRAPHS.contains(oid));	// No I18N
		}
	}
}
