/*
 * Keeps the Resources of the context given to init in a static field and serves resource lookups
 * from it; until init runs, the getters return null instead of touching Resources.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * 资源类
 *
 *
 */
public class AppResources
{

    private static Resources resources;

    public static Resources getResources()
    {
        return resources;
    }

    public static InputStream openRawResource(int resourceId)
    {
        // After init, an unknown id throws Resources.NotFoundException from openRawResource; only
        // the case before init maps to null.
        return resources == null ? null : resources.openRawResource(resourceId);
    }

    public static void init(Context context)
    {
        resources = context.getResources();
    }

    public static AssetManager getAssets()
    {
        return resources == null ? null : resources.getAssets();
    }
    
    public static Drawable getDrawable(int id)
    {
        Drawable drawable = null;
        
        if (resources != null)
        {
            try
            {
                drawable = resources.getDrawable(id);
            }
            catch (Resources.NotFoundException e)
            {
                // A missing id yields null rather than propagating Resources.NotFoundException.
                drawable = null;
            }
        }
        
        return drawable;
    }
}
