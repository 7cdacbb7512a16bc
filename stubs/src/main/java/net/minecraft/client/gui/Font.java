// Host stand-in.
package net.minecraft.client.gui;

// Every glyph is 6 pixels wide.
public class Font {
    public int width(String text) { return text.length() * 6; }
}
