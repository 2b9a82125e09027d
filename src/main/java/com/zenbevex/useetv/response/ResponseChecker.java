package com.zenbevex.useetv.response;

import android.content.Context;

import com.androidquery.callback.AjaxStatus;

/**
 * To check whether response data successful
 *
 */

public class ResponseChecker
{
  /**
   * Whether response successful
   *
   * @return is response successful
   */

  public static boolean isSuccessful( AjaxStatus response, Context context, Object data )
  {
    // True only when all three arguments are non-null and the HTTP code is 200.
    return response != null &&
            context != null &&
            data != null &&
            response.getCode() == 200;
  }
}
