/*
 * Keeps one process-wide registry of activity groups held through weak references, so registering
 * a group does not keep it alive for the garbage collector. Callers reach the single instance
 * through getInstance, then pair registerGroup with unregisterGroup. Both methods lock on the
 * reference list, so they can be called from different threads. The services list is created
 * empty, and the initialized flag is set once from the constructor.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.ActivityGroup;
import android.app.Service;

import com.talletia.iptvclient.android.androidsdk.log.BaseObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityGroupRegistry
  extends BaseObject
{
  /**
   * Created lazily under the class lock in getInstance, so concurrent first calls still share one
   * instance.
   */
  private static ActivityGroupRegistry instance = null;
  private static ActivityGroup activityGroup = null;
  /**
   * Entries whose group has been collected stay in the list; their get() returns null, so they
   * never match a non-null group.
   */
  private List<WeakReference<BaseActivityGroup>> groupRefs = null;
  private List<Service> services = null;
  private boolean initialized = false;
  
  private ActivityGroupRegistry()
  {
    this.groupRefs = new ArrayList();
    this.services = new ArrayList();
    init();
  }
  
  public static ActivityGroupRegistry getInstance()
  {
    synchronized (ActivityGroupRegistry.class)
    {
      if (instance != null)
      {
        return instance;
      }
      instance = new ActivityGroupRegistry();
      return instance;
    }
  }
  
  public void registerGroup(BaseActivityGroup paramBaseActivityGroup)
  {
    if (paramBaseActivityGroup == null) {
      return;
    }
    // The scan compares by identity, not equals, so registering the same group twice leaves a
    // single entry.
    boolean found = false;
    synchronized (this.groupRefs)
    {
      Iterator localIterator = this.groupRefs.iterator();
      while (localIterator.hasNext()) {
        if (((WeakReference)localIterator.next()).get() == paramBaseActivityGroup) {
          found = true;
        }
      }
      if (!found) {
        this.groupRefs.add(new WeakReference(paramBaseActivityGroup));
      }
      return;
    }
  }
  
  public void init()
  {
    if (this.initialized) {
      return;
    }
    this.initialized = true;
  }
  
  public void unregisterGroup(BaseActivityGroup paramBaseActivityGroup)
  {
    if (paramBaseActivityGroup == null) {
      return;
    }
    synchronized (this.groupRefs)
    {
      int i = this.groupRefs.size();
      // Stops at the first match; because registerGroup avoids duplicates, one removal is enough,
      // and breaking right after remove keeps the loop from reading past the shortened list.
      for (int j = 0; j < i; j++)
      {
        WeakReference<BaseActivityGroup> localWeakReference = this.groupRefs.get(j);
        if ((localWeakReference != null) && (localWeakReference.get() == paramBaseActivityGroup))
        {
          this.groupRefs.remove(j);
          break;
        }
      }
      return;
    }
  }
}
