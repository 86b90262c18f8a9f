/*
 * Maps metric identifiers used on the Unix/CLI monitoring side to ServerMetrics enum values, and
 * holds two shared per-agent caches. OPMOID_VS_ITOMOID_MAP is filled once, in the static block,
 * when the class loads. A lookup for any identifier not listed returns null. Every name in
 * SET_DISKPARTITION_GRAPHS is also a key of that map, so a disk-space identifier can be checked
 * against the set and then translated through the map. The two ConcurrentHashMap fields are
 * public, static and mutable, so every caller reads and writes the same instances.
 */
package com.calvodex.itom.agent.constants;

import com.calvodex.itom.agent.logger.ITOMAgentLogger;
import com.site24x7.plus.client.util.dto.PluginConfig;
import com.site24x7.plus.server.util.enums.ServerMetrics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ITOMAgentMetricConstants
{
	/**
	 * Shared cache of HashSet values keyed by string. The ConcurrentHashMap makes put and get on
	 * the map atomic, but it does not guard changes made inside one of the HashSet values.
	 */
	public static ConcurrentHashMap<String, HashSet<String>> linAgentVsDiskPartitions = new ConcurrentHashMap<String, HashSet<String>>();
	/**
	 * Per-key lists of PluginConfig. The field is static and not final, so it can be replaced as
	 * well as changed in place.
	 */
	public static ConcurrentHashMap<String, List<PluginConfig>> agentKeyVsPlugins = new ConcurrentHashMap<String, List<PluginConfig>>();

	
	/**
	 * A plain HashMap that is written only in this class's static block. The JVM runs that block
	 * once, before any other access to the class. The mapping is many-to-one (for example,
	 * Telnet-FreeDiskSpaceInGB and Telnet-FreeDiskSpaceInMB both give DISK_FREE_SIZE), so an enum
	 * value cannot be mapped back to a single identifier.
	 */
	public static final Map<String,ServerMetrics> OPMOID_VS_ITOMOID_MAP = new HashMap<>();		// No I18N
	/**
	 * Nothing in this class adds to this set, so contains() on it returns false unless other code
	 * fills it.
	 */
	public static final Set<String> SET_UNIX_UNSUPPORTED_GRAPHS 		= new HashSet<>();		// No I18N
	/**
	 * All ten identifiers here are also keys of OPMOID_VS_ITOMOID_MAP. They cover the used and
	 * free disk size in GB and MB, the partition details, and the total size on five OS families.
	 */
	public static final Set<String> SET_DISKPARTITION_GRAPHS			= new HashSet<>(Arrays.asList("Telnet-FreeDiskSpaceInGB", 		"Telnet-FreeDiskSpaceInMB", 		// No I18N
					"Telnet-UsedDiskSpaceInGB", "Telnet-UsedDiskSpaceInMB", "CLI-PartitionDetails", 	// No I18N
					"Linux-TotalDiskSpaceInGB", "Mac-TotalDiskSpaceInGB", "AIX-TotalDiskSpaceInGB", 	// No I18N
					"Solaris-TotalDiskSpaceInGB", "HP-UX-TotalDiskSpaceInGB"));							// No I18N
	
	static
	{
		// If a put throws, the block stops at that entry. Entries added before it stay and entries
		// after it are missing. The error is logged instead of failing the class load.
		try
		{
			OPMOID_VS_ITOMOID_MAP.put("CLI-CPUIdle",ServerMetrics.CPU_IDLE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Telnet-CPUUtilization",ServerMetrics.CPU_USED); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("CLI-InodeUtilization",ServerMetrics.USED_INODES_PERCENTAGE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Telnet-DiskUtilization",ServerMetrics.DISK_USED); // No I18N
			// The GB and MB variants map to the same enum value, so the ServerMetrics value alone
			// does not tell which unit the source used.
			OPMOID_VS_ITOMOID_MAP.put("Telnet-FreeDiskSpaceInGB",ServerMetrics.DISK_FREE_SIZE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Telnet-FreeDiskSpaceInMB",ServerMetrics.DISK_FREE_SIZE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Telnet-UsedDiskSpaceInGB",ServerMetrics.DISK_USED_SIZE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Telnet-UsedDiskSpaceInMB",ServerMetrics.DISK_USED_SIZE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("CLI-PartitionDetails",ServerMetrics.DISK_USED_PERCENT); // No I18N
			// The TotalDiskSpaceInGB identifiers of all five OS families share DISK_TOTAL_SIZE.
			OPMOID_VS_ITOMOID_MAP.put("Linux-TotalDiskSpaceInGB",ServerMetrics.DISK_TOTAL_SIZE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("AIX-DiskReadRate",ServerMetrics.DISK_READ); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("AIX-DiskServiceQueueFull",ServerMetrics.DISK_QUEUE_LENGTH); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("AIX-DiskWriteRate",ServerMetrics.DISK_WRITE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("AIX-TotalDiskSpaceInGB",ServerMetrics.DISK_TOTAL_SIZE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Solaris-FileSystemUtilization",ServerMetrics.DISK_USED); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Solaris-TotalDiskSpaceInGB",ServerMetrics.DISK_TOTAL_SIZE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Mac-TotalDiskSpaceInGB",ServerMetrics.DISK_TOTAL_SIZE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("HP-UX-TotalDiskSpaceInGB",ServerMetrics.DISK_TOTAL_SIZE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Telnet-MemoryUtilization",ServerMetrics.MEMORY_USED); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Linux-Memory_Utilization-GB",ServerMetrics.USED_VISIBLE_MEMORY); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Linux-SwapMemoryUtilization",ServerMetrics.SWAP_MEMORY_USED); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("AIX-SwapMemoryUtilization",ServerMetrics.SWAP_MEMORY_USED); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Solaris-FreeMemory",ServerMetrics.FREE_VISIBLE_MEMORY); // No I18N
			// The SystemReboot identifiers of all five OS families map to SERVER_UPTIME_SECONDS.
			OPMOID_VS_ITOMOID_MAP.put("Linux-SystemReboot",ServerMetrics.SERVER_UPTIME_SECONDS); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("AIX-SystemReboot",ServerMetrics.SERVER_UPTIME_SECONDS); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Solaris-SystemReboot",ServerMetrics.SERVER_UPTIME_SECONDS); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("HP-UX-SystemReboot",ServerMetrics.SERVER_UPTIME_SECONDS); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Mac-SystemReboot",ServerMetrics.SERVER_UPTIME_SECONDS); // No I18N
			// Each load average has two source names (…LoadAverage and …Value), and both lead to
			// the same SYSTEM_LOAD_1, SYSTEM_LOAD_5 or SYSTEM_LOAD_15.
			OPMOID_VS_ITOMOID_MAP.put("OneMinuteLoadAverage",ServerMetrics.SYSTEM_LOAD_1); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("FiveMinutesLoadAverage",ServerMetrics.SYSTEM_LOAD_5); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("FifteenMinutesLoadAverage",ServerMetrics.SYSTEM_LOAD_15); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("OneMinuteValue",ServerMetrics.SYSTEM_LOAD_1); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("FiveMinutesValue",ServerMetrics.SYSTEM_LOAD_5); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("FifteenMinutesValue",ServerMetrics.SYSTEM_LOAD_15); // No I18N
			
			OPMOID_VS_ITOMOID_MAP.put("AIX-ComputationalMemoryUtilization",ServerMetrics.AIX_COMPUTATIONAL_MEM_UTILIZATION); // No I18N			
			OPMOID_VS_ITOMOID_MAP.put("AIX-FibreCardsUtilization",ServerMetrics.AIX_FIBRE_UTILISATION); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("AIX-IOPSOfFibreCards",ServerMetrics.AIX_FIBRE_IOPS); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("AIX-LinkStatusOfNetworkandFibreCards",ServerMetrics.AIX_FIBRE_LINK_STATE); // No I18N
			
			OPMOID_VS_ITOMOID_MAP.put("AIX-NetworkAlignmentErrors",ServerMetrics.AIX_NW_ALIGNMENT_ERRORS); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("AIX-NetworkCRCerrors",ServerMetrics.AIX_NW_CRC_ERRORS); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("AIX-NetworkDMAOverrun",ServerMetrics.AIX_NW_DMA_OVERRUN); // No I18N
						
			OPMOID_VS_ITOMOID_MAP.put("AIX-PagingUtilization",ServerMetrics.AIX_PAGING_UTILIZATION); // No I18N			
			OPMOID_VS_ITOMOID_MAP.put("AIX-WWNOfFibreCards",ServerMetrics.AIX_FIBRE_WWN); // No I18N
			
			
			
			OPMOID_VS_ITOMOID_MAP.put("Solaris-MultipathingStatus",ServerMetrics.SOLARIS_MULTIPATH_OPS_PATH_COUNT); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Solaris-DiskErrorStatus",ServerMetrics.SOLARIS_DISK_TOTAL_ERRORS); // No I18N
			
			OPMOID_VS_ITOMOID_MAP.put("Solaris-NetworkConfiguration",ServerMetrics.SOLARIS_NW_STATE); // No I18N
			
			OPMOID_VS_ITOMOID_MAP.put("Solaris-ServiceFaultStatus",ServerMetrics.SOLARIS_FAULT_SERVICE_STATE); // No I18N			
			OPMOID_VS_ITOMOID_MAP.put("Solaris-ZpoolStatus",ServerMetrics.SOLARIS_ZPOOL_STATE); // No I18N
			OPMOID_VS_ITOMOID_MAP.put("Solaris-ZpoolUtilization",ServerMetrics.SOLARIS_ZPOOL_UTILIZATION); // No I18N
			
			OPMOID_VS_ITOMOID_MAP.put("CLI-RunQueue",ServerMetrics.RUNNING_PROCESS); // No I18N
			
			// Both Solaris disk-count identifiers collapse into DISK_STATUS.
			OPMOID_VS_ITOMOID_MAP.put("Solaris-CurrentDiskCount",ServerMetrics.DISK_STATUS);
			OPMOID_VS_ITOMOID_MAP.put("Solaris-TotalDisk",ServerMetrics.DISK_STATUS);
		}
		catch(Exception ex)
		{
			// Level 1 is the level this module uses for errors elsewhere as well.
			ITOMAgentLogger.printErr(1,"[ITOMAgent Module DC Initialization], Exception occured while populating DC Oids.",ex); // No I18N
		}
		
	}
		
}
