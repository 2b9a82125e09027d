/*
 * An empty model class with no fields or methods of its own.
 */
package com.talletia.servicesdk.model;

public class DefaultInfo {
}
