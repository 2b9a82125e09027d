/*
 * Empty interface declaring no methods, so it serves only as a type marker.
 */
package com.talletia.servicesdk.search;

public interface SearchListMarker {
}
