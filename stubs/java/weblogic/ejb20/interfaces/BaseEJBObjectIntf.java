/* Stand-in for the WebLogic 8.1 host: marks the client stubs of EJB objects. */
package weblogic.ejb20.interfaces;

public interface BaseEJBObjectIntf
{
}
