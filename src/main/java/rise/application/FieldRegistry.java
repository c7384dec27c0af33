package rise.application;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.scene.Node;

/**
 * Reads the node fields of a scope by reflection.
 */
public class FieldRegistry {

    /**
     * Gives the scope's public node fields, by name, with their values (null where none is set).
     */
    public static Map<String, Object> getFields(Object[] args) {
        Object scope = args[0];
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Field field : scope.getClass().getFields()) {
            if (Node.class.isAssignableFrom(field.getType())) {
                try {
                    fields.put(field.getName(), field.get(scope));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return fields;
    }

    public static Field findField(Object[] args) throws NoSuchFieldException {
        Class<?> type = (Class<?>) args[0];
        String name = (String) args[1];
        long keyHigh = (Long) args[2];
        int keyLow = (Integer) args[3];
        return type.getField(name);
    }
}
