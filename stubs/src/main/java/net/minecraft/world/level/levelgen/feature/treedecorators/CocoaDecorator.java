// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.levelgen.feature.treedecorators;

public class CocoaDecorator extends TreeDecorator {
    public CocoaDecorator(float probability) {}

    @Override protected TreeDecoratorType<?> m_6663_() { return null; }
    @Override public void m_214187_(Context context) {}
}
