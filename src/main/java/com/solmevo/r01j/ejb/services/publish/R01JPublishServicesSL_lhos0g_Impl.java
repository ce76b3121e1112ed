package com.solmevo.r01j.ejb.services.publish;

/**
 * Bean class the container instantiates for R01JPublishServicesSLBean. It keeps the method state that the
 * EJB objects save and restore around each call.
 */
public final class R01JPublishServicesSL_lhos0g_Impl
  extends R01JPublishServicesSLBean
  implements R01JPublishServicesSL_lhos0g_Intf
{
  private int __WL_methodState;

  public int __WL_getMethodState()
  {
    return __WL_methodState;
  }

  public void __WL_setMethodState(int methodState)
  {
    __WL_methodState = methodState;
  }
}
