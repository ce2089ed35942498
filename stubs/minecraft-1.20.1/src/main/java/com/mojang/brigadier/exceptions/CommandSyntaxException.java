// Stand-in of Mojang's brigadier for this project, written from the mod's calls.
package com.mojang.brigadier.exceptions;
public class CommandSyntaxException extends Exception {
    /**
     * No stack trace here, unlike brigadier.
     */
    public CommandSyntaxException(String message) { super(message, null, false, false); }
}
