/*
 * Routes the final boxed Float set to a primitive setFloat that subclasses supply; a null value
 * fails on unboxing.
 */
package com.pelrolio.binding;

public abstract class FloatPropertyAccessor<T> extends PropertyAccessor<T, Float> {

    public FloatPropertyAccessor(String name) {
        super(Float.class, name);
    }

    public abstract void setFloat(T bean, float value);

    @Override
    public final void set(T bean, Float value) {
        this.setFloat(bean, value.floatValue());
    }

}
