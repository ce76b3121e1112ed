/*
 * Local view of a publication entity, read and written whole through its value object.
 */
package com.solmevo.r01j.ejb.entity.publication;

/**
 * Local interface for R01JPublicationCMP.
 */
public interface R01JPublicationCMPLocal extends javax.ejb.EJBLocalObject
{
	public R01JPublicationCMPValue getR01JPublicationCMPValue();

	public void setR01JPublicationCMPValue(R01JPublicationCMPValue value);
}
