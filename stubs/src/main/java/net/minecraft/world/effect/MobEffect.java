// Host stand-in.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

/**
 * Only category and colour; the game's effects also carry attribute modifiers.
 */
public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }
    public MobEffectCategory getCategory() { return category; }
    public int getColor() { return color; }
    public String getDescriptionId() { return "effect." + BuiltInRegistries.MOB_EFFECT.getKey(this).toString().replace(':', '.'); }
    public Component getDisplayName() { return Component.translatable(getDescriptionId()); }
}
