/* Stand-in for the r01f framework: hands out java.util.logging loggers. */
package com.solmevo.r01f.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Access to named loggers.
 */
public class R01FLog
{
	/**
	 * @param name logger name
	 * @return the logger with that name
	 */
	public static Logger to(String name)
	{
		return Logger.getLogger(name);
	}

	/**
	 * Returns the level the named logger actually works at: its own level, else
	 * the first level set on one of its parents; Level.INFO when none is set.
	 *
	 * @param name logger name
	 * @return the effective level, never null
	 */
	public static Level getLogLevel(String name)
	{
		Logger logger = Logger.getLogger(name);
		while (logger != null)
		{
			Level level = logger.getLevel();
			if (level != null)
			{
				return level;
			}
			logger = logger.getParent();
		}
		return Level.INFO;
	}
}
