/*
 * Loads the mod's settings from a Forge Configuration file into public static fields that the rest
 * of the mod reads directly. init creates the Configuration and calls load. load reads the file,
 * pulls each value with its default, bounds and description, and replaces each list set with a
 * fresh HashSet. It then saves only if something was added or changed. An instance on the event
 * bus calls load again when the config screen reports a change for this mod id, so init must have
 * run first or cfg is still null.
 */
package com.cyvitec.blightmob;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * All values live in static fields, and the only instance exists to receive config-change events,
 * so onConfigChanged is the one non-static member.
 */
public class Config {

    // -------------------------------------------------------------------------
    // Categories
    // -------------------------------------------------------------------------

    private static final String CAT_SPAWN    = "spawn";
    /**
     * Category names become section headers in the config file. Renaming one moves its keys to a
     * new section, so stored values would no longer be found and the defaults would be used. The
     * features and client categories in load are written as inline strings instead.
     */
    private static final String CAT_XP       = "xp";
    private static final String CAT_DROP     = "drop";
    private static final String CAT_LISTS    = "lists";

    // -------------------------------------------------------------------------
    // Internal state
    // -------------------------------------------------------------------------

    private static Configuration cfg;

    // -------------------------------------------------------------------------
    // Config values
    // -------------------------------------------------------------------------

    /** Spawn chance per mob spawn event (0.0 – 1.0). Default 0.01 = 1 %. */
    public static double spawnChance;

    /** Minimum XP dropped by a blight mob. */
    public static int xpMin;

    /** Maximum XP dropped by a blight mob. */
    public static int xpMax;

    /** Whether the configurable bonus item drop is enabled at all. */
    public static boolean dropItem;


    /** Item ID string for the bonus item drop, e.g. "minecraft:diamond". Empty = disabled. */
    public static String dropItemId;

    /** How many of the configured item to drop per kill. */
    public static int dropItemCount;

    /** Chance (0.0–1.0) for the bonus item to drop on each blight mob death. Default 1.0 = always. */
    public static double dropItemChance;

    /** Blacklisted mob registry names / wildcards / tags, e.g. "minecraft:cow", "alexsmobs:*". */
    public static Set<String> mobBlacklist = new HashSet<>();

    /** Whitelisted mobs that can become blight even when matched by mobBlacklist. */
    public static Set<String> mobWhitelist = new HashSet<>();

    /** Blight-type names to disable (e.g. "CYAN", "GREEN"). */
    public static Set<String> blightTypeBlacklist = new HashSet<>();

    /** Entity registry names treated as bosses by the Inverted Spear of Heaven. */
    public static Set<String> bossList = new HashSet<>();

    // -------------------------------------------------------------------------
    // Defaults
    // -------------------------------------------------------------------------

    /** Mobs excluded by default: passives and wildcard mod entries. */
    private static final String[] DEFAULT_BLACKLIST = {
            // Generic passive tags
            "#forge:animals",
            "#forge:fish",
            // Passive mobs
            "minecraft:bat",
            "minecraft:squid",
            "minecraft:cow",
            "minecraft:mooshroom",
            "minecraft:sheep",
            "minecraft:pig",
            "minecraft:chicken",
            "minecraft:rabbit",
            "minecraft:horse",
            "minecraft:donkey",
            "minecraft:mule",
            "minecraft:llama",
            "minecraft:cat",
            "minecraft:ocelot",
            "minecraft:parrot",
            "minecraft:wolf",
            "minecraft:polar_bear",
            "minecraft:villager",
            "minecraft:snowman",
            "minecraft:iron_golem",
            // Zombie pigman and wildcard mod blocklists
            "minecraft:pig_zombie",
            "lycanitesmobs:*",
            "iceandfire:*",
            "biomesoplenty:*",
            "familiarfauna:*",
            // mod_lavacow mobs
            "mod_lavacow:raven",
            "mod_lavacow:piranha",
            "mod_lavacow:pingu",
            "mod_lavacow:ptera",
            "mod_lavacow:vespa",
    };

