/*
 * Drives single events through EventManager.processLocalEvent and checks the commands and player
 * changes they produce. Before each test, enterWorld gives a new local player with an empty
 * command list and three hostile mobs. The config sets targetPlayers to 2, which the heal test
 * shows is written into commands as @a. run sends a query-string event from the viewer Alice and
 * returns the player's live recorded-command list, so later runs in the same test append to it.
 */
package ru.ac.QualeRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.ac.QualeRo.ChaosBlocks.CreativeFlightBlock;
import ru.ac.Renvatec.Data.EventManager;
import ru.ac.Renvatec.Data.SocketMessage;
import ru.ac.Renvatec.Events.EventDataFromApp;
import ru.ac.minenex.Settings.SettingsManager;
import standin.Await;
import standin.Game;

/** Each event's catalogue steps, run as EventManager runs a socket event's, in a stand-in world. */
class ChaosEventsTest {
    /**
     * Replaced before each test, so its sentCommands starts empty; a test that re-enters the world
     * must reassign it, as the slap test does.
     */
    private LocalPlayer player;

    @BeforeEach
    void enterWorld() {
        player = Game.enterWorld();
        SettingsManager.init(new SocketMessage("config", "{\"targetPlayers\":2}"));
    }

    private List<String> run(String eventid) {
        // run blocks until the event's steps finish: lists are checked right after it returns, and
        // fire_creeper's wait of at least 2.4 s happens inside this call.
        EventManager.INSTANCE.processLocalEvent(EventDataFromApp.fromString("eventid=" + eventid + "&username=Alice"));
        // This is the live CopyOnWriteArrayList, not a copy, so commands from later runs also show
        // up in a list returned earlier.
        return player.connection.sentCommands;
    }

    @Test
    void commandsGetTheTarget() {
        // player_heal sends a playsound before its effect; the loop, pick and killall tests
        // likewise skip index 0 as that opening command.
        assertEquals(List.of("playsound minecraft:entity.generic.drink player @a ~ ~ ~ 0.75 1 0.75",
                "effect give @a minecraft:instant_health 1 50"), run("player_heal"));
    }

    @Test
    void loopRunsItsCountWithTheViewersName() {
        List<String> sent = run("summon_silverfish");
        // One opening command plus four summons, so the loop for summon_silverfish runs 4 times.
        assertEquals(5, sent.size());
        // Each summon has integer coordinates, possibly negative, and the username as CustomName.
        sent.subList(1, 5).forEach(c -> assertTrue(c.matches("summon minecraft:silverfish -?\\d+ -?\\d+ -?\\d+ \\{CustomName:\"Alice\"}"), c));
    }

    @Test
    void randPosAroundLandsOnTheOnlyAirBlockNearThePlayer() {
        BlockPos air = new BlockPos(3, 62, -2);
        // Fills the cube x and z from -5 to 5 and y from 59 to 69 around the player's block (0,
        // 64, 0) with solid blocks, then frees one cell, so (3, 62, -2) is the only air in that
        // range. Both the sound and the creeper are expected there instead of at ~ ~ ~.
        for (int x = -5; x <= 5; x++)
            for (int y = 59; y <= 69; y++)
                for (int z = -5; z <= 5; z++)
                    Minecraft.getInstance().level.solidBlocks.add(new BlockPos(x, y, z));
        Minecraft.getInstance().level.solidBlocks.remove(air);
        assertEquals(List.of("playsound minecraft:entity.creeper.hurt player @a 3 62 -2 0.75 1 0.75",
                "summon minecraft:creeper 3 62 -2 {CustomName:\"Alice\"}"), run("normal_creeper"));
    }

    @Test
    void randomPickRunsOneCandidate() {
        List<String> sent = run("random_animal");
        // The opening command plus exactly one summon; which animal the pick chose varies, so only
        // the prefix is checked.
        assertEquals(2, sent.size());
        assertTrue(sent.get(1).startsWith("summon minecraft:"), sent.get(1));
    }

    @Test
    void flightIsGrantedThenRevoked() throws Exception {
        run("buff_flight");
        assertTrue(player.getAbilities().mayfly);
        run("thor_thunder");
        assertFalse(player.getAbilities().mayfly);

        // Sets mayfly at once and clears it again off this thread; the await allows up to 3 s for
        // that.
        CreativeFlightBlock.of(100).safeRunWithin();
        assertTrue(player.getAbilities().mayfly);
        Await.until(() -> !player.getAbilities().mayfly, 3000);
    }

