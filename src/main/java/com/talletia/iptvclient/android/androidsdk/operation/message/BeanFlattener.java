/*
 * Turns a bean graph into a table: a list of rows, each a map from field name to value, with
 * values read through public getX() getters found by reflection over declared fields. flatten
 * starts at the object's runtime class. flattenFields first recurses into superclasses, then walks
 * the declared fields: it writes simple values (String, primitive, Number) into rows, widens the
 * table for arrays, and merges in the rows of nested beans, which a fresh BeanFlattener flattens.
 * ensureSize grows the table by copying the first row, so values set before the growth reach the
 * new rows too. visitedFields is shared by all these steps on one instance, so each field name is
 * handled at most once per instance.
 */
package com.talletia.iptvclient.android.androidsdk.operation.message;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Flattener for sub-beans in a bigger bean. It parse result into List<Map<String,Object>>
 */
public class BeanFlattener {
    private static final String TAG = BeanFlattener.class.getSimpleName();

    /**
     * Names of fields already handled by this instance, across the superclass recursion and every
     * later call. It is never cleared. A subclass field sharing a name with a superclass field is
     * therefore skipped, because the superclass runs first, and a second flatten on the same
     * instance skips every name seen before. Nested beans get a new BeanFlattener, so their name
     * sets start empty.
     */
    protected Vector<String> visitedFields = new Vector<String>();

