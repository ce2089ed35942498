/*
 * Declares a Forge COMMON spec in five sections (spawn, xp, drop, lists and features) and copies
 * every value into plain public static fields when a config event for that spec arrives. Other
 * code reads these static fields, not the spec values. Until the first load they hold Java
 * defaults (0, false, empty sets), apart from dropItemId and enableKillQuotes, which have their
 * own initialisers. Sections come only from the push/pop chain running through the field
 * initialisers, so the textual order of those fields is the layout of the file.
 */
package com.cyvitec.blightmob;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * COMMON config (config/customblight-common.toml). The static fields are baked from SPEC
 * whenever the file loads or reloads. Defaults follow the 1.12.2 Config; the two ultra
 * settings are new here: ultraSpawnChance defaults to 0.001 (0.1 %) and ultraXpDrop to 2000.
 */
@Mod.EventBusSubscriber(modid = CustomBlightMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    /**
     * One builder is shared by every initialiser below. Static initialisers run top to bottom, so
     * this must come first. SPEC must be built after the last value is defined, or later values
     * would not be part of it.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // -------------------------------------------------------------------------
    // Defaults
    // -------------------------------------------------------------------------

    /** Mobs excluded by default: passives and wildcard mod entries. */
    private static final List<String> DEFAULT_BLACKLIST = Arrays.asList(
            "#forge:animals", "#forge:fish",
            "minecraft:bat", "minecraft:squid", "minecraft:cow", "minecraft:mooshroom", "minecraft:sheep",
            "minecraft:pig", "minecraft:chicken", "minecraft:rabbit", "minecraft:horse", "minecraft:donkey",
            "minecraft:mule", "minecraft:llama", "minecraft:cat", "minecraft:ocelot", "minecraft:parrot",
            "minecraft:wolf", "minecraft:polar_bear", "minecraft:villager", "minecraft:snow_golem",
            "minecraft:iron_golem",
            "minecraft:zombified_piglin", "lycanitesmobs:*", "iceandfire:*", "biomesoplenty:*", "familiarfauna:*",
            "mod_lavacow:raven", "mod_lavacow:piranha", "mod_lavacow:pingu", "mod_lavacow:ptera", "mod_lavacow:vespa");

    /** Boss mobs treated specially by the Inverted Spear of Heaven — not oneshotted, effects kept. */
    private static final List<String> DEFAULT_BOSS_LIST = Arrays.asList(
            "minecraft:wither", "minecraft:ender_dragon",
            "lycanitesmobs:amalgalich", "lycanitesmobs:asmodeus", "lycanitesmobs:rahovart",
            "lycanitesmobs:astaroth", "lycanitesmobs:apollyon", "lycanitesmobs:jabberwock",
            "srparasites:anc_overlord", "srparasites:anc_dreadnaut", "srparasites:hive_queen",
            "srparasites:evolved_hive_queen", "srparasites:sim_dragone",
            "iceandfire:fire_dragon", "iceandfire:ice_dragon", "iceandfire:lightning_dragon",
            "iceandfire:sea_serpent", "iceandfire:cyclops", "iceandfire:stymphalian_bird");

    /** Mobs whitelisted by default — re-enabled despite wildcard entries in the blacklist. */
    private static final List<String> DEFAULT_WHITELIST = Arrays.asList(
            "lycanitesmobs:afrit", "lycanitesmobs:astaroth", "lycanitesmobs:banshee", "lycanitesmobs:barghest",
            "lycanitesmobs:belphegor", "lycanitesmobs:clink", "lycanitesmobs:cryptkeeper", "lycanitesmobs:darkling",
            "lycanitesmobs:ghoul", "lycanitesmobs:gorgomite", "lycanitesmobs:grue", "lycanitesmobs:kobold",
            "lycanitesmobs:lacedon", "lycanitesmobs:lurker", "lycanitesmobs:pinky", "lycanitesmobs:reaper",
            "lycanitesmobs:shade", "lycanitesmobs:spectre", "lycanitesmobs:trite", "lycanitesmobs:troll",
            "lycanitesmobs:vorach", "lycanitesmobs:wraamon", "lycanitesmobs:cinder", "lycanitesmobs:salamander",
            "lycanitesmobs:xaphan", "lycanitesmobs:vapula", "lycanitesmobs:eechetik", "lycanitesmobs:eyewig",
            "lycanitesmobs:geken", "lycanitesmobs:herma", "lycanitesmobs:sutiramu", "lycanitesmobs:abaia",
            "lycanitesmobs:aglebemu", "lycanitesmobs:arix", "lycanitesmobs:behemoth", "lycanitesmobs:mantikore",
            "lycanitesmobs:remobra", "lycanitesmobs:spriggan", "lycanitesmobs:zephyr", "lycanitesmobs:apollyon",
            "lycanitesmobs:jabberwock", "lycanitesmobs:amalgalich", "lycanitesmobs:asmodeus", "lycanitesmobs:rahovart",
            "iceandfire:fire_dragon", "iceandfire:ice_dragon", "iceandfire:lightning_dragon", "iceandfire:sea_serpent",
            "iceandfire:cyclops", "iceandfire:stymphalian_bird", "iceandfire:cockatrice", "iceandfire:gorgon",
            "iceandfire:troll", "iceandfire:myrmex_worker", "iceandfire:myrmex_soldier", "iceandfire:myrmex_queen",
            "iceandfire:deathworm", "iceandfire:amphithere",
            "srparasites:anc_overlord", "srparasites:anc_dreadnaut", "srparasites:hive_queen",
            "srparasites:evolved_hive_queen", "srparasites:sim_dragone");

    // -------------------------------------------------------------------------
    // Spec
    // -------------------------------------------------------------------------

    private static final ForgeConfigSpec.DoubleValue SPAWN_CHANCE = BUILDER.push("spawn")
            .comment("Chance for a mob to spawn as a blight (0.01 = 1%, 1.0 = 100%)")
            .defineInRange("spawnChance", 0.01, 0.0, 1.0);
    /**
     * There is no push here, so this value stays in the spawn section opened just above.
     */
    private static final ForgeConfigSpec.DoubleValue ULTRA_SPAWN_CHANCE = BUILDER
            .comment("Chance for a mob to spawn as an ULTRA blight, rolled before spawnChance (0.001 = 0.1%)")
            .defineInRange("ultraSpawnChance", 0.001, 0.0, 1.0);

    /**
     * pop() closes spawn before push opens xp. Each section switch below follows this
     * pop-then-push pattern; leaving out a pop would nest the next section inside the previous
     * one.
     */
    private static final ForgeConfigSpec.IntValue XP_MIN = BUILDER.pop().push("xp")
            .comment("Minimum XP dropped by a blight mob").defineInRange("xpMin", 500, 0, Integer.MAX_VALUE);
    /**
     * When a value in the file falls outside the range, ForgeConfigSpec corrects it on load, as it
     * does for every ranged value here.
     */
    private static final ForgeConfigSpec.IntValue XP_MAX = BUILDER
            .comment("Maximum XP dropped by a blight mob").defineInRange("xpMax", 900, 0, Integer.MAX_VALUE);
    /**
     * This is a single fixed amount, unlike the min/max pair used for normal blights.
     */
    private static final ForgeConfigSpec.IntValue ULTRA_XP_DROP = BUILDER
            .comment("XP dropped by an ULTRA blight mob").defineInRange("ultraXpDrop", 2000, 0, Integer.MAX_VALUE);

    /**
     * Ends xp and opens the drop section. dropScroll is a plain on/off switch, read separately
     * from dropItemId and dropItemChance.
     */
    private static final ForgeConfigSpec.BooleanValue DROP_SCROLL = BUILDER.pop().push("drop")
            .comment("Enable the configurable bonus item drop").define("dropScroll", true);
    /**
     * Only the type is checked, so any string is accepted. onLoad trims it and strips quotes
     * before it is used.
     */
    private static final ForgeConfigSpec.ConfigValue<String> DROP_ITEM_ID = BUILDER
            .comment("Item ID for the bonus drop (e.g. 'minecraft:diamond'). Leave empty to disable.")
            .define("dropItemId", "");
    /**
     * Zero is within range, so a drop of none can be configured even while dropScroll is true.
     */
    private static final ForgeConfigSpec.IntValue DROP_SCROLL_COUNT = BUILDER
            .comment("How many of the bonus item to drop").defineInRange("dropScrollCount", 1, 0, 64);
    /**
     * Both ends are inclusive. For example, 0.25 stays 0.25 after baking and is used as a plain
     * double.
     */
    private static final ForgeConfigSpec.DoubleValue DROP_ITEM_CHANCE = BUILDER
            .comment("Chance to drop the bonus item per blight mob kill (0.0 = never, 1.0 = always)")
            .defineInRange("dropItemChance", 1.0, 0.0, 1.0);

    /**
     * The validator only checks that each entry is a String. A mistyped id or tag is still
     * accepted and simply kept in the baked set.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOB_BLACKLIST = BUILDER.pop().push("lists")
            .comment("Mobs that cannot become blight. Formats: 'minecraft:bat' | 'alexsmobs:*' | '#forge:animals'")
            .defineList("mobBlacklist", DEFAULT_BLACKLIST, o -> o instanceof String);
    /**
     * Same validation as the blacklist. The defaults repeat ids whose namespaces are wildcarded in
     * DEFAULT_BLACKLIST.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOB_WHITELIST = BUILDER
            .comment("Mobs that CAN become blight even if matched by the blacklist. Whitelist takes priority.")
            .defineList("mobWhitelist", DEFAULT_WHITELIST, o -> o instanceof String);
    /**
     * The default is empty, so no type is disabled. Entries are free strings and are not checked
     * against the listed names here.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLIGHT_TYPE_BLACKLIST = BUILDER
            .comment("Blight types to completely disable. Valid values: BLUE, PURPLE, RED, BLACK, WHITE, ORANGE, GREEN, CYAN, ULTRA1-4")
            .defineList("blightTypeBlacklist", List.of(), o -> o instanceof String);
    /**
     * The defaults repeat several ids that are also in DEFAULT_WHITELIST; the two lists are baked
     * into separate sets.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> BOSS_LIST = BUILDER
            .comment("Entity IDs treated as bosses by the Inverted Spear of Heaven and the kill quotes.")
            .defineList("bossList", DEFAULT_BOSS_LIST, o -> o instanceof String);

    /**
     * This last section holds a single switch.
     */
    private static final ForgeConfigSpec.BooleanValue ENABLE_KILL_QUOTES = BUILDER.pop().push("features")
            .comment("Enable or disable kill quotes when the Gate of Babylon or Enuma Elish kills a boss or Blight mob.")
            .define("enableKillQuotes", true);

    /**
     * The final pop closes features so build() sees a balanced stack. The identity of this SPEC
     * object is what onLoad compares against.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.pop().build();

    // -------------------------------------------------------------------------
    // Baked values
    // -------------------------------------------------------------------------

    public static double spawnChance;
    /**
     * Every baked field is overwritten as a whole on each load or reload. Nothing here
     * synchronises access to them.
     */
    public static double ultraSpawnChance;
    public static int xpMin;
    public static int xpMax;
    public static int ultraXpDrop;
    public static boolean dropScroll;
    /**
     * Starts as the empty string, so a read before the first load sees no item id.
     */
    public static String dropItemId = "";
    public static int dropScrollCount;
    public static double dropItemChance;
    /**
     * A new HashSet is assigned on each load, so a caller holding an earlier reference keeps the
     * old contents. Before the first load every set is empty.
     */
    public static Set<String> mobBlacklist = new HashSet<>();
    public static Set<String> mobWhitelist = new HashSet<>();
    public static Set<String> blightTypeBlacklist = new HashSet<>();
    public static Set<String> bossList = new HashSet<>();
    /**
     * Starts true, matching the spec default, so kill quotes are on before the first load.
     */
    public static boolean enableKillQuotes = true;

    /**
     * Listens on the mod bus to ModConfigEvent, which covers both the initial load and later
     * reloads.
     */
    @SubscribeEvent
    public static void onLoad(ModConfigEvent event) {
        // The identity check ignores events for any other config this mod registers, so only this
        // spec's values are baked.
        if (event.getConfig().getSpec() != SPEC) return;
        spawnChance         = SPAWN_CHANCE.get();
        ultraSpawnChance    = ULTRA_SPAWN_CHANCE.get();
        xpMin               = XP_MIN.get();
        xpMax               = XP_MAX.get();
        ultraXpDrop         = ULTRA_XP_DROP.get();
        dropScroll          = DROP_SCROLL.get();
        // Whitespace is trimmed and every double quote is removed. For example, `
        // "minecraft:diamond" ` becomes minecraft:diamond, and a blank entry becomes "".
        dropItemId          = DROP_ITEM_ID.get().trim().replace("\"", "");
        dropScrollCount     = DROP_SCROLL_COUNT.get();
        dropItemChance      = DROP_ITEM_CHANCE.get();
        // Copying into a HashSet drops order and duplicates; for example, a list naming
        // minecraft:bat twice yields one entry.
        mobBlacklist        = new HashSet<>(MOB_BLACKLIST.get());
        mobWhitelist        = new HashSet<>(MOB_WHITELIST.get());
        blightTypeBlacklist = new HashSet<>(BLIGHT_TYPE_BLACKLIST.get());
        bossList            = new HashSet<>(BOSS_LIST.get());
        enableKillQuotes    = ENABLE_KILL_QUOTES.get();
    }
}
