/*
 * Stand-in for the host's com.adventnet.me.opmanager.server.audit.AuditUtil: an audit entry is
 * recorded as one line on standard output, "AUDIT " followed by its properties.
 */
package com.adventnet.me.opmanager.server.audit;

import java.util.Properties;

public class AuditUtil
{
	private static final AuditUtil INSTANCE = new AuditUtil();

	public static AuditUtil getInstance()
	{
		return INSTANCE;
	}

	public void auditEntry(Properties auditProps)
	{
		System.out.println("AUDIT " + auditProps);	// No I18N
	}
}
