/*
 * Runs on its own thread to read the DRM server address and port from local device settings,
 * resolve the address through DNS, and store both on the owning fragment's fields. It then posts
 * message 0 to the fragment's drmHandler. That message is sent whether or not an address was found
 * or resolved, so the handler hears back after every run.
 */
package com.talletia.iptvclient.android.baseclient.player;

import android.os.Message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;

import java.net.InetAddress;

/**
 * DRM服务器地址解析线程
 *
 */
public class DrmServerResolver extends Thread
{
    final VOPlayControlFragment fragment;

    @Override
    public void run()
    {
        //get drm server ip and port
        AccessLocalInfo localInfo = new AccessLocalInfo();
        fragment.drmServerIp = localInfo.GetInfoByField(2, "DRM_Server_IP");
        if (!StringUtils.isEmpty(fragment.drmServerIp))
        {
            try
            {
                Logger.debug("VOPlayControlFragment", "before InetAddress;");
                // A blocking DNS lookup kept off the caller's thread. If it fails, the catch below
                // leaves drmServerIp holding the unresolved configured value.
                InetAddress addr = InetAddress.getByName(fragment.drmServerIp);
                Logger.debug("VOPlayControlFragment", "after InetAddress;");

                fragment.drmServerIp = addr.getHostAddress();
                Logger.debug("TAG", fragment.drmServerIp);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Logger.debug("TAG", "dns failed!");
            }

            // The port is read only when an address was configured; otherwise drmServerPort keeps
            // whatever value it had before.
            fragment.drmServerPort = localInfo.GetInfoByField(2, "DRM_Server_Port");
        }

        // Sent after both fields are written, so the handler can read them once what 0 arrives.
        Message message = new Message();
        message.what = 0;
        fragment.drmHandler.sendMessage(message);
    }

    public DrmServerResolver(VOPlayControlFragment playControlFragment)
    {
        super();
        fragment = playControlFragment;
    }

}
