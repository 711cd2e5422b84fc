// Stand-in for Mojang brigadier, not the real class: only what overped and the stand-in commands call.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message, null, false, false); }
}
