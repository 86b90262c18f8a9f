/*
 * Stand-in for the host's com.calvodex.opmanager.agent.AgentConstants: the folder, relative to
 * the working directory, that holds the Unix agent package.
 */
package com.calvodex.opmanager.agent;

public class AgentConstants
{
	public static final String AGENT_UNIX_PATH = "agent/unix";	// No I18N
}
