/*
 * Gets Widevine content keys through Android's MediaDrm for the player. initDrmStack creates the
 * MediaDrm for the Widevine scheme and opens one session, provisioning the device over HTTP first
 * if the platform asks for it. onSyncDrmEvent then turns the content's init data into a key
 * request, passes it to the license retriever set earlier, and feeds the Base64-decoded answer
 * back into that session, keeping the session id as custom data. uninitDrmStack closes the session
 * and releases MediaDrm; setLicenseRetriever must be called before the init-data event arrives.
 */
package com.telvinex.OSMPPlayerImpl.DRM;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;
import android.util.Base64;
import android.util.Log;

import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOOSMPDRMInit;
import com.telvinex.OSMPPlayer.VOOSMPLicenseRetriever;
import com.telvinex.OSMPPlayer.VOOSMPType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

public class WidevineLicenseManager
  implements LicenseManagerInterface
{
  private static final String MDTAG = "WidevineLicenseManager";
  private static final String WIDEVINE_UUID = "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed";
  private static final String mMediaDRMMimeType = "video/mp4";
  private VOOSMPDRMInit mCustomData = null;
  private UUID mDRMUUID = null;
  private MediaDrm mMediaDRM = null;
  /**
   * Session id from openSession, used for both the key request and the key response; null when no
   * session is open.
   */
  private byte[] mMeidaDRMID = null;
  private VOOSMPLicenseRetriever mLicenseRetriever = null;
  /**
   * Set after the first key response is accepted; from then on further init-data events are
   * refused.
   */
  private boolean mLicenseOK = false;
  
  /**
   * Every failure here is only printed, so the caller learns that provisioning failed only when
   * the retried openSession throws again.
   */
  private void doProvision()
  {
    MediaDrm.ProvisionRequest provisionRequest = this.mMediaDRM.getProvisionRequest();
    // The request data travels in the query string rather than the body, which is why the POST
    // below has output disabled.
    String requestUrl = provisionRequest.getDefaultUrl() + "&signedRequest=" + new String(provisionRequest.getData());
    URL url;
    try
    {
      url = new URL(requestUrl);
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
      return;
    }
    InputStream inputStream;
    HttpURLConnection connection = null;
    try
    {
      // Both branches end up as an HttpURLConnection, so the calls that follow are the same for
      // http and https.
      if (url.getProtocol().toLowerCase().equals("https")) {
        connection = (HttpsURLConnection)url.openConnection();
      } else {
        connection = (HttpURLConnection)url.openConnection();
      }
      connection.setRequestMethod("POST");
      connection.setDoOutput(false);
      connection.setDoInput(true);
      connection.connect();
      inputStream = connection.getInputStream();
    }
    catch (IOException e)
    {
      e.printStackTrace();
      inputStream = null;
    }
    // If connecting or opening the stream failed, provisioning is abandoned without contacting
    // MediaDrm.
    if (inputStream == null) {
      if (connection != null) {
        connection.disconnect();
      }
      return;
    }
    ByteArrayOutputStream responseStream = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    try
    {
      // Reads the reply in 1 KB chunks until read returns -1; a read error ends the loop, but the
      // bytes gathered so far are still handed to MediaDrm.
      for (;;)
      {
        int read = inputStream.read(buffer, 0, 1024);
        if (read == -1) {
          break;
        }
        responseStream.write(buffer, 0, read);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        inputStream.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      // The connection is non-null here because a stream was obtained from it.
      connection.disconnect();
    }
    byte[] response = responseStream.toByteArray();
    try
    {
      this.mMediaDRM.provideProvisionResponse(response);
    }
    catch (DeniedByServerException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Licenses are not stored or managed here: the three delete methods do nothing and report 0, and
   * getLicenseDetails returns null.
   */
  @Override
  public int deleteAllLicenses()
  {
    return 0;
  }
  
  @Override
  public int deleteExpiredLicenses()
  {
    return 0;
  }
  
  @Override
  public int deleteLicense(String licenseKey)
  {
    return 0;
  }
  
  /**
   * Stays null until onSyncDrmEvent has accepted a key response.
   */
  @Override
  public VOOSMPDRMInit getCustomData()
  {
    return this.mCustomData;
  }
  
  @Override
  public ContentValues getLicenseDetails(String licenseKey)
  {
    return null;
  }
  
  @Override
  @TargetApi(18)
  public boolean initDrmStack()
  {
    boolean result = true;
    this.mDRMUUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
    try
    {
      this.mMediaDRM = new MediaDrm(this.mDRMUUID);
    }
    catch (UnsupportedSchemeException e)
    {
      e.printStackTrace();
      return false;
    }
    // The listener only logs, so MediaDrm events do not change this manager's state.
    this.mMediaDRM.setOnEventListener(new MediaDrmEventListener());
    if (MediaDrm.isCryptoSchemeSupported(this.mDRMUUID))
    {
      Log.v("WidevineLicenseManager", "[INFO] isCryptoSchemeSupported : true:" + this.mDRMUUID);
      try
      {
        Log.v("WidevineLicenseManager", "[INFO] mMediaDrm.openSession()");
        this.mMeidaDRMID = this.mMediaDRM.openSession();
      }
      catch (NotProvisionedException e)
      {
        // Provision the device, then retry opening the session once
        doProvision();
        try
        {
          this.mMeidaDRMID = this.mMediaDRM.openSession();
        }
        catch (NotProvisionedException e1)
        {
          e1.printStackTrace();
          return false;
        }
        catch (ResourceBusyException e1)
        {
          e1.printStackTrace();
          return false;
        }
        // Reports failure if the retried openSession gave no session id.
        if (this.mMeidaDRMID == null) {
          result = false;
        }
      }
      catch (ResourceBusyException e)
      {
        Log.e("WidevineLicenseManager", "[ERROR] mMediaDrm.openSession() : ResourceBusyException");
        result = false;
      }
    }
    else
    {
      Log.v("WidevineLicenseManager", "[INFO] isCryptoSchemeSupported : false:" + this.mDRMUUID);
      result = false;
    }
    // True only when the scheme is supported and a session was opened.
    return result;
  }
  
  @Override
  public VOOSMPType.VO_OSMP_RETURN_CODE onSyncDrmEvent(VOCommonPlayerListener.VO_OSMP_CB_SYNC_EVENT_ID eventId, int param1, int param2, Object obj)
  {
    if (eventId != VOCommonPlayerListener.VO_OSMP_CB_SYNC_EVENT_ID.VO_OSMP_SRC_CB_DRM_INIT_DATA) {
      return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
    }
    // Holding the lock makes the check of mLicenseOK and its later setting one step, so two
    // concurrent init-data events cannot both acquire a license.
    synchronized (this)
    {
      VOOSMPDRMInit drmInit = (VOOSMPDRMInit)obj;
      byte[] drmInitData = drmInit.getDRMInitData();
      if (this.mLicenseOK) {
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_MULTIPLE_INSTANCES_NOT_SUPPORTED;
      }
      MediaDrm.KeyRequest keyRequest;
      try
      {
        // Key type 1 is MediaDrm.KEY_TYPE_STREAMING; no optional parameters are sent.
        keyRequest = this.mMediaDRM.getKeyRequest(this.mMeidaDRMID, drmInitData, "video/mp4", 1, null);
      }
      catch (NotProvisionedException e)
      {
        e.printStackTrace();
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN;
      }
      if (keyRequest == null) {
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN;
      }
      // The retriever is checked only after the key request is built, so a missing retriever still
      // costs one key request.
      if (this.mLicenseRetriever == null) {
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_IMPLEMENT;
      }
      // The retriever gets the raw request bytes and must return the license as Base64; flag 2 is
      // Base64.NO_WRAP.
      byte[] keyResponse = Base64.decode(this.mLicenseRetriever.acquireLicense(null, keyRequest.getData()), 2);
      try
      {
        this.mMediaDRM.provideKeyResponse(this.mMeidaDRMID, keyResponse);
      }
      catch (NotProvisionedException e)
      {
        e.printStackTrace();
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN;
      }
      catch (DeniedByServerException e)
      {
        e.printStackTrace();
        return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_UNKNOWN;
      }
      // The session id is copied so that holders of the custom data do not share the session's own
      // array.
      byte[] sessionId = new byte[this.mMeidaDRMID.length];
      System.arraycopy(this.mMeidaDRMID, 0, sessionId, 0, this.mMeidaDRMID.length);
      this.mCustomData = new VOOSMPDRMInit(drmInit.getDRMInitDataHandle(), sessionId);
      this.mLicenseOK = true;
    }
    return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
  }
  
  @Override
  public VOOSMPType.VO_OSMP_RETURN_CODE setLicenseRetriever(VOOSMPLicenseRetriever retriever)
  {
    this.mLicenseRetriever = retriever;
    return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
  }
  
  @Override
  public int uninitDrmStack()
  {
    // Returns 0 in every case, whether or not a session or MediaDrm existed.
    if (this.mMeidaDRMID != null) {
      this.mMediaDRM.closeSession(this.mMeidaDRMID);
    }
    this.mMeidaDRMID = null;
    if (this.mMediaDRM != null) {
      this.mMediaDRM.release();
    }
    return 0;
  }
  
  private class MediaDrmEventListener
    implements MediaDrm.OnEventListener
  {
    private MediaDrmEventListener() {}
    
    @Override
    public void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data)
    {
      Log.v("WidevineLicenseManager", "[INFO] MediaDrmEventListener::onEvent ");
    }
  }
}