    /**
     * Returns null when object, clazz or parseFields is null, when object is not a clazz instance,
     * or when an array field's getter returns a non-array. Otherwise the superclass rows come
     * first and this class's fields are merged into them. Getters are looked up on clazz but
     * invoked on object, so overrides in the runtime class answer.
     */
    private List<Map<String, Object>> flattenFields(Class<?> clazz,
            Object object, List<String> parseFields) {
        List<Map<String, Object>> dataArray = null;
        if (object == null) {
            Logger.warn(TAG, "Object is null.");
        } else if (clazz == null) {
            Logger.warn(TAG, "Class is null.");
        } else if (parseFields == null) {
            Logger.warn(TAG, "Fields is null.");
        } else if (clazz.isAssignableFrom(object.getClass()) == false) {
            Logger.warn(TAG, object + " is not " + clazz.getName());
        } else {
            // An empty parseFields gives an empty list at once; nothing is read, not even nested
            // beans.
            if (parseFields.size() == 0) {
                dataArray = new ArrayList<Map<String, Object>>();
            } else {
                dataArray = new ArrayList<Map<String, Object>>();
                // Recursion stops at Object and for Number types, so Integer does not descend into
                // Number. Superclass fields are visited before this class's, which decides which
                // of two same-named fields is read.
                if (clazz.getSuperclass() != null
                        && Object.class != clazz.getSuperclass()
                        && Number.class.isAssignableFrom(clazz) == false) {
                    List<Map<String, Object>> superFlattenArray = flattenFields(
                            clazz.getSuperclass(), object, parseFields);
                    if (superFlattenArray != null) {
                        for (Map<String, Object> item : superFlattenArray) {
                            dataArray.add(item);
                        }
                    }
                }
                // Reached when the object itself is simple, e.g. flatten(42, ["count"]) gives
                // [{count: "42"}]: the value is stored as text under the first requested name. A
                // runtime class is never primitive, so in practice this case is String or a
                // Number.
                if (clazz.isPrimitive() || String.class == clazz
                        || Number.class.isAssignableFrom(clazz)) {
                    // The clazz is Primitive or String, the object is a sole
                    // object. Add
                    // all the properties parsed back to the dataArray
                    Map<String, Object> data = new HashMap<String, Object>();
                    data.put(parseFields.get(0), object.toString());
                    dataArray.add(data);
                } else {
                    // loop all the fields in the Class
                    for (Field field : clazz.getDeclaredFields()) {
                        String fieldName = field.getName();
                        boolean isPropertyVisited = visitedFields
                                .contains(fieldName);
                        // skip fields that were already visited
                        if (isPropertyVisited == true) {
                            continue;
                        }
                        // The name is marked before the type test, so a field skipped below also
                        // blocks that name for the rest of this instance's walk.
                        visitedFields.add(fieldName);
                        Class<?> returnType = field.getType();
                        // A field is read when its type is not String, primitive or Number (nested
                        // beans and arrays are explored whether requested or not) or when its name
                        // is in parseFields. Only simple fields left out of parseFields are
                        // skipped.
                        if (!((String.class != returnType
                                && returnType.isPrimitive() == false && Number.class
                                    .isAssignableFrom(returnType) == false)
                                || parseFields.contains(fieldName))) {
                            // Property not need, just ignore and loop to next
                            // Property.
                            Logger.debug(TAG, "Field \"" + fieldName
                                    + "\" not need.Ignore.");
                        } else {
                            // Builds the getter name by upper-casing the first letter, e.g. field
                            // "channelId" gives getChannelId(). getMethod finds public methods
                            // only, inherited ones included, and a missing getter lands in the
                            // NoSuchMethodException handler.
                            String methodName = fieldName.substring(0, 1)
                                    .toUpperCase()
                                    + fieldName.substring(1);
                            Method method;
                            try {
                                method = clazz.getMethod("get" + methodName);
                                Object returnObj = method.invoke(object);
                                // A null value adds nothing and creates no rows.
                                if (returnObj != null) {
                                    // do all the operation for field in object
                                    if (returnType.isArray()) {
                                        if (returnObj.getClass().isArray() == false) {
                                            Logger.warn(
                                                    TAG,
                                                    "Member \""
                                                            + fieldName
                                                            + "\" must be array.Error.");
                                            // Returning null here discards the rows built so far
                                            // for the whole class, not just this field.
                                            return null;
                                        }
                                        // we now meet the array type that need
                                        // more depth
                                        int returnObjDimenSize = Array
                                                .getLength(returnObj);
                                        // An array of n elements needs n rows. ensureSize adds the
                                        // missing ones as copies of row 0, so values already set
                                        // on a single row are repeated on each new row.
                                        int originArraySize = dataArray.size();
                                        if (originArraySize < returnObjDimenSize) {
                                            ensureSize(dataArray,
                                                    returnObjDimenSize);
                                        }
                                        Class<?> returnObjProtoType = returnType
                                                .getComponentType();
                                        if (String.class == returnObjProtoType
                                                || returnObjProtoType
                                                        .isPrimitive()
                                                || (Number.class
                                                        .isAssignableFrom(returnObjProtoType))) {
                                            // do all the operation for array of
                                            // Primitive or String
                                            Map<String, Object> oneData = null;
                                            // Element i goes into row i under the field name, with
                                            // primitive elements boxed by Array.get. Rows beyond n
                                            // keep whatever they already held.
                                            for (int i = 0; i < returnObjDimenSize; i++) {
                                                oneData = dataArray.get(i);
                                                Object oneReturnObj = Array
                                                        .get(returnObj, i);
                                                oneData.put(fieldName,
                                                        oneReturnObj);
                                            }
                                        } else {
                                            // do all the operation for array of
                                            // class
                                            for (int i = 0; i < returnObjDimenSize; i++) {
                                                Object oneReturnObj = Array
                                                        .get(returnObj, i);
                                                // Each element is flattened by a fresh instance with
                                                // the same parseFields, and every key of its rows is
                                                // copied into row i. A null element gives a null
                                                // result and leaves row i unchanged.
                                                List<Map<String, Object>> oneObjectFlattenArray = new BeanFlattener()
                                                        .flatten(oneReturnObj,
                                                                parseFields);
                                                if (oneObjectFlattenArray != null) {
                                                    int oneSubFlattenArraySize = oneObjectFlattenArray
                                                            .size();
                                                    // One element is expected to make one row. If it
                                                    // makes more, all of them are merged into row i, and
                                                    // later rows overwrite earlier ones on shared keys.
                                                    if (oneSubFlattenArraySize > 1) {
                                                        Logger.warn(TAG,
                                                                "Dimension > 1.Not Expected. Please check");
                                                    }
                                                    originArraySize = dataArray
                                                            .size();
                                                    // Pads to the element count, not to the sub-result
                                                    // size. After the earlier growth the table already
                                                    // has that many rows.
                                                    if (originArraySize < oneSubFlattenArraySize) {
                                                        ensureSize(
                                                                dataArray,
                                                                returnObjDimenSize);
                                                    }
                                                    Map<String, Object> oneData2 = dataArray
                                                            .get(i);
                                                    for (Map<String, Object> oneSubObjData : oneObjectFlattenArray) {
                                                        Set<String> keyset = oneSubObjData
                                                                .keySet();
                                                        for (String key : keyset) {
                                                            oneData2.put(key,
                                                                    oneSubObjData
                                                                            .get(key));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (String.class != returnType
                                                && returnType.isPrimitive() == false
                                                && Number.class
                                                        .isAssignableFrom(returnType) == false) {
                                            // do all the operation for Object.
                                            BeanFlattener objFlattener = new BeanFlattener();
                                            // A nested bean's rows are laid over this table row by
                                            // row: the table grows to the nested row count, and
                                            // the keys of nested row i go into row i, overwriting
                                            // same-named keys. E.g. table [{title:a}] and nested
                                            // [{n:1},{n:2}] give [{title:a,n:1},{title:a,n:2}].
                                            List<Map<String, Object>> oneObjectFlattenArray = objFlattener
                                                    .flatten(returnObj,
                                                            parseFields);
                                            if (oneObjectFlattenArray != null) {
                                                int oneObjectEleLineNum = oneObjectFlattenArray
                                                        .size();
                                                ensureSize(dataArray,
                                                        oneObjectEleLineNum);
                                                for (int i = 0; i < oneObjectEleLineNum; i++) {
                                                    Map<String, Object> oneObjectLine = oneObjectFlattenArray
                                                            .get(i);
                                                    Map<String, Object> oneData2 = dataArray
                                                            .get(i);
                                                    Set<String> keyset = oneObjectLine
                                                            .keySet();
                                                    for (String key : keyset) {
                                                        oneData2.put(key,
                                                                oneObjectLine
                                                                        .get(key));
                                                    }
                                                }
                                            }
                                        } else {
                                            // do all the operation for String, primitive or Number.
                                            ensureSize(dataArray, 1);
                                            // After ensuring at least one row exists, the simple
                                            // value goes into every current row, so a field read
                                            // after an array still reaches each element's row.
                                            // Worked example: title "a" plus items holding two
                                            // beans named x and y gives
                                            // [{title:a,name:x},{title:a,name:y}] in either field
                                            // order. Growth copies row 0, and this loop fills all
                                            // rows.
                                            for (Map<String, Object> oneData3 : dataArray) {
                                                oneData3.put(fieldName, returnObj);
                                            }
                                        }
                                    }
                                }
                            } catch (NoSuchMethodException e) {
                                // Getter failures are logged and only this field is dropped; the
                                // walk goes on with the next field.
                                Logger.warn(TAG, "Miss getXXX() method."
                                        + e.getMessage());
                            } catch (IllegalArgumentException e) {
                                Logger.warn(TAG, "Argument illegal."
                                        + e.getMessage());
                            } catch (IllegalAccessException e) {
                                Logger.warn(TAG, "Method invisiable."
                                        + e.getMessage());
                            } catch (InvocationTargetException e) {
                                Logger.warn(TAG, "Method invoke failed."
                                        + e.getMessage());
                            }
                        }
                    }
                }
            }
        }
        // The rows, or null only after the early rejections above.
        return dataArray;
    }

    // Make sure each dataArray's lines has the same property.
    private void ensureSize(List<Map<String, Object>> dataArray,
            int expectSize) {
        // Zero or negative targets leave the list alone, and a list already long enough is never
        // shrunk.
        if (expectSize > 0) {
            if (dataArray == null) {
                dataArray = new ArrayList<Map<String, Object>>();
            }
            int size = dataArray.size();
            int addNum = expectSize - size;
            if (addNum > 0) {
                Map<String, Object> oneData4 = null;
                if (dataArray.size() > 0) {
                    oneData4 = dataArray.get(0);
                }
                // With no rows yet, empty maps are added. Otherwise each new row starts as a copy
                // of row 0's entries, so the values are shared but the maps are not. E.g.
                // [{title:a}] grown to 3 becomes [{title:a},{title:a},{title:a}].
                if (oneData4 == null) {
                    for (int i = 0; i < addNum; i++) {
                        dataArray.add(new HashMap<String, Object>());
                    }
                } else {
                    for (int i = 0; i < addNum; i++) {
                        Map<String, Object> newLine = new HashMap<String, Object>();
                        Set<String> keyset = oneData4.keySet();
                        for (String key : keyset) {
                            newLine.put(key, oneData4.get(key));
                        }
                        dataArray.add(newLine);
                    }
                }
            }
        }
    }

    /**
     * Take fields of super class into consider.
     */
    public List<Map<String, Object>> flatten(Object object, List<String> fields) {
        // A null object is logged and yields null. Otherwise flattening starts at the runtime
        // class, so its own fields and its superclasses' fields are read.
        List<Map<String, Object>> result = null;
        if (object == null) {
            Logger.warn(TAG, "Object is null.");
        } else {
            Class<?> clazz = object.getClass();
            result = flattenFields(clazz, object, fields);
        }
        return result;
    }
}
