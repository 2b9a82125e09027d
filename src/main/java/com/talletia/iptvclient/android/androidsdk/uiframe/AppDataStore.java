/*
 * Shares values across the app through a lazily created singleton map keyed by string. Reads and
 * writes lock on the map, so they can come from different threads.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import java.util.HashMap;
import java.util.Map;

public class AppDataStore
{
  private static AppDataStore instance = null;
  private Map<String, Object> values = new HashMap();
  
  private AppDataStore() {}
  
  public static AppDataStore getInstance()
  {
    synchronized (AppDataStore.class)
    {
      if (instance != null)
      {
        return instance;
      }
      instance = new AppDataStore();
      return instance;
    }
  }
  
  /**
   * Returns null both for an absent key and for a key stored with a null value.
   */
  public Object getValue(String key)
  {
    synchronized (this.values)
    {
      return this.values.get(key);
    }
  }
  
  public void putValue(String key, Object value)
  {
    synchronized (this.values)
    {
      // Putting an existing key again replaces its earlier value.
      this.values.put(key, value);
      return;
    }
  }
}
