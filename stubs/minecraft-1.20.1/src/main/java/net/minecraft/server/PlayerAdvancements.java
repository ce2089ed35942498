// Stand-in of Minecraft 1.20.1 (Forge) for this project, written from the mod's calls.
package net.minecraft.server;
import net.minecraft.advancements.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import java.util.*;
public class PlayerAdvancements {
    private final MinecraftServer server; private final ServerPlayer player; private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
    public PlayerAdvancements(MinecraftServer server, ServerPlayer player) { this.server = server; this.player = player; }
    public AdvancementProgress m_135996_(Advancement a) { return progress.computeIfAbsent(a, k -> new AdvancementProgress(k.criteria())); }
    public boolean m_135988_(Advancement a, String criterion) {
        AdvancementProgress p = m_135996_(a); boolean was = p.m_8193_();
        if (!p.m_8196_(criterion)) return false;
        // Announces every completion; Minecraft announces only when the display's announce flag
        // and the announceAdvancements gamerule allow it.
        if (!was && p.m_8193_()) server.m_6846_().m_11314_().forEach(sp -> sp.m_213846_(Component.m_237113_(player.m_6302_() + " has made the advancement [" + a.title().getString() + "]")));
        return true;
    }
}
