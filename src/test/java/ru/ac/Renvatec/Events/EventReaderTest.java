/*
 * Checks EventReader.instance.readEvent against real files in a JUnit temporary directory. With
 * clearing on, queued lines run in file order and the file is left empty. A missing path returns
 * false and creates the file; an existing file read without clearing keeps its content.
 */
package ru.ac.Renvatec.Events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.ac.Renvatec.Data.SocketMessage;
import ru.ac.minenex.Settings.SettingsManager;
import standin.Await;
import standin.Game;

class EventReaderTest {
    @TempDir
    Path dir;

    @Test
    void queuedEventsRunInFileOrderAndTheFileIsCleared() throws Exception {
        LocalPlayer player = Game.enterWorld();
        SettingsManager.init(new SocketMessage("config", "{}"));
        Path queue = Files.writeString(dir.resolve("events.txt"),
                "eventid=daytime&username=A\n\n  eventid=nighttime&username=B\neventid=weather_good&username=C\n");

        assertTrue(EventReader.instance.readEvent(queue.toString(), true));
        // Commands can arrive after readEvent returns, so the test polls up to 5 s.
        Await.until(() -> player.connection.sentCommands.size() == 6, 5000);
        assertEquals(List.of("time set day", "time set night", "weather clear"),
                player.connection.sentCommands.stream().filter(c -> !c.startsWith("playsound")).toList());
        assertEquals("", Files.readString(queue));
    }

    @Test
    void aMissingFileIsCreatedAndAFileNotToClearIsKept() throws Exception {
        Path missing = dir.resolve("missing.txt");
        // Returns false because nothing could be read, yet the file now exists.
        assertFalse(EventReader.instance.readEvent(missing.toString(), false));
        assertTrue(Files.exists(missing));

        Game.enterWorld();
        Path kept = Files.writeString(dir.resolve("kept.txt"), "eventid=no_such_event\n");
        assertTrue(EventReader.instance.readEvent(kept.toString(), false));
        // With clearing off, even a line naming an unknown event is left in place.
        assertEquals("eventid=no_such_event\n", Files.readString(kept));
    }
}
