/*
 * Sends the module's log and error messages to one java.util.logging logger named by
 * ITOMAgentConstants.LOG_WRAPPER_ITOM, turning the callers' integer levels into logging levels.
 */
package com.calvodex.itom.agent.logger;

import com.calvodex.itom.agent.constants.ITOMAgentConstants;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ITOMAgentLogger
{
	private static final Logger LOGGER = Logger.getLogger(ITOMAgentConstants.LOG_WRAPPER_ITOM);

	private ITOMAgentLogger()
	{
	}

	/**
	 * level 1 is the most important: 1 SEVERE, 2 WARNING, 3 INFO, 4 and above FINE.
	 */
	public static void printLog(int level, String msg)
	{
		LOGGER.log(toLevel(level), msg);
	}

	/**
	 * Behaves exactly like printLog; only the level decides severity.
	 */
	public static void printErr(int level, String msg)
	{
		LOGGER.log(toLevel(level), msg);
	}

	public static void printErr(int level, String msg, Throwable ex)
	{
		LOGGER.log(toLevel(level), msg, ex);
	}

	private static Level toLevel(int level)
	{
		switch(level)
		{
			case 1:
				return Level.SEVERE;
			case 2:
				return Level.WARNING;
			case 3:
				return Level.INFO;
			// Zero, negative values and anything above 3 land here and log at FINE, which the
			// default logging setup does not print.
			default:
				return Level.FINE;
		}
	}
}
