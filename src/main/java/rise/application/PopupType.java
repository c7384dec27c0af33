package rise.application;

/**
 * CONFIRM shows one button, YES_NO two.
 */
public enum PopupType {
    CONFIRM,
    YES_NO
}
