/*
 * Screen shown while the assistant's line is up: it paints the cutscene overlay, then a dark box
 * with gold top and bottom borders holding the speaker's name and the current message. Each tick
 * it closes itself once the cutscene ends or the message is cleared.
 */
package com.example.examplemod.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// Shown while the assistant speaks and no options are up; DialogueScreen replaces it
public class MessageOverlayScreen extends Screen {
    public MessageOverlayScreen() {
        super(Component.m_237113_("Dialogue"));
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        if (!CutsceneManager.isInCutscene() || !ClientDialogueHandler.isShowingMessage()) {
            this.f_96541_.m_91152_(null);
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        CutsceneRenderer.render(guiGraphics, partialTick);

        String message = ClientDialogueHandler.getCurrentMessage();
        // Draws no box when the message was cleared between ticks, before the tick check closes
        // the screen.
        if (message == null) return;
        // The box is at most 420 wide and keeps 20 pixels of margin each side on narrow windows: a
        // 300-wide window gives a 260-wide box.
        int boxWidth = Math.min(420, this.f_96543_ - 40);
        int boxHeight = 90;
        int boxX = (this.f_96543_ - boxWidth) / 2;
        int boxY = this.f_96544_ - boxHeight - 45;
        guiGraphics.m_280509_(boxX, boxY, boxX + boxWidth, boxY + boxHeight, 0xF0101018);
        guiGraphics.m_280509_(boxX, boxY, boxX + boxWidth, boxY + 2, 0xFFDAA520);
        guiGraphics.m_280509_(boxX, boxY + boxHeight - 2, boxX + boxWidth, boxY + boxHeight, 0xFFDAA520);
        guiGraphics.m_280056_(this.f_96547_, "§6King's Assistant", boxX + 12, boxY + 10, 0xFFFFD700, false);
        guiGraphics.m_280056_(this.f_96547_, message, boxX + 12, boxY + 30, 0xFFFFFFFF, false);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
