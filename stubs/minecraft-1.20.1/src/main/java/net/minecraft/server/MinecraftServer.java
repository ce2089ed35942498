// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.server;
import com.google.gson.*;
import com.mojang.authlib.GameProfile;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.standin.Resources;
import java.util.*;
public class MinecraftServer {
    private final RegistryAccess registryAccess = new RegistryAccess(); private final PlayerList playerList = new PlayerList();
    private final ServerAdvancementManager advancements; private final LootTables lootTables; private final Commands commands; private final ServerLevel overworld;
    /**
     * A small fixed part of the vanilla damage-type tags; the game's own tag files list more
     * members.
     */
    private static final Map<String, List<String>> VANILLA_DAMAGE_TAGS = Map.of("is_projectile", List.of("arrow", "fireball"), "bypasses_armor", List.of("on_fire", "drown", "generic", "generic_kill", "magic", "wither", "fall"),
        "bypasses_invulnerability", List.of("generic_kill"), "is_fire", List.of("in_fire", "on_fire", "fireball"), "is_explosion", List.of("explosion", "player_explosion"));
    public MinecraftServer() {
        PacketDistributor.server = this;
        Registry<DamageType> damage = new Registry<>(Registries.f_268580_);
        DamageTypes.bootstrap(damage);
        Map<String, String> data = Resources.list("data/");
        data.forEach((path, text) -> {
            String[] p = path.split("/", 4);
            if (p.length == 4 && p[2].equals("damage_type") && path.endsWith(".json")) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                // Reads only message_id and exhaustion, defaulting exhaustion to 0; Minecraft's
                // codec requires exhaustion and also reads scaling and effects.
                damage.register(new ResourceLocation(p[1], p[3].substring(0, p[3].length() - 5)), new DamageType(o.get("message_id").getAsString(), o.has("exhaustion") ? o.get("exhaustion").getAsFloat() : 0));
            }
        });
        VANILLA_DAMAGE_TAGS.forEach((tag, ids) -> ids.forEach(id -> damage.bindTag(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(tag)), new ResourceLocation(id))));
        EntityType.bindTag(new ResourceLocation("forge", "bosses"), new ResourceLocation("ender_dragon"));
        EntityType.bindTag(new ResourceLocation("forge", "bosses"), new ResourceLocation("wither"));
        data.forEach((path, text) -> {
            String[] p = path.split("/", 5);
            if (p.length < 5 || !p[2].equals("tags") || !path.endsWith(".json")) return;
            ResourceLocation tag = new ResourceLocation(p[1], p[4].substring(0, p[4].length() - 5));
            for (JsonElement v : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("values")) {
                String id = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
                // References to other tags are skipped, whereas Minecraft adds the referenced
                // tag's members.
                if (id.startsWith("#")) continue;
                if (p[3].equals("damage_type")) damage.bindTag(TagKey.m_203882_(Registries.f_268580_, tag), new ResourceLocation(id));
                else if (p[3].equals("entity_types") || p[3].equals("entity_type")) EntityType.bindTag(tag, new ResourceLocation(id));
            }
        });
        registryAccess.add(damage);
        overworld = new ServerLevel(this);
        advancements = new ServerAdvancementManager();
        lootTables = new LootTables();
        commands = new Commands();
    }
    public RegistryAccess registryAccess() { return registryAccess; }
    public PlayerList m_6846_() { return playerList; }
    public ServerAdvancementManager m_129889_() { return advancements; }
    public LootTables lootTables() { return lootTables; }
    public Commands m_129892_() { return commands; }
    public ServerLevel m_129783_() { return overworld; }
    public ServerPlayer addPlayer(GameProfile profile, int permission) {
        ServerPlayer p = new ServerPlayer(this, overworld, profile);
        playerList.setPermissionLevel(profile.getId(), permission);
        playerList.m_11314_().add(p); overworld.m_7967_(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }
    public ServerPlayer respawn(ServerPlayer old) {
        overworld.removeEntity(old); old.m_146870_(); overworld.forgetTracking(old);
        ServerPlayer p = new ServerPlayer(this, overworld, old.m_36316_());
        p.m_20234_(old.m_19879_());
        var a = old.m_150110_(); var b = p.m_150110_(); b.f_35934_ = a.f_35934_; b.f_35936_ = a.f_35936_; b.f_35937_ = a.f_35937_;
        // wasDeath is always true here and endConquered false below; Minecraft also respawns
        // players leaving the End, with those flags reversed.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, true));
        playerList.m_11314_().set(playerList.m_11314_().indexOf(old), p);
        overworld.m_7967_(p);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, false));
        return p;
    }
    public CommandSourceStack createCommandSourceStack(ServerPlayer p) { return new CommandSourceStack(this, overworld, p, p.m_20182_(), playerList.getPermissionLevel(p)); }
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
