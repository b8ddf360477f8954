/*
 * Builds five static lookup tables that map event names to ordered lists of IChaosBlock steps,
 * mostly Minecraft server commands that keep %target%, %name% and %rand_pos_around% placeholders
 * in their text. The tables are filled once during class initialization: each init method writes
 * into its own fresh HashMap through ofSpecifiedOperations, and the summonGenerate helpers
 * assemble the summon command strings that many entries share. getEventTasks is the read path; it
 * searches the tables in a fixed order and returns the first matching step list, or an empty list
 * after a warning. Calling init forces the initialization and logs it, and no method here changes
 * the tables afterwards.
 */
package ru.ac.QualeRo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import ru.ac.QualeRo.ChaosBlocks.AddVelocityToDirection;
import ru.ac.QualeRo.ChaosBlocks.ChainedNoTimeoutCommandChaosBlock;
import ru.ac.QualeRo.ChaosBlocks.CommandChaosBlock;
import ru.ac.QualeRo.ChaosBlocks.CreativeFlightBlock;
import ru.ac.QualeRo.ChaosBlocks.DelayChaosBlock;
import ru.ac.QualeRo.ChaosBlocks.FunctionInvokeBlock;
import ru.ac.QualeRo.ChaosBlocks.KillAllMonstersBlock;
import ru.ac.QualeRo.ChaosBlocks.LoopChaosBlock;
import ru.ac.QualeRo.ChaosBlocks.RandomChaosBlock;
import ru.ac.QualeRo.Creepers.FireCreeperImpl;
import ru.ac.QualeRo.Creepers.MagmaCreeper;
import ru.ac.QualeRo.Creepers.TeleportCreeperImpl;
import ru.ac.QualeRo.Creepers.WaterCreeperImpl;
import ru.ac.QualeRo.Interfaces.IChaosBlock;
import ru.ac.QualeRo.Utilities.Replacables;
import ru.ac.renbeto.Constants;

/**
 * Holds only static tables and static helpers; nothing here creates an instance, so every table
 * and helper is reached through the class name.
 */
public class ChaosDataBase
{

    /**
     * Creeper events built by initCreepers. Static fields initialize in declaration order, so this
     * table is built first, and getEventTasks also searches it first; a key present here would
     * hide the same key in any later table.
     */
    public final static Map<String, List<IChaosBlock>> creepers =
            initCreepers();
    /**
     * Mob-spawning events from initSummon; getEventTasks searches this table second.
     */
    public final static Map<String, List<IChaosBlock>> mobSummon =
            initSummon();
    /**
     * Item, armour-swap and item-placing events from initGiveItems; getEventTasks searches this
     * table third.
     */
    public final static Map<String, List<IChaosBlock>> itemsGive =
            initGiveItems();
    /**
     * Helpful events from initPositiveEffects, searched fourth. Several buff_ entries here clear
     * the matching debuff_ tag and effects that negativeEffects sets.
     */
    public final static Map<String, List<IChaosBlock>> positiveEffects =
            initPositiveEffects();
    /**
     * Harmful events from initNegativeEffects, searched last, so it only answers names absent from
     * the other four tables. The final modifier fixes only the reference; the HashMap behind it
     * still accepts put calls.
     */
    public final static Map<String, List<IChaosBlock>> negativeEffects =
            initNegativeEffects();

    /**
     * Fills a fresh map with creeper events. Each value is an ordered step list: command steps,
     * DelayChaosBlock pauses between them, and for some keys a single prebuilt instance from the
     * Creepers package.
     */
    private static Map<String, List<IChaosBlock>> initCreepers()
    {
        // Each init method starts from its own map, so the five tables share no storage; a
        // repeated key within one method would replace the earlier list, because
        // ofSpecifiedOperations uses put.
        Map<String, List<IChaosBlock>> out = getNewChaosMap();
        // Sound-only scare with no entity. The hurt sound plays at the target's own position, then
        // after DelayChaosBlock.of(1000) the primed hiss plays at ^ ^ ^-1, which in local
        // coordinates is one block behind where the target faces. The three trailing playsound
        // numbers here and below are volume, pitch and minimum volume.
        ofSpecifiedOperations(out, "fake_creeper",
                CommandChaosBlock.of("playsound minecraft:entity.creeper" +
                        ".hurt player %target% ~ ~ ~ 0.75 1 0.75"),
                DelayChaosBlock.of(1000),
                CommandChaosBlock.of("playsound minecraft:entity.creeper" +
                        ".primed player %target% ^ ^ ^-1 1 0.33 1")
        );
        // Sound plus summon in one chain, with 5, 5, 5 passed to ofSameDeltaCommands ahead of the
        // commands. Unlike the neighbours, the hurt sound plays at %rand_pos_around% instead of ~
        // ~ ~, and summonGenerateOfNearWithCustomName builds 'summon minecraft:creeper
        // %rand_pos_around% {<name tag>}' with no extra NBT, so only the name differs from a
        // default creeper.
        ofSpecifiedOperations(out, "normal_creeper",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        "playsound minecraft:entity.creeper.hurt player " +
                                "%target% %rand_pos_around% 0.75 1 0.75",
                        summonGenerateOfNearWithCustomName(
                                "minecraft:creeper")));

