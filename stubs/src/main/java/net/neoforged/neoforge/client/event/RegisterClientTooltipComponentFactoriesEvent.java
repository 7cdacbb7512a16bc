// Host stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class RegisterClientTooltipComponentFactoriesEvent extends net.neoforged.bus.api.Event {
    @SuppressWarnings("unchecked")
    public <T extends TooltipComponent> void register(Class<T> type, java.util.function.Function<? super T, ? extends ClientTooltipComponent> factory) {
        // Overwrites duplicates, where NeoForge throws.
        ClientTooltipComponent.FACTORIES.put(type, component -> factory.apply((T) component));
    }
}
