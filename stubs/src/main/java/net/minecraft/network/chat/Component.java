// Host stand-in.
package net.minecraft.network.chat;

// No language files are loaded: a translatable reads as its key.
public interface Component {
    String getString();
    static Component translatable(String key) { return () -> key; }
}
