package config;

/**
 * Settings handed to ToolbarViewModel; the view model keeps them and reads none yet, so MainService
 * passes none.
 */
public final class Settings {
}
