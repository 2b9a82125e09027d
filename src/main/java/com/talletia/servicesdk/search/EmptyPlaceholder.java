/*
 * Empty class with no members or behavior of its own.
 */
package com.talletia.servicesdk.search;

public class EmptyPlaceholder {
}
