/*
 * deserialize accepts only a JSON object and returns null for anything else. It hands the object
 * to readObject, which passes each entry through read. read recurses into objects and arrays, so
 * nested values get the same typing at every depth.
 */
package com.zy.gamapp.business;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a JSON object as Map&lt;String, Object&gt; keeping the values' own types: whole numbers
 * stay Integer/Long (Gson alone makes every number a Double), objects become maps and arrays
 * lists, in their order.
 */
public class MapDeserializer implements JsonDeserializer<Map<String, Object>> {

    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        return readObject(json.getAsJsonObject());
    }

    private Map<String, Object> readObject(JsonObject object) {
        // LinkedHashMap keeps the keys in the JSON's order.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), read(entry.getValue()));
        }
        return map;
    }

    private Object read(JsonElement element) {
        // A JSON null becomes a null value, but its key is still kept in the map.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return readObject(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            List<Object> list = new ArrayList<>(array.size());
            for (JsonElement item : array) {
                list.add(read(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            // A scale of zero or less means no fraction digits. 42 has scale 0, and 4.2E+3 has
            // scale -2, so both take this branch. 1.0 has scale 1 and comes back as a Double.
            if (number.scale() <= 0) {
                long value = number.longValue();
                // 42 fits and comes back as an Integer; 3000000000 is outside the int range and
                // comes back as a Long.
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                    return (int) value;
                }
                return value;
            }
            return number.doubleValue();
        }
        // Any other primitive is returned as its string.
        return primitive.getAsString();
    }
}
