/*
 * Declares what a DRM license manager offers the player: setting up and tearing down a DRM stack,
 * answering synchronous DRM events, taking a license retriever, and querying or deleting licenses
 * by key.
 */
package com.telvinex.OSMPPlayerImpl.DRM;

import android.content.ContentValues;

import com.telvinex.OSMPPlayer.VOCommonPlayerListener;
import com.telvinex.OSMPPlayer.VOOSMPDRMInit;
import com.telvinex.OSMPPlayer.VOOSMPLicenseRetriever;
import com.telvinex.OSMPPlayer.VOOSMPType;

public abstract interface LicenseManagerInterface
{
  /**
   * RIGHTS_VALID and ERROR_NONE share the value 0, so a returned int can only be read knowing
   * which method produced it.
   */
  public static final int ERROR_NONE = 0;
  public static final int ERROR_UNKNOWN = -2000;
  public static final int RIGHTS_EXPIRED = 2;
  public static final int RIGHTS_INVALID = 1;
  public static final int RIGHTS_NOT_ACQUIRED = 3;
  public static final int RIGHTS_VALID = 0;
  
  public abstract int deleteAllLicenses();
  
  public abstract int deleteExpiredLicenses();
  
  public abstract int deleteLicense(String licenseKey);
  
  public abstract VOOSMPDRMInit getCustomData();
  
  public abstract ContentValues getLicenseDetails(String licenseKey);
  
  public abstract boolean initDrmStack();
  
  /**
   * WidevineLicenseManager handles only the DRM init-data event here and expects obj to be a
   * VOOSMPDRMInit.
   */
  public abstract VOOSMPType.VO_OSMP_RETURN_CODE onSyncDrmEvent(VOCommonPlayerListener.VO_OSMP_CB_SYNC_EVENT_ID eventId, int param1, int param2, Object obj);
  
  public abstract VOOSMPType.VO_OSMP_RETURN_CODE setLicenseRetriever(VOOSMPLicenseRetriever retriever);
  
  public abstract int uninitDrmStack();
}
