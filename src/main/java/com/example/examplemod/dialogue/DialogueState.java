package com.example.examplemod.dialogue;

// Steps of the conversation with the King's Assistant; a player starts in (and is reset to) INITIAL_GREETING
public enum DialogueState {
    INITIAL_GREETING,
    WAITING_INITIAL_CHOICE,
    AFTER_WHO_ARE_YOU,
    WAITING_SECOND_CHOICE_PATH1,
    AFTER_OBTAIN_ENCHANTMENT,
    WAITING_SECOND_CHOICE_PATH2,
    AFTER_DONT_UNDERESTIMATE,
    WAITING_HOW_TO_GET,
    AFTER_DEFEAT_BOSS,
    WAITING_LETS_GO,
    IN_BOSS_FIGHT,
    DIALOGUE_COMPLETE
}
