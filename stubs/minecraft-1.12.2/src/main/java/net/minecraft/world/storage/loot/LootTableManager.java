// Stand-in of Minecraft 1.12.2 (Forge) for this project, written from the mod's calls.
package net.minecraft.world.storage.loot;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.enchantment.*;
import net.minecraft.init.Items;
import net.minecraft.item.*;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
public class LootTableManager {
    private final Map<ResourceLocation, LootTable> cache = new HashMap<>();
    public LootTable func_186521_a(ResourceLocation rl) { return cache.computeIfAbsent(rl, this::load); }
    private LootTable load(ResourceLocation rl) {
        InputStream in = LootTableManager.class.getClassLoader().getResourceAsStream("assets/" + rl.func_110624_b() + "/loot_tables/" + rl.func_110623_a() + ".json");
        if (in == null) return LootTable.field_186464_a;
        LootTable t;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { t = parse(JsonParser.parseReader(r).getAsJsonObject()); }
        catch (IOException | RuntimeException e) { System.out.println("[Loot] Couldn't load loot table " + rl + ": " + e); return LootTable.field_186464_a; }
        LootTableLoadEvent ev = new LootTableLoadEvent(rl, t, this);
        if (MinecraftForge.EVENT_BUS.post(ev)) return LootTable.field_186464_a;
        // Unlike Forge, the table is not frozen, so later addPool calls still work.
        t = ev.getTable();
        StringBuilder b = new StringBuilder();
        for (LootPool p : t.standInPools()) b.append(b.length() == 0 ? "" : ", ").append(p.getName());
        System.out.println("[Loot] Loaded " + rl + " with pools: " + b);
        return t;
    }
    private static LootTable parse(JsonObject o) {
        List<LootPool> pools = new ArrayList<>(); int i = 0;
        for (JsonElement pe : o.has("pools") ? o.getAsJsonArray("pools") : new JsonArray()) {
            JsonObject p = pe.getAsJsonObject(); List<LootEntry> entries = new ArrayList<>();
            for (JsonElement ee : p.getAsJsonArray("entries")) {
                JsonObject e = ee.getAsJsonObject(); String type = e.get("type").getAsString().replace("minecraft:", "");
                int w = e.has("weight") ? e.get("weight").getAsInt() : 1, q = e.has("quality") ? e.get("quality").getAsInt() : 0;
                String name = e.has("entryName") ? e.get("entryName").getAsString() : e.has("name") ? e.get("name").getAsString() : type;
                LootCondition[] conds = conditions(e);
                // Types other than item and loot_table become empty entries; Minecraft rejects
                // unknown types.
                if (type.equals("item")) entries.add(new LootEntryItem(ForgeRegistries.ITEMS.getValue(new ResourceLocation(e.get("name").getAsString())), w, q, functions(e), conds, name));
                else if (type.equals("loot_table")) entries.add(new LootEntryTable(new ResourceLocation(e.get("name").getAsString()), w, q, conds, name));
                else entries.add(new LootEntryEmpty(w, q, conds, name));
            }
            // Unnamed pools get position names; Forge demands names outside Minecraft's own
            // tables.
            pools.add(new LootPool(entries.toArray(new LootEntry[0]), conditions(p), range(p.get("rolls")), p.has("bonus_rolls") ? range(p.get("bonus_rolls")) : new RandomValueRange(0), p.has("name") ? p.get("name").getAsString() : i == 0 ? "main" : "pool" + i));
            i++;
        }
        return new LootTable(pools.toArray(new LootPool[0]));
    }
    /**
     * Missing rolls count as 1; Minecraft fails the table instead.
     */
    private static RandomValueRange range(JsonElement e) { if (e == null) return new RandomValueRange(1); if (e.isJsonPrimitive()) return new RandomValueRange(e.getAsFloat()); JsonObject o = e.getAsJsonObject(); return new RandomValueRange(o.get("min").getAsFloat(), o.get("max").getAsFloat()); }
    private static LootCondition[] conditions(JsonObject o) {
        List<LootCondition> l = new ArrayList<>();
        // Only random_chance survives; other conditions are dropped, so they always pass, unlike
        // Minecraft.
        if (o.has("conditions")) for (JsonElement c : o.getAsJsonArray("conditions")) { JsonObject co = c.getAsJsonObject(); if (co.get("condition").getAsString().replace("minecraft:", "").equals("random_chance")) l.add(new RandomChance(co.get("chance").getAsFloat())); }
        return l.toArray(new LootCondition[0]);
    }
    private static List<BiFunction<ItemStack, Random, ItemStack>> functions(JsonObject o) {
        List<BiFunction<ItemStack, Random, ItemStack>> l = new ArrayList<>();
        if (o.has("functions")) for (JsonElement fe : o.getAsJsonArray("functions")) {
            JsonObject f = fe.getAsJsonObject(); String fn = f.get("function").getAsString().replace("minecraft:", "");
            if (fn.equals("set_count")) { RandomValueRange r = range(f.get("count")); l.add((s, rand) -> { s.func_190920_e(r.func_186511_a(rand)); return s; }); }
            else if (fn.equals("set_data")) { RandomValueRange r = range(f.get("data")); l.add((s, rand) -> { s.func_77964_b(r.func_186511_a(rand)); return s; }); }
            else if (fn.equals("enchant_randomly") || fn.equals("enchant_with_levels")) {
                List<Enchantment> choices = new ArrayList<>();
                if (f.has("enchantments")) for (JsonElement en : f.getAsJsonArray("enchantments")) { Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(en.getAsString())); if (e != null) choices.add(e); }
                l.add((s, rand) -> {
                    List<Enchantment> c = new ArrayList<>(choices);
                    if (c.isEmpty()) for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValuesCollection()) if (s.func_77973_b() == Items.field_151122_aG || e.func_92089_a(s)) c.add(e);
                    if (c.isEmpty()) return s;
                    Enchantment e = c.get(rand.nextInt(c.size()));
                    // Minecraft gives a single enchanted book; this keeps the count.
                    ItemStack out = s.func_77973_b() == Items.field_151122_aG ? new ItemStack(Items.field_151134_bR, s.func_190916_E()) : s;
                    Map<Enchantment, Integer> m = EnchantmentHelper.func_82781_a(out); m.put(e, 1 + rand.nextInt(e.func_77325_b())); EnchantmentHelper.func_82782_a(m, out);
                    return out;
                });
            }
        }
        return l;
    }
}
