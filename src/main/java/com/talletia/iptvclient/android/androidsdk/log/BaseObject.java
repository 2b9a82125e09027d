/*
 * Base class that records when each instance is constructed and offers a static reflection check
 * for whether a class implements an interface.
 */
package com.talletia.iptvclient.android.androidsdk.log;

import java.util.Date;

public class BaseObject
{
  private Date m_tmCreateTime = null;

  public BaseObject()
  {
    this.m_tmCreateTime = new Date();
  }

  // Checks whether the class, its interfaces or its superclasses implement the given interface
  public static boolean isInterface(Class clazz, Class iface)
  {
    boolean found = false;
    // A null class or a null interface gives false.
    if ((clazz == null) || (iface == null))
    	return found;
    
    // getInterfaces returns only directly declared interfaces, so inherited ones are reached by
    // the nested loop and recursion below.
    Class[] interfaces = clazz.getInterfaces();
    
    for (int j = 0; ; j++){
    	
      int k = interfaces.length;
      if (j >= k)
        break;
      if (interfaces[j].equals(iface)){
    	found = true;
        return found;
      }
      Class[] parentInterfaces = interfaces[j].getInterfaces();
      for (int m = 0; m < parentInterfaces.length; m++)
      {
        if (parentInterfaces[m].equals(iface)){
        	found = true;
        	return found;
        }
        // The recursion reaches interfaces more than two levels above the class.
        if (isInterface(parentInterfaces[m], iface)){
        	found = true;
            return found;
         }
      }
    }
    // If no interface matched, the search moves up the superclass chain and ends at a class whose
    // superclass is null.
    if (clazz.getSuperclass() != null)
      found = isInterface(clazz.getSuperclass(), iface);
    return found;
  }

  @Override
  protected void finalize()
    throws Throwable
  {
    super.finalize();
  }

  public Date getObjectCreateTime()
  {
    return this.m_tmCreateTime;
  }
}
