/*
 * Local view of a request entity, read and written whole through its value object.
 */
package com.solmevo.r01j.ejb.entity.request;

/**
 * Local interface for R01JRequestCMP.
 */
public interface R01JRequestCMPLocal extends javax.ejb.EJBLocalObject
{
	public R01JRequestCMPValue getR01JRequestCMPValue();

	public void setR01JRequestCMPValue(R01JRequestCMPValue value);
}
