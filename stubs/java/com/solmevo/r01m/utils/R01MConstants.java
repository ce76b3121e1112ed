/* Stand-in for the r01m model: shared constants. */
package com.solmevo.r01m.utils;

public class R01MConstants
{
	/** Name of the model's XML mapping, passed to the marshaller. */
	public static final String PUBLISHERMODEL_MAPFILE = "r01m/publisherModel.xml";
}
