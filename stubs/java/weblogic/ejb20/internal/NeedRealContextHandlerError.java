/* Stand-in for the WebLogic 8.1 host: asks the glue for a context handler with the arguments (this container never does). */
package weblogic.ejb20.internal;

public final class NeedRealContextHandlerError extends Error
{
}
