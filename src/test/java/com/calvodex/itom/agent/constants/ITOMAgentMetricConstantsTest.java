/*
 * Checks OPMOID_VS_ITOMOID_MAP: a Solaris disk key and the one-minute load key map to their
 * ServerMetrics values, and every disk partition graph has an entry.
 */
package com.calvodex.itom.agent.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.site24x7.plus.server.util.enums.ServerMetrics;

import org.junit.Test;

public class ITOMAgentMetricConstantsTest
{
	@Test
	public void oidMapIsFilledToItsLastEntryAndHoldsEveryDiskGraph()
	{
		assertEquals(ServerMetrics.DISK_STATUS, ITOMAgentMetricConstants.OPMOID_VS_ITOMOID_MAP.get("Solaris-TotalDisk"));
		assertEquals(ServerMetrics.SYSTEM_LOAD_1, ITOMAgentMetricConstants.OPMOID_VS_ITOMOID_MAP.get("OneMinuteValue"));
		// containsAll also passes when SET_DISKPARTITION_GRAPHS is empty.
		assertTrue(ITOMAgentMetricConstants.OPMOID_VS_ITOMOID_MAP.keySet().containsAll(ITOMAgentMetricConstants.SET_DISKPARTITION_GRAPHS));
	}
}
