/*
 * Routes the final boxed Integer set to the primitive int overload that subclasses implement; a
 * null Integer fails on unboxing.
 */
package com.pelrolio.binding;

public abstract class IntPropertyAccessor<T> extends PropertyAccessor<T, Integer> {

    public IntPropertyAccessor(String name) {
        super(Integer.class, name);
    }

    @Override
    public final void set(T bean, Integer integer) {
        set(bean, integer.intValue());
    }

    public abstract void set(T bean, int value);

}
