// Part of the stand-in for the Cloud Firestore library (no registry serves it); not a class of the
// real API. Converts written values to stored ones (Integer to Long, Date to Timestamp, objects to maps
// by their getters and public fields), orders values as Firestore does (null < booleans < numbers <
// timestamps < strings < references < lists < maps), reads dotted field paths, and maps stored maps
// onto classes (no-argument constructor, then public setters or public fields, by property name).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes pass through normalize or normalizeDocument into plain maps, lists and scalars. deepCopy,
 * merge, setPath and getPath then work only on those stored shapes. compare and equal order them
 * by typeOrder first. convert turns them back into requested types, recursing through lists, maps
 * and mapToBean with a dotted path kept for its error messages.
 */
final class Values {
    private Values() {
    }

    // ---- writing ----

    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof FieldValue) return ((FieldValue) value).resolve();
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                out.put((String) entry.getKey(), normalize(entry.getValue()));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object element : (Collection<?>) value) out.add(normalize(element));
            return out;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        if (value instanceof Character) {
            throw new IllegalArgumentException("Characters are not supported, please use Strings");
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        return normalize(beanToMap(value));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> normalizeDocument(Object data) {
        if (data == null) throw new NullPointerException("Provided data must not be null.");
        Object value = normalize(data);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + data.getClass().getName());
        }
        return (Map<String, Object>) value;
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Method method : bean.getClass().getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                    || method.getDeclaringClass() == Object.class) {
                continue;
            }
            String name = method.getName();
            String property = null;
            if (name.startsWith("get") && name.length() > 3) {
                property = propertyName(name.substring(3));
            } else if (name.startsWith("is") && name.length() > 2
                    && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                property = propertyName(name.substring(2));
            }
            if (property == null) continue;
            try {
                out.put(property, method.invoke(bean));
            } catch (Exception e) {
                throw new RuntimeException("Could not serialize object. Getter " + name + " failed", e);
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) continue;
            try {
                out.put(field.getName(), field.get(bean));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return out;
    }

    private static String propertyName(String suffix) {
        char[] chars = suffix.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    // ---- storing ----

    @SuppressWarnings("unchecked")
    static Object deepCopy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                out.put(entry.getKey(), deepCopy(entry.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object element : (List<Object>) value) out.add(deepCopy(element));
            return out;
        }
        return value;
    }

    /** Merges source into target: nested maps field by field, any other value replaced. */
    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            Object existing = target.get(entry.getKey());
            if (entry.getValue() instanceof Map && existing instanceof Map) {
                merge((Map<String, Object>) existing, (Map<String, Object>) entry.getValue());
            } else {
                target.put(entry.getKey(), deepCopy(entry.getValue()));
            }
        }
    }

    /** Sets the value at a dotted field path, making the maps on the way. */
    @SuppressWarnings("unchecked")
    static void setPath(Map<String, Object> data, String fieldPath, Object value) {
        String[] segments = fieldPath.split("\\.");
        Map<String, Object> map = data;
        for (int i = 0; i < segments.length - 1; i++) {
            Object next = map.get(segments[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                map.put(segments[i], next);
            }
            map = (Map<String, Object>) next;
        }
        map.put(segments[segments.length - 1], value);
    }

    /** The value at a dotted field path: null when absent, else a one-element array holding it. */
    static Object[] getPath(Map<String, Object> data, String fieldPath) {
        if (data == null) return null;
        Object current = data;
        for (String segment : fieldPath.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) return null;
            current = ((Map<?, ?>) current).get(segment);
        }
        return new Object[] {current};
    }

    // ---- ordering ----

    static int typeOrder(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        if (value instanceof DocumentReference) return 6;
        if (value instanceof List) return 8;
        if (value instanceof Map) return 9;
        return 10;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        int ta = typeOrder(a);
        int tb = typeOrder(b);
        if (ta != tb) return Integer.compare(ta, tb);
        switch (ta) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
                // Double.compare sorts NaN above every other number, while Firestore orders NaN
                // below all numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 6:
                return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
            case 8: {
                List<Object> la = (List<Object>) a;
                List<Object> lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            case 9: {
                Iterator<Map.Entry<String, Object>> ia = new TreeMap<>((Map<String, Object>) a).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> ib = new TreeMap<>((Map<String, Object>) b).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    Map.Entry<String, Object> ea = ia.next();
                    Map.Entry<String, Object> eb = ib.next();
                    int c = ea.getKey().compareTo(eb.getKey());
                    if (c == 0) c = compare(ea.getValue(), eb.getValue());
                    if (c != 0) return c;
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
            default:
                return a.equals(b) ? 0 : a.toString().compareTo(b.toString());
        }
    }

    static boolean equal(Object a, Object b) {
        return typeOrder(a) == typeOrder(b) && compare(a, b) == 0;
    }

    // ---- reading into classes ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object value, Type type, String path) {
        if (type instanceof WildcardType) return convert(value, ((WildcardType) type).getUpperBounds()[0], path);
        if (type instanceof TypeVariable) return value;
        if (type instanceof GenericArrayType) {
            throw new RuntimeException("Could not deserialize object. Converting to Arrays is not supported, please use Lists instead" + where(path));
        }
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (value == null) return null;
        if (raw == Object.class) return value;
        if (raw == String.class) {
            if (value instanceof String) return value;
            throw mismatch(value, "String", path);
        }
        // Numbers are narrowed with plain Java conversions, so an out-of-range value is cut down
        // silently: a Long wraps and a Double is clamped. The library's class mapper throws on a
        // value outside the 32-bit range instead.
        if (raw == Integer.class || raw == int.class) return number(value, path).intValue();
        if (raw == Long.class || raw == long.class) return number(value, path).longValue();
        if (raw == Double.class || raw == double.class) return number(value, path).doubleValue();
        if (raw == Float.class || raw == float.class) return number(value, path).floatValue();
        if (raw == Short.class || raw == short.class) return number(value, path).shortValue();
        if (raw == Boolean.class || raw == boolean.class) {
            if (value instanceof Boolean) return value;
            throw mismatch(value, "boolean", path);
        }
        if (raw == Date.class) {
            if (value instanceof Timestamp) return ((Timestamp) value).toDate();
            throw mismatch(value, "Date", path);
        }
        if (raw == Timestamp.class) {
            if (value instanceof Timestamp) return value;
            throw mismatch(value, "Timestamp", path);
        }
        if (raw.isEnum()) {
            if (value instanceof String) {
                try {
                    return Enum.valueOf((Class<Enum>) raw, (String) value);
                } catch (IllegalArgumentException e) {
                    throw new RuntimeException("Could not deserialize object. Could not find enum value of "
                            + raw.getName() + " for value \"" + value + "\"" + where(path));
                }
            }
            throw mismatch(value, raw.getSimpleName(), path);
        }
        if (raw.isArray()) {
            throw new RuntimeException("Could not deserialize object. Converting to Arrays is not supported, please use Lists instead" + where(path));
        }
        if (Collection.class.isAssignableFrom(raw) || raw == Iterable.class) {
            if (!(value instanceof List)) throw mismatch(value, "List", path);
            Type elementType = typeArgument(type, 0);
            List<Object> out = new ArrayList<>();
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) out.add(convert(list.get(i), elementType, path + "[" + i + "]"));
            return out;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(value instanceof Map)) throw mismatch(value, "Map", path);
            Type valueType = typeArgument(type, 1);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                out.put(entry.getKey(), convert(entry.getValue(), valueType, child(path, entry.getKey())));
            }
            return out;
        }
        if (raw.isInstance(value)) return value;
        if (!(value instanceof Map)) throw mismatch(value, raw.getName(), path);
        return mapToBean((Map<String, Object>) value, raw, path);
    }

    private static Object mapToBean(Map<String, Object> data, Class<?> clazz, String path) {
        Object bean;
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + clazz.getName()
                    + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped"
                    + where(path));
        } catch (Exception e) {
            throw new RuntimeException("Could not deserialize object. Could not create " + clazz.getName() + where(path), e);
        }
        Map<String, Method> setters = new LinkedHashMap<>();
        for (Method method : clazz.getMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1
                    && method.getName().startsWith("set") && method.getName().length() > 3) {
                setters.put(propertyName(method.getName().substring(3)), method);
            }
        }
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Field field : clazz.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                    && !Modifier.isTransient(field.getModifiers())) {
                fields.put(field.getName(), field);
            }
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String property = entry.getKey();
            String childPath = child(path, property);
            try {
                Method setter = setters.get(property);
                if (setter != null) {
                    Object converted = convert(entry.getValue(), setter.getGenericParameterTypes()[0], childPath);
                    if (converted != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(bean, converted);
                    continue;
                }
                // A key with neither a setter nor a writable public field is dropped without
                // notice. The library's mapper logs a warning for it, or throws when the class is
                // annotated with ThrowOnExtraProperties.
                Field field = fields.get(property);
                if (field != null) {
                    Object converted = convert(entry.getValue(), field.getGenericType(), childPath);
                    if (converted != null || !field.getType().isPrimitive()) field.set(bean, converted);
                }
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Could not deserialize object. Could not set " + childPath, e);
            }
        }
        return bean;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) return arguments[index];
            return arguments[arguments.length - 1];
        }
        return Object.class;
    }

    private static Number number(Object value, String path) {
        if (value instanceof Number) return (Number) value;
        throw mismatch(value, "a number", path);
    }

    private static RuntimeException mismatch(Object value, String target, String path) {
        return new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + value.getClass().getName() + " to " + target + where(path));
    }

    private static String child(String path, String name) {
        return path.isEmpty() ? name : path + "." + name;
    }

    private static String where(String path) {
        return path.isEmpty() ? "" : " (found in field '" + path + "')";
    }
}
