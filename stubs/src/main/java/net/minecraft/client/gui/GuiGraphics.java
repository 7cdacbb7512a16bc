// Host stand-in.
package net.minecraft.client.gui;

// It keeps the text that is drawn, in order, instead of rendering it.
public class GuiGraphics {
    public final java.util.List<String> drawn = new java.util.ArrayList<>();
    public int drawString(Font font, String text, int x, int y, int color) {
        drawn.add(text);
        return x + font.width(text);
    }
}
