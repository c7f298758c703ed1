package com.velvovik.mediation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings of one placement as a json object. Text that is empty or not json gives an empty object,
 * so every opt* read falls back to its default.
 */
public class MediationSettings extends JSONObject {

    public MediationSettings(String settings) throws JSONException {
        // parse only passes text that already parsed, so this parse gets valid json.
        super(parse(settings));
    }

    private static String parse(String settings) {
        if (settings == null || settings.isEmpty()) return "{}";
        try {
            // Parsed only as a test: json that is not an object, such as an array, also falls back
            // to "{}".
            new JSONObject(settings);
            return settings;
        } catch (JSONException e) {
            return "{}";
        }
    }
}
