/*
 * Reads event lines from a file, optionally clearing it, parses each line into an event record,
 * and hands the batch to the mod.
 */
package ru.ac.Renvatec.Events;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.List;

import ru.ac.QualeRo.Utils;
import ru.ac.minenex.ChaosMod;

public class EventReader {
    public static final EventReader instance = new EventReader();

    public EventReader() {}

    public List<String> readFileInList(String filePath, boolean isNeededCleared) {
        // Returns null on an I/O error, which is logged; a missing file is created and reported as
        // empty.
        return Utils.safeRunner(() -> {
            Path target = Path.of(filePath);
            if (Files.exists(target)) {
                // read before clearing so the lines are not lost
                List<String> lines = Files.readAllLines(target);
                if (isNeededCleared) {
                    Files.writeString(target, "", StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                }
                return lines;
            }
            Files.createFile(target);
            return Collections.emptyList();
        });
    }

    public boolean readEvent(String filePath, boolean isNeedClear) {
        // A null result means reading failed, and it is reported the same as finding no events.
        List<String> read = readFileInList(filePath, isNeedClear);
        if (read == null) return false;
        // Stream.toList keeps the file order even though the stream is parallel.
        List<EventDataFromApp> events = read.parallelStream()
                .map(String::trim)
                .filter(e -> !e.isEmpty())
                .map(EventDataFromApp::fromString)
                .toList();
        if (!events.isEmpty()) {
            ChaosMod.addEvents(events);
            return true;
        }
        return false;
    }
}