    @Test
    void creativePlayerIsLeftAlone() {
        // In creative mode neither event touches mayfly: buff_flight does not grant it, and
        // thor_thunder does not clear it after it is set by hand.
        player.creative = true;
        run("buff_flight");
        assertFalse(player.getAbilities().mayfly);
        player.getAbilities().mayfly = true;
        run("thor_thunder");
        assertTrue(player.getAbilities().mayfly);
    }

    @Test
    void killallKillsOnlyHostileMobsAndMobsExplAddsTnt() {
        // UUIDs of the three Monster entities in level order; the player and the passive entity
        // are left out.
        List<String> monsters = StreamSupport.stream(Minecraft.getInstance().level.entitiesForRendering().spliterator(), false)
                .filter(e -> e instanceof Monster).map(e -> e.getUUID().toString()).toList();
        assertEquals(3, monsters.size());

        List<String> killall = run("killall");
        // The opening command plus one execute-kill per monster, in the level's order.
        assertEquals(4, killall.size());
        for (int i = 0; i < 3; i++)
            assertEquals("execute as " + monsters.get(i) + " run kill @s", killall.get(i + 1));

        // Clearing the shared list makes mobs_expl's indices start at 0 again.
        player.connection.sentCommands.clear();
        List<String> expl = run("mobs_expl");
        // 1 + 2 × 3 = 7: for monster i, the TNT with fuse 1 is at index 1 + 2i and its kill at 2 +
        // 2i, so each mob gets TNT before it is killed.
        assertEquals(7, expl.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("execute as " + monsters.get(i) + " at @s run summon minecraft:tnt ~ ~ ~ {fuse:1}", expl.get(1 + 2 * i));
            assertEquals("execute as " + monsters.get(i) + " run kill @s", expl.get(2 + 2 * i));
        }
    }

    @Test
    void slapPushesBackAndUpKickPushesForward() {
        run("player_slap");
        // The player faces +Z, so the slap pushes back and up. Re-entering the world gives a
        // player with zero motion, so the kick's forward push is not added to the slap's.
        assertEquals(new Vec3(0, 0.5, -1), player.deltaMovement);
        player = Game.enterWorld();
        run("player_kick");
        assertEquals(new Vec3(0, 0.25, 1), player.deltaMovement);
    }

    @Test
    void fireCreeperIsSummonedThenFillsAroundAfterItsFuse() {
        long start = System.currentTimeMillis();
        List<String> sent = run("fire_creeper");
        assertTrue(System.currentTimeMillis() - start >= 2400);
        assertEquals(2, sent.size());
        // Here index 0 is the creeper itself, with no opening sound: tag fire_creeper, the
        // viewer's name, a second CustomName with a suffix, ignited, Fuse 60.
        assertTrue(sent.get(0).matches("summon minecraft:creeper -?\\d+ -?\\d+ -?\\d+ \\{CustomName:\"Alice\",Tags:\\[fire_creeper],"
                + "CustomName:\"Alice_\ud83d\udd25\",ignited:true,Fuse:60}"), sent.get(0));
        // The fill runs at the tagged creeper and turns air within 5 blocks sideways and 3 up or
        // down into fire.
        assertEquals("execute at @e[tag=fire_creeper] run fill ~-5 ~-3 ~-5 ~5 ~3 ~5 minecraft:fire replace air", sent.get(1));
    }

    @Test
    void unknownEventSendsNothing() {
        // An id not in the catalogue sends nothing, not even a sound.
        assertTrue(run("no_such_event").isEmpty());
    }

    @Test
    void eventDataKeepsEncodedEqualsAndAmpersands() {
        // EventId matches regardless of case, the encoded markers turn back into = and &, the bare
        // key lang yields an empty field, and cost stays the string "5".
        EventDataFromApp event = EventDataFromApp.fromString("EventId=player_heal&username=a%encode_equal%b%encode_amp%c&lang&cost=5");
        assertEquals(new EventDataFromApp("player_heal", "a=b&c", "", "5"), event);
    }
}
