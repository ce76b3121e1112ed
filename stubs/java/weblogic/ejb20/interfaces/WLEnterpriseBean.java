/* Stand-in for the WebLogic 8.1 host: what the container's generated bean class adds to the bean. */
package weblogic.ejb20.interfaces;

import javax.ejb.EnterpriseBean;

public interface WLEnterpriseBean extends EnterpriseBean
{
	public int __WL_getMethodState();

	public void __WL_setMethodState(int state);
}
