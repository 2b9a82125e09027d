/*
 * Callback that receives a result code, its description, and the first response data map, or null
 * when none came back.
 */
package com.talletia.servicesdk.codetrans;

import java.util.Map;

public  interface CodeTransListener {
    abstract void onResult( int retCode,  String resultDesp,  Map<String, Object> response);
}
