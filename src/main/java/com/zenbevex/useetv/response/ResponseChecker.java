package com.zenbevex.useetv.response;

import android.content.Context;

import com.androidquery.b.f;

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

  public static boolean isSuccessful( f response, Context context, Object data )
  {
    // True only when all three arguments are non-null and g() returns 200.
    return response != null &&
            context != null &&
            data != null &&
            response.g() == 200;
  }
}