        // Same chain shape as normal_creeper, but the sound plays at the target's position and the
        // NBT adds an active_effects entry of invisibility with duration 9999, so the creeper
        // appears already invisible. summonGenerateOfNear joins this NBT after the name tag with a
        // comma.
        ofSpecifiedOperations(out, "invis_creeper",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        "playsound minecraft:entity.creeper.hurt player " +
                                "%target% ~ ~ ~ 0.75 1 0.75",
                        summonGenerateOfNear("minecraft:creeper",
                                "active_effects:[{id:invisibility," +
                                        "duration:9999}]")));

        // Only ExplosionRadius differs from a plain named creeper. Across this table the radii are
        // 2 for mass_creepers, 7 here, 13 for big_creeper and 33 for void_creeper.
        ofSpecifiedOperations(out, "medium_creeper",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        "playsound minecraft:entity.creeper.hurt player " +
                                "%target% ~ ~ ~ 0.75 1 0.75",
                        summonGenerateOfNear("minecraft:creeper",
                                "ExplosionRadius:7")));
        // One hurt sound, then a LoopChaosBlock with count 40 whose body is a single summon
        // followed by DelayChaosBlock.of(500). Each summon is its own CommandChaosBlock with 5, 5,
        // 5 and carries ExplosionRadius 2 and Fuse 20, giving many small, short-fused creepers; 40
        // passes at 500 each add up to 40 × 500 = 20000 delay units.
        ofSpecifiedOperations(out, "mass_creepers",
                CommandChaosBlock.of("playsound minecraft:entity.creeper" +
                        ".hurt player %target% ~ ~ ~ 0.75 1 0.75"),
                LoopChaosBlock.of(40,
                        CommandChaosBlock.of(summonGenerateOfNear(
                                "minecraft:creeper", "ExplosionRadius:2," +
                                        "Fuse:20"), 5, 5, 5),
                        DelayChaosBlock.of(500)
                )
        );
        // Radius 13, built with the plain of factory, so no 5, 5, 5 numbers are passed, unlike the
        // neighbouring entries that use ofSameDeltaCommands.
        ofSpecifiedOperations(out, "big_creeper",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.creeper.hurt player " +
                                "%target% ~ ~ ~ 0.75 1 0.75",
                        summonGenerateOfNear("minecraft:creeper",
                                "ExplosionRadius:13")));
        // Spawns a creeper that is lit on arrival: ignited:1 starts the fuse at once and Fuse:120
        // sets its length, while powered:1 with ExplosionRadius:33 gives the largest blast in this
        // table. NoGravity:1b keeps it in the air where it spawned and Invulnerable:1 keeps damage
        // from removing it before the fuse ends.
        ofSpecifiedOperations(out, "void_creeper",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        "playsound minecraft:entity.creeper.hurt player " +
                                "%target% ~ ~ ~ 0.75 1 0.75",
                        summonGenerateOfNear("minecraft:creeper",
                                "powered:1,Fuse:120,ExplosionRadius:33," +
                                        "ignited:1,NoGravity:1b," +
                                        "Invulnerable:1")));

        // Approach animation. The first chain plays the end portal sound, summons an ignited
        // creeper with Fuse 12, the %name% custom name and the CreeperJumpscare tag at ^ ^1 ^7,
        // seven blocks ahead of the target's facing, and turns it toward the nearest player. Six
        // further teleports, each after DelayChaosBlock.of(50), step the forward offset 6, 5, 4,
        // 3, 2, 1 with heights 1, 2, 2, 1, 1, 1. Under execute at %target%, sort=nearest,limit=1
        // picks the tagged creeper closest to the target, and the tag is what ties all these steps
        // to that one creeper.
        ofSpecifiedOperations(out, "jumpscare_creeper",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        "playsound minecraft:block.end_portal.spawn player" +
                                " %target% ~ ~ ~ 1 2 1",
                        "execute at %target% run summon creeper ^ ^1 ^7 " +
                                "{Fuse:12,ExplosionRadius:1,ignited:1," +
                                "CustomName:'[{\"text\":\"%name%\"}]'," +
                                "Tags:[\"CreeperJumpscare\"]}",
                        "execute at %target% run teleport @e" +
                                "[tag=CreeperJumpscare,sort=nearest," +
                                "limit=1] ^ ^1 ^7 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^1 ^6" +
                        " facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^2 " +
                        "^5 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^2 " +
                        "^4 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^1 " +
                        "^3 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^1 " +
                        "^2 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=CreeperJumpscare,sort=nearest,limit=1] ^ ^1 " +
                        "^1 facing entity @p")
        );
        // summonGenerateOfNearCreeper tags the creeper fly_creeper, appends a suffix to the %name%
        // part of its custom name and pastes the given NBT directly, which is why that NBT starts
        // with its own comma. The second command runs at every entity tagged fly_creeper, older
        // ones included, and places an area_effect_cloud with Radius 5 and Duration 600 whose
        // custom effect is levitation at amplifier 10 for 1200, so anything near the lit creeper
        // is lifted. The numbers passed here are 5, 1, 5, with 1 in the middle where most entries
        // use 5.
        ofSpecifiedOperations(out, "fly_creeper",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 1, 5,
                        summonGenerateOfNearCreeper("\ud83e\udeb0", "fly_creeper",
                                ",ExplosionRadius:5,Fuse:30,ignited:true"),
                        "execute at @e[tag=fly_creeper] run summon minecraft:" +
                                "area_effect_cloud ~ ~ ~ "
                                + "{Duration:600,Radius:5,Particle:{type:cloud}," +
                                "potion_contents:{potion:\"minecraft:long_slow_falling\"," +
                                "custom_effects:[{amplifier:10,duration:1200,id:\"minecraft:levitation\"}]},}"
                ));

        // All behaviour lives in WaterCreeperImpl.INSTANCE; the list holds that one static
        // instance, so getEventTasks hands out the same object on every run of this event.
        ofSpecifiedOperations(out, "water_creeper",
                WaterCreeperImpl.INSTANCE
        );
        // The single step is the static FireCreeperImpl.INSTANCE, shared by every lookup of this
        // key.
        ofSpecifiedOperations(out, "fire_creeper",
                FireCreeperImpl.INSTANCE
        );
        // The single step is the static MagmaCreeper.INSTANCE, shared by every lookup of this key.
        ofSpecifiedOperations(out, "magma_creeper",
                MagmaCreeper.INSTANCE
        );
        // One command step. summonGenerateOfNearIgnitedCreeper adds the magnet_creeper tag, a
        // suffix on the custom name and ignited:true,Fuse:60, so the creeper is lit when it
        // appears; the numbers 4, 3, 4 go to CommandChaosBlock.of with it. The tag sits unquoted
        // inside Tags:[...], which SNBT accepts for a plain identifier like this one.
        ofSpecifiedOperations(out, "magnet_creeper",
                CommandChaosBlock.of(summonGenerateOfNearIgnitedCreeper("\ud83e\uddf2",
                        "magnet_creeper"), 4, 3, 4)
        );
        // The single step is the static TeleportCreeperImpl.INSTANCE, shared by every lookup of
        // this key.
        ofSpecifiedOperations(out, "teleport_creeper",
                TeleportCreeperImpl.INSTANCE
        );
        return out;
    }

    /**
     * Fills a fresh map with events that spawn mobs near the target. Most entries open with the
     * shulker teleport sound and then summon through the helpers, which place each mob at
     * %rand_pos_around% with the custom-name tag from Replacables.
     */
    private static Map<String, List<IChaosBlock>> initSummon()
    {
        Map<String, List<IChaosBlock>> out = getNewChaosMap();

        // The sound is its own step, then one RandomChaosBlock over seventeen named passive
        // animals built with 5, 5, 5. shuffleSet is called on that block while the table is built,
        // and its return value is what the list stores.
        ofSpecifiedOperations(out, "random_animal",
                CommandChaosBlock.of("playsound minecraft:entity.shulker" +
                        ".teleport player %target% ~ ~ ~ 0.75 1 0.75"),
                RandomChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        summonGenerateOfNearWithCustomName("minecraft:bee"),
                        summonGenerateOfNearWithCustomName("minecraft:cat"),
                        summonGenerateOfNearWithCustomName("minecraft:chicken"),
                        summonGenerateOfNearWithCustomName("minecraft:cow"),
                        summonGenerateOfNearWithCustomName("minecraft:donkey"),
                        summonGenerateOfNearWithCustomName("minecraft:fox"),
                        summonGenerateOfNearWithCustomName("minecraft:goat"),
                        summonGenerateOfNearWithCustomName("minecraft:horse"),
                        summonGenerateOfNearWithCustomName("minecraft:llama"),
                        summonGenerateOfNearWithCustomName("minecraft:rabbit"),
                        summonGenerateOfNearWithCustomName(
                                "minecraft:mooshroom"),
                        summonGenerateOfNearWithCustomName("minecraft:mule"),
                        summonGenerateOfNearWithCustomName("minecraft:ocelot"),
                        summonGenerateOfNearWithCustomName("minecraft:parrot"),
                        summonGenerateOfNearWithCustomName("minecraft:pig"),
                        summonGenerateOfNearWithCustomName("minecraft:sheep"),
                        summonGenerateOfNearWithCustomName("minecraft:wolf")
                ).shuffleSet()
        );

        // Same sound-then-random shape as random_animal, over armed skeletons, zombies, husks and
        // a stray plus a named witch and wither skeleton. Each undead option built with
        // summonGenerateOfNear puts an oak_button in the fourth ArmorItems entry, the head slot in
        // that list's feet-to-head order; any head item shields undead mobs from sunlight. The
        // witch and wither skeleton options carry no extra NBT.
        ofSpecifiedOperations(out, "random_mob",
                CommandChaosBlock.of("playsound minecraft:entity.shulker" +
                        ".teleport player %target% ~ ~ ~ 0.75 1 0.75"),
                RandomChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        summonGenerateOfNear("minecraft:skeleton",
                                "HandItems:[{id:\"minecraft:bow\",Count:1}],ArmorItems:[{},{},{},{Count:1,id:oak_button}]"),
                        summonGenerateOfNear("minecraft:skeleton",
                                "HandItems:[{id:\"minecraft:wooden_sword\"," +
                                        "Count:1}],ArmorItems:[{},{},{},{" +
                                        "Count:1,id:oak_button}]"),
                        summonGenerateOfNear("minecraft:skeleton",
                                "HandItems:[{id:\"minecraft:wooden_axe\"," +
                                        "Count:1}],ArmorItems:[{},{},{},{" +
                                        "Count:1,id:oak_button}]"),
                        summonGenerateOfNear("minecraft:skeleton",
                                "HandItems:[{id:\"minecraft:wooden_shovel\"," +
                                        "Count:1}],ArmorItems:[{},{},{},{" +
                                        "Count:1,id:oak_button}]"),
                        summonGenerateOfNear("minecraft:zombie",
                                "ArmorItems:[{},{},{},{Count:1," +
                                        "id:oak_button}]"),
                        summonGenerateOfNear("minecraft:zombie",
                                "IsBaby:1,ArmorItems:[{},{},{},{Count:1," +
                                        "id:oak_button}]"),
                        summonGenerateOfNear("minecraft:zombie",
                                "HandItems:[{id:\"minecraft:golden_sword\"," +
                                        "Count:1}],ArmorItems:[{},{},{},{" +
                                        "Count:1,id:oak_button}]"),
                        summonGenerateOfNear("minecraft:zombie",
                                "HandItems:[{id:\"minecraft:golden_pickaxe\"," +
                                        "Count:1}],ArmorItems:[{},{},{},{" +
                                        "Count:1,id:oak_button}]"),
                        summonGenerateOfNear("minecraft:zombie",
                                "HandItems:[{id:\"minecraft:golden_shovel\"," +
                                        "Count:1}],ArmorItems:[{},{},{},{" +
                                        "Count:1,id:oak_button}]"),
                        summonGenerateOfNear("minecraft:husk",
                                "ArmorItems:[{},{},{},{Count:1," +
                                        "id:oak_button}]"),
                        summonGenerateOfNear("minecraft:husk",
                                "HandItems:[{id:\"minecraft:golden_sword\"," +
                                        "Count:1}],ArmorItems:[{},{},{},{" +
                                        "Count:1,id:oak_button}]"),
                        summonGenerateOfNear("minecraft:husk",
                                "HandItems:[{id:\"minecraft:golden_pickaxe\"," +
                                        "Count:1}],ArmorItems:[{},{},{},{" +
                                        "Count:1,id:oak_button}]"),
                        summonGenerateOfNear("minecraft:husk",
                                "HandItems:[{id:\"minecraft:golden_shovel\"," +
                                        "Count:1}],ArmorItems:[{},{},{},{" +
                                        "Count:1,id:oak_button}]"),
                        summonGenerateOfNear("minecraft:stray",
                                "HandItems:[{id:\"minecraft:bow\"," +
                                        "Count:1}],ArmorItems:[{},{},{},{" +
                                        "Count:1,id:oak_button}]"),
                        summonGenerateOfNearWithCustomName("minecraft:witch"),
                        summonGenerateOfNearWithCustomName(
                                "minecraft:wither_skeleton")
                ).shuffleSet()
        );

        // Each option spawns a mount with its rider set through Passengers, so the two appear
        // already stacked. Size:0 gives the smallest slime, RabbitType:99 selects the hostile
        // rabbit variant and IsChickenJockey:1 marks the chicken as a jockey mount. Zombie and
        // husk riders again wear the oak_button head item. One slime option, with the baby zombie
        // rider, sets no Size, so that slime gets the game's own choice of size.
        ofSpecifiedOperations(out, "random_jockey",
                CommandChaosBlock.of("playsound minecraft:entity.shulker" +
                        ".teleport player %target% ~ ~ ~ 0.75 1 0.75"),
                RandomChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        summonGenerateOfNear("minecraft:slime",
                                "Size:0,Passengers:[{id:\"minecraft:creeper\"}]"),
                        summonGenerateOfNear("minecraft:slime",
                                "Size:0,Passengers:[{id:\"minecraft:witch\"}]"),
                        summonGenerateOfNear("minecraft:slime", "Size:0," +
                                "Passengers:[{id:\"minecraft:skeleton\"," +
                                "HandItems:[{id:\"minecraft:bow\",Count:1}]" +
                                "}]"),
                        summonGenerateOfNear("minecraft:slime", "Passengers:" +
                                "[{" +
                                "id:\"minecraft:zombie\",IsBaby:1," +
                                "ArmorItems:[{},{},{},{Count:1,id" +
                                ":oak_button}]}]"),
                        summonGenerateOfNear("minecraft:bat",
                                "Passengers:[{id:\"minecraft:creeper\"}]"),
                        summonGenerateOfNear("minecraft:bat",
                                "Passengers:[{id:\"minecraft:witch\"}]"),
                        summonGenerateOfNear("minecraft:bat", "Passengers:" +
                                "[{" +
                                "id:\"minecraft:skeleton\",HandItems:[{id" +
                                ":\"minecraft:bow\",Count:1}]}]"),
                        summonGenerateOfNear("minecraft:bat", "Passengers:" +
                                "[{" +
                                "id:\"minecraft:zombie\",IsBaby:1," +
                                "ArmorItems:[{},{},{},{Count:1,id" +
                                ":oak_button}]}]"),
                        summonGenerateOfNear("minecraft:bat",
                                "Passengers:[{id:\"minecraft:ghast\"}]"),
                        summonGenerateOfNear("minecraft:silverfish",
                                "Passengers:[{id:\"minecraft:creeper\"}]"),
                        summonGenerateOfNear("minecraft:silverfish",
                                "Passengers:[{id:\"minecraft:witch\"}]"),
                        summonGenerateOfNear("minecraft:chicken",
                                "Passengers:[{id:\"minecraft:creeper\"}]"),
                        summonGenerateOfNear("minecraft:chicken",
                                "Passengers:[{id:\"minecraft:witch\"}]"),
                        summonGenerateOfNear("minecraft:chicken",
                                "IsChickenJockey:1,Passengers:[{id:" + "\"minecraft:" +
                                        "zombie\"," +
                                        "IsBaby:1,ArmorItems:[{},{},{},{Count:1,id:oak_button}]}]"),
                        summonGenerateOfNear("minecraft:spider",
                                "Passengers:[{id:\"minecraft:creeper\"}]"),
                        summonGenerateOfNear("minecraft:spider",
                                "Passengers:[{id:\"minecraft:witch\"}]"),
                        summonGenerateOfNear("minecraft:spider", "Passengers" +
                                ":[{" +
                                "id:\"minecraft:skeleton\",HandItems:[{id:" +
                                "\"minecraft:bow\",Count:1}]}]"),
                        summonGenerateOfNear("minecraft:spider", "Passengers" +
                                ":[{" +
                                "id:\"minecraft:husk\",ArmorItems:[{},{},{}," +
                                "{Count:1,id:oak_button}]}]"),
                        summonGenerateOfNear("minecraft:spider", "Passengers" +
                                ":[{" +
                                "id:\"minecraft:zombie\",ArmorItems:[{},{}," +
                                "{},{Count:1,id:oak_button}]}]"),
                        summonGenerateOfNear("minecraft:boat",
                                "Passengers:[{id:\"minecraft:creeper\"}]"),
                        summonGenerateOfNear("minecraft:boat",
                                "Passengers:[{id:\"minecraft:witch\"}]"),
                        summonGenerateOfNear("minecraft:boat", "Passengers:" +
                                "[{" +
                                "id:\"minecraft:skeleton\",HandItems:[{id:" +
                                "\"minecraft:bow\",Count:1}]}]"),
                        summonGenerateOfNear("minecraft:skeleton_horse",
                                "Passengers:[{id:\"minecraft:skeleton\"," +
                                        "HandItems:[{id:\"minecraft:bow\"," +
                                        "Count:1}]}]"),
                        summonGenerateOfNear("minecraft:skeleton_horse",
                                "Passengers:[{id:\"minecraft:husk\"," +
                                        "ArmorItems:[{},{},{},{Count:1," +
                                        "id:oak_button}]}]"),
                        summonGenerateOfNear("minecraft:skeleton_horse",
                                "Passengers:[{id:\"minecraft:zombie\"," +
                                        "ArmorItems:[{},{},{},{Count:1," +
                                        "id:oak_button}]}]"),
                        summonGenerateOfNear("minecraft:rabbit",
                                "RabbitType:99,Passengers:[{id:" +
                                        "\"minecraft:skeleton\"," +
                                        "HandItems:[{id:\"minecraft:bow\",Count:1}]" +
                                        "}]"),
                        summonGenerateOfNear("minecraft:rabbit",
                                "RabbitType:99,Passengers:[{id:" +
                                        "\"minecraft:zombie\"," +
                                        "IsBaby:1,ArmorItems:[{},{},{},{Count:1,id:oak_button}]" +
                                        "}]"),
                        summonGenerateOfNear("minecraft:pig",
                                "Passengers:[{id:\"minecraft:husk\"," +
                                        "ArmorItems:[{},{},{},{Count:1," +
                                        "id:oak_button}]}]"),
                        summonGenerateOfNear("minecraft:pig",
                                "Passengers:[{id:\"minecraft:zombie\"," +
                                        "ArmorItems:[{},{},{},{Count:1," +
                                        "id:oak_button}]}]"),
                        summonGenerateOfNear("minecraft:donkey",
                                "Passengers:[{id:\"minecraft:husk\"," +
                                        "ArmorItems:[{},{},{},{Count:1," +
                                        "id:oak_button}]}]"),
                        summonGenerateOfNear("minecraft:donkey",
                                "Passengers:[{id:\"minecraft:zombie\"," +
                                        "ArmorItems:[{},{},{},{Count:1," +
                                        "id:oak_button}]}]")
                ).shuffleSet()
        );


        // Sound and one named bee in a single chained block, with no leading numbers and no extra
        // NBT.
        ofSpecifiedOperations(out, "summon_bees",
                ChainedNoTimeoutCommandChaosBlock.of("playsound minecraft" +
                                ":entity.shulker.teleport player %target% ~ ~ ~" +
                                " 0.75 1 0.75",
                        summonGenerateOfNearWithCustomName("minecraft:bee")
                )
        );

        // The bee carries AngerTime 99999 and the AngryBee tag. After DelayChaosBlock.of(500), a
        // separate command runs as every bee with that tag and, because of 'at @s', copies the
        // UUID of the player nearest to each bee into its AngryAt, giving the anger a target. The
        // selector is not limited to the new bee, so any older AngryBee bee still alive is
        // retargeted as well.
        ofSpecifiedOperations(out, "summon_bees_angry",
                ChainedNoTimeoutCommandChaosBlock.of("playsound minecraft" +
                                ":entity.shulker.teleport player %target% ~ ~ ~" +
                                " 0.75 1 0.75",
                        summonGenerateOfNear("minecraft:bee",
                                "AngerTime:99999, Tags:[\"AngryBee\"]")),
                DelayChaosBlock.of(500),
                CommandChaosBlock.of("execute as @e[type=minecraft:bee," +
                        "tag=AngryBee] at @s run data modify entity @s AngryAt" +
                        " set from entity @p UUID")
        );

        // Anvil place sound, then one named iron golem at a random nearby position; no leading
        // numbers are passed.
        ofSpecifiedOperations(out, "golem_mob",
                ChainedNoTimeoutCommandChaosBlock.of("playsound minecraft" +
                                ":block.anvil.place player %target% ~ ~ ~ 0.5 " +
                                "1 0.5", summonGenerateOfNearWithCustomName(
                        "minecraft:iron_golem"))
        );

        // Sound, then a LoopChaosBlock with count 4 around one named-silverfish summon, with no
        // delay step between passes.
        ofSpecifiedOperations(out, "summon_silverfish",
                CommandChaosBlock.of("playsound minecraft:entity.shulker" +
                        ".teleport player %target% ~ ~ ~ 0.75 1 0.75"),
                LoopChaosBlock.of(4, CommandChaosBlock.of(
                        summonGenerateOfNearWithCustomName(
                                "minecraft:silverfish")))
        );

        // Scripted scare longer than jumpscare_creeper. The opening chain plays two sounds, gives
        // blindness and nausea, summons a zombie tagged HerobrineJumpscare at ^ ^1 ^7 wearing a
        // player head, and turns it toward the nearest player. Teleports 50 apart walk it from
        // seven blocks ahead to one, then to ^ ^1 ^ over the target, ^ ^1 ^-1 just behind, and ^
        // ^-75 ^ far below. The last three teleports drop limit=1, so they move every tagged
        // zombie. After 100, a chain gives wither, blindness and nausea; after another 100, the
        // tagged zombies are killed if any remain.
        ofSpecifiedOperations(out, "jumpscare_herobrine",
                ChainedNoTimeoutCommandChaosBlock.of("playsound minecraft" +
                                ":entity.wither.spawn player %target% ~ ~ ~" +
                                " 1 0.5 1",
                        "playsound minecraft:block.end_portal.spawn player" +
                                " %target% ~ ~ ~ 1 2 1",
                        "effect give %target% minecraft:blindness 1 1 false",
                        "effect give %target% minecraft" +
                                ":nausea 5 10 false",
                        "execute at %target% run summon minecraft:zombie ^ ^1" +
                                " ^7 " +
                                "{ArmorItems:[{},{},{},{id:\"minecraft:" +
                                "player_head\",tag:{SkullOwner:MHF_Herobrine}," +
                                "Count:1}],Tags:[\"HerobrineJumpscare\"]}",
                        "execute at %target% run teleport @e" +
                                "[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^1 " +
                                "^7 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^1 " +
                        "^6 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^2 " +
                        "^5 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^2 " +
                        "^4 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=HerobrineJumpscare,sort=nearest,limit=1] ^ ^1 " +
                        "^3 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=HerobrineJumpscare,sort=nearest,limit=1]" +
                        " ^ ^1 ^2 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=HerobrineJumpscare,sort=nearest,limit=1]" +
                        " ^ ^1 ^1 facing entity @p"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=HerobrineJumpscare,sort=nearest]" +
                        " ^ ^1 ^"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=HerobrineJumpscare,sort=nearest]" +
                        " ^ ^1 ^-1"),
                DelayChaosBlock.of(50),
                CommandChaosBlock.of("execute at %target% run teleport @e" +
                        "[tag=HerobrineJumpscare,sort=nearest]" +
                        " ^ ^-75 ^"),
                DelayChaosBlock.of(100),
                ChainedNoTimeoutCommandChaosBlock.of(
                        "effect give %target% minecraft:wither 2 0 true",
                        "effect give %target% minecraft:blindness 1 10 false",
                        "effect give %target% minecraft:nausea 5 10 false",
                        "damage @s 2.0 minecraft:generic_kill"),
                DelayChaosBlock.of(100),
                CommandChaosBlock.of("execute if entity @e" +
                        "[tag=HerobrineJumpscare,sort=nearest]" +
                        " run kill @e[tag=HerobrineJumpscare,sort=nearest]")
        );

        // Sound and one named ghast at a random nearby position, with 5, 5, 5.
        ofSpecifiedOperations(out, "ghast_mob",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        "playsound minecraft:entity.shulker.teleport player " +
                                "%target% ~ ~ ~ 0.75 1 0.75",
                        summonGenerateOfNearWithCustomName("minecraft:ghast"))
        );

        // A single rabbit with RabbitType:99, the hostile variant, with 5, 5, 5.
        ofSpecifiedOperations(out, "summon_rabbits_angry",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        "playsound minecraft:entity.shulker.teleport player " +
                                "%target% ~ ~ ~ 0.75 1 0.75",
                        summonGenerateOfNear("minecraft:rabbit",
                                "RabbitType:99"))
        );

        // Summons a cat tagged UntamedCat, then, as each cat carrying that tag, copies the nearest
        // player's UUID into Owner so it appears tamed, and finally removes the tag. The three
        // commands must stay in this order because the last two select by the tag the first one
        // sets, and removing it last keeps a later run from re-owning cats from this run.
        ofSpecifiedOperations(out, "summon_cat",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        "playsound minecraft:entity.shulker.teleport player " +
                                "%target% ~ ~ ~ 0.75 1 0.75",
                        summonGenerateOfNear("minecraft:cat",
                                "Tags:[\"UntamedCat\"]"),
                        "execute as @e[tag=UntamedCat,sort=nearest] at @s run" +
                                " data modify entity @s Owner set from entity" +
                                " @p UUID",
                        "execute as @e[tag=UntamedCat,sort=nearest] at @s run" +
                                " tag @s remove UntamedCat")
        );

        // Same tame-by-tag sequence as summon_cat, with a wolf and the UntamedDog tag: summon
        // tagged, set Owner from the nearest player's UUID, then drop the tag.
        ofSpecifiedOperations(out, "summon_dog",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        "playsound minecraft:entity.shulker.teleport player " +
                                "%target% ~ ~ ~ 0.75 1 0.75",
                        summonGenerateOfNear("minecraft:wolf",
                                "Tags:[\"UntamedDog\"]"),
                        "execute as @e[tag=UntamedDog,sort=nearest] at @s run" +
                                " data modify entity @s Owner set from entity " +
                                "@p UUID",
                        "execute as @e[tag=UntamedDog,sort=nearest] at @s run" +
                                " tag @s remove UntamedDog")
        );

        // summonGeneratorOfNearSameEntity turns the eleven NBT fragments into eleven fox summon
        // commands, and the resulting array is passed as the varargs of
        // RandomChaosBlock.ofSameDeltaCommands, so each option is a fox holding one netherite
        // item. HandDropChances:[1f] sets the held item's drop chance to 1. The last two options
        // differ only in ingot count, 4 and 3.
        ofSpecifiedOperations(out, "summon_fox_item",
                CommandChaosBlock.of("playsound minecraft:entity.shulker.teleport player " +
                        "%target% ~ ~ ~ 0.75 1 0.75"),
                RandomChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        summonGeneratorOfNearSameEntity("minecraft:fox",
                                "HandItems:[{id:\"minecraft:netherite_hoe\",Count:1}],HandDropChances:[1f]",
                                "HandItems:[{id:\"minecraft:netherite_axe\",Count:1}],HandDropChances:[1f]",
                                "HandItems:[{id:\"minecraft:netherite_pickaxe\",Count:1}],HandDropChances:[1f]",
                                "HandItems:[{id:\"minecraft:netherite_shovel\",Count:1}],HandDropChances:[1f]",
                                "HandItems:[{id:\"minecraft:netherite_sword\",Count:1}],HandDropChances:[1f]",
                                "HandItems:[{id:\"minecraft:netherite_helmet\",Count:1}],HandDropChances:[1f]",
                                "HandItems:[{id:\"minecraft:netherite_chestplate\",Count:1}],HandDropChances:[1f]",
                                "HandItems:[{id:\"minecraft:netherite_leggings\",Count:1}],HandDropChances:[1f]",
                                "HandItems:[{id:\"minecraft:netherite_boots\",Count:1}],HandDropChances:[1f]",
                                "HandItems:[{id:\"minecraft:netherite_ingot\",Count:4}],HandDropChances:[1f]",
                                "HandItems:[{id:\"minecraft:netherite_ingot\",Count:3}],HandDropChances:[1f]"))
        );
        // The chained block here holds only the sound, with 5, 5, 5 passed; the LoopChaosBlock
        // with count 3 then runs one summon per pass, each blaze holding a blaze rod with drop
        // chance 0.5.
        ofSpecifiedOperations(out, "summon_blaze",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        "playsound minecraft:entity.shulker.teleport player " +
                                "%target% ~ ~ ~ 0.75 1 0.75"),
                LoopChaosBlock.of(3,
                        CommandChaosBlock.of(summonGenerateOfNear("minecraft:blaze",
                                "HandItems:[{id:\"minecraft:blaze_rod\",Count:1}],HandDropChances:[0.5f]")))
        );

        // LoopChaosBlock with count 40 whose body is a chained sound-plus-summon built with 12, 9,
        // 12 and then DelayChaosBlock.of(500). The playsound gives only volume 0.2 after the
        // position, quieter than the 0.75 most entries use.
        ofSpecifiedOperations(out, "mass_chicks",
                LoopChaosBlock.of(40,
                        ChainedNoTimeoutCommandChaosBlock
                                .ofSameDeltaCommands(12, 9, 12,
                                        "playsound minecraft:entity.shulker.teleport player %target% ~ ~ ~ 0.2",
                                        summonGenerateOfNearWithCustomName("minecraft:chicken")
                                ),
                        DelayChaosBlock.of(500))
        );

        // One summon builds a seven-high stack: each slime's Passengers holds the next slime, with
        // Size rising from 0 at the bottom to 6 at the top. Only the base slime gets the
        // custom-name tag from the helper; the nested ones carry just id and Size.
        ofSpecifiedOperations(out, "slime_mob",
                ChainedNoTimeoutCommandChaosBlock
                        .ofSameDeltaCommands(3, 3, 3,
                                summonGenerateOfNear("minecraft:slime", "Size:0," +
                                        "Passengers:[{id:slime,Size:1,Passengers:[{id:slime,Size:2,Passengers:" +
                                        "[{id:slime,Size:3,Passengers:[{id:slime,Size:4,Passengers:[{id:slime,Size:5" +
                                        ",Passengers:[{id:slime,Size:6}]}]}]}]}]}]")
                        )
        );

        // Each of 40 passes plays a quiet sound, summons one slime of size 0, 1 or 2 chosen by a
        // RandomChaosBlock built with 9, 3, 9, then waits 500. PersistenceRequired:1 keeps these
        // slimes from despawning.
        ofSpecifiedOperations(out, "mass_slimes",
                LoopChaosBlock.of(40,
                        CommandChaosBlock.of("playsound minecraft:entity.shulker" +
                                ".teleport player %target% ~ ~ ~ 0.2"),
                        RandomChaosBlock.ofSameDeltaCommands(9, 3, 9,
                                summonGenerateOfNear("minecraft:slime", "Size:0,PersistenceRequired:1"),
                                summonGenerateOfNear("minecraft:slime", "Size:1,PersistenceRequired:1"),
                                summonGenerateOfNear("minecraft:slime", "Size:2,PersistenceRequired:1")
                        ),
                        DelayChaosBlock.of(500))
        );


        // The first chain plays the teleport sound three times, then summons a named pillager and
        // vindicator. A RandomChaosBlock then adds either an evoker or a ravager, both with
        // DeathLootTable:none so they drop no loot. The last command sets the max_health base to
        // 40 on every loaded ravager, not only the one just summoned.
        ofSpecifiedOperations(out, "raiders_group",
                ChainedNoTimeoutCommandChaosBlock
                        .ofSameDeltaCommands(5, 5, 5,
                                "playsound minecraft:entity.shulker" +
                                        ".teleport player %target%" +
                                        " ~ ~ ~ 0.75 1 0.75",
                                "playsound minecraft:entity.shulker" +
                                        ".teleport player %target%" +
                                        " ~ ~ ~ 0.75 1 0.75",
                                "playsound minecraft:entity.shulker" +
                                        ".teleport player %target%" +
                                        " ~ ~ ~ 0.75 1 0.75",
                                summonGenerateOfNearWithCustomName("minecraft:pillager"),
                                summonGenerateOfNearWithCustomName("minecraft:vindicator")
                        ),
                RandomChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        summonGenerateOfNear("minecraft:evoker", "DeathLootTable:none"),
                        summonGenerateOfNear("minecraft:ravager", "DeathLootTable:none")),
                CommandChaosBlock.of("execute as @e[type=ravager] run attribute @s minecraft:generic.max_health base set 40")
        );
        // Same shape as mass_slimes: 40 passes of a quiet sound, one random hostile out of seven
        // options with 10, 3, 10, and a 500 delay. None of these options wears the oak_button head
        // item that random_mob gives its undead.
        ofSpecifiedOperations(out, "mass_mobs",
                LoopChaosBlock.of(40,
                        CommandChaosBlock.of("playsound minecraft:entity.shulker" +
                                ".teleport player %target% ~ ~ ~ 0.2"),
                        RandomChaosBlock.ofSameDeltaCommands(10, 3, 10,
                                summonGenerateOfNear("minecraft:skeleton", "HandItems:[{id:\"minecraft:bow\"," +
                                        "Count:1}]"),
                                summonGenerateOfNear("minecraft:skeleton", "HandItems:[{id:\"minecraft:wooden_sword\"," +
                                        "Count:1}]"),
                                summonGenerateOfNear("minecraft:skeleton", "HandItems:[{id:\"minecraft:wooden_axe\"," +
                                        "Count:1}]"),
                                summonGenerateOfNear("minecraft:skeleton", "HandItems:[{id:\"minecraft:wooden_shovel\"," +
                                        "Count:1}]"),
                                summonGenerateOfNearWithCustomName("minecraft:zombie"),
                                summonGenerateOfNearWithCustomName("minecraft:spider"),
                                summonGenerateOfNearWithCustomName("minecraft:drowned")
                        ),
                        DelayChaosBlock.of(500))
        );
        // Sound and one named warden at a random nearby position, with 5, 5, 5.
        ofSpecifiedOperations(out, "warden_mob",
                ChainedNoTimeoutCommandChaosBlock.ofSameDeltaCommands(5, 5, 5,
                        "playsound minecraft:entity.shulker" +
                                ".teleport player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        summonGenerateOfNearWithCustomName("minecraft:warden")));
        // Summons a wither with Health 120 and an Attributes entry in its NBT, then runs attribute
        // ... base set 120 on every loaded wither, so any wither already present is changed too.
        ofSpecifiedOperations(out, "wither_mob",
                ChainedNoTimeoutCommandChaosBlock
                        .ofSameDeltaCommands(5, 5, 5,
                                "playsound minecraft:entity.wither.spawn player %target% ~ ~ ~ 0.75 1 0.75",
                                summonGenerateOfNear("minecraft:wither", "Health:120,Attributes:[{Name:" +
                                        "\"minecraft:generic.maxHealth\",Base:120}]"),
                                "execute as @e[type=wither] run attribute @s minecraft:generic.max_health base set 120")
        );
        // Ender dragon summoned with 10, 10, 10, the DragonPhase value given in the NBT, and
        // Health 75 with a matching Attributes entry.
        ofSpecifiedOperations(out, "summon_dragon",
                ChainedNoTimeoutCommandChaosBlock
                        .ofSameDeltaCommands(10, 10, 10,
                                "playsound minecraft:entity.ender_dragon.ambient player %target%" +
                                        " ~ ~ ~ 0.75 1 0.75",
                                summonGenerateOfNear("minecraft:ender_dragon", "DragonPhase:8,Health:75,Attributes:[{Name:" +
                                        "\"minecraft:generic.maxHealth\",Base:75}]"))
        );
        return out;
    }

    /**
     * Fills a fresh map with events that hand items to the target, swap worn armour, or place
     * items in the world. Many give commands write %name% into item_name or custom_name text, so
     * the placeholder ends up on the item itself.
     */
    private static Map<String, List<IChaosBlock>> initGiveItems()
    {
        Map<String, List<IChaosBlock>> out = getNewChaosMap();
        // Built with the RandomChaosBlock constructor on an explicit array instead of ofCommands,
        // so each of the six options is a CommandChaosBlock made here; each run gives one stack of
        // 64 of a single cooked food.
        ofSpecifiedOperations(out, "give_food",
                CommandChaosBlock.of("playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75"),
                new RandomChaosBlock(new IChaosBlock[]{
                        CommandChaosBlock.of("give %target% minecraft:cooked_beef 64"),
                        CommandChaosBlock.of("give %target% minecraft:cooked_chicken 64"),
                        CommandChaosBlock.of("give %target% minecraft:cooked_porkchop 64"),
                        CommandChaosBlock.of("give %target% minecraft:cooked_salmon 64"),
                        CommandChaosBlock.of("give %target% minecraft:cooked_rabbit 64"),
                        CommandChaosBlock.of("give %target% minecraft:baked_potato 64")
                }));

        // Uses the ChainedNoTimeoutCommandChaosBlock constructor directly with the two commands.
        // The name tag's minecraft:custom_name component is a JSON text holding %name%, so the tag
        // renames a mob to that name when used.
        ofSpecifiedOperations(out, "give_nametag",
                new ChainedNoTimeoutCommandChaosBlock(
                        "playsound minecraft:block.anvil.use player %target% ~ ~ ~ 0.75 1 0.75",
                        "give %target% minecraft:name_tag[minecraft:custom_name='{\"text\":\"%name%\"}']"));
        // The sound is a separate step before RandomChaosBlock.ofCommands picks one of fifteen
        // disc give commands, each setting item_name to 'Present from %name%'.
        ofSpecifiedOperations(out, "give_musicdisc",
                CommandChaosBlock.of("playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75"),
                RandomChaosBlock.ofCommands(
                        "give %target% minecraft:music_disc_13[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_cat[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_blocks[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_chirp[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_far[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_mall[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_mellohi[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_stal[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_strad[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_ward[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_11[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_wait[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_otherside[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_pigstep[item_name='{\"text\":\"Present from %name%\"}']",
                        "give %target% minecraft:music_disc_5[item_name='{\"text\":\"Present from %name%\"}']"
                ));
        // Gives 16 firework rockets named 'Present from %name%'; the count follows the component
        // bracket.
        ofSpecifiedOperations(out, "give_fireworks",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:block.shulker_box.open player" +
                                " %target% ~ ~ ~ 0.75 1 0.75",
                        "give %target% minecraft" +
                                ":firework_rocket[item_name='{\"text\":\"Present from %name%\"}'] 16"));
        // One enchanted golden apple named for %name%; with no count written, give hands over a
        // single item.
        ofSpecifiedOperations(out, "give_goldapple",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:block.shulker_box.open player" +
                                " %target% ~ ~ ~ 0.75 1 0.75",
                        "give %target% minecraft" +
                                ":enchanted_golden_apple[item_name='{\"text\":\"Present from %name%\"}']"));

        // Every option is a shulker_spawn_egg whose entity_data id decides what it spawns and
        // whose custom_name 'Guess Who?' hides that mob until the egg is used; the spawned mob
        // carries %name% as CustomName. The list has 33 lines naming 32 distinct mobs, since
        // spider appears twice.
        ofSpecifiedOperations(out, "give_rand_egg",
                CommandChaosBlock.of("playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75"),
                RandomChaosBlock.ofCommands(
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:zombie,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:spider,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:skeleton,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:blaze,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:creeper,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:drowned,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:ender_dragon,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:enderman,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:evoker,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:ghast,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:hoglin,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:phantom,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:ravager,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:warden,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:witch,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:wither,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:wither_skeleton,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:spider,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:villager,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:turtle,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:snow_golem,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:sheep,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:polar_bear,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:pig,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:parrot,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:panda,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:mooshroom,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:iron_golem,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:goat,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:fox,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:endermite,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:cow,CustomName:'[{\"text\":\"%name%\"}]'}] 1",
                        "give %target% shulker_spawn_egg[custom_name='[\"\",{\"text\":\"Guess Who?\"}]',entity_data={id:chicken,CustomName:'[{\"text\":\"%name%\"}]'}] 1"
                ));

        // Three independent random picks, one pickaxe, one axe and one shovel, each among stone,
        // iron, golden and diamond, so tiers can mix within one run; 64 torches follow every time.
        ofSpecifiedOperations(out, "give_tools",
                CommandChaosBlock.of("playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75"),
                RandomChaosBlock.ofCommands(
                        "give %target% minecraft:stone_pickaxe",
                        "give %target% minecraft:iron_pickaxe",
                        "give %target% minecraft:golden_pickaxe",
                        "give %target% minecraft:diamond_pickaxe"),
                RandomChaosBlock.ofCommands(
                        "give %target% minecraft:stone_axe",
                        "give %target% minecraft:iron_axe",
                        "give %target% minecraft:golden_axe",
                        "give %target% minecraft:diamond_axe"),
                RandomChaosBlock.ofCommands(
                        "give %target% minecraft:stone_shovel",
                        "give %target% minecraft:iron_shovel",
                        "give %target% minecraft:golden_shovel",
                        "give %target% minecraft:diamond_shovel"),
                CommandChaosBlock.of("give %target% minecraft:torch 64")
        );
        // Five independent random picks, boots, leggings, chestplate, helmet and sword, each from
        // four tiers; armour starts at leather while the sword starts at stone.
        ofSpecifiedOperations(out, "give_combat",
                CommandChaosBlock.of("playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75"),
                RandomChaosBlock.ofCommands(
                        "give %target% minecraft:leather_boots",
                        "give %target% minecraft:iron_boots",
                        "give %target% minecraft:golden_boots",
                        "give %target% minecraft:diamond_boots"),
                RandomChaosBlock.ofCommands(
                        "give %target% minecraft:leather_leggings",
                        "give %target% minecraft:iron_leggings",
                        "give %target% minecraft:golden_leggings",
                        "give %target% minecraft:diamond_leggings"),
                RandomChaosBlock.ofCommands(
                        "give %target% minecraft:leather_chestplate",
                        "give %target% minecraft:iron_chestplate",
                        "give %target% minecraft:golden_chestplate",
                        "give %target% minecraft:diamond_chestplate"),
                RandomChaosBlock.ofCommands(
                        "give %target% minecraft:leather_helmet",
                        "give %target% minecraft:iron_helmet",
                        "give %target% minecraft:golden_helmet",
                        "give %target% minecraft:diamond_helmet"),
                RandomChaosBlock.ofCommands(
                        "give %target% minecraft:stone_sword",
                        "give %target% minecraft:iron_sword",
                        "give %target% minecraft:golden_sword",
                        "give %target% minecraft:diamond_sword")
        );
        // The bow comes in the same chained block as the sound, so it is given on every run; one
        // random stack of 64 arrows follows, either plain or one of six tipped variants set
        // through potion_contents.
        ofSpecifiedOperations(out, "give_bow",
                ChainedNoTimeoutCommandChaosBlock.of("playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                        "give %target% minecraft:bow"),
                RandomChaosBlock.ofCommands(
                        "give %target% minecraft:arrow 64",
                        "give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:slowness\"}] 64",
                        "give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:poison\"}] 64",
                        "give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:strong_poison\"}] 64",
                        "give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:long_poison\"}] 64",
                        "give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:weakness\"}] 64",
                        "give %target% minecraft:tipped_arrow[minecraft:potion_contents={potion:\"minecraft:long_weakness\"}] 64")
        );

        // Strikes lightning nine blocks ahead of the target's facing, then clears space with
        // destroy so broken blocks drop: ^-1 ^ ^1 to ^1 ^2 ^3 spans three wide, three high and one
        // to three ahead, and the second fill extends a one-wide, three-high strip to four ahead.
        // A sea lantern goes under ^ ^ ^3 and a trident item is summoned above it at ^ ^1 ^3.
        ofSpecifiedOperations(out, "player_trident",
                ChainedNoTimeoutCommandChaosBlock.of("execute at %target% run summon minecraft:lightning_bolt"
                                + " ^ ^ ^9",
                        "execute at %target% run fill ^-1 ^ ^1 ^1 ^2 ^3 minecraft:air destroy",
                        "execute at %target% run fill ^ ^ ^1 ^ ^2 ^4 minecraft:air destroy",
                        "execute at %target% run setblock ^ ^-1 ^3 minecraft:sea_lantern destroy",
                        "execute at %target% run summon minecraft:item ^ ^1 ^3 {" +
                                "Item:{id:\"minecraft:trident\"},Count:1b}")
        );

        // One random enchanted book out of 36, each storing a single enchantment at the level
        // written in its line, two curses included.
        ofSpecifiedOperations(out, "give_enchanted_book",
                CommandChaosBlock.of("playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75"),
                RandomChaosBlock.ofCommands(
                        "give @p enchanted_book[stored_enchantments={levels:{blast_protection:4}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{feather_falling:4}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{fire_protection:4}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{projectile_protection:4}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{protection:4}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{aqua_affinity:1}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{depth_strider:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{frost_walker:2}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{respiration:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{soul_speed:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{swift_sneak:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{bane_of_arthropods:5}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{fire_aspect:2}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{knockback:2}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{looting:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{sharpness:5}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{smite:5}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{sweeping_edge:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{flame:1}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{infinity:1}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{power:5}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{thorns:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{punch:2}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{channeling:1}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{impaling:5}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{loyalty:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{riptide:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{efficiency:5}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{fortune:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{silk_touch:1}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{mending:1}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{unbreaking:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{luck_of_the_sea:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{lure:3}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{binding_curse:1}}] 1",
                        "give @p enchanted_book[stored_enchantments={levels:{vanishing_curse:1}}] 1"
                )
        );

        // Gives 8 ender pearls named 'Present from %name%'.
        ofSpecifiedOperations(out, "give_enderpearls",
                ChainedNoTimeoutCommandChaosBlock.of("playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                        "give %target% minecraft:ender_pearl[item_name='{\"text\":\"Present from %name%\"}'] 8")
        );

        // Gives 64 emeralds named 'Present from %name%'.
        ofSpecifiedOperations(out, "give_emeralds",
                ChainedNoTimeoutCommandChaosBlock.of("playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75",
                        "give %target% minecraft:emerald[item_name='{\"text\":\"Present from %name%\"}'] 64")
        );

        // Level-up sound, then 64 bottles of experience named 'Present from %name%'.
        ofSpecifiedOperations(out, "give_experience",
                ChainedNoTimeoutCommandChaosBlock.of("playsound minecraft:entity.player.levelup player %target% ~ ~ ~ 0.75 1 0.75",
                        "give %target% minecraft:experience_bottle[item_name='{\"text\":\"Present from %name%\"}'] 64")
        );

        // Thirty passes of a quiet sound, one random boat and a 500 delay. The boat strings are
        // built inline rather than through summonGenerate: each joins
        // Replacables.NbtTags.ofCustomName('%name%') and ofType(wood) into the NBT and sets a yaw
        // in Rotation. The fourteen options cycle seven wood types twice with yaws from 0 to 330
        // in steps of 30, except the last two, which use 0 and 45.
        ofSpecifiedOperations(out, "mass_boats",
                LoopChaosBlock.of(30,
                        CommandChaosBlock.of("playsound minecraft:entity.shulker" +
                                ".teleport player %target% ~ ~ ~ 0.2"),
                        RandomChaosBlock.ofSameDeltaCommands(9, 3, 9,
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("oak") + ",Rotation:[0f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("spruce") + ",Rotation:[30f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("birch") + ",Rotation:[60f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("jungle") + ",Rotation:[90f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("acacia") + ",Rotation:[120f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("dark_oak") + ",Rotation:[150f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("mangrove") + ",Rotation:[180f,0f]}",

                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("oak") + ",Rotation:[210f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("spruce") + ",Rotation:[240f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("birch") + ",Rotation:[270f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("jungle") + ",Rotation:[300f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("acacia") + ",Rotation:[330f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("dark_oak") + ",Rotation:[0f,0f]}",
                                "summon minecraft:boat %rand_pos_around% {"
                                        + Replacables.NbtTags.ofCustomName("%name%") + ","
                                        + Replacables.NbtTags.ofType("mangrove") + ",Rotation:[45f,0f]}"
                        ),
                        DelayChaosBlock.of(500))
        );
        // Totem-use sound, then one totem of undying named 'Present from %name%'.
        ofSpecifiedOperations(out, "give_totem",
                ChainedNoTimeoutCommandChaosBlock.of("playsound minecraft:item.totem.use player %target% ~ ~ ~ 0.75 1 0.75",
                        "give %target% minecraft" +
                                ":totem_of_undying[item_name='{\"text\":\"Present from %name%\"}']")
        );
        // Gives a written_book with one page, title 'Motivation' and author %name%, the page text
        // chosen at random from five options.
        ofSpecifiedOperations(out, "give_motivation_book",
                CommandChaosBlock.of("playsound minecraft:block.shulker_box.open player %target% ~ ~ ~ 0.75 1 0.75"),
                RandomChaosBlock.ofCommands(
                        "give %target% written_book[written_book_content={pages:['[[\"===================  Just dont die!   ===================\"]]'],title:\"Motivation\",author:\"%name%\"}]",
                        "give %target% written_book[written_book_content={pages:['[[\"===================  You are so bad! ===================\"]]'],title:\"Motivation\",author:\"%name%\"}]",
                        "give %target% written_book[written_book_content={pages:['[[\"=================== You play like my grandma! ===================\"]]'],title:\"Motivation\",author:\"%name%\"}]",
                        "give %target% written_book[written_book_content={pages:['[[\"===================   Are you mad?  ===================\"]]'],title:\"Motivation\",author:\"%name%\"}]",
                        "give %target% written_book[written_book_content={pages:['[[\"=================== Forsen laughs at you! ===================\"]]'],title:\"Motivation\",author:\"%name%\"}]"
                )
        );
        // Swaps the target's chestplate for an elytra while keeping the old piece. The three
        // middle commands run only if inventory Slot 102b, the chest armour slot, is filled: they
        // drop an iron_chestplate carrier item marked with PickupDelay 10002, overwrite that
        // item's Item with the contents of slot 102, then lower its PickupDelay to 5. The 10002
        // value is how the second and third commands find the carrier again, so it must stay
        // distinct from player_pumpkin's 10003. Only then does item replace put the named elytra
        // in armor.chest.
        ofSpecifiedOperations(out, "player_elytra",
                ChainedNoTimeoutCommandChaosBlock.of("playsound minecraft:entity.villager.trade player %target% ~ ~ ~ 0.75 1 0.75",
                        ("execute as %target% at @s[nbt={Inventory:[{Slot:102b}]}] run summon minecraft" +
                                ":item ^ ^1 ^ {Item:{id:\"minecraft:iron_chestplate\",Count:1b},PickupDelay:10002s}"),
                        ("execute as %target% at @s[nbt={Inventory:[{Slot:102b}]}] run data modify entity @e" +
                                "[type=minecraft:item,nbt={Item:{id:\"minecraft:iron_chestplate\"},PickupDelay:10002s}," +
                                "sort=nearest,limit=1] Item set from entity @s Inventory.[{Slot:102b}]"
                        ),
                        ("execute as %target% at @s[nbt={Inventory:[{Slot:102b}]}] run " +
                                "data merge entity " +
                                "@e[type=minecraft:item,nbt={PickupDelay:10002s}," +
                                "sort=nearest,limit=1] {PickupDelay:5s}"
                        ),
                        ("item replace entity %target% armor.chest with minecraft" +
                                ":elytra[item_name='{\"text\":\"Wings from %name%\"}']")
                )
        );
        return out;
    }

    /**
     * Fills a fresh map with helpful events. The buff_ and debuff_ pairs use entity tags on the
     * target as a shared flag: a buff adds its own tag, applies effects only to holders of that
     * tag, and, where the opposite debuff tag is present, clears that debuff's effects and removes
     * its tag; initNegativeEffects mirrors this.
     */
    private static Map<String, List<IChaosBlock>> initPositiveEffects()
    {
        Map<String, List<IChaosBlock>> out = getNewChaosMap();

        // Instant health with a one-second duration and amplifier 50, after a drink sound.
        ofSpecifiedOperations(out, "player_heal",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player" +
                                " %target% ~ ~ ~ 0.75 1 0.75",
                        "effect give %target% minecraft:instant_health 1 50")
        );
        // Saturation with a one-second duration and amplifier 50, after a drink sound.
        ofSpecifiedOperations(out, "player_feed",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player" +
                                " %target% ~ ~ ~ 0.75 1 0.75",
                        "effect give %target% minecraft:saturation 1 50")
        );
        // Lever click, then the world time is set to day for every player, not just the target.
        ofSpecifiedOperations(out, "daytime",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:block.lever.click player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "time set day")
        );
        // Lever click, then clear weather for the whole world.
        ofSpecifiedOperations(out, "weather_good",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:block.lever.click player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "weather clear")
        );
        // The first command adds buff_travel only when it is missing ([tag=!buff_travel]); the
        // next three filter on that tag, so they apply whether or not the tag existed before.
        // speed 90 5, dolphins_grace 90 3 and jump_boost 90 1 give duration in seconds and
        // amplifier. The last two undo debuff_travel by clearing slowness and removing that tag.
        // The buff_travel tag stays after the effects end; only debuff_travel removes it.
        ofSpecifiedOperations(out, "buff_travel",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "execute as %target%[tag=!buff_travel] run tag @s add buff_travel",
                        "execute as %target%[tag=buff_travel] run effect give @s minecraft" +
                                ":speed 90 5",
                        "execute as %target%[tag=buff_travel] run effect give @s minecraft" +
                                ":dolphins_grace 90 3",
                        "execute as %target%[tag=buff_travel] run effect give @s minecraft" +
                                ":jump_boost 90 1",
                        "execute as %target%[tag=debuff_travel] run effect clear @s minecraft" +
                                ":slowness",
                        "execute as %target%[tag=debuff_travel] run tag @s remove debuff_travel")
        );
        // Adds buff_miner when missing and gives haste for 180 seconds at amplifier 4; if
        // debuff_miner is present, mining_fatigue is cleared and that tag removed.
        ofSpecifiedOperations(out, "buff_miner",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "execute as %target%[tag=!buff_miner] run tag @s add buff_miner",

                        "execute as %target%[tag=buff_miner] run effect give @s minecraft" +
                                ":haste 180 4",
                        "execute as %target%[tag=debuff_miner] run effect clear @s minecraft" +
                                ":mining_fatigue",
                        "execute as %target%[tag=debuff_miner] run tag @s remove debuff_miner")
        );
        // Adds buff_vision when missing and gives conduit_power and night_vision for 90 seconds at
        // the default amplifier; if debuff_vision is present, blindness and glowing are cleared
        // and that tag removed.
        ofSpecifiedOperations(out, "buff_vision",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "execute as %target%[tag=!buff_vision] run tag @s add buff_vision",
                        "execute as %target%[tag=buff_vision] run effect give @s minecraft" +
                                ":conduit_power 90",
                        "execute as %target%[tag=buff_vision] run effect give @s minecraft" +
                                ":night_vision 90",
                        "execute as %target%[tag=debuff_vision] run effect clear @s minecraft" +
                                ":blindness",
                        "execute as %target%[tag=debuff_vision] run effect clear @s minecraft" +
                                ":glowing",
                        ("execute as %target%[tag=debuff_vision] run tag @s remove debuff_vision"))
        );
        // Adds buff_combat when missing and gives strength, regeneration and resistance for 90
        // seconds at amplifier 1; if debuff_combat is present, weakness and unluck are cleared and
        // that tag removed.
        ofSpecifiedOperations(out, "buff_combat",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "execute as %target%[tag=!buff_combat] run tag @s add buff_combat",
                        "execute as %target%[tag=buff_combat] run effect give @s minecraft" +
                                ":strength 90 1",
                        "execute as %target%[tag=buff_combat] run effect give @s minecraft" +
                                ":regeneration 90 1",
                        "execute as %target%[tag=buff_combat] run effect give @s minecraft" +
                                ":resistance 90 1",
                        "execute as %target%[tag=debuff_combat] run effect clear @s minecraft" +
                                ":weakness",
                        "execute as %target%[tag=debuff_combat] run effect clear @s minecraft" +
                                ":unluck",
                        "execute as %target%[tag=debuff_combat] run tag @s remove debuff_combat")
        );
        // At each non-player, non-item entity matched by distance=..100, places a torch in the
        // block where the entity stands, skipping entities with air beneath them so no torch is
        // set in mid-air.
        ofSpecifiedOperations(out, "buff_mobs_torch",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75",
                        "execute as %target% at @e[distance=..100,type=!player,type=!item]" +
                                " unless block ~ ~-1 ~ minecraft:air " +
                                "run setblock ~ ~ ~ minecraft:torch replace")
        );
        // LoopChaosBlock with count 200; each pass sets five concrete blocks below the target's
        // feet, the centre and its four side neighbours, in yellow, red, light blue, lime and
        // purple, then waits 150. Each pass reads the target's current position, so the pattern
        // follows the target as it moves; 200 × 150 = 30000 delay units in all.
        ofSpecifiedOperations(out, "buff_path_rainbow",
                CommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75"),
                LoopChaosBlock.of(200,
                        ChainedNoTimeoutCommandChaosBlock.of(
                                "execute at %target%"
                                        + " run setblock ~ ~-1 ~ minecraft:yellow_concrete replace",
                                "execute at %target%"
                                        + " run setblock ~1 ~-1 ~ minecraft:red_concrete replace",
                                "execute at %target%"
                                        + " run setblock ~ ~-1 ~1 minecraft:light_blue_concrete replace",
                                "execute at %target%"
                                        + " run setblock ~-1 ~-1 ~ minecraft:lime_concrete replace",
                                "execute at %target%"
                                        + " run setblock ~ ~-1 ~-1 minecraft:purple_concrete replace"
                        ),
                        DelayChaosBlock.of(150L)
                )
        );
        // For 60 passes spaced by DelayChaosBlock.of(1000), gives glowing for 2 seconds to every
        // non-player entity, so the effect is renewed on each pass before it runs out.
        ofSpecifiedOperations(out, "buff_all_glow",
                CommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75"),
                LoopChaosBlock.of(60,
                        CommandChaosBlock.of("execute as @e[type=!player] run effect give @s minecraft:glowing 2"),
                        DelayChaosBlock.of(1000))
        );
        // Nested loops: the outer count of 4 wraps 12 passes of levitation 2 followed by 3 passes
        // of slow_falling 10, each pass followed by DelayChaosBlock.of(1000L). Non-player entities
        // therefore rise and then drift down four times, over 4 × (12 + 3) = 60 passes.
        ofSpecifiedOperations(out, "buff_all_fly",
                CommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75"),
                LoopChaosBlock.of(4,
                        LoopChaosBlock.of(12,
                                CommandChaosBlock.of("execute as @e[type=!player] run effect give @s minecraft:levitation 2"),
                                DelayChaosBlock.of(1000L)
                        ),
                        LoopChaosBlock.of(3,
                                CommandChaosBlock.of("execute as @e[type=!player] run effect give @s minecraft:slow_falling 10"),
                                DelayChaosBlock.of(1000L)
                        )
                )
        );
        // Drink sound, then CreativeFlightBlock.of(90000). thor_thunder in the negative table
        // passes CreativeFlightBlock::disableFlight to FunctionInvokeBlock, so both events act
        // through the same class.
        ofSpecifiedOperations(out, "buff_flight",
                CommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player %target%" +
                                " ~ ~ ~ 0.75 1 0.75"),
                CreativeFlightBlock.of(90000)
        );
        // Level-up sound, then KillAllMonstersBlock.INSTANCE_NO_EXPLODE; mobs_expl in the negative
        // table uses the INSTANCE_EXPLODE variant of the same class.
        ofSpecifiedOperations(out, "killall",
                CommandChaosBlock.of(
                        "playsound minecraft:entity.player.levelup player" +
                                " %target% ~ ~ ~ 0.75 1 0.75"),
                KillAllMonstersBlock.INSTANCE_NO_EXPLODE
        );
        return out;
    }

    /**
     * Fills a fresh map with harmful or disruptive events, from single effects to multi-step
     * scripts with delays; the debuff_ entries mirror the buff_ tag scheme of initPositiveEffects.
     */
    private static Map<String, List<IChaosBlock>> initNegativeEffects()
    {
        Map<String, List<IChaosBlock>> out = getNewChaosMap();
        // Places an anvil three blocks above the target's feet in destroy mode, so a block already
        // there is broken and dropped first; the anvil then falls as a gravity block.
        ofSpecifiedOperations(out, "anvil_drop",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.shulker.teleport player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "execute at %target% run setblock ~ ~3 ~ minecraft:anvil destroy")
        );
        // Lever click, then the world time is set to night for every player.
        ofSpecifiedOperations(out, "nighttime",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:block.lever.click player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "time set night")
        );
        // Lever click, then thunder weather for the whole world.
        ofSpecifiedOperations(out, "weather_bad",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:block.lever.click player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "weather thunder")
        );
        // Places cobwebs in keep mode, so only air cells are filled: four beside the feet and one
        // at ~2, four on the diagonals at ~1, and four two blocks out at ~1, thirteen cells around
        // the target.
        ofSpecifiedOperations(out, "web_trap",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.spider.ambient player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "execute at %target% run setblock ~1 ~ ~ cobweb keep",
                        "execute at %target% run setblock ~ ~ ~1 cobweb keep",
                        "execute at %target% run setblock ~-1 ~ ~ cobweb keep",
                        "execute at %target% run setblock ~ ~ ~-1 cobweb keep",
                        "execute at %target% run setblock ~ ~2 ~ cobweb keep",

                        "execute at %target% run setblock ~1 ~1 ~1 cobweb keep",
                        "execute at %target% run setblock ~1 ~1 ~-1 cobweb keep",
                        "execute at %target% run setblock ~-1 ~1 ~1 cobweb keep",
                        "execute at %target% run setblock ~-1 ~1 ~-1 cobweb keep",

                        "execute at %target% run setblock ~2 ~1 ~ cobweb keep",
                        "execute at %target% run setblock ~ ~1 ~2 cobweb keep",

                        "execute at %target% run setblock ~-2 ~1 ~ cobweb keep",
                        "execute at %target% run setblock ~ ~1 ~-2 cobweb keep")
        );
        // Mirror of buff_travel: adds debuff_travel when missing, gives slowness 90 1 and nausea
        // 90 4, then, if buff_travel is present, clears speed, dolphins_grace and jump_boost and
        // removes that tag.
        ofSpecifiedOperations(out, "debuff_travel",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "execute as %target%[tag=!debuff_travel] run tag @s add debuff_travel",
                        "execute as %target%[tag=debuff_travel] run effect give @s minecraft" +
                                ":slowness 90 1",
                        "execute as @p run effect give @s minecraft:nausea 90 4",
                        "execute as %target%[tag=buff_travel] run effect clear @s minecraft" +
                                ":speed",
                        "execute as %target%[tag=buff_travel] run effect clear @s minecraft" +
                                ":dolphins_grace",
                        "execute as %target%[tag=buff_travel] run effect clear @s minecraft" +
                                ":jump_boost",
                        "execute as %target%[tag=buff_travel] run tag @s remove buff_travel")
        );
        // Adds debuff_miner when missing, gives mining_fatigue 90 1 and nausea 120 1, then, if
        // buff_miner is present, clears haste and removes that tag.
        ofSpecifiedOperations(out, "debuff_miner",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "execute as %target%[tag=!debuff_miner] run tag @s add debuff_miner",
                        "execute as %target%[tag=debuff_miner] run effect give @s minecraft" +
                                ":mining_fatigue 90 1",
                        "execute as %target%[tag=debuff_miner] run effect give @s minecraft" +
                                ":nausea 120 1",
                        "execute as %target%[tag=buff_miner] run effect clear @s minecraft" +
                                ":haste",
                        "execute as %target%[tag=buff_miner] run tag @s remove buff_miner")
        );
        // Lever click and a 2-second wither at amplifier 0 with particles hidden by the true flag,
        // then AddVelocityToDirection.INSTANCE_BACKWARD; player_kick is identical apart from the
        // direction instance.
        ofSpecifiedOperations(out, "player_slap",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:block.lever.click player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "effect give %target% minecraft:wither 2 0 true"),
                AddVelocityToDirection.INSTANCE_BACKWARD
        );
        // Same as player_slap except for AddVelocityToDirection.INSTANCE_FORWARD.
        ofSpecifiedOperations(out, "player_kick",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:block.lever.click player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "effect give %target% minecraft:wither 2 0 true"),
                AddVelocityToDirection.INSTANCE_FORWARD
        );
        // One of three loud sounds picked at random, then the elder_guardian particle at the
        // target with speed 1 and count 500; that particle draws the elder guardian's face over
        // the player's screen.
        ofSpecifiedOperations(out, "debuff_jumpscare",
                RandomChaosBlock.ofCommands(
                        "playsound minecraft:entity.wither.death player" +
                                " %target% ~ ~ ~ 1 2 1",
                        "playsound minecraft:entity.elder_guardian.curse player" +
                                " %target% ~ ~ ~ 1 0.75 1",
                        "playsound minecraft:entity.skeleton_horse.death player" +
                                " %target% ~ ~ ~ 1 1 1"),
                CommandChaosBlock.of("execute at %target% run particle" +
                        " minecraft:elder_guardian ~ ~ ~ ~ ~ ~ 1 500")
        );

        // Drink sound, then poison for 15 seconds at the default amplifier.
        ofSpecifiedOperations(out, "debuff_poison",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "effect give %target% minecraft:poison 15")
        );
        // Drink sound, then hunger for 10 seconds at amplifier 255, the top of the effect
        // amplifier range.
        ofSpecifiedOperations(out, "debuff_hunger",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "effect give %target% minecraft:hunger 10 255")
        );
        // Gives every non-player, non-item entity within 100 resistance 5 3 and levitation 2 1,
        // both with hidden particles, in that order within one chain.
        ofSpecifiedOperations(out, "debuff_mob_push",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75",
                        "execute as @e[distance=..100,type=!player,type=!item] run effect give @s minecraft" +
                                ":resistance 5 3 true",
                        "execute as @e[distance=..100,type=!player,type=!item] run effect give @s minecraft" +
                                ":levitation 2 1 true")
        );
        // Adds debuff_combat when missing, gives weakness for 90 seconds and unluck 90 1, then, if
        // buff_combat is present, clears strength, regeneration and resistance and removes that
        // tag.
        ofSpecifiedOperations(out, "debuff_combat",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "execute as %target%[tag=!debuff_combat] run tag @s add debuff_combat",
                        "execute as %target%[tag=debuff_combat] run effect give @s minecraft:weakness 90",
                        "execute as %target%[tag=debuff_combat] run effect give @s minecraft:unluck 90 1",
                        "execute as %target%[tag=buff_combat] run effect clear @s minecraft:strength",
                        "execute as %target%[tag=buff_combat] run effect clear @s minecraft:regeneration",
                        "execute as %target%[tag=buff_combat] run effect clear @s minecraft:resistance",
                        "execute as %target%[tag=buff_combat] run tag @s remove buff_combat")
        );
        // Same drop-and-swap pattern as player_elytra, on Slot 103b, the head slot, with an
        // iron_helmet carrier and marker PickupDelay 10003, after which a carved pumpkin named
        // 'Nice hat from %name%' goes into armor.head. The marker differs from the elytra's 10002
        // so the two events' lookups do not grab each other's carrier item.
        ofSpecifiedOperations(out, "player_pumpkin",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.villager.trade player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        ("execute as %target% at @s[nbt={Inventory:[{Slot:103b}]}] run summon minecraft" +
                                ":item ^ ^1 ^ {Item:{id:\"minecraft:iron_helmet\",Count:1b},PickupDelay:10003s}"),
                        ("execute as %target% at @s[nbt={Inventory:[{Slot:103b}]}] run data modify entity @e" +
                                "[type=minecraft:item,nbt={Item:{id:\"minecraft:iron_helmet\"},PickupDelay:10003s}," +
                                "sort=nearest,limit=1] Item set from entity @s Inventory.[{Slot:103b}]"
                        ),
                        ("execute as %target% at @s[nbt={Inventory:[{Slot:103b}]}] run " +
                                "data merge entity " +
                                "@e[type=minecraft:item,nbt={PickupDelay:10003s}," +
                                "sort=nearest,limit=1] {PickupDelay:5s}"
                        ),
                        ("item replace entity %target% armor.head with minecraft:carved_pumpkin[item_name='{\"text\":\"Nice hat from %name%\"}']")
                )
        );
        // Replaces the main-hand slot with air, so the held stack is deleted outright and nothing
        // drops.
        ofSpecifiedOperations(out, "hand_delete",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.item.break player" +
                                " %target% ~ ~ ~ 0.75 1 0.75",
                        "item replace entity %target% weapon.mainhand with minecraft:air")
        );
        // Adds debuff_vision when missing, gives blindness and glowing for 60 seconds, then, if
        // buff_vision is present, clears conduit_power and night_vision and removes that tag.
        ofSpecifiedOperations(out, "debuff_vision",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.generic.drink player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "execute as %target%[tag=!debuff_vision] run tag @s add debuff_vision",
                        "execute as %target%[tag=debuff_vision] run effect give @s minecraft" +
                                ":blindness 60",
                        "execute as %target%[tag=debuff_vision] run effect give @s minecraft" +
                                ":glowing 60",
                        "execute as %target%[tag=buff_vision] run effect clear @s minecraft" +
                                ":conduit_power",
                        "execute as %target%[tag=buff_vision] run effect clear @s minecraft" +
                                ":night_vision",
                        ("execute as %target%[tag=buff_vision] run tag @s remove buff_vision"))
        );
        // Sets thunder, waits 2000, then runs three passes of one random choice followed by a 5000
        // wait: fire resistance or resistance for nearby non-players, or lightning at up to 20
        // random nearby non-player, non-villager entities. Two of the three choices protect mobs
        // instead of striking them, so a run can bring no lightning at all. The weather is then
        // set to clear whatever it was before.
        ofSpecifiedOperations(out, "debuff_all_thunder",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75",
                        "weather thunder"),
                DelayChaosBlock.of(2000L),
                LoopChaosBlock.of(3,
                        RandomChaosBlock.ofCommands(
                                "execute as %target% run effect give @e[type=!player,distance=..100] minecraft:fire_resistance 5 10 true",
                                "execute as %target% run effect give @e[type=!player,distance=..100] minecraft:resistance 1 2 true",
                                "execute at @e[type=!player,type=!villager,distance=..100,sort=random,limit=20] run summon lightning_bolt"),
                        DelayChaosBlock.of(
                                5000L)),
                CommandChaosBlock.of(
                        "weather clear")
        );
        // For 60 passes spaced by 1000, gives invisibility for 2 seconds to every non-player
        // entity, renewing it before it ends.
        ofSpecifiedOperations(out, "debuff_all_invis",
                CommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75"),
                LoopChaosBlock.of(60,
                        CommandChaosBlock.of(
                                "execute as @e[type=!player] run effect give @s minecraft:invisibility 2"),
                        DelayChaosBlock.of(1000)
                )
        );

        // For 60 passes spaced by 1000, gives speed for 2 seconds at amplifier 1 to every
        // non-player entity.
        ofSpecifiedOperations(out, "debuff_all_speed",
                CommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75"),
                LoopChaosBlock.of(60,
                        CommandChaosBlock.of(
                                "execute as @e[type=!player] run effect give @s minecraft:speed 2 1"),
                        DelayChaosBlock.of(1000)
                )
        );

        // Sets the CustomName of every non-player entity within 120; the backslash escapes produce
        // a quoted JSON string inside the NBT string, the form CustomName takes here.
        ofSpecifiedOperations(out, "debuff_all_dinnerbone",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75",
                        "execute as @e[type=!player,distance=..120]" +
                                " run data merge entity @s {CustomName:\"\\\"Dinnerbone\\\"\"}")
        );

        // At each non-player, non-item entity matched by distance=..100, replaces the block where
        // it stands with water.
        ofSpecifiedOperations(out, "debuff_all_weewee",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75",
                        "execute as %target% at @e[distance=..100,type=!player,type=!item]" +
                                " run setblock ~ ~ ~ minecraft:water replace")
        );
        // Clears torches and wall torches from a 77 by 77 area centred on the target (x and z from
        // -38 to 38) in vertical slabs five rows high, six upward from ~0 to ~29 and six downward
        // from ~0 to ~-29. Each slab is 77 × 77 × 5 = 29645 blocks, under the game's default fill
        // limit of 32768, while the whole 59-row span could not be done in one fill. Each block
        // type needs its own twelve commands because replace takes a single filter.
        ofSpecifiedOperations(out, "debuff_remove_torch",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75",
                        "execute at %target% run fill ~-38 ~ ~-38 ~38 ~4 ~38 minecraft" +
                                ":air replace minecraft:torch",
                        "execute at %target% run fill ~-38 ~5 ~-38 ~38 ~9 ~38 minecraft" +
                                ":air replace minecraft:torch",
                        "execute at %target% run fill ~-38 ~10 ~-38 ~38 ~14 ~38 minecraft" +
                                ":air replace minecraft:torch",
                        "execute at %target% run fill ~-38 ~15 ~-38 ~38 ~19 ~38 minecraft" +
                                ":air replace minecraft:torch",
                        "execute at %target% run fill ~-38 ~20 ~-38 ~38 ~24 ~38 minecraft" +
                                ":air replace minecraft:torch",
                        "execute at %target% run fill ~-38 ~25 ~-38 ~38 ~29 ~38 minecraft" +
                                ":air replace minecraft:torch",
                        "execute at %target% run fill ~-38 ~ ~-38 ~38 ~-4 ~38 minecraft" +
                                ":air replace minecraft:torch",
                        "execute at %target% run fill ~-38 ~-5 ~-38 ~38 ~-9 ~38 minecraft" +
                                ":air replace minecraft:torch",
                        "execute at %target% run fill ~-38 ~-10 ~-38 ~38 ~-14 ~38 minecraft" +
                                ":air replace minecraft:torch",
                        "execute at %target% run fill ~-38 ~-15 ~-38 ~38 ~-19 ~38 minecraft" +
                                ":air replace minecraft:torch",
                        "execute at %target% run fill ~-38 ~-20 ~-38 ~38 ~-24 ~38 minecraft" +
                                ":air replace minecraft:torch",
                        "execute at %target% run fill ~-38 ~-25 ~-38 ~38 ~-29 ~38 minecraft" +
                                ":air replace minecraft:torch",

                        "execute at %target% run fill ~-38 ~ ~-38 ~38 ~4 ~38 minecraft" +
                                ":air replace minecraft:wall_torch",
                        "execute at %target% run fill ~-38 ~5 ~-38 ~38 ~9 ~38 minecraft" +
                                ":air replace minecraft:wall_torch",
                        "execute at %target% run fill ~-38 ~10 ~-38 ~38 ~14 ~38 minecraft" +
                                ":air replace minecraft:wall_torch",
                        "execute at %target% run fill ~-38 ~15 ~-38 ~38 ~19 ~38 minecraft" +
                                ":air replace minecraft:wall_torch",
                        "execute at %target% run fill ~-38 ~20 ~-38 ~38 ~24 ~38 minecraft" +
                                ":air replace minecraft:wall_torch",
                        "execute at %target% run fill ~-38 ~25 ~-38 ~38 ~29 ~38 minecraft" +
                                ":air replace minecraft:wall_torch",
                        "execute at %target% run fill ~-38 ~ ~-38 ~38 ~-4 ~38 minecraft" +
                                ":air replace minecraft:wall_torch",
                        "execute at %target% run fill ~-38 ~-5 ~-38 ~38 ~-9 ~38 minecraft" +
                                ":air replace minecraft:wall_torch",
                        "execute at %target% run fill ~-38 ~-10 ~-38 ~38 ~-14 ~38 minecraft" +
                                ":air replace minecraft:wall_torch",
                        "execute at %target% run fill ~-38 ~-15 ~-38 ~38 ~-19 ~38 minecraft" +
                                ":air replace minecraft:wall_torch",
                        "execute at %target% run fill ~-38 ~-20 ~-38 ~38 ~-24 ~38 minecraft" +
                                ":air replace minecraft:wall_torch",
                        "execute at %target% run fill ~-38 ~-25 ~-38 ~38 ~-29 ~38 minecraft" +
                                ":air replace minecraft:wall_torch")
        );
        // Builds a lined shaft under the target, then pours lava from above. The keep fills lay
        // mossy cobblestone only into air, a 3×3 floor at ~-6 and a 5×5 block from ~-1 to ~-6, and
        // the replace minecraft:water fills turn water in the same volumes to stone as well. The
        // last fill clears a 3×3 column from ~1 down to ~-5 with destroy, leaving a seven-deep
        // hole inside the walls. After DelayChaosBlock.of(1000L), lava is set six blocks above the
        // target's position at that later moment.
        ofSpecifiedOperations(out, "lava_pit",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.shulker.teleport player %target%" +
                                " ~ ~ ~ 0.75 1 0.75",
                        "execute at %target% run fill ~1 ~-6 ~1 ~-1 ~-6 ~-1 minecraft:mossy_cobblestone keep",
                        "execute at %target% run fill ~2 ~-1 ~2 ~-2 ~-6 ~-2 minecraft:mossy_cobblestone keep",
                        "execute at %target% run fill ~1 ~-6 ~1 ~-1 ~-6 ~-1 minecraft:mossy_cobblestone" +
                                " replace minecraft:water",
                        "execute at %target% run fill ~2 ~-1 ~2 ~-2 ~-6 ~-2 minecraft:mossy_cobblestone" +
                                " replace minecraft:water",
                        "execute at %target% run fill ~1 ~1 ~1 ~-1 ~-5 ~-1 minecraft:air destroy"
                ),
                DelayChaosBlock.of(1000L),
                CommandChaosBlock.of(
                        "execute at %target% run setblock ~ ~6 ~ minecraft:lava destroy"
                )
        );
        // Spawns firework rockets with LifeTime 40 at up to 30 non-player, non-item entities
        // within 50, and gives every such entity within 100 levitation for one second at amplifier
        // 12. After DelayChaosBlock.of(1500L), a TNT with Fuse 1 is summoned at each such entity's
        // position.
        ofSpecifiedOperations(out, "mobs_launch",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.splash_potion.break player" +
                                " %target% ~ ~5 ~ 0.75 1 0.75",
                        "execute at @e[distance=..50,type=!player,type=!item,limit=30] run summon firework_rocket" +
                                " ~ ~ ~ {LifeTime:40,FireworksItem:{id:firework_rocket,Count:1," +
                                "tag:{Fireworks:{Explosions:[{Type:3,Trail:1,Colors:[I;8073150]}],Flight:2}}}}",
                        "execute as @e[distance=..100,type=!player,type=!item] run effect give @s minecraft" +
                                ":levitation 1 12"
                ),
                DelayChaosBlock.of(1500L),
                CommandChaosBlock.of(
                        "execute as @e[distance=..100,type=!player,type=!item] at @s run summon minecraft:tnt ~ ~ ~ {Fuse:1}"
                )
        );
        // Thunder sound and a lightning bolt at the target, then FunctionInvokeBlock runs
        // CreativeFlightBlock::disableFlight, a step that calls Java code instead of issuing a
        // command.
        ofSpecifiedOperations(out, "thor_thunder",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.lightning_bolt.thunder player" +
                                " %target% ~ ~ ~ 0.75 1 0.75",
                        "execute at %target% run summon lightning_bolt"
                ),
                FunctionInvokeBlock.of(CreativeFlightBlock::disableFlight)
        );
        // Teleport sound, then every non-player entity within 80 is teleported to @p, and after
        // that the target to @p.
        ofSpecifiedOperations(out, "debuff_all_teleport",
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound minecraft:entity.shulker.teleport player" +
                                " %target% ~ ~ ~ 0.75 1 0.75",
                        "tp @e[distance=..80,type=!player] @p",
                        "tp %target% @p"
                ));
        // Launch sound, a 1000 wait, then a potion named 'Drink Me' whose custom effects are
        // resistance at amplifier 4 for 150 and slow falling for 400. After a 500 wait, the final
        // chain plays an explosion sound, clears the inventory, deals 20 damage of type
        // generic_kill and summons TNT with Fuse 1.
        ofSpecifiedOperations(out, "self_expl",
                CommandChaosBlock.of(
                        "playsound minecraft:entity.firework_rocket.launch player %target% ~ ~ ~ 0.75 1 0.75"),
                DelayChaosBlock.of(1000L),
                CommandChaosBlock.of(
                        "give %target% potion[custom_name='{\"text\":\"Drink Me\"}',potion_contents={custom_color:13061821,custom_effects:[{id:\"minecraft:resistance\",duration:150,amplifier:4},{id:\"minecraft:slow_falling\",duration:400}]}]"
                ),
                DelayChaosBlock.of(500L),
                ChainedNoTimeoutCommandChaosBlock.of(
                        "playsound entity.generic.explode ambient @s ~ ~ ~",
                        "clear @s",
                        "damage @s 20 minecraft:generic_kill",
                        "summon minecraft:tnt ~ ~ ~ {Fuse:1}"
                )
        );
        // Launch sound, a 1000 wait, then KillAllMonstersBlock.INSTANCE_EXPLODE, the exploding
        // counterpart of the instance killall uses.
        ofSpecifiedOperations(out, "mobs_expl",
                CommandChaosBlock.of(
                        "playsound minecraft:entity.firework_rocket.launch player" +
                                " %target% ~ ~ ~ 0.75 1 0.75"),
                DelayChaosBlock.of(1000L),
                KillAllMonstersBlock.INSTANCE_EXPLODE
        );
        // A single step dealing 20 damage of type generic_kill to @s.
        ofSpecifiedOperations(out, "clear_kill",
                CommandChaosBlock.of(
                        "damage @s 20 minecraft:generic_kill"
                ));
        return out;
    }

    /**
     * Builds a creeper summon string through summonGenerateOfNear. The NBT starts with Tags:[tag],
     * then the Replacables name tag with every '%name%' turned into '%name%_' plus suffix, then
     * nbts pasted directly, so nbts must begin with its own comma. Example: tag t, suffix S and
     * nbts ',Fuse:30' give 'Tags:[t],<name tag with %name%_S>,Fuse:30' inside the braces; a null
     * nbts adds nothing.
     */
    public static String summonGenerateOfNearCreeper(String suffix, String tag, String nbts)
    {
        // The replacement keeps %name% in the text and only appends the suffix after it, so the
        // placeholder is still there for whatever fills it in.
        return summonGenerateOfNear("minecraft:creeper", "Tags:[" + tag + "],"
                + Replacables.NbtTags.ofReplacableCustomName().replace("%name%", "%name%_" + suffix)
                + (nbts != null ? nbts : ""));
    }

    /**
     * Same as summonGenerateOfNearCreeper with the fixed extra NBT ',ignited:true,Fuse:60', so the
     * creeper is lit when it appears; magnet_creeper calls it here.
     */
    public static String summonGenerateOfNearIgnitedCreeper(String suffix, String tag)
    {
        return summonGenerateOfNear("minecraft:creeper", "Tags:[" + tag + "],"
                + Replacables.NbtTags.ofReplacableCustomName().replace("%name%", "%name%_" + suffix)
                + ",ignited:true,Fuse:60");
    }

    /**
     * Summon at %rand_pos_around% whose only NBT is the Replacables custom-name tag wrapped in
     * braces. Example: 'minecraft:cow' yields 'summon minecraft:cow %rand_pos_around% {<name
     * tag>}'.
     */
    public static String summonGenerateOfNearWithCustomName(String entityType)
    {
        return summonGenerate(entityType, "%rand_pos_around%",
                "{" + Replacables.NbtTags.ofReplacableCustomName() + "}");
    }

    /**
     * Maps each NBT fragment to a full summon of the same entity in the same order;
     * summon_fox_item spreads the result into one RandomChaosBlock as its options. No fragments
     * give an empty array.
     */
    public static String[] summonGeneratorOfNearSameEntity(String entity, String... nbts)
    {
        // A null element in nbts reaches summonGenerateOfNear as a null nbtAdditional and yields a
        // summon carrying only the name tag.
        return Stream.of(nbts).map(e -> ChaosDataBase.summonGenerateOfNear(entity, e))
                .toArray(String[]::new);
    }

    /**
     * Core helper for most summons in this class: braces around the Replacables name tag, followed
     * by a comma and nbtAdditional when it is not null. Example: ('minecraft:creeper',
     * 'ExplosionRadius:7') gives 'summon minecraft:creeper %rand_pos_around% {<name
     * tag>,ExplosionRadius:7}'; with null, no comma is added.
     */
    public static String summonGenerateOfNear(String entityType, String nbtAdditional)
    {
        return summonGenerate(entityType, "%rand_pos_around%",
                "{" + Replacables.NbtTags.ofReplacableCustomName()
                        + (nbtAdditional != null ? "," + nbtAdditional : "") + "}");
    }

    /**
     * Joins 'summon', entity type, coordinates and NBT with single spaces; every summon helper
     * above ends here. A null nbt becomes an empty string, leaving a trailing space after the
     * coordinates, and neither the type nor the coordinates are checked.
     */
    public static String summonGenerate(String entityType, String coordinates, String nbt)
    {
        return "summon " + entityType + " " + coordinates + " " +
                (nbt == null ? "" : nbt);
    }

    /**
     * Stores the caller's list object itself under key, so later changes to that list would show
     * through the table and through getEventTasks.
     */
    private static void ofSpecifiedOperations(Map<String, List<IChaosBlock>> map,
                                              String key,
                                              List<IChaosBlock> blocks)
    {
        map.put(key, blocks);
    }

    /**
     * Wraps the blocks with List.of, which makes the stored list unmodifiable and throws
     * NullPointerException on any null block; since these calls run inside static field
     * initializers, such a throw would fail the class's initialization.
     */
    private static void ofSpecifiedOperations(Map<String, List<IChaosBlock>> map,
                                              String key,
                                              IChaosBlock... blocks)
    {
        map.put(key, List.of(blocks));
    }

    /**
     * Registers a key with an empty list. A two-argument call resolves here rather than to the
     * varargs overload, because Java prefers the fixed-arity match; getEventTasks would then
     * return this empty list without the warning an unknown name gets.
     */
    private static void ofSpecifiedOperations(Map<String, List<IChaosBlock>> map,
                                              String key)
    {
        map.put(key, Collections.emptyList()
        );
    }

    /**
     * Searches the five tables in fixed order and returns the first match's list as stored, so
     * every caller shares the same list object for a given key. An unknown name, null included
     * since HashMap accepts null keys, logs a warning and yields an empty list, never null.
     */
    public static List<IChaosBlock> getEventTasks(String eventName)
    {
        // containsKey comes before get so a registered key is told apart from an absent one; each
        // hit costs two hash lookups.
        if (ChaosDataBase.creepers.containsKey(eventName))
        {
            return ChaosDataBase.creepers.get(eventName);
        } else if (ChaosDataBase.mobSummon.containsKey(eventName))
        {
            return ChaosDataBase.mobSummon.get(eventName);
        } else if (ChaosDataBase.itemsGive.containsKey(eventName))
        {
            return ChaosDataBase.itemsGive.get(eventName);
        } else if (ChaosDataBase.positiveEffects.containsKey(eventName))
        {
            return ChaosDataBase.positiveEffects.get(eventName);
        } else if (ChaosDataBase.negativeEffects.containsKey(eventName))
        {
            return ChaosDataBase.negativeEffects.get(eventName);
        } else
        {
            // The warning is the only trace of an unmatched name; the caller still gets an empty,
            // usable list and runs no steps.
            Constants.LOG.warn("Got event, but now info how to process it: {}", eventName);
        }
        // Collections.emptyList is immutable and shared, so callers must not add to the returned
        // list.
        return Collections.emptyList();
    }

    /**
     * The single place that creates table storage; each call returns a new HashMap, which keeps
     * the five tables independent.
     */
    private static Map<String, List<IChaosBlock>> getNewChaosMap() {
        return new HashMap<>();
    }


    /**
     * Only logs. Invoking any static method first triggers class initialization, so all five
     * tables are built before this message appears; calling it early moves that work to this point
     * instead of the first getEventTasks call.
     */
    public static void init()
    {
        Constants.LOG.info("Chaos database - initialized!");
    }

}
