package com.lorreto.newfuxiyun.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments a class gives its generic superclass, e.g. the repository of a
 * BaseViewModel&lt;ChoiceRepository&gt; or the view model of a BaseLifecycleActivity&lt;MineViewModel&gt;.
 */
public class TUtil {

    /** A new instance, made with its no-argument constructor, of type argument i. */
    public static <T> T getNewInstance(Object o, int i) {
        Class<T> type = getInstance(o, i);
        try {
            return type == null ? null : type.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Type argument i of the nearest parameterized superclass of o's class. */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getInstance(Object o, int i) {
        Class<?> c = o.getClass();
        while (c != null && c != Object.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[i];
                if (argument instanceof Class) {
                    return (Class<T>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    return (Class<T>) ((ParameterizedType) argument).getRawType();
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
