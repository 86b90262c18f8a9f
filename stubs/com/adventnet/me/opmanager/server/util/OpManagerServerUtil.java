/*
 * Stand-in for the host's com.adventnet.me.opmanager.server.util.OpManagerServerUtil: the audit
 * operation ids, of which the module uses one.
 */
package com.adventnet.me.opmanager.server.util;

import java.util.HashMap;
import java.util.Map;

public class OpManagerServerUtil
{
	public static Map auditOperations = new HashMap<>(Map.of("webclient.audit.agent.meinfra.file.import", 1201));	// No I18N
}
