package com.talletia.androidsdk.iptvclient.json;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Request body in JSON: the parameters that the model class has fields for.
 */
public class JsonSerializer
{
    public String serialize(Class<?> modelClass, Map<String, String> parameters)
    {
        Gson gson = new Gson();
        return gson.toJson(gson.fromJson(gson.toJson(parameters), modelClass));
    }
}
