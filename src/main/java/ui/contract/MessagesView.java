package ui.contract;

import ui.base.ScreenState;
import ui.base.Screen;

/**
 * View for the messages screen, adding nothing beyond Screen.
 */
public interface MessagesView extends Screen<MessagesState> {

    /** Hands over the message list state (the adapter). */
    void attachMessages(ScreenState state);
}
