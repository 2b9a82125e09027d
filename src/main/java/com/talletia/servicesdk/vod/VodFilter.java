/*
 * Declares no members; SeriesChildListByPage holds a field of this type, null by default.
 */
package com.talletia.servicesdk.vod;

public interface VodFilter {
}
