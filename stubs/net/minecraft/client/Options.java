// Stand-in for Minecraft 1.20.1's Options.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Integer> guiScale = new OptionInstance<>(0, v -> Minecraft.m_91087_().m_5741_());
    private final OptionInstance<Integer> fov = new OptionInstance<>(70, v -> {});
    public String saved;

    public OptionInstance<Integer> m_231928_() { return guiScale; }
    public OptionInstance<Integer> m_231837_() { return fov; }
    /**
     * Stores the text in saved instead of writing options.txt.
     */
    public void m_92169_() { saved = "fov:" + fov.m_231551_() + "\nguiScale:" + guiScale.m_231551_() + "\n"; }
}
