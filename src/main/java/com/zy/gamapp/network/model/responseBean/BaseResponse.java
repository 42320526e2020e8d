package com.zy.gamapp.network.model.responseBean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The reply envelope {resultCode, resultInfo, data}. A typed reply is declared as
 * {@code class X extends BaseResponse<X>}: Gson fills the envelope from the whole body, and
 * getResponseBean() reads data into X.
 */
public class BaseResponse<T> implements Serializable {

    private int resultCode;

    private String resultInfo;

    private JsonElement data;

    private transient T responseBean;

    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("resultCode", int.class),
            new ObjectStreamField("resultInfo", String.class),
            new ObjectStreamField("data", String.class)
    };

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("resultCode", resultCode);
        fields.put("resultInfo", resultInfo);
        fields.put("data", data == null ? null : data.toString());
        out.writeFields();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        resultCode = fields.get("resultCode", 0);
        resultInfo = (String) fields.get("resultInfo", null);
        String json = (String) fields.get("data", null);
        data = json == null ? null : JsonParser.parseString(json);
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * data as JSON text; a data sent as a string is given as that string.
     */
    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            return data.getAsString();
        }
        return data.toString();
    }

    public void setData(String data) {
        this.data = data == null ? null : JsonParser.parseString(data);
        this.responseBean = null;
    }

    /**
     * data read into the type argument (the subclass itself for {@code X extends BaseResponse<X>}).
     * Read once and kept, so changes made to it stay.
     */
    @SuppressWarnings("unchecked")
    public T getResponseBean() {
        if (responseBean == null) {
            String json = getData();
            if (json == null || json.isEmpty()) {
                return null;
            }
            responseBean = (T) new Gson().fromJson(json, beanType());
        }
        return responseBean;
    }

    public void setResponseBean(T responseBean) {
        this.responseBean = responseBean;
    }

    private Type beanType() {
        Class<?> cls = getClass();
        while (cls != null && cls != BaseResponse.class) {
            Type sup = cls.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == BaseResponse.class) {
                return ((ParameterizedType) sup).getActualTypeArguments()[0];
            }
            cls = cls.getSuperclass();
        }
        return getClass();
    }

    /**
     * The diamonds still needed, that a code-9 (not enough diamonds) reply gives in data.
     */
    public int parseRequiredDiamond() {
        String json = getData();
        if (json == null || json.isEmpty()) {
            return 0;
        }
        JsonElement element = JsonParser.parseString(json);
        if (!element.isJsonObject()) {
            return 0;
        }
        JsonObject object = element.getAsJsonObject();
        return object.has("requiredDiamond") ? object.get("requiredDiamond").getAsInt() : 0;
    }
}
