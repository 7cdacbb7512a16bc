// Host stand-in.
package net.minecraft.client.gui.screens.inventory.tooltip;

import java.util.*;
import java.util.function.Function;
import net.minecraft.client.gui.*;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

// The game looks up the factory registered for a tooltip image's class when it draws the tooltip.
public interface ClientTooltipComponent {
    Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();
    int getHeight();
    int getWidth(Font font);
    default void renderImage(Font font, int x, int y, GuiGraphics guiGraphics) {}
    static ClientTooltipComponent create(TooltipComponent component) {
        Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(component.getClass());
        if (factory == null) throw new IllegalArgumentException("Unknown TooltipComponent");
        return factory.apply(component);
    }
}
