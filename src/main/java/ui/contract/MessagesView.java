package ui.contract;

import ui.base.Screen;

/**
 * View for the messages screen, adding nothing beyond Screen.
 */
public interface MessagesView extends Screen<MessagesState> {
}
