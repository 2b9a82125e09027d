/*
 * Sentinel object standing for null. It equals null or itself, prints as "null", and clone returns
 * the same instance.
 */
package org.priletec;

final class NullValue
{
    private NullValue()
    {
    }

    // package-level access to the private constructor
    NullValue(byte marker)
    {
        this();
    }

    @Override
    protected final Object clone()
    {
        return this;
    }

    @Override
    public final boolean equals(Object o)
    {
        return o == null || o == this;
    }

    @Override
    public final String toString()
    {
        return "null";
    }
}
