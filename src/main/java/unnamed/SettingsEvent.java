package unnamed;

/** A change made on the settings screen; the kind names the setting. */
public final class SettingsEvent {
    /** The settings key of each kind: 0 sync on startup, 1 to 4 the display switches, 5 sync in background. */
    static final String[] KEYS = {"sync_on_startup", "show_preview_images", "crop_preview_images", "show_preview_text",
            "use_built_in_browser", "sync_in_background"};

    public final int kind;
    public boolean checked;

    public SettingsEvent(int kind) {
        this.kind = kind;
    }
}
