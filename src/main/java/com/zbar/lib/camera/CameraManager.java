/*
 * Single shared owner of the hardware camera used for scanning. init creates the instance once,
 * and getInstance returns null until it has run. openDriver opens and configures the camera, and
 * startPreview and stopPreview switch preview on and off. While preview runs, requestPreviewFrame
 * and requestAutoFocus hand one frame or one focus result to a caller's Handler through the shared
 * callback objects. closeDriver releases the camera.
 */
package com.zbar.lib.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager
{
  private static CameraManager instance;
  static final int sdkInt;
  private final AutoFocusHandler autoFocusHandler;
  private Camera camera;
  private boolean cameraReady = false;
  private final ConfigManager configManager;
  private boolean previewing;
  private final PreviewCallbackHandler previewCallbackHandler;
  private final boolean useOneShotPreview;
  
  /**
   * If reading SDK_INT throws NumberFormatException, the fallback of 10000 counts as newer than
   * any version check below.
   */
  static
  {
    int version = 10000;
    try
    {
      version = Build.VERSION.SDK_INT;
    }
    catch (NumberFormatException e) {}
    sdkInt = version;
  }
  
  private CameraManager(Context context)
  {
    this.configManager = new ConfigManager(context);
    // One-shot preview callbacks are used above API 3 (Cupcake); otherwise a repeating callback is
    // set, and PreviewCallbackHandler removes it after its first frame.
    this.useOneShotPreview = sdkInt > Build.VERSION_CODES.CUPCAKE;
    this.previewCallbackHandler = new PreviewCallbackHandler(this.configManager, this.useOneShotPreview);
    this.autoFocusHandler = new AutoFocusHandler();
  }
  
  public static CameraManager getInstance()
  {
    return instance;
  }
  
  /**
   * Later calls are ignored, so only the first Context is ever used.
   */
  public static void init(Context context)
  {
    if (instance == null) {
      instance = new CameraManager(context);
    }
  }
  
  public void closeDriver()
  {
    if (this.camera != null)
    {
      CameraHelper.disable();
      this.camera.release();
      this.camera = null;
    }
  }
  
  public Point getCameraResolution()
  {
    return this.configManager.getCameraResolution();
  }
  
  public void openDriver(SurfaceHolder holder)
    throws IOException
  {
    if (this.camera == null)
    {
      this.camera = Camera.open();
      // Camera.open returns null when the device has no back-facing camera; this is reported as an
      // IOException.
      if (this.camera == null) {
        throw new IOException();
      }
      this.camera.setPreviewDisplay(holder);
      // Reading the camera's parameters happens only on the first open in the manager's life,
      // while the desired parameters are applied again on every open.
      if (!this.cameraReady)
      {
        this.cameraReady = true;
        this.configManager.initFromCameraParameters(this.camera);
      }
      this.configManager.setDesiredCameraParameters(this.camera);
      CameraHelper.enable();
    }
  }
  
  /**
   * Ignored unless a camera is open and previewing; the result reaches the handler only once per
   * call.
   */
  public void requestAutoFocus(Handler handler, int messageId)
  {
    if ((this.camera != null) && (this.previewing))
    {
      this.autoFocusHandler.setHandler(handler, messageId);
      this.camera.autoFocus(this.autoFocusHandler);
    }
  }
  
  public void requestPreviewFrame(Handler handler, int messageId)
  {
    if ((this.camera != null) && (this.previewing))
    {
      this.previewCallbackHandler.setHandler(handler, messageId);
      if (this.useOneShotPreview)
      {
        this.camera.setOneShotPreviewCallback(this.previewCallbackHandler);
        return;
      }
      this.camera.setPreviewCallback(this.previewCallbackHandler);
    }
  }
  
  public void startPreview()
  {
    if ((this.camera != null) && (!this.previewing))
    {
      this.camera.startPreview();
      this.previewing = true;
    }
  }
  
  public void stopPreview()
  {
    if ((this.camera != null) && (this.previewing))
    {
      // In repeating mode the callback must be removed before stopping; a one-shot callback has
      // already been consumed or dropped by the camera.
      if (!this.useOneShotPreview) {
        this.camera.setPreviewCallback(null);
      }
      this.camera.stopPreview();
      // Clearing both handlers keeps results that arrive after the stop from reaching a stale
      // Handler.
      this.previewCallbackHandler.setHandler(null, 0);
      this.autoFocusHandler.setHandler(null, 0);
      this.previewing = false;
    }
  }
}
