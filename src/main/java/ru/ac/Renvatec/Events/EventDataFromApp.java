/*
 * Parses an ampersand-separated key=value string into an event record with four fields.
 */
package ru.ac.Renvatec.Events;

import java.util.HashMap;
import java.util.Map;

public record EventDataFromApp(String eventid, String username, String lang, String cost) {

    public static String decode(String input) {
        return input
                .replace("%encode_equal%", "=")
                .replace("%encode_amp%", "&");
    }

    public static EventDataFromApp fromString(String str) {
        Map<String, String> params = new HashMap<>();
        // Splitting happens before decoding, so an encoded ampersand stays inside its value:
        // "username=a%encode_amp%b" gives "a&b".
        for (String param : str.split("&")) {
            String[] vals = decode(param).split("=", 2);
            // Keys are lowercased and the first occurrence wins; "cost" with no "=" maps to "",
            // while absent keys give null.
            params.putIfAbsent(vals[0].toLowerCase(),
                    vals.length == 1 ? "" : vals[1]);
        }
        return new EventDataFromApp(params.get("eventid"), params.get("username"), params.get("lang"), params.get("cost"));
    }
}
