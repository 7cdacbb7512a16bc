// Host stand-in.
package net.minecraft.world.food;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * Keeps only effects; the game's record also holds nutrition and saturation.
 */
public record FoodProperties(List<PossibleEffect> effects) {
    public record PossibleEffect(Supplier<MobEffectInstance> effectSupplier, float probability) {
        public MobEffectInstance effect() { return effectSupplier.get(); }
    }
    public static class Builder {
        private final List<PossibleEffect> effects = new ArrayList<>();
        public Builder effect(Supplier<MobEffectInstance> effect, float probability) { effects.add(new PossibleEffect(effect, probability)); return this; }
        public FoodProperties build() { return new FoodProperties(List.copyOf(effects)); }
    }
}
