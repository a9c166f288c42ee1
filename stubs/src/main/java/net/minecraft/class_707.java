// Stand-in for the game's particle provider (Java, so that its parameters keep platform types).
package net.minecraft;

public interface class_707<T extends class_2394> {
    class_703 m_6966_(T type, class_638 level, double x, double y, double z, double xs, double ys, double zs);
}
