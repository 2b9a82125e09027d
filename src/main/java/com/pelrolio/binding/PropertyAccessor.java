package com.pelrolio.binding;

/**
 * Named, typed accessor for one bean property. Subclasses must implement read. set throws
 * UnsupportedOperationException unless overridden, so accessors are read-only by default.
 */
public abstract class PropertyAccessor<T, V> {
    private final String propertyName;
    private final Class<V> propertyType;

    public PropertyAccessor(Class<V> type, String name) {
        this.propertyName = name;
        this.propertyType = type;
    }

    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Reads the current value of this property from the bean instance.
     */
    public abstract V read(T bean);

    /**
     * Updates the current value of this property on the bean instance.
     *
     * @param bean
     *            the bean to be updated.
     * @param value
     *            the new value of the property.
     */
    public void set(T bean, V value) {
        throw new UnsupportedOperationException("Property " + this.getPropertyName() + " is read-only");
    }

}
