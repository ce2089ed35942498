package com.cyvitec.blightmob;

import com.cyvitec.blightmob.capability.BlightDataCapability;
import com.cyvitec.blightmob.capability.IBlightData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.standin.Launcher;

/** Shared steps of the client-side tests: boot, run a line that adds entities, read the client's view. */
final class ClientTests {

    static Launcher boot() {
        return Launcher.boot();
    }

    /** Runs the line and returns the id of the first entity it created (a blight's fire joins before its mob). */
    static int added(Launcher l, String line) {
        // Records the ids that exist before the line, so only entities it adds count.
        Set<Integer> before = new HashSet<>();
        l.level().entities().forEach(e -> before.add(e.m_19879_()));
        l.run(line);
        // Ids rise in creation order, so the smallest new id is the first entity added. Throws if
        // nothing was added.
        return l.level().entities().stream().map(Entity::m_19879_).filter(id -> !before.contains(id)).min(Integer::compare).orElseThrow();
    }

    static void send(Launcher l, Object packet) {
        // Sends to the test player only, as the server would.
        BlightNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(l::player), packet);
    }

    static Minecraft mc() {
        return Minecraft.getInstance();
    }

    static IBlightData clientData(int id) {
        return BlightDataCapability.get(mc().f_91073_.m_6815_(id));
    }

    static List<String> drawn() {
        return mc().standInDrawn();
    }

    /**
     * First draw record that contains the text, or null when none does.
     */
    static String drawn(String part) {
        return drawn().stream().filter(s -> s.contains(part)).findFirst().orElse(null);
    }
}
