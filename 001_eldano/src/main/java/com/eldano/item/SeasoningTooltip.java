package com.eldano.item;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record SeasoningTooltip(List<MobEffectInstance> effects) implements TooltipComponent {

    /**
     * Draws one line per effect: its name and its duration as m:ss.
     */
    public static class Client implements ClientTooltipComponent {

        private final List<String> lines;

        public Client(SeasoningTooltip tooltip) {
            // Minutes are ticks / 1200 and seconds ticks / 20 % 60, padded by %02d: 900 ticks
            // gives 0:45.
            lines = tooltip.effects().stream().map(effect -> String.format("%s (%d:%02d)",
                    effect.getEffect().value().getDisplayName().getString(), effect.getDuration() / 1200, effect.getDuration() / 20 % 60)).toList();
        }

        @Override
        public int getHeight() {
            // Ten pixels per line; no effects give zero height.
            return lines.size() * 10;
        }

        @Override
        public int getWidth(Font font) {
            // Widest line, or 0 when the list is empty.
            return lines.stream().mapToInt(font::width).max().orElse(0);
        }

        @Override
        public void renderImage(Font font, int x, int y, GuiGraphics guiGraphics) {
            for (int i = 0; i < lines.size(); i++) {
                // Row i sits 10 * i below y, matching getHeight.
                guiGraphics.drawString(font, lines.get(i), x, y + i * 10, 0xFFFFFF);
            }
        }
    }
}
