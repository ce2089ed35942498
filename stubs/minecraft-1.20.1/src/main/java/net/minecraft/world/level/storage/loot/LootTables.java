// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.level.storage.loot;
import com.google.gson.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.level.storage.loot.providers.number.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.standin.Resources;
import java.util.*;
import java.util.function.BiFunction;
/**
 * Builds tables from a few simplified built-in entries plus any data/<namespace>/loot_tables JSON
 * in Resources, later files replacing same ids, then posts LootTableLoadEvent per table and
 * records pools the event added in addedPools, which Minecraft lacks. Only constant and min/max
 * uniform numbers, the random_chance, random_chance_with_looting and killed_by_player conditions,
 * item, loot_table and empty entries, and the set_count, looting_enchant, set_enchantments and
 * enchant_randomly functions are read; anything else throws JsonParseException. Unlike Minecraft,
 * looting_enchant has no limit, and enchant_randomly without a list draws from every registered
 * enchantment without checking that it fits the item or is discoverable.
 */
public class LootTables {
    private static final Map<String, String> VANILLA = Map.of(
        "minecraft:entities/zombie", "{pools:[{rolls:1,entries:[{type:'minecraft:item',name:'minecraft:rotten_flesh',functions:[{function:'minecraft:set_count',count:{min:0,max:2}}]}]}]}",
        "minecraft:entities/cow", "{pools:[{rolls:1,entries:[{type:'minecraft:item',name:'minecraft:leather',functions:[{function:'minecraft:set_count',count:{min:0,max:2}}]}]},{rolls:1,entries:[{type:'minecraft:item',name:'minecraft:beef',functions:[{function:'minecraft:set_count',count:{min:1,max:3}}]}]}]}",
        "minecraft:chests/simple_dungeon", "{pools:[{rolls:{min:1,max:3},entries:[{type:'minecraft:item',name:'minecraft:rotten_flesh'},{type:'minecraft:item',name:'minecraft:gold_ingot'}]}]}",
        "minecraft:chests/end_city_treasure", "{pools:[{rolls:{min:2,max:6},entries:[{type:'minecraft:item',name:'minecraft:gold_ingot'},{type:'minecraft:item',name:'minecraft:diamond_sword'}]}]}",
        "minecraft:chests/village_blacksmith", "{pools:[{rolls:{min:3,max:8},entries:[{type:'minecraft:item',name:'minecraft:iron_sword'},{type:'minecraft:item',name:'minecraft:gold_ingot'}]}]}",
        "minecraft:chests/stronghold_corridor", "{pools:[{rolls:{min:2,max:4},entries:[{type:'minecraft:item',name:'minecraft:book'},{type:'minecraft:item',name:'minecraft:iron_sword'}]}]}",
        "minecraft:chests/stronghold_library", "{pools:[{rolls:{min:2,max:4},entries:[{type:'minecraft:item',name:'minecraft:book'}]}]}",
        "minecraft:chests/nether_bridge", "{pools:[{rolls:{min:2,max:4},entries:[{type:'minecraft:item',name:'minecraft:gold_ingot'},{type:'minecraft:item',name:'minecraft:diamond_sword'}]}]}",
        "minecraft:chests/abandoned_mineshaft", "{pools:[{rolls:{min:2,max:4},entries:[{type:'minecraft:item',name:'minecraft:rotten_flesh'},{type:'minecraft:item',name:'minecraft:book'}]}]}");
    private final Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>(); public final Map<ResourceLocation, List<String>> addedPools = new LinkedHashMap<>();
    public LootTables() {
        Map<ResourceLocation, String> json = new LinkedHashMap<>();
        VANILLA.forEach((k, v) -> json.put(new ResourceLocation(k), v));
        Resources.list("data/").forEach((path, text) -> {
            String[] p = path.split("/", 4);
            if (p.length == 4 && p[2].equals("loot_tables") && path.endsWith(".json")) json.put(new ResourceLocation(p[1], p[3].substring(0, p[3].length() - 5)), text);
        });
        json.forEach((id, text) -> {
            LootTable t = parse(JsonParser.parseString(text).getAsJsonObject());
            Set<String> before = new HashSet<>(); t.pools().forEach(pl -> before.add(pl.getName()));
            LootTableLoadEvent ev = new LootTableLoadEvent(id, t);
            MinecraftForge.EVENT_BUS.post(ev);
            List<String> added = ev.getTable().pools().stream().map(LootPool::getName).filter(n -> !before.contains(n)).toList();
            if (!added.isEmpty()) addedPools.put(id, added);
            tables.put(id, ev.getTable());
        });
    }
    public LootTable get(ResourceLocation id) { return tables.get(id); }
    private static NumberProvider number(JsonElement e) {
        if (e.isJsonPrimitive()) return ConstantValue.m_165692_(e.getAsFloat());
        JsonObject o = e.getAsJsonObject();
        return o.has("min") ? new UniformGenerator(o.get("min").getAsFloat(), o.get("max").getAsFloat()) : ConstantValue.m_165692_(o.get("value").getAsFloat());
    }
    private static List<LootItemCondition> conditions(JsonObject o) {
        List<LootItemCondition> l = new ArrayList<>();
        if (o.has("conditions")) for (JsonElement e : o.getAsJsonArray("conditions")) {
            JsonObject c = e.getAsJsonObject();
            switch (c.get("condition").getAsString().replace("minecraft:", "")) {
                case "random_chance" -> { float ch = c.get("chance").getAsFloat(); l.add(ctx -> ctx.random.nextFloat() < ch); }
                case "random_chance_with_looting" -> { float ch = c.get("chance").getAsFloat(), m = c.get("looting_multiplier").getAsFloat(); l.add(ctx -> ctx.random.nextFloat() < ch + ctx.looting * m); }
                case "killed_by_player" -> l.add(ctx -> ctx.killedByPlayer);
                default -> throw new JsonParseException("Unknown loot condition " + c.get("condition"));
            }
        }
        return l;
    }
    private static Enchantment enchantment(String id) {
        Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(id));
        if (e == null) throw new JsonParseException("Unknown enchantment " + id);
        return e;
    }
    private static LootTable parse(JsonObject root) {
        List<LootPool> pools = new ArrayList<>();
        if (root.has("pools")) for (JsonElement pe : root.getAsJsonArray("pools")) {
            JsonObject po = pe.getAsJsonObject();
            LootPool.Builder b = LootPool.m_79043_().name(po.has("name") ? po.get("name").getAsString() : "pool" + pools.size()).m_165133_(number(po.get("rolls")));
            conditions(po).forEach(b::when);
            for (JsonElement ee : po.getAsJsonArray("entries")) {
                JsonObject eo = ee.getAsJsonObject();
                int w = eo.has("weight") ? eo.get("weight").getAsInt() : 1;
                String type = eo.get("type").getAsString().replace("minecraft:", "");
                switch (type) {
                    case "item" -> {
                        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(eo.get("name").getAsString()));
                        if (item == null) throw new JsonParseException("Unknown item " + eo.get("name"));
                        List<BiFunction<ItemStack, LootContext, ItemStack>> fs = new ArrayList<>();
                        if (eo.has("functions")) for (JsonElement fe : eo.getAsJsonArray("functions")) fs.add(function(fe.getAsJsonObject()));
                        b.add(new LootItem(item, fs, conditions(eo), w));
                    }
                    case "loot_table" -> { LootPoolEntryContainer.Builder<?> r = LootTableReference.m_79776_(new ResourceLocation(eo.get("name").getAsString())).weight(w); conditions(eo).forEach(c -> r.m_79080_(() -> c)); b.m_79076_(r); }
                    case "empty" -> b.add(new LootItem(Items.f_41852_, List.of(), conditions(eo), w));
                    default -> throw new JsonParseException("Unknown loot entry type " + type);
                }
            }
            pools.add(b.m_79082_());
        }
        return new LootTable(pools);
    }
    private static BiFunction<ItemStack, LootContext, ItemStack> function(JsonObject f) {
        String name = f.get("function").getAsString().replace("minecraft:", "");
        switch (name) {
            case "set_count": { NumberProvider n = number(f.get("count")); return (s, c) -> { s.m_41764_(n.m_142683_(c)); return s; }; }
            case "looting_enchant": { NumberProvider n = number(f.get("count")); return (s, c) -> { s.m_41769_(c.looting * n.m_142683_(c)); return s; }; }
            case "set_enchantments": {
                Map<Enchantment, NumberProvider> m = new LinkedHashMap<>();
                f.getAsJsonObject("enchantments").entrySet().forEach(e -> m.put(enchantment(e.getKey()), number(e.getValue())));
                return (s, c) -> { ItemStack r = s.m_41720_() == Items.f_42517_ ? new ItemStack(Items.f_42690_) : s; m.forEach((e, n) -> r.m_41663_(e, n.m_142683_(c))); return r; };
            }
            case "enchant_randomly": {
                List<Enchantment> l = new ArrayList<>();
                if (f.has("enchantments")) for (JsonElement e : f.getAsJsonArray("enchantments")) l.add(enchantment(e.getAsString()));
                else l.addAll(ForgeRegistries.ENCHANTMENTS.getValues());
                return (s, c) -> { Enchantment e = l.get(c.random.m_188503_(l.size())); ItemStack r = s.m_41720_() == Items.f_42517_ ? new ItemStack(Items.f_42690_) : s; r.m_41663_(e, 1 + c.random.m_188503_(e.m_6586_())); return r; };
            }
            default: throw new JsonParseException("Unknown loot function " + name);
        }
    }
}
