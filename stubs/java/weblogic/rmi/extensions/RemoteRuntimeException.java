/* Stand-in for the WebLogic 8.1 host: an undeclared failure of a remote call. */
package weblogic.rmi.extensions;

public class RemoteRuntimeException extends RuntimeException
{
	public RemoteRuntimeException(String msg, Throwable cause)
	{
		super(msg,cause);
	}
}
