// Stand-in for Mojang brigadier, not the real class: only what overped and the stand-in commands call.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Parses the line down the tree (literals before arguments, as registered) and runs the command it ends on. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = find(root, new StringReader(input), source, arguments);
        if (command == null) {
            String first = input.split(" ", 2)[0];
            CommandNode<S> top = root.getChild(first);
            throw new CommandSyntaxException(top == null || !top.canUse(source) ? "Unknown command: " + first : "Incorrect argument for command: " + input);
        }
        return command.run(new CommandContext<>(source, arguments));
    }

    /** Whether the line starts with a command this dispatcher knows. */
    public boolean knows(String input) { return root.getChild(input.split(" ", 2)[0]) != null; }

    private Command<S> find(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            int start = reader.getCursor();
            if (!child.parse(reader, arguments)) continue;
            if (!reader.canRead()) {
                if (child.getCommand() != null) return child.getCommand();
            } else {
                reader.skip();
                Command<S> found = find(child, reader, source, arguments);
                if (found != null) return found;
            }
            reader.setCursor(start);
        }
        return null;
    }
}
