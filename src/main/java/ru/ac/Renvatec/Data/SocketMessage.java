/*
 * Socket envelope; getCastData parses the data JSON, giving null on failure.
 */
package ru.ac.Renvatec.Data;

import ru.ac.QualeRo.Utils;

public record SocketMessage(String type, String data) {
    public <T> T getCastData(Class<T> as) {
        return Utils.fromJson(data, as);
    }


}
