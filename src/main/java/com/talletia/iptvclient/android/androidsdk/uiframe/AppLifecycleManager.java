package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Which of the SDK's activities and services are alive, the one in front, and the process state
 * that MsgService reads when a logout stops it (3 and 4 end the process).
 */
public class AppLifecycleManager
{
    private static final AppLifecycleManager instance = new AppLifecycleManager();

    private final List<Object> components = new ArrayList<Object>();

    private static WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);

    private volatile int processState = 0;

    public static AppLifecycleManager getInstance()
    {
        return instance;
    }

    /** The activity registered last and not yet unregistered, or null. */
    public static Activity getCurrentActivity()
    {
        return currentActivity.get();
    }

    public synchronized void register(Object component)
    {
        components.add(component);
        if (component instanceof Activity)
        {
            currentActivity = new WeakReference<Activity>((Activity) component);
        }
    }

    public synchronized void unregister(Object component)
    {
        components.remove(component);
        if (component == currentActivity.get())
        {
            currentActivity = new WeakReference<Activity>(null);
            for (Object other : components)
            {
                if (other instanceof Activity)
                {
                    currentActivity = new WeakReference<Activity>((Activity) other);
                }
            }
        }
    }

    public int getProcessState()
    {
        return processState;
    }

    public void setProcessState(int processState)
    {
        this.processState = processState;
    }
}
