// Host stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.*;

// The launcher posts a register event for each registry, in this order.
public final class BuiltInRegistries {
    /**
     * Only three registries; the game's root registry holds many more.
     */
    public static final Registry<Registry<?>> REGISTRY = new Registry<>();
    public static final Registry<Item> ITEM = add(Registries.ITEM);
    public static final Registry<MobEffect> MOB_EFFECT = add(Registries.MOB_EFFECT);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.CREATIVE_MODE_TAB);
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> add(ResourceKey<? extends Registry<T>> key) {
        Registry<T> registry = (Registry<T>) REGISTRY.get(key.location());
        return registry != null ? registry : Registry.register(REGISTRY, key.location(), new Registry<>());
    }
}
