// Stand-in for Surf's converter-gson library (ru.surfstudio.android.converter.gson): a FieldVerifier that rejects objects whose @Required fields are null.
package ru.surfstudio.android.converter.gson;

import com.google.gson.JsonParseException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequiredFieldVerifier implements FieldVerifier {

    private final Map<Class<?>, List<Field>> requiredFields = new ConcurrentHashMap<>();

    @Override
    public void verify(Object parsed) throws JsonParseException {
        if (parsed == null) return;
        for (Field field : requiredOf(parsed.getClass())) {
            Object value;
            try {
                value = field.get(parsed);
            } catch (IllegalAccessException e) {
                throw new JsonParseException("cannot read " + field, e);
            }
            if (value == null) {
                throw new JsonParseException("required field '" + field.getName() + "' is missing in "
                        + parsed.getClass().getSimpleName());
            }
        }
    }

    private List<Field> requiredOf(Class<?> type) {
        return requiredFields.computeIfAbsent(type, t -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = t; c != null && c != Object.class; c = c.getSuperclass()) {
                if (c.getName().startsWith("java.") || c.getName().startsWith("android.")) break;
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && f.isAnnotationPresent(Required.class)) {
                        f.setAccessible(true);
                        fields.add(f);
                    }
                }
            }
            return fields;
        });
    }
}
