package com.solmevo.r01j.ejb.services.loaders;

/**
 * Bean class the container instantiates for R01JLoaderServicesSLBean. It keeps the method state that the
 * EJB objects save and restore around each call.
 */
public final class R01JLoaderServicesSL_xsbxim_Impl
  extends R01JLoaderServicesSLBean
  implements R01JLoaderServicesSL_xsbxim_Intf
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