    /** Boss mobs treated specially by the Inverted Spear of Heaven — not oneshotted, effects kept. */
    private static final String[] DEFAULT_BOSS_LIST = {
            // Vanilla
            "minecraft:wither",
            "minecraft:ender_dragon",
            // Lycanites
            "lycanitesmobs:amalgalich",
            "lycanitesmobs:asmodeus",
            "lycanitesmobs:rahovart",
            "lycanitesmobs:astaroth",
            "lycanitesmobs:apollyon",
            "lycanitesmobs:jabberwock",
            // Parasites
            "srparasites:anc_overlord",
            "srparasites:anc_dreadnaut",
            "srparasites:hive_queen",
            "srparasites:evolved_hive_queen",
            "srparasites:sim_dragone",
            // Ice and Fire
            "iceandfire:fire_dragon",
            "iceandfire:ice_dragon",
            "iceandfire:lightning_dragon",
            "iceandfire:sea_serpent",
            "iceandfire:cyclops",
            "iceandfire:stymphalian_bird",
    };

    /** Mobs whitelisted by default — re-enabled despite wildcard entries in the blacklist. */
    private static final String[] DEFAULT_WHITELIST = {
            // Lycanites hostiles
            "lycanitesmobs:afrit",
            "lycanitesmobs:astaroth",
            "lycanitesmobs:banshee",
            "lycanitesmobs:barghest",
            "lycanitesmobs:belphegor",
            "lycanitesmobs:clink",
            "lycanitesmobs:cryptkeeper",
            "lycanitesmobs:darkling",
            "lycanitesmobs:ghoul",
            "lycanitesmobs:gorgomite",
            "lycanitesmobs:grue",
            "lycanitesmobs:kobold",
            "lycanitesmobs:lacedon",
            "lycanitesmobs:lurker",
            "lycanitesmobs:pinky",
            "lycanitesmobs:reaper",
            "lycanitesmobs:shade",
            "lycanitesmobs:spectre",
            "lycanitesmobs:trite",
            "lycanitesmobs:troll",
            "lycanitesmobs:vorach",
            "lycanitesmobs:wraamon",
            "lycanitesmobs:cinder",
            "lycanitesmobs:salamander",
            "lycanitesmobs:xaphan",
            "lycanitesmobs:vapula",
            "lycanitesmobs:eechetik",
            "lycanitesmobs:eyewig",
            "lycanitesmobs:geken",
            "lycanitesmobs:herma",
            "lycanitesmobs:sutiramu",
            "lycanitesmobs:abaia",
            "lycanitesmobs:aglebemu",
            "lycanitesmobs:arix",
            "lycanitesmobs:behemoth",
            "lycanitesmobs:mantikore",
            "lycanitesmobs:remobra",
            "lycanitesmobs:spriggan",
            "lycanitesmobs:zephyr",
            "lycanitesmobs:apollyon",
            "lycanitesmobs:jabberwock",
            "lycanitesmobs:amalgalich",
            "lycanitesmobs:asmodeus",
            "lycanitesmobs:rahovart",
            // Ice and Fire
            "iceandfire:fire_dragon",
            "iceandfire:ice_dragon",
            "iceandfire:lightning_dragon",
            "iceandfire:sea_serpent",
            "iceandfire:cyclops",
            "iceandfire:stymphalian_bird",
            "iceandfire:cockatrice",
            "iceandfire:gorgon",
            "iceandfire:troll",
            "iceandfire:myrmex_worker",
            "iceandfire:myrmex_soldier",
            "iceandfire:myrmex_queen",
            "iceandfire:deathworm",
            "iceandfire:amphithere",
            // Parasites
            "srparasites:anc_overlord",
            "srparasites:anc_dreadnaut",
            "srparasites:hive_queen",
            "srparasites:evolved_hive_queen",
            "srparasites:sim_dragone",
    };

