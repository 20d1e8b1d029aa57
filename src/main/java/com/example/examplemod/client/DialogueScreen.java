/*
 * Draws a dialogue overlay on top of CutsceneRenderer's output: a sliding message box with
 * typewriter text, a fading header, a staggered column of choice buttons and a fixed Leave button.
 * The openTime timestamp drives the typewriter and the button stagger, while the boxSlide counter
 * drives the box slide and the header fade. m_7856_ rebuilds the buttons and resets openTime,
 * m_86600_ advances boxSlide, and m_88315_ draws each frame. A left click on a choice sends its
 * index with dialoguePhase to the server, shakes the camera and closes the screen. A click on
 * Leave sends -1 and then ends the cutscene.
 */
package com.example.examplemod.client;

import com.example.examplemod.network.DialogueOptionSelectedPacket;
import com.example.examplemod.network.ModNetworking;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class DialogueScreen extends Screen {
    private final List<String> options;
    private final int dialoguePhase;
    private long openTime;
    /**
     * Position i holds the button for options.get(i), so a click's list index is the option index
     * sent to the server.
     */
    private List<SimpleButton> buttons = new ArrayList<>();
    private SimpleButton leaveButton;
    private int selectedIndex = -1;
    /**
     * Runs from 0 to 1 in steps of 0.1 per m_86600_ call, so the box finishes sliding after ten
     * calls.
     */
    private float boxSlide = 0;

    public DialogueScreen(List<String> options, int dialoguePhase) {
        super(Component.m_237113_("Dialogue"));
        this.options = options;
        this.dialoguePhase = dialoguePhase;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Resetting here restarts the typewriter and the button stagger whenever the layout is
        // rebuilt.
        this.openTime = System.currentTimeMillis();
        // Without clearing, a second run would append a duplicate set of buttons.
        this.buttons.clear();
        
        int buttonWidth = 380;
        int buttonHeight = 40;
        int spacing = 10;
        
        // Layout buttons at the bottom of the screen, just above the dialogue box
        int totalHeight = options.size() * (buttonHeight + spacing) - spacing;
        // With 3 options, totalHeight is 3*50-10 = 140 and startY is f_96544_-300, so the last
        // button's bottom edge sits at f_96544_-160.
        int startY = this.f_96544_ - 160 - totalHeight;
        
        for (int i = 0; i < options.size(); i++) {
            int x = (this.f_96543_ - buttonWidth) / 2;
            int y = startY + i * (buttonHeight + spacing);
            
            buttons.add(new SimpleButton(x, y, buttonWidth, buttonHeight, options.get(i), i));
        }
        
        // "Leave" button at bottom-right
        int leaveWidth = 100;
        int leaveHeight = 30;
        // Index -1 marks this as the Leave button: its label is centred and no number is drawn.
        leaveButton = new SimpleButton(this.f_96543_ - leaveWidth - 20, this.f_96544_ - leaveHeight - 20, leaveWidth, leaveHeight, "Leave", -1);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // Advance the dialogue box slide animation
        boxSlide = Math.min(1.0f, boxSlide + 0.1f);
    }

    @Override
    public void m_280273_(GuiGraphics guiGraphics) {
        // Left empty so the cutscene stays visible behind the screen
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Render the live gameplay cutscene first
        CutsceneRenderer.render(guiGraphics, partialTick);
        
        // Shared by the button stagger here and, through openTime, by the typewriter in
        // renderDialogueBox.
        long elapsed = System.currentTimeMillis() - openTime;
        
        // 1. Draw the Dialogue Text Box (Slide in from bottom)
        String message = ClientDialogueHandler.getCurrentMessage();
        if (message != null && !message.isEmpty()) {
            renderDialogueBox(guiGraphics, message);
        }

        // 2. Draw the Choice Header
        renderHeader(guiGraphics, elapsed);

        // 3. Draw the Option Buttons (Staggered slide in + hover)
        for (int i = 0; i < buttons.size(); i++) {
            // Staggered reveal (60ms delay per button)
            float staggerDelay = i * 60;
            // For i = 2 the delay is 120 ms, so progress is 0.5 at 220 ms and 1 from 320 ms.
            // Before the delay it clamps to 0 and the button draws nothing.
            float animProgress = Math.min(1.0f, Math.max(0, (elapsed - staggerDelay) / 200.0f));
            
            boolean isHovered = isMouseOver(buttons.get(i), mouseX, mouseY);
            // Hover easing advances inside render, so its speed depends on how often frames are
            // drawn.
            buttons.get(i).render(guiGraphics, this.f_96547_, animProgress, isHovered);
        }
        
        // 4. Draw the Leave button
        if (leaveButton != null) {
            boolean isHovered = isMouseOver(leaveButton, mouseX, mouseY);
            leaveButton.render(guiGraphics, this.f_96547_, 1.0f, isHovered);
        }
    }

    private void renderHeader(GuiGraphics guiGraphics, long elapsed) {
        // The header stays hidden until the fifth step of boxSlide.
        if (boxSlide < 0.5f) return;
        
        // startY equals f_96544_-150-n*50, so this header always sits 30 pixels above the first
        // button.
        int headerY = this.f_96544_ - 180 - options.size() * 50;
        String headerText = "Choose Your Response";
        int tw = this.f_96547_.m_92895_(headerText);
        int textX = this.f_96543_ / 2;
        
        // Maps boxSlide 0.5..1 onto 0..1. At 0.7 this gives alpha 0.4, alphaVal 102 and lineLength
        // 24.
        float alpha = (boxSlide - 0.5f) * 2.0f; // Fade in during 2nd half of slide
        int alphaVal = (int) (alpha * 255.0f);
        
        // Center text with small decorative lines
        int lineLength = (int)(60 * alpha);
        // Shifting the alpha into the top byte and OR-ing it with the RGB value gives a fading
        // gold line.
        guiGraphics.m_280509_(textX - tw/2 - lineLength - 10, headerY + 4, textX - tw/2 - 10, headerY + 5, (alphaVal << 24) | 0xDAA520);
        guiGraphics.m_280509_(textX + tw/2 + 10, headerY + 4, textX + tw/2 + lineLength + 10, headerY + 5, (alphaVal << 24) | 0xDAA520);
        
        guiGraphics.m_280056_(this.f_96547_, headerText, textX - tw/2, headerY, (alphaVal << 24) | 0xCCCCCC, false);
    }

    private void renderDialogueBox(GuiGraphics guiGraphics, String message) {
        int boxWidth = Math.min(420, this.f_96543_ - 40);
        int boxHeight = 90;
        int boxX = (this.f_96543_ - boxWidth) / 2;
        int targetBoxY = this.f_96544_ - boxHeight - 45;
        
        // Slide from very bottom
        float slideProgress = 1.0f - (1.0f - boxSlide) * (1.0f - boxSlide) * (1.0f - boxSlide); // Ease out cubic
        // At boxSlide 0 the box starts 20 pixels below f_96544_, off the edge. At 0.5 the cubic
        // easing gives 0.875, so most of the travel is already done.
        int boxY = (int)(this.f_96544_ + 20 - (this.f_96544_ + 20 - targetBoxY) * slideProgress);
        
        RenderSystem.enableBlend();
        // Outer Glow / Shadow
        guiGraphics.m_280509_(boxX - 3, boxY - 3, boxX + boxWidth + 3, boxY + boxHeight + 3, 0x40DAA520);
        
        // Main Box Body
        guiGraphics.m_280509_(boxX, boxY, boxX + boxWidth, boxY + boxHeight, 0xF0101018);
        
        // Clean Gold Border
        int borderColor = 0xFFDAA520; 
        guiGraphics.m_280509_(boxX, boxY, boxX + boxWidth, boxY + 2, borderColor);
        guiGraphics.m_280509_(boxX, boxY + boxHeight - 2, boxX + boxWidth, boxY + boxHeight, borderColor);
        guiGraphics.m_280509_(boxX, boxY, boxX + 2, boxY + boxHeight, borderColor);
        guiGraphics.m_280509_(boxX + boxWidth - 2, boxY, boxX + boxWidth, boxY + boxHeight, borderColor);

        // Side Label
        guiGraphics.m_280056_(this.f_96547_, "§6King's Assistant", boxX + 12, boxY + 10, 0xFFFFD700, false);
        
        // Typewriter effect
        long elapsed = System.currentTimeMillis() - openTime;
        // One character every 18 ms, so 50 characters are visible after 900 ms.
        int charsToShow = (int)(elapsed / 18); // Speed
        
        // Removing each § pair means the length counts only visible characters.
        String cleanMessage = message.replaceAll("§.", "");
        int maxChars = Math.min(charsToShow, cleanMessage.length());
        
        StringBuilder visibleText = new StringBuilder();
        int count = 0;
        // Formatting pairs are copied whole without counting, so colours keep applying to the
        // revealed text. A lone § at the very end is counted as a visible character.
        for (int i = 0; i < message.length() && count < maxChars; i++) {
            char c = message.charAt(i);
            if (c == '§' && i + 1 < message.length()) {
                visibleText.append(c).append(message.charAt(i + 1));
                i++;
            } else {
                visibleText.append(c);
                count++;
            }
        }
        
        guiGraphics.m_280056_(this.f_96547_, visibleText.toString(), boxX + 12, boxY + 30, 0xFFFFFFFF, false);
        RenderSystem.disableBlend();
    }

    private boolean isMouseOver(SimpleButton btn, int mouseX, int mouseY) {
        // Bounds are inclusive on both edges and use the button's resting x, so the hit area
        // ignores the slide-in offset.
        return mouseX >= btn.x && mouseX <= btn.x + btn.width && mouseY >= btn.y && mouseY <= btn.y + btn.height;
    }

    private void selectOption(int index) {
        this.selectedIndex = index;
        // Trigger a short camera shake
        CutsceneManager.triggerShake(0.2f);
        
        // Send selection to server
        ModNetworking.sendToServer(new DialogueOptionSelectedPacket(index, dialoguePhase));
        
        // Close this screen to return to gameplay cutscene view
        if (this.f_96541_ != null) {
            // The call with null is handed to f_96541_'s execute rather than made directly.
            this.f_96541_.execute(() -> this.f_96541_.m_91152_(null));
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only button 0 is handled here, and the first button under the cursor wins.
        if (button == 0) {
            for (int i = 0; i < buttons.size(); i++) {
                if (isMouseOver(buttons.get(i), (int)mouseX, (int)mouseY)) {
                    selectOption(i);
                    return true;
                }
            }
            // Check leave button
            if (leaveButton != null && isMouseOver(leaveButton, (int)mouseX, (int)mouseY)) {
                // Tell the server the dialogue was left
                ModNetworking.sendToServer(new DialogueOptionSelectedPacket(-1, dialoguePhase));
                // Fade out then end cutscene
                CutsceneManager.startFadeOut();
                // The fade is started before the cutscene is ended, in this order.
                CutsceneManager.endCutscene();
                return true;
            }
        }
        // Returns true whether or not anything was hit, so every click is treated as handled.
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
    
    @Override
    public boolean m_6913_() {
        return false;
    }

    private class SimpleButton {
        int x, y, width, height;
        String text;
        int index;
        /**
         * Ranges from 0 to 1 for each button. It rises by 0.15 per hovered frame, so full glow
         * takes seven frames, and falls by 0.1 otherwise.
         */
        float hoverAnim = 0;
        
        SimpleButton(int x, int y, int width, int height, String text, int index) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.text = text;
            this.index = index;
        }
        
        void render(GuiGraphics guiGraphics, Font font, float animProgress, boolean hovered) {
            // Buttons that are not yet revealed skip drawing and leave hoverAnim unchanged.
            if (animProgress <= 0) return;
            
            // Hover animation
            hoverAnim = hovered ? Math.min(1.0f, hoverAnim + 0.15f) : Math.max(0f, hoverAnim - 0.1f);
            
            // Ease out
            float eased = 1.0f - (1.0f - animProgress) * (1.0f - animProgress);
            // Quadratic ease-out. At animProgress 0.5 the eased value is 0.75, giving a 25-pixel
            // offset to the right.
            int slideOffset = (int)((1.0f - eased) * 100); // Slide in over 100px
            
            int baseX = x + slideOffset;
            int alpha = (int)(animProgress * 255);
            
            RenderSystem.enableBlend();
            
            // Selection glow (Subtle)
            if (hoverAnim > 0) {
                // The glow is capped at alpha 60, so it stays faint even at full hover.
                int glowAlpha = (int)(hoverAnim * 60);
                guiGraphics.m_280509_(baseX - 3, y - 2, baseX + width + 3, y + height + 2, (glowAlpha << 24) | 0xDAA520);
            }
            
            // Unified Button Frame
            int bgColor = hovered ? 0xF0202030 : 0xF0151520;
            guiGraphics.m_280509_(baseX, y, baseX + width, y + height, bgColor);
            
            int borderColor = hovered ? 0xFFFFD700 : 0xFF555555;
            guiGraphics.m_280509_(baseX, y, baseX + width, y + 2, borderColor);
            guiGraphics.m_280509_(baseX, y + height - 2, baseX + width, y + height, borderColor);
            guiGraphics.m_280509_(baseX, y, baseX + 2, y + height, borderColor);
            guiGraphics.m_280509_(baseX + width - 2, y, baseX + width, y + height, borderColor);
            
            // Selection indicator (Small arrow)
            if (hoverAnim > 0.3f) {
                // Rescales hoverAnim from 0.3..1 to 0..255, so at 0.65 the arrow alpha is 127.
                int arrowAlpha = (int)(((hoverAnim - 0.3f) / 0.7f) * 255);
                guiGraphics.m_280056_(font, ">", baseX + 12, y + (height - 8) / 2, (arrowAlpha << 24) | 0xFFD700, false);
            }

            // Option Index (Subtle)
            if (index >= 0) guiGraphics.m_280056_(font, String.valueOf(index + 1), baseX + width - 20, y + (height - 8) / 2, 0xFF888888, false);
            
            // Text
            int textColor = hovered ? 0xFFFFFF00 : 0xFFFFFFFF;
            // Choice labels start 30 pixels in to leave room for the arrow, while the Leave label
            // is centred by its measured width.
            guiGraphics.m_280056_(font, text, baseX + (index == -1 ? (width - font.m_92895_(text)) / 2 : 30), y + (height - 8) / 2, textColor, false);
            
            RenderSystem.disableBlend();
        }
    }
}
