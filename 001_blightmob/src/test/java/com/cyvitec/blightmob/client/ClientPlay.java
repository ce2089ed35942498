package com.cyvitec.blightmob.client;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.standin.Launcher;

// The game booted by the launcher and seen from its client side
final class ClientPlay {
    static final Launcher GAME = Launcher.boot();
    static final Minecraft MC = Minecraft.getMinecraft();

    static int newest(String type) {
        return GAME.world().field_72996_f.stream().filter(e -> new ResourceLocation(type).equals(EntityList.func_191301_a(e)))
                .mapToInt(Entity::func_145782_y).max().orElse(-1);
    }

    static int summon(String command) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\(id (\\d+)\\)").matcher(GAME.run(command));
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    static Entity client(int id) { return MC.field_71441_e.func_73045_a(id); }

    static String tickUntil(int ticks, String wanted) {
        String s = GAME.run("status");
        for (int i = 0; i < ticks && !s.contains(wanted); i++) { GAME.run("tick 1"); s = GAME.run("status"); }
        return s;
    }
}