    // -------------------------------------------------------------------------
    // Init
    // -------------------------------------------------------------------------

    public static void init(File configFile) {
        // cfg is kept for later reloads and saves, and all of them go through this one instance.
        // Calling init again replaces it with a Configuration for the new file.
        cfg = new Configuration(configFile);
        load();
    }

    private static void load() {
        // cfg.load() reads the file again, so any value changed in memory but not yet saved is
        // lost here; that is why onConfigChanged saves before calling load.
        cfg.load();

        // --- Spawn ---
        spawnChance = cfg.get(CAT_SPAWN, "spawnChance", 0.01,
                "Chance for a mob to spawn as a blight (0.01 = 1%, 1.0 = 100%)")
                .setMinValue(0.0).setMaxValue(1.0).getDouble();

        // --- XP ---
        xpMin = cfg.get(CAT_XP, "xpMin", 500,
                "Minimum XP dropped by a blight mob").setMinValue(0).getInt();

        // xpMin and xpMax are read independently, each bounded only below by 0; the defaults give
        // a range of 500 to 900.
        xpMax = cfg.get(CAT_XP, "xpMax", 900,
                "Maximum XP dropped by a blight mob").setMinValue(0).getInt();

        // --- Drop ---
        dropItem = cfg.get(CAT_DROP, "dropItem", true,
                "Enable the configurable bonus item drop").getBoolean();

        // Example: a stored value of "minecraft:diamond" with quotes and spaces becomes
        // minecraft:diamond, because trim() runs first and then replace() removes every double
        // quote, not only the outer ones. An empty result is the disabled case the field doc
        // describes, and it is separate from the dropItem switch.
        dropItemId = cfg.get(CAT_DROP, "dropItemId", "",
                "Item ID for the bonus drop (e.g. ''minecraft:diamond'', ''skilltree:wisdom_scroll'').\n" +
                "Leave empty to disable.").getString().trim().replace("\"", "");

        // The attached bounds allow 0 to 64, so a count of 0 is within range.
        dropItemCount = cfg.get(CAT_DROP, "dropItemCount", 1,
                "How many of the bonus item to drop").setMinValue(0).setMaxValue(64).getInt();

        // dropItem, dropItemId, dropItemCount and dropItemChance are stored independently, with
        // defaults of true, empty, 1 and 1.0.
        dropItemChance = cfg.get(CAT_DROP, "dropItemChance", 1.0,
                "Chance to drop the bonus item per blight mob kill (0.0 = never, 1.0 = always).\n" +
                "Example: 0.25 = 25% chance").setMinValue(0.0).setMaxValue(1.0).getDouble();

        // --- Lists ---
        Property blacklistProp = cfg.get(CAT_LISTS, "mobBlacklist", DEFAULT_BLACKLIST,
                "Mobs that cannot become blight.\n" +
                "Formats: 'minecraft:bat' | 'alexsmobs:*' | '#forge:animals'");
        // The whole list is read as given, with no trimming or quote removal, unlike dropItemId.
        String[] rawBlacklist = blacklistProp.getStringList();
        // Duplicate entries collapse into one set element. Each load assigns a new set rather than
        // clearing the old one, so code still holding the previous reference keeps the old
        // contents.
        mobBlacklist = new HashSet<>(Arrays.asList(rawBlacklist));

        Property whitelistProp = cfg.get(CAT_LISTS, "mobWhitelist", DEFAULT_WHITELIST,
                "Mobs that CAN become blight even if matched by the blacklist.\n" +
                "Whitelist takes priority. Same formats as mobBlacklist.\n" +
                "Default: Lycanites hostile mobs re-enabled from the lycanitesmobs:* wildcard.");
        // Whitelist entries overlap the blacklist wildcards by default. For example,
        // lycanitesmobs:ghoul falls under lycanitesmobs:* yet is listed here.
        String[] rawWhitelist = whitelistProp.getStringList();
        // If the stored value is empty, reset to defaults
        if (rawWhitelist.length == 0) {
            // An empty whitelist is treated as unset: set() writes the defaults back into the
            // property and marks the config changed, so the save at the end of load stores them.
            // Clearing the whitelist in the file therefore cannot leave it empty, while the
            // blacklist has no such reset and can be empty.
            whitelistProp.set(DEFAULT_WHITELIST);
            // The local array must be replaced as well, because changing the property does not
            // alter the array already read above.
            rawWhitelist = DEFAULT_WHITELIST;
        }
        mobWhitelist = new HashSet<>(Arrays.asList(rawWhitelist));

        // The default is an empty array, so no blight type is disabled unless it is listed.
        Property typeBlacklistProp = cfg.get(CAT_LISTS, "blightTypeBlacklist", new String[0],
                "Blight types to completely disable.\n" +
                "Valid values: BLUE, PURPLE, RED, BLACK, WHITE, ORANGE, GREEN, CYAN\n" +
                "Example: CYAN GREEN");
        // Names are kept exactly as typed, and HashSet matching is case-sensitive, so "cyan" and
        // "CYAN" are different entries.
        blightTypeBlacklist = new HashSet<>(Arrays.asList(typeBlacklistProp.getStringList()));

        // Every default boss name from the Lycanites and Ice and Fire sections also appears in
        // DEFAULT_WHITELIST, as do the Parasites entries. For example, lycanitesmobs:amalgalich is
        // both re-enabled for blight and treated as a boss.
        Property bossListProp = cfg.get(CAT_LISTS, "bossList", DEFAULT_BOSS_LIST,
                "Entity IDs treated as bosses by the Inverted Spear of Heaven.\n" +
                "Bosses will NOT be oneshot and will NOT have potions cleared on hit.\n" +
                "Use exact entity ID format: 'modid:entityname'\n" +
                "Example: lycanitesmobs:amalgalich");
        // Replaced wholesale on each load, like the mob lists.
        bossList = new HashSet<>(Arrays.asList(bossListProp.getStringList()));

        // These flags are refreshed on every load, but CustomBlightMod checks enableWeapons and
        // enableKillQuotes only once, during its init stage, to decide which handlers to register.
        enableWeapons = cfg.get("features", "enableWeapons", true,
                "Enable or disable the entire weapon system.\n" +
                "When false: Inverted Spear, Nunchaku, Gate of Babylon, and Dawnmaker will be removed from the game\n"
        ).getBoolean();

        enableKillQuotes = cfg.get("features", "enableKillQuotes", true,
                "Enable or disable kill quotes when the Gate of Babylon kills a boss or Blight mob.\n" +
                "Mute him"
        ).getBoolean();

        // Stored under the client category, apart from the gameplay flags.
        renderBlightFire = cfg.get("client", "renderBlightFire", true,
                "Enable or disable the blight fire effect.\n" +
                "Why? :("
        ).getBoolean();

        // Saving only when hasChanged reports a difference keeps the file from being rewritten on
        // every load. It also covers the whitelist reset above, which marks the config changed.
        if (cfg.hasChanged()) cfg.save();
    }

    // -------------------------------------------------------------------------
    // Live reload from in-game Forge config GUI
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // The literal must stay equal to CustomBlightMod.MODID; change events for any other mod id
        // are ignored.
        if (event.getModID().equals("customblight")) {
            // Keep the screen's edits: load() reads the file again first
            if (cfg.hasChanged()) cfg.save();
            // Reloading replaces every static field, including the four sets, with the values now
            // in the file.
            load();
        }
    }
    /**
     * These are filled by load like the fields above; until init has run they hold Java's default
     * of false.
     */
    public static boolean enableWeapons;
    public static boolean enableKillQuotes;
    public static boolean renderBlightFire;
}
